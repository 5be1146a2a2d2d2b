/*
 * Shows a league's settings and the actions open to the current user, and keeps them current as
 * the league changes. displayLeague is the one place that fills the views, and it also replaces
 * mLeague, so every click handler acts on the league last shown. It is called from initialized,
 * from LeagueEvent messages about the same league id, and after a start, a join or an accepted
 * invitation. Each of those three results also posts a LeagueEvent carrying the league on the bus.
 */
package com.renvato.fantasy.fragments.leagues.league_details.league_info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zenvelio.customview.textview.ExtTextView;
import com.zenvelio.image.ImageLoaderUtils;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.events.LeagueEvent;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.action.setup_leagues.SetUpLeagueFragment;
import com.renvato.fantasy.fragments.leagues.action.setup_teams.SetupTeamFragment;
import com.renvato.models.responses.LeagueResponse;
import com.renvato.utilities.AppUtilities;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * What a league was set up with, and the actions open to me: set up my team, start the league
 * (owner), join it or accept its invitation.
 */
public class LeagueInfoFragment extends BaseMvpFragment<ILeagueInfoView, ILeagueInfoPresenter<ILeagueInfoView>> implements ILeagueInfoView {
    private static final String KEY_LEAGUE = "key_league";

    ExtTextView tvTimeLabel;
    View ivInfoTransferDeadline;
    ExtTextView tvTime;
    CircleImageView ivLeague;
    ExtTextView tvSetupTeam;
    ExtTextView tvLeagueType;
    ExtTextView tvMaxNumberOfTeam;
    ExtTextView tvGamePlayOptions;
    ExtTextView tvBudget;
    ExtTextView tvBudgetValue;
    ExtTextView tvScoringSystem;
    ExtTextView tvDescription;
    ExtTextView tvStartLeague;
    ExtTextView tvJoinLeague;

    private LeagueResponse mLeague;

    public static LeagueInfoFragment newInstance(LeagueResponse league) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_LEAGUE, league);
        LeagueInfoFragment fragment = new LeagueInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ILeagueInfoPresenter<ILeagueInfoView> createPresenter() {
        return new LeagueInfoPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.league_info_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created through newInstance; without arguments this line throws.
        mLeague = (LeagueResponse) getArguments().getSerializable(KEY_LEAGUE);
    }

    @Override
    protected void initialized() {
        super.initialized();
        displayLeague(mLeague);
        onEvent(LeagueEvent.class, event -> {
            // Edited, started or joined elsewhere: show the league as it is now.
            if (event.getLeague() != null && event.getLeague().getId().equals(mLeague.getId())) {
                displayLeague(event.getLeague());
            }
        });
    }

    @Override
    public void displayLeague(LeagueResponse league) {
        mLeague = league;
        // The gameplay option drives several fields at once: a draft league shows its draft time
        // under the draft label, and any other value shows the start time.
        boolean draft = SetUpLeagueFragment.GAMEPLAY_DRAFT.equals(league.getGameplayOption());
        tvTimeLabel.setText(draft ? R.string.leagues_draft_time : R.string.leagues_start_time);
        tvTime.setText(draft ? league.getDraftTime() : league.getStartTime());
        // With no logo, the image view keeps whatever it already shows.
        if (!TextUtils.isEmpty(league.getLogo())) {
            ImageLoaderUtils.displayImage(league.getLogo(), ivLeague);
        }
        tvLeagueType.setText(SetUpLeagueFragment.TYPE_PRIVATE.equals(league.getLeagueType()) ? R.string.leagues_private_league : R.string.leagues_open_league);
        // With 3 members and a limit of 8, both numbers go into the leagues_format_users string in
        // that order.
        tvMaxNumberOfTeam.setText(getString(R.string.leagues_format_users, league.getCurrentNumberOfUser(), league.getNumberOfUser()));
        tvGamePlayOptions.setText(draft ? R.string.leagues_draft : R.string.leagues_transfer);
        tvBudget.setText(R.string.leagues_budget);
        // A null budget shows empty text rather than a formatted amount.
        tvBudgetValue.setText(league.getBudgetValue() == null ? "" : AppUtilities.getMoney(league.getBudgetValue()));
        tvScoringSystem.setText(SetUpLeagueFragment.SCORING_POINT_PER_STATS.equals(league.getScoringSystem()) ? R.string.leagues_point_per_stats : R.string.leagues_regular);
        tvDescription.setText(league.getDescription());
        // Setting up a team needs membership; the label switches to edit once a team exists.
        tvSetupTeam.setVisibility(league.getJoined() ? View.VISIBLE : View.GONE);
        tvSetupTeam.setText(league.getTeam() == null ? R.string.leagues_setup_team : R.string.leagues_edit_team);
        // Start is offered only to the owner, and only while the league is still waiting.
        tvStartLeague.setVisibility(league.getOwner() && league.equalsStatus(SetUpLeagueFragment.STATUS_WAITING) ? View.VISIBLE : View.GONE);
        // A private league is joined only through an invitation.
        boolean canJoin = !league.getJoined() && (league.getInvited() || !SetUpLeagueFragment.TYPE_PRIVATE.equals(league.getLeagueType()));
        // For example, an open league not yet joined shows the button; a private one shows it only
        // with an invitation, and a joined league never shows it.
        tvJoinLeague.setVisibility(canJoin ? View.VISIBLE : View.GONE);
        // The text prefers accepting an invitation whenever one exists.
        tvJoinLeague.setText(league.getInvited() ? R.string.leagues_accept_invitation : R.string.leagues_join_league);
    }

    void onInfoClicked() {
        showMessage(getString(SetUpLeagueFragment.GAMEPLAY_DRAFT.equals(mLeague.getGameplayOption()) ? R.string.leagues_info_draft_time : R.string.leagues_info_start_time));
    }

    void onClickSetupTeam() {
        // A league with no team passes null, which opens the setup screen in create mode.
        AloneFragmentActivity.with(this)
                .parameters(SetupTeamFragment.newBundle(mLeague, mLeague.getTeam()))
                .start(SetupTeamFragment.class);
    }

    void onClickStartLeague() {
        // The league starts only after the user answers yes; no does nothing.
        showMessage(R.string.leagues_message_confirm_start, R.string.yes, R.string.no, v -> presenter.startLeague(mLeague.getId()), null);
    }

    void onClickJoinLeague() {
        // Accepting an invitation and joining are separate calls, and an invitation takes
        // priority.
        if (mLeague.getInvited()) {
            presenter.acceptInvite(mLeague.getId());
        } else {
            presenter.joinLeague(mLeague.getId());
        }
    }

    @Override
    public void onStartSuccess(LeagueResponse league) {
        displayLeague(league);
        // The started league returned by the server is posted on the bus after it is shown here.
        bus.send(new LeagueEvent(0, league));
        showMessage(getString(R.string.leagues_start_league_successfully));
    }

    @Override
    public void joinSuccess(LeagueResponse league) {
        displayLeague(league);
        bus.send(new LeagueEvent(2, league));
        showMessage(getString(R.string.leagues_join_successfully, league.getName()));
    }

    @Override
    public void onAcceptSuccess() {
        // The accept call returns no league, so the local copy is updated by hand: no longer
        // invited, now joined, and one more member, so 3 of 8 becomes 4 of 8, before it is redrawn
        // and posted.
        mLeague.setInvited(false);
        mLeague.setJoined(true);
        mLeague.setCurrentNumberOfUser(mLeague.getCurrentNumberOfUser() + 1);
        displayLeague(mLeague);
        bus.send(new LeagueEvent(2, mLeague));
        showMessage(getString(R.string.leagues_join_successfully, mLeague.getName()));
    }
}
