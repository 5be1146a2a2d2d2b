/*
 * Builds a trade offer from six player places: places 0 to 2 belong to the own team and places 3
 * to 5 to the other team, split by SLOTS_PER_TEAM. Tapping a place starts
 * ProposalTeamSquadFragment for that place's team with a request code that encodes the place, and
 * onActivityResult decodes that code to put the picked player in the place. onViewClicked collects
 * the ids of each row into an array and passes both arrays to the presenter. The presenter reports
 * success through submitSuccess, which broadcasts the trade events and closes the screen. onCreate
 * must run before initialized, since the titles and the squad launches read the two teams it
 * loads.
 */
package com.renvato.fantasy.fragments.leagues.team_details.team_squad.trade.proposal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.lineup.OnPlayerViewClickListener;
import com.renvato.customizes.lineup.v1.PlayerView;
import com.renvato.events.RequestProposalEvent;
import com.renvato.events.TradeEvent;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.team_details.team_squad.trade.proposal_team_squad.ProposalTeamSquadFragment;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.TeamResponse;
import com.renvato.models.responses.TradeResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * A trade proposal: up to three players of the own team (first row) for up to three of the other
 * team (second row). An empty place opens that team's squad to pick from.
 */
public class TradeProposalFragment extends BaseMvpFragment<ITradeProposalView, ITradeProposalPresenter<ITradeProposalView>> implements ITradeProposalView {
    private static final String KEY_LEAGUE_ID = "key_league_id";
    private static final String KEY_OWN_TEAM = "key_own_team";
    private static final String KEY_HOME_TEAM = "key_home_team";
    /**
     * Base of the pick request codes: place i uses REQUEST_PICK + i, so six places use 300 to 305,
     * and onActivityResult subtracts the base to get the place back.
     */
    private static final int REQUEST_PICK = 300;
    /**
     * Size of each row; an index below it means the own team. playerIds reads first to first + 2,
     * so the second row needs playerViews to hold six entries.
     */
    private static final int SLOTS_PER_TEAM = 3;

    ExtTextView tvCancel;
    ExtTextView tvTitleTeam1;
    ExtTextView tvTitleTeam2;
    ExtTextView buttonMakeProposal;
    /**
     * Proposal places in row order; an empty place holds a null player and position -1.
     */
    PlayerView[] playerViews;

    /**
     * Both teams come from the arguments in onCreate. The own team fills the first row and makes
     * the offer; mHomeTeam fills the second row and is the team asked.
     */
    private TeamResponse mOwnTeam;
    private TeamResponse mHomeTeam;

    public static Bundle newBundle(int leagueId, TeamResponse ownTeam, TeamResponse homeTeam) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_LEAGUE_ID, leagueId);
        bundle.putSerializable(KEY_OWN_TEAM, ownTeam);
        bundle.putSerializable(KEY_HOME_TEAM, homeTeam);
        return bundle;
    }

    @Override
    public ITradeProposalPresenter<ITradeProposalView> createPresenter() {
        return new TradeProposalPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.trade_proposal_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOwnTeam = (TeamResponse) getArguments().getSerializable(KEY_OWN_TEAM);
        mHomeTeam = (TeamResponse) getArguments().getSerializable(KEY_HOME_TEAM);
    }

    @Override
    protected void initialized() {
        super.initialized();
        tvTitleTeam1.setText(mOwnTeam.getName());
        tvTitleTeam2.setText(mHomeTeam.getName());
        // Every place starts empty, addable and removable, so each can be filled, replaced or
        // cleared; every callback except onRemove leads to the squad picker.
        for (PlayerView playerView : playerViews) {
            playerView.setAddable(true);
            playerView.setRemovable(true);
            playerView.setPlayer(null);
            playerView.setOnPlayerViewClickListener(new OnPlayerViewClickListener<PlayerView>() {
                @Override
                public void onContentClick(PlayerView view, PlayerResponse player, int position, int order) {
                    onPlayerClicked(view);
                }

                @Override
                public void onClickPlayer(PlayerView view, PlayerResponse player, int position, int order) {
                    onPlayerClicked(view);
                }

                @Override
                public void onRemove(PlayerView view, PlayerResponse player, int position, int order) {
                    // Clearing resets the position to -1 along with the player, the same empty
                    // state ProposalReviewFragment.showPlayers uses; playerIds then skips this
                    // place.
                    view.setPosition(-1);
                    view.setPlayer(null);
                }

                @Override
                public void onEdit(PlayerView view, PlayerResponse player, int position, int order) {
                    onPlayerClicked(view);
                }

                @Override
                public void onAddPlayer(PlayerView view, int position, int order) {
                    onPlayerClicked(view);
                }
            });
        }
    }

    /**
     * A place of the proposal opens its team's squad; the binding also calls this for tvCancel,
     * which is no place and is left to onViewClicked.
     */
    void onPlayerClicked(View view) {
        // Only a view found in playerViews starts the picker. Its index chooses both the team
        // (below SLOTS_PER_TEAM means the own team) and the request code; for example, the fifth
        // place, index 4, opens the other team's squad with code 304.
        for (int i = 0; i < playerViews.length; i++) {
            if (playerViews[i] == view) {
                TeamResponse team = i < SLOTS_PER_TEAM ? mOwnTeam : mHomeTeam;
                AloneFragmentActivity.with(this).parameters(ProposalTeamSquadFragment.newBundle(team.getId(), team.getName()))
                        .forResult(REQUEST_PICK + i).start(ProposalTeamSquadFragment.class);
            }
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The request code is mapped back to a place. A cancelled pick, missing data or a code
        // outside 300 to 305 leaves every place as it was.
        super.onActivityResult(requestCode, resultCode, data);
        int index = requestCode - REQUEST_PICK;
        if (resultCode != Activity.RESULT_OK || data == null || index < 0 || index >= playerViews.length) return;
        PlayerResponse player = (PlayerResponse) data.getSerializableExtra(ProposalTeamSquadFragment.KEY_PLAYER);
        // A player takes one place of the proposal only.
        int first = index < SLOTS_PER_TEAM ? 0 : SLOTS_PER_TEAM;
        for (int i = first; i < first + SLOTS_PER_TEAM; i++) {
            PlayerResponse taken = playerViews[i].getPlayer();
            if (i != index && taken != null && taken.getId() == player.getId()) return;
        }
        // The view position is 3 minus the player's main position, so a main position of 1 shows
        // as 2; the review screen uses the same mapping.
        playerViews[index].setPosition(3 - player.getMainPosition());
        playerViews[index].setPlayer(player);
    }

    void onViewClicked(View view) {
        // Any other clicked view is taken as the make-proposal button.
        if (view.getId() == R.id.tvCancel) {
            mActivity.finish();
            return;
        }
        // Ids are compacted per row: if only places 0 and 2 hold players, own gets their two ids
        // in that order.
        int[] own = playerIds(0);
        int[] home = playerIds(SLOTS_PER_TEAM);
        // Both rows need at least one player before anything is sent, so the presenter never
        // receives an empty array.
        if (own.length == 0 || home.length == 0) {
            showMessage(getString(R.string.teamdetails_pick_players_of_both_teams));
        } else {
            presenter.makeProposal(mOwnTeam.getId(), mHomeTeam.getId(), own, home);
        }
    }

    /**
     * Collects the ids of the filled places from first to first + SLOTS_PER_TEAM - 1 and skips the
     * empty ones; the result is an empty array when the whole row is empty.
     */
    private int[] playerIds(int first) {
        List<Integer> ids = new ArrayList<>();
        for (int i = first; i < first + SLOTS_PER_TEAM; i++) {
            if (playerViews[i].getPlayer() != null) ids.add(playerViews[i].getPlayer().getId());
        }
        int[] out = new int[ids.size()];
        for (int i = 0; i < out.length; i++) out[i] = ids.get(i);
        return out;
    }

    @Override
    public void submitSuccess(TradeResponse tradeResponse) {
        // TradeEvent makes the RequestFragment lists reload; the screen closes only after both
        // events are sent.
        bus.send(new TradeEvent());
        bus.send(new RequestProposalEvent());
        mActivity.finish();
    }
}
