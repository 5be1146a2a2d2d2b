/*
 * Global-league version of the successor screen. It carries the league and team in the fragment
 * arguments and asks the presenter for candidate teams once both are set. After a leave succeeds
 * it closes the hosting activity. The team field is set only in getDataFromBundle, so getTeams
 * requests nothing until that has read a team.
 */
package com.renvato.fantasy.global.league.successor;

import android.app.Activity;
import android.os.Bundle;

import com.zenvelio.interfaces.BiOptional;
import com.zenvelio.interfaces.Optional;
import com.renvato.events.LeagueEvent;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.league_details.successor.ISuccessorPresenter;
import com.renvato.fantasy.fragments.leagues.league_details.successor.ISuccessorView;
import com.renvato.fantasy.fragments.leagues.league_details.successor.SuccessorFragment;
import com.renvato.models.responses.LeagueResponse;
import com.renvato.models.responses.TeamResponse;

public class SuccessorGlobalFragment extends SuccessorFragment {

    private TeamResponse team;

    /**
     * Packs both objects as Serializable under the keys that getDataFromBundle reads back, so the
     * two must stay in step.
     */
    public static Bundle newBundle(LeagueResponse league, TeamResponse team) {
        Bundle extras = new Bundle();
        extras.putSerializable("key_leagues", league);
        extras.putSerializable("key_team", team);
        return extras;
    }

    @Override
    protected void getTeams() {
        BiOptional.from(league, team).doIfBothPresent((league, team) -> {
            // Owners exclude their own team, e.g. team 42 is dropped from the list. Otherwise -1
            // is passed, and the callback filter then removes nothing unless a team has id -1.
            int excludedTeamId = league.getOwner() ? team.getId() : -1;
            presenter.getTeams(league.getId(), excludedTeamId);
        });
    }

    @Override
    public ISuccessorPresenter<ISuccessorView> createPresenter() {
        return new SuccessorGlobalPresenter(getAppComponent());
    }

    @Override
    public void onLeaveLeague() {
        // Both actions run only after the OK tap: a LeagueEvent with code 1 and no payload is
        // posted, then the activity finishes if mActivity is non-null.
        showMessage(getString(R.string.leave_your_league_successfully), R.string.ok, v -> {
            bus.send(new LeagueEvent(1, null));
            Optional.from(mActivity).doIfPresent(Activity::finish);
        });
    }

    @Override
    protected void getDataFromBundle() {
        super.getDataFromBundle();
        // Without arguments, team stays null and getTeams sends no request.
        if (getArguments() == null) return;
        if (getArguments().containsKey("key_team")) {
            team = (TeamResponse) getArguments().getSerializable("key_team");
        }
    }
}
