/*
 * Abstract base fragment for picking a squad on the global lineup screen. onCreate reads the
 * TeamResponse from the arguments. onViewCreated binds the money and position-count views, takes
 * the subclass's lineup view, lays out its slots and subscribes to PlayerEvent. The presenter then
 * pushes data through setLineup, the add and remove results, updateTeamValues and updateBank;
 * these refresh the UI and broadcast PickEvent, SetupTeamEvent, BudgetEvent and LineupEvent on the
 * bus. Subclasses supply the lineup view and handle slot clicks and popup adds, and the pending
 * popup callback is released through handleCallback.
 */
package com.renvato.fantasy.global.player.lineup;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.zenvelio.customview.textview.ExtTextView;
import com.zenvelio.interfaces.Optional;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.lineup.BaseLineupView;
import com.renvato.customizes.lineup.BasePlayerView;
import com.renvato.customizes.lineup.StatisticView;
import com.renvato.events.BudgetEvent;
import com.renvato.events.LineupEvent;
import com.renvato.events.PickEvent;
import com.renvato.events.PlayerEvent;
import com.renvato.events.SetupTeamEvent;
import com.renvato.events.TeamEvent;
import com.renvato.fantasy.R;
import com.renvato.models.responses.LineupResponse;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.StatisticResponse;
import com.renvato.models.responses.TeamResponse;
import com.renvato.utilities.AppUtilities;

import java.util.List;

import java8.util.function.BiConsumer;

public abstract class PlayerLineUpGlobalFragment<V extends IPlayerLineUpGlobalView,
        P extends IPlayerLineUpGlobalPresenter<V>,
        PV extends BasePlayerView, LV extends BaseLineupView<PV>>
        extends BaseMvpFragment<V, P>
        implements IPlayerLineUpGlobalView {

    /**
     * Key under which newBundle stores the team and from which getDataFromBundle reads it back.
     */
    protected static final String TEAM_RESPONSE = "team_response";
    protected static final String LEAGUE_RESPONSE = "league_response";

    /**
     * Last lineup passed to setLineup.
     */
    protected LineupResponse mLineupResponse;

    /**
     * Callback of the pending popup add, taken from a PlayerEvent; handleCallback invokes it at
     * most once and then clears it.
     */
    protected BiConsumer<Boolean, String> callback;
    /**
     * Reset to false each time handleCallback runs, whether or not a callback is pending.
     */
    protected boolean isAddingPlayer;
    protected LV lineupView;

    protected ExtTextView mTvTeamValues;
    protected ExtTextView mTvBank;
    protected StatisticView svGoalkeeper;
    protected StatisticView svDefender;
    protected StatisticView svMidfielder;
    protected StatisticView svAttacker;

    protected TeamResponse mTeamResponse;

    @Override
    public int getResourceId() {
        return R.layout.pick_player_line_up_global_fragment;
    }

    /**
     * Generic so that a subclass instance comes back as its own type; any existing arguments are
     * replaced by the team bundle.
     */
    public static <T extends PlayerLineUpGlobalFragment<?, ?, ?, ?>>
    T newInstance(T fragment, TeamResponse team) {
        fragment.setArguments(newBundle(team));
        return fragment;
    }

    public static Bundle newBundle(TeamResponse team) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(TEAM_RESPONSE, team);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The team is read before any view exists. Without arguments mTeamResponse stays null, and
        // getTeamName and getTeamId would then throw.
        getDataFromBundle();
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        bindView(rootView);
        // lineupView must be assigned before setupLineupView configures it and before any
        // PlayerEvent handler or updateBank can reach it.
        lineupView = getLineupView();
        setupLineupView();
        registerEvent();
    }

    @Override
    public String getTeamName() {
        return mTeamResponse.getName();
    }

    @Override
    public Integer getTeamId() {
        return mTeamResponse.getId();
    }

    @Override
    public TeamResponse getTeamResponse() {
        return mTeamResponse;
    }

    @Override
    public void handleCallback(boolean success, String message) {
        isAddingPlayer = false;
        if (null != callback) {
            callback.accept(success, message);
            callback = null;
        }
    }

    @Override
    public void setLineup(LineupResponse response) {
        // Totals are zeroed before the budget is recomputed with type 0, so that calling setLineup
        // twice with players worth 10,000,000 gives a team value of 10,000,000, not 20,000,000.
        mLineupResponse = response;
        displayStatistic(response.getStatistic());
        displayLineupPlayers(response.getPlayers());
        presenter.resetValues();
        presenter.calculatorBudget(response.getPlayers(), response.getTeam(), null, 0);
    }

    @Override
    public void displayLineupPlayers(List<PlayerResponse> response) {
        // The view is refreshed before the players are re-added; a player without an order is
        // added with -1. The list must not be null.
        lineupView.notifyDataSetChanged();
        for (PlayerResponse playerResponse : response) {
            lineupView.addPlayer(playerResponse,
                    playerResponse.getMainPosition(),
                    playerResponse.getOrder() == null ? -1 : playerResponse.getOrder());
        }
    }

    @Override
    public void displayStatistic(StatisticResponse response) {
        // A null statistic leaves the four counters as they were.
        Optional.from(response).doIfPresent(statisticResponse -> {
            svGoalkeeper.setCount(response.getGoalkeeper());
            svDefender.setCount(response.getDefender());
            svMidfielder.setCount(response.getMidfielder());
            svAttacker.setCount(response.getAttacker());
        });
    }

    @Override
    public void addPlayerSuccess(PlayerResponse player, int position) {
        lineupView.addPlayer(player, player.getMainPosition(),
                position);
        // The picked player's id is broadcast so that other subscribers can mark that player as
        // picked.
        bus.send(new PickEvent(PickEvent.ACTION_PICK, player.getId()));
    }

    @Override
    public void removePlayerSuccess(TeamResponse team, PlayerResponse player) {
        lineupView.removePlayer(player, player.getMainPosition());
        bus.send(new PickEvent(PickEvent.ACTION_REMOVE, player.getId()));
    }

    @Override
    public void updateStatistic(int type, int count) {
        // type: 0 goalkeeper, 1 defender, 2 midfielder, 3 attacker
        switch (type) {
            // appendCount adjusts a counter by the given amount; any type outside 0 to 3 is
            // silently ignored.
            case 3:
                svAttacker.appendCount(count);
                break;
            case 2:
                svMidfielder.appendCount(count);
                break;
            case 1:
                svDefender.appendCount(count);
                break;
            case 0:
                svGoalkeeper.appendCount(count);
                break;
        }
    }

    @Override
    public void updateTeamValues(Long value) {
        mTvTeamValues.setText(getString(R.string.money_prefix, AppUtilities.getMoney(value)));
        // Besides the label, the new team value is broadcast in a SetupTeamEvent.
        bus.send(new SetupTeamEvent.Builder().setTeamValues(value).build());
    }

    @Override
    public void updateBank(Long value) {
        mTvBank.setText(getString(R.string.money_prefix, AppUtilities.getMoney(value)));
        // Every bank change also publishes the current players of the lineup view, so bus
        // subscribers see the lineup that matches the budget.
        bus.send(new BudgetEvent(value));
        bus.send(new LineupEvent(lineupView.getPlayersList()));
    }

    @Override
    public void setupLineupView() {
        // slots per line: goalkeeper, defender, midfielder, attacker
        lineupView.setupLineup(new PlayerResponse[18], new int[]{4, 6, 6, 2});
        lineupView.setAddCallback(this::onLineupViewAddClicked);
        lineupView.setInfoCallback(this::onLineupViewInfoClicked);
        lineupView.setRemoveCallback(this::onLineupViewRemoveClicked);
        lineupView.setContentClickCallBack(this::onLineupViewContentClicked);
    }

    @Override
    public void doCompleteLineupSuccessful() {
        // Announces the completed team, then closes the hosting activity.
        bus.send(new TeamEvent(null, true));
        mActivity.finish();
    }

    private void registerEvent() {
        onEvent(PlayerEvent.class, playerEvent -> {
            // action 1: add player
            if (playerEvent.getAction() == 1) {
                // The callback is stored before the subclass starts the add, so its result can
                // reach the callback through handleCallback.
                callback = playerEvent.getCallback();
                onAddClickedFromPopup(playerEvent.getData(), playerEvent.getPosition(),
                        playerEvent.getOrder() == null ? -1 : playerEvent.getOrder());
            }
        });
    }

    public void onCompleteClicked() {
        // completeLineup runs only on "yes"; "no" has no action.
        showMessage(R.string.message_confirm_complete, R.string.yes, R.string.no,
                aVoid -> presenter.completeLineup(getTeamId()),
                null);
    }

    /**
     * These abstract handlers are wired to the lineup view in setupLineupView, apart from
     * onAddClickedFromPopup, which the PlayerEvent handler calls.
     */
    protected abstract void onLineupViewRemoveClicked(PlayerResponse player, int index, int order);

    protected abstract void onLineupViewInfoClicked(PlayerResponse player, int index, int order);

    protected abstract void onLineupViewAddClicked(BasePlayerView playerView, int index, int order);

    protected abstract void onAddClickedFromPopup(PlayerResponse player, int index, int order);

    protected abstract void onLineupViewContentClicked(PlayerResponse player);

    /**
     * Without arguments mTeamResponse is left unchanged.
     */
    protected void getDataFromBundle() {
        if (getArguments() != null) {
            mTeamResponse = (TeamResponse) getArguments().getSerializable(TEAM_RESPONSE);
        }
    }

    protected void bindView(View rootView) {
        mTvTeamValues = rootView.findViewById(R.id.pickPlayerLineupCr4_tv_teamValue);
        mTvBank = rootView.findViewById(R.id.pickPlayerLineupCr4_tv_bank);
        svGoalkeeper = rootView.findViewById(R.id.pickPlayerLineupCr4_sv_Goalkeeper);
        svDefender = rootView.findViewById(R.id.pickPlayerLineupCr4_sv_Defender);
        svMidfielder = rootView.findViewById(R.id.pickPlayerLineupCr4_sv_Midfielder);
        svAttacker = rootView.findViewById(R.id.pickPlayerLineupCr4_sv_Attacker);
    }

    protected abstract LV getLineupView();

    /**
     * Scans the lineup view's players and returns true at the first matching id; a null player
     * gives false.
     */
    protected Boolean samePlayerInLineUp(PlayerResponse player) {
        if (player == null) {
            return false;
        }

        for (PlayerResponse item : lineupView.getPlayersList()) {
            if (item.getId() == player.getId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only when a view exists at that position and order and holds a player; any exception
     * from the lookup is logged and treated as an empty slot.
     */
    protected Boolean samePlayerInPosition(int position, int order) {
        try {
            BasePlayerView basePlayerView = lineupView.getPlayerView(position, order);
            return basePlayerView != null && basePlayerView.getPlayer() != null;
        } catch (Exception e) {
            Log.e("cannot get player ", e.getMessage());
            return false;
        }
    }

}
