/*
 * Loads one team by the id from the arguments and fills the header, owner, rank, points, budget
 * and description from it. The loaded team is kept so the edit icon and the blocks can open their
 * screens with its ids, round, formation and league. Until it arrives, those taps do nothing.
 * Events sent from other screens trigger the same load again. Ownership, checked against the
 * team's user id, decides whether editing, the budget and the transfer block are visible.
 */
package com.renvato.fantasy.fragments.leagues.team_details;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.images.CircleImageViewApp;
import com.renvato.events.TeamEvent;
import com.renvato.events.TradeEvent;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.action.setup_leagues.SetUpLeagueFragment;
import com.renvato.fantasy.fragments.leagues.action.setup_teams.SetupTeamFragment;
import com.renvato.fantasy.fragments.leagues.team_details.gameplay_option.transferring.TransferringFragment;
import com.renvato.fantasy.fragments.leagues.team_details.team_lineup.TeamLineupFragment;
import com.renvato.fantasy.fragments.leagues.team_details.team_squad.TeamSquadFragment;
import com.renvato.fantasy.fragments.leagues.team_details.team_statistics.TeamStatisticFragment;
import com.renvato.models.responses.TeamResponse;
import com.renvato.utilities.AppUtilities;

/**
 * A team of a private league: owner, rank, points, budget and description, with blocks leading to
 * its line-up, squad, statistics and, for the owner of a team in a transfer league, transfers.
 */
public class TeamDetailFragment extends BaseMvpFragment<ITeamDetailView, ITeamDetailPresenter<ITeamDetailView>> implements ITeamDetailView {
    private static final String KEY_TEAM_ID = "key_team_id";

    ExtTextView tvHeader;
    ImageView ivEdit;
    ExtTextView tvName;
    ExtTextView tvOwner;
    CircleImageViewApp ivAvatar;
    ExtTextView tvRank;
    ExtTextView tvPoints;
    ExtTextView tvBudget;
    View budget;
    ExtTextView tvDescription;
    LinearLayout llTeamLineUp;
    LinearLayout llTeamSquad;
    LinearLayout llStatistics;
    ExtTextView tvGamePlayOption;

    /**
     * Read from the arguments in onCreate; every load asks for this id.
     */
    private int mTeamId;
    /**
     * Null until the first displayTeam; each click handler returns early while it is null.
     */
    private TeamResponse mTeam;

    public static Bundle newBundle(int teamId) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TEAM_ID, teamId);
        return bundle;
    }

    @Override
    public ITeamDetailPresenter<ITeamDetailView> createPresenter() {
        return new TeamDetailPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.team_detail_fragment;
    }

    @Override
    public int getTitleId() {
        return R.string.teamdetails_title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must carry the id from newBundle; getInt gives 0 when the key is absent.
        mTeamId = getArguments().getInt(KEY_TEAM_ID);
    }

    @Override
    protected void initialized() {
        super.initialized();
        // An edit of the team, a transfer or a trade changes what this screen shows.
        onEvent(TeamEvent.class, event -> presenter.getTeam(mTeamId));
        onEvent(TradeEvent.class, event -> presenter.getTeam(mTeamId));
        // The first load. Later loads come only from the two event subscriptions above.
        presenter.getTeam(mTeamId);
    }

    @Override
    public void displayTeam(TeamResponse model) {
        mTeam = model;
        // A single ownership check drives all three visibilities below: edit icon, budget and the
        // transfer block.
        boolean own = AppUtilities.isOwner(getContext(), model.getUserId());
        tvHeader.setText(model.getName());
        tvName.setText(model.getName());
        tvOwner.setText(model.getUserName());
        ivAvatar.setImageUri(model.getLogo());
        tvRank.setText(String.valueOf(model.getRank()));
        tvPoints.setText(String.valueOf(model.getTotalPoint()));
        // The budget is formatted by getMoney and placed into the money_prefix template.
        tvBudget.setText(getString(R.string.money_prefix, AppUtilities.getMoney(model.getCurrentBudget())));
        tvDescription.setText(model.getDescription());
        ivEdit.setVisibility(own ? View.VISIBLE : View.GONE);
        budget.setVisibility(own ? View.VISIBLE : View.GONE);
        // Transfers are made by the owner, in a transfer league only.
        boolean transfer = model.getLeague() != null && SetUpLeagueFragment.GAMEPLAY_TRANSFER.equals(model.getLeague().getGameplayOption());
        // The label never changes; only the row's visibility depends on the team.
        tvGamePlayOption.setText(R.string.teamdetails_transferring);
        getView().findViewById(R.id.llGamePlayOption).setVisibility(own && transfer ? View.VISIBLE : View.GONE);
    }

    void onEditClick() {
        if (mTeam == null) return;
        // The edit screen receives both the team's league and the team itself.
        AloneFragmentActivity.with(this).parameters(SetupTeamFragment.newBundle(mTeam.getLeague(), mTeam)).start(SetupTeamFragment.class);
    }

    void onBlockClicked(View view) {
        if (mTeam == null) return;
        // One handler serves all four blocks, told apart by the clicked view's id; any other id
        // does nothing.
        switch (view.getId()) {
            case R.id.llTeamLineUp:
                // The line-up opens at the team's current round and formation.
                AloneFragmentActivity.with(this).parameters(TeamLineupFragment.newBundle(mTeam.getId(), mTeam.getRound(), mTeam.getFormation()))
                        .start(TeamLineupFragment.class);
                break;
            case R.id.llTeamSquad:
                AloneFragmentActivity.with(this).parameters(TeamSquadFragment.newBundle(mTeam.getId(), mTeam.getLeagueId(), mTeam.getRound()))
                        .start(TeamSquadFragment.class);
                break;
            case R.id.llStatistics:
                AloneFragmentActivity.with(this).parameters(TeamStatisticFragment.newBundle(mTeam.getId()))
                        .start(TeamStatisticFragment.class);
                break;
            case R.id.llGamePlayOption:
                // The season id comes from the team's league; this block is visible only when the
                // league is present.
                AloneFragmentActivity.with(this).parameters(TransferringFragment.newBundle(mTeam.getId(), mTeam.getLeagueId(), mTeam.getLeague().getSeasonId()))
                        .start(TransferringFragment.class);
                break;
        }
    }
}
