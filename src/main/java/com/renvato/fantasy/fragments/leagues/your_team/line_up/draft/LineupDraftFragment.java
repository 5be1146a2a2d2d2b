/*
 * Runs my side of a live draft on top of the shared line-up screen. initialized registers the
 * socket listeners and joins the league's room before the first line-up request. Each end_turn or
 * add_remove_player event forwards any pick or removal as a PickEvent and reloads through load.
 * displayDraftStatus redraws the pitch, chooses the header to show and restarts one countdown. On
 * my turn, tapping an empty place loads that position's players, offers them in a dialog and sends
 * the chosen pick.
 */
package com.renvato.fantasy.fragments.leagues.your_team.line_up.draft;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.zenvelio.customview.listview.ExtPagingListView;
import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.customizes.progress.ExtProgress;
import com.renvato.customizes.textview.ExtTextViewCountdown;
import com.renvato.events.PickEvent;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.your_team.line_up.LineUpFragment;
import com.renvato.fantasy.fragments.leagues.your_team.player_list.draft.IPlayerListDraftPresenter;
import com.renvato.fantasy.fragments.leagues.your_team.player_list.draft.IPlayerListDraftView;
import com.renvato.fantasy.fragments.leagues.your_team.player_list.draft.PlayerListDraftPresenter;
import com.renvato.models.responses.DraftCountdownResponse;
import com.renvato.models.responses.LeagueResponse;
import com.renvato.models.responses.LineupResponse;
import com.renvato.models.responses.PlayerResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

/**
 * My line-up in a draft league while the draft runs live: whose turn it is and who is next, the
 * turn's time left, and on my turn the pick of a player for an empty place and End turn. Turns and
 * picks go through the draft socket; each change the room hears reloads the draft's state.
 */
public class LineupDraftFragment extends LineUpFragment<IPlayerListDraftView, IPlayerListDraftPresenter<IPlayerListDraftView>> implements IPlayerListDraftView {
    private static final String KEY_LEAGUE = "lineup.league";
    /**
     * A turn ending and a player being added or removed both reload the draft; draft_error carries
     * a message to show.
     */
    private static final String EVENT_END_TURN = "end_turn";
    private static final String EVENT_ADD_REMOVE_PLAYER = "add_remove_player";
    private static final String EVENT_DRAFT_ERROR = "draft_error";

    /**
     * displayDraftStatus switches these header parts: the countdown while the draft runs, the
     * your-turn panel on my turn, the current and next team otherwise, and the completed note once
     * it ends.
     */
    View draftCountdown;
    View draftLoading;
    View textLineupCompleted;
    View draftYourTurn;
    View draftTeam;
    ExtTextViewCountdown textCountdown;
    ExtTextViewCountdown tvDraftYourTurnTimeLeft;
    ExtTextView tvDraftYourTurnTimeUnit;
    ExtTextView textYourTurn;
    ExtProgress progressDraft;
    ExtTextViewCountdown tvDraftCurrentTimeLeft;
    ExtTextView tvDraftCurrentTeam;
    ExtTextView tvDraftNextTeam;
    ExtTextView tvDraftEndTurn;
    LinearLayout draftHeader;

    private LeagueResponse mLeague;
    /**
     * Latest draft state from displayDraftStatus; while it is null, every empty-place tap is
     * refused.
     */
    private DraftCountdownResponse mDraft;
    /**
     * The draft's league object sent with every turn and pick; the presenter adds the pick's data.
     */
    private final JSONObject mJsonLeague = new JSONObject();
    /**
     * Position and place of the empty spot last tapped, plus the player page last requested; set
     * before the dialog opens and read when a pick or the next page is sent.
     */
    private int mPickOrder;
    private int mPickPosition;
    private int mPickPage;
    /**
     * At most one countdown runs, because startTimer cancels the previous one through stopTimer.
     */
    private CountDownTimer mTimer;
    /**
     * Set in initialized and cleared in onDestroyView, so teardown runs once and only after the
     * listeners were registered.
     */
    private Socket mSocket;

    private final Emitter.Listener mOnDraftChanged = args -> onMainThread(() -> {
        // A missing or non-JSON first argument becomes an empty object, so no PickEvent is sent,
        // but the reload below still happens.
        JSONObject data = args.length > 0 && args[0] instanceof JSONObject ? (JSONObject) args[0] : new JSONObject();
        if ("add_player".equals(data.optString("action"))) {
            // DraftPicksFragment refreshes its history on any PickEvent.
            bus.send(new PickEvent(PickEvent.ACTION_PICK, data.optInt("player_id")));
        } else if ("remove_player".equals(data.optString("action"))) {
            bus.send(new PickEvent(PickEvent.ACTION_REMOVE, data.optInt("player_id")));
        }
        // Every event, end_turn included, reloads the line-up and draft state.
        load();
    });

    /**
     * Shows the first argument's text, or an empty message when there is none.
     */
    private final Emitter.Listener mOnDraftError = args -> onMainThread(() -> showMessage(String.valueOf(args.length > 0 ? args[0] : "")));

    public static LineupDraftFragment newInstance(int teamId, LeagueResponse league) {
        // The team id goes in through LineUpFragment's bundle, which its onCreate reads into
        // mTeamId.
        Bundle bundle = newBundle(teamId);
        bundle.putSerializable(KEY_LEAGUE, league);
        LineupDraftFragment fragment = new LineupDraftFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public IPlayerListDraftPresenter<IPlayerListDraftView> createPresenter() {
        return new PlayerListDraftPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.line_up_draft_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate has read the team id, and fills the league JSON before any
        // turn or pick can be sent.
        setLeagueResponse((LeagueResponse) requireArguments().getSerializable(KEY_LEAGUE));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lineupView.setAddable(true);
        // Empty places become tappable, and the tapped slot's position and order go to the pick
        // flow.
        lineupView.setAddCallback((playerView, position, order) -> onEmptyPlaceClicked(position, order));
        tvTimeLabel.setText(R.string.yourteam_draft_round);
        textYourTurn.setText(R.string.yourteam_your_turn);
        tvDraftYourTurnTimeUnit.setText(R.string.yourteam_seconds);
        tvBudget.setVisibility(View.GONE);
        tvComplete.setVisibility(View.GONE);
        // This button is visible only once the draft is completed; it asks the presenter to
        // complete my line-up.
        tvComplete.setOnClickListener(v -> presenter.completeLineup(mTeamId));
        // The header stays hidden and loading stays shown until the first displayDraftStatus.
        draftHeader.setVisibility(View.GONE);
        draftLoading.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initialized() {
        // The listeners and the room are set up before super.initialized sends the first line-up
        // request.
        mSocket = getAppContext().getSocket();
        mSocket.on(EVENT_END_TURN, mOnDraftChanged);
        mSocket.on(EVENT_ADD_REMOVE_PLAYER, mOnDraftChanged);
        mSocket.on(EVENT_DRAFT_ERROR, mOnDraftError);
        presenter.joinRoom(mLeague.getId());
        super.initialized();
    }

    @Override
    public void onDestroyView() {
        // Stopping the clock first keeps onFinish from asking to end the countdown after the view
        // is gone.
        stopTimer();
        progressDraft.onDestroyView();
        // Only a fragment that registered in initialized leaves the room and removes its
        // listeners; clearing mSocket makes a second call skip this.
        if (mSocket != null) {
            presenter.leaveLeague(mLeague.getId());
            mSocket.off(EVENT_END_TURN, mOnDraftChanged);
            mSocket.off(EVENT_ADD_REMOVE_PLAYER, mOnDraftChanged);
            mSocket.off(EVENT_DRAFT_ERROR, mOnDraftError);
            mSocket = null;
        }
        super.onDestroyView();
    }

    @Override
    public void load() {
        // The single reload path, used by socket events and setCountdown.
        presenter.getLineup(mTeamId);
    }

    @Override
    public void setLeagueResponse(LeagueResponse leagueResponse) {
        mLeague = leagueResponse;
        try {
            // Both keys carry the same league id; a JSONException is printed and the object is
            // kept as it is.
            mJsonLeague.put("id", leagueResponse.getId());
            mJsonLeague.put("league_id", leagueResponse.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setTeamId(Integer teamId) {
        // Replaces the team used by turn checks, picks and reloads.
        mTeamId = teamId;
    }

    @Override
    public void displayDraftStatus(LineupResponse lineup) {
        // The lineup must not be null; the pitch and counts are redrawn even when it has no draft.
        displayLineupPlayers(lineup.getPlayers());
        displayStatistic(lineup.getStatistic());
        mDraft = lineup.getDraft();
        draftLoading.setVisibility(View.GONE);
        // With no draft, the loading view goes and the header stays as it was, which is hidden on
        // the first load.
        if (mDraft == null) {
            return;
        }
        draftHeader.setVisibility(View.VISIBLE);
        tvTime.setText(getString(R.string.yourteam_draft_round_pick, mDraft.getDraftRound(), mDraft.getDraftPickOrder()));
        boolean completed = mDraft.isCompleted();
        // Example: in a running draft where the turn team is mine, the your-turn panel shows and
        // the team panel hides. On another team's turn it is the reverse. Once completed, both
        // hide with the countdown, and the completed note and button show.
        boolean myTurn = !completed && mDraft.getTurnTeamId() == mTeamId;
        textLineupCompleted.setVisibility(completed ? View.VISIBLE : View.GONE);
        tvComplete.setVisibility(completed ? View.VISIBLE : View.GONE);
        draftCountdown.setVisibility(completed ? View.GONE : View.VISIBLE);
        draftYourTurn.setVisibility(myTurn ? View.VISIBLE : View.GONE);
        draftTeam.setVisibility(completed || myTurn ? View.GONE : View.VISIBLE);
        tvDraftCurrentTeam.setText(mDraft.getTurnTeamName());
        tvDraftNextTeam.setText(mDraft.getNextTeamName());
        // A finished draft stops the clock and the bar; otherwise the bar's maximum is the time
        // per pick and the clock restarts from the server's time left.
        if (completed) {
            stopTimer();
            progressDraft.stop();
        } else {
            progressDraft.setMax((int) mDraft.getTimePerDraftPick());
            startTimer(mDraft.getDraftTimeLeft());
        }
    }

    @Override
    public void setCountdown(long draftTimeLeft) {
        // Restarts the clock from the given seconds and reloads the draft state.
        startTimer(draftTimeLeft);
        load();
    }

    /**
     * One page of the players for the empty place, best value first; the one chosen is my pick.
     * Players already in my squad (flagged selected) are left out, and a full page offers the next.
     */
    @Override
    public void displayPlayers(List<PlayerResponse> players) {
        List<PlayerResponse> free = new ArrayList<>();
        if (players != null) for (PlayerResponse player : players) {
            if (!player.isSelected()) free.add(player);
        }
        // Page fullness is judged on the whole answer. A full NUMBER_PER_PAGE page whose players
        // are all selected still opens the dialog with only More; a shorter page with none free
        // shows the no-players message.
        boolean more = players != null && players.size() >= ExtPagingListView.NUMBER_PER_PAGE;
        // A fragment without a context shows nothing.
        if (getContext() == null) return;
        if (free.isEmpty() && !more) {
            showMessage(getString(R.string.yourteam_no_players_left));
            return;
        }
        String[] names = new String[free.size()];
        for (int i = 0; i < names.length; i++) {
            PlayerResponse player = free.get(i);
            // names[i] matches free.get(i), which the item click relies on; a player with no real
            // club shows an empty club after the dash.
            names[i] = player.getPlayerName() + " - " + (player.getRealClub() == null ? "" : player.getRealClub().getName());
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.yourteam_pick_a_player)
                .setItems(names, (dialog, which) -> onPlayerPicked(free.get(which)))
                .setNegativeButton(android.R.string.cancel, null);
        // More asks for the page after the one last requested and keeps the tapped position and
        // order.
        if (more) builder.setNeutralButton(R.string.yourteam_more_players, (dialog, which) -> loadPlayers(mPickPage + 1));
        builder.show();
    }

    void onClicked(View view) {
        // Sends the league JSON to end my turn.
        presenter.endTurnNew(mJsonLeague);
    }

    private void onEmptyPlaceClicked(int position, int order) {
        // Picking needs a known, running draft in which it is my turn; otherwise the not-your-turn
        // message shows.
        if (mDraft == null || mDraft.isCompleted() || mDraft.getTurnTeamId() != mTeamId) {
            showMessage(getString(R.string.yourteam_not_your_turn));
            return;
        }
        mPickOrder = order;
        mPickPosition = position;
        // Each tap starts the player list again from page 1.
        loadPlayers(1);
    }

    private void loadPlayers(int page) {
        mPickPage = page;
        // Players are filtered by the tapped position, sent as text; the page is stored first so
        // More can follow it.
        presenter.getPlayers(mLeague.getSeasonId(), mLeague.getId(), false, page, null, String.valueOf(mPickPosition), null);
    }

    private void onPlayerPicked(PlayerResponse player) {
        // Sends the chosen player with the tapped place and the round and pick order of the latest
        // draft state.
        presenter.addPlayer(mJsonLeague, mTeamId, player.getId(), mPickOrder, mDraft.getDraftRound(), mDraft.getDraftPickOrder());
    }

    /**
     * One clock for the turn: the texts count the seconds down and the bar empties; at zero the
     * server is asked to end the countdown.
     */
    private void startTimer(long seconds) {
        stopTimer();
        showTimeLeft(seconds);
        // The bar is reset and started from the same seconds the texts show.
        progressDraft.stop();
        progressDraft.setProgress((int) seconds);
        progressDraft.start();
        // The clock ticks once a second; for example, 90 seconds gives a 90000 ms clock.
        mTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The whole seconds left are shown, rounded down.
                showTimeLeft(millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                showTimeLeft(0);
                presenter.endCountdown(mLeague.getId());
            }
        }.start();
    }

    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void showTimeLeft(long seconds) {
        String text = String.valueOf(seconds);
        // Example: 125 seconds shows 2 minutes and 5 seconds here, and 125 in the two other time
        // texts.
        textCountdown.setText(getString(R.string.yourteam_time_left, seconds / 60, seconds % 60));
        tvDraftYourTurnTimeLeft.setText(text);
        tvDraftCurrentTimeLeft.setText(text);
    }

    /**
     * Socket events arrive on the socket's thread; they are handled on the main thread while the
     * screen is shown.
     */
    private void onMainThread(Runnable action) {
        // Without an activity the event is dropped; the view is checked again when the runnable
        // runs, since it may be destroyed in between.
        if (mActivity != null) {
            mActivity.runOnUiThread(() -> {
                if (getView() != null) {
                    action.run();
                }
            });
        }
    }
}
