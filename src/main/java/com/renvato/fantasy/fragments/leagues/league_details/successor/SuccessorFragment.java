/*
 * Lets a member leave a league by picking a successor team, or lets the owner stop the league when
 * no team is picked. The league comes from the arguments built by newBundle. getTeams then asks
 * the presenter for the league's teams, passing the member's own team id, or -1 when the league
 * carries no team. The Done path reads the adapter's selection and chooses between leaveLeague, a
 * stop confirmation and a prompt to choose. After a leave succeeds, onLeaveLeague posts a
 * LeagueEvent on the bus, which the league lists listen for, and closes the activity.
 */
package com.renvato.fantasy.fragments.leagues.league_details.successor;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zenvelio.collection.CollectionUtils;
import com.zenvelio.customview.textview.ExtTextView;
import com.zenvelio.interfaces.Optional;
import com.renvato.adapters.TeamAdapter;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.events.LeagueEvent;
import com.renvato.fantasy.R;
import com.renvato.models.responses.LeagueResponse;
import com.renvato.models.responses.TeamResponse;

import java.util.List;

/**
 * Leaving a league: the chosen team succeeds me. Its owner may instead choose no one and stop the
 * league.
 */
public class SuccessorFragment extends BaseMvpFragment<ISuccessorView, ISuccessorPresenter<ISuccessorView>> implements ISuccessorView {
    /**
     * Read only through getDataFromBundle, which leaves league null when this key is absent.
     */
    private static final String KEY_LEAGUES = "key_leagues";

    ExtTextView tvCancel;
    ExtTextView tvDone;
    ExtRecyclerView<TeamResponse> rvRecyclerView;

    /**
     * Null when the arguments lack the league, and in that case getTeams makes no request.
     */
    protected LeagueResponse league;
    private TeamAdapter mAdapter;

    public static Bundle newBundle(LeagueResponse league) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_LEAGUES, league);
        return bundle;
    }

    @Override
    public ISuccessorPresenter<ISuccessorView> createPresenter() {
        return new SuccessorPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.successor_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDataFromBundle();
    }

    protected void getDataFromBundle() {
        if (getArguments() != null && getArguments().containsKey(KEY_LEAGUES)) {
            league = (LeagueResponse) getArguments().getSerializable(KEY_LEAGUES);
        }
    }

    @Override
    protected void initialized() {
        super.initialized();
        // No remove action is given, and the predicate is false for every team, so no row here
        // offers removal, unlike the owner's team list.
        mAdapter = new TeamAdapter(getContext(), null, team -> false, true);
        rvRecyclerView.adapter(mAdapter).build();
        getTeams();
    }

    /**
     * My own team is no candidate.
     */
    protected void getTeams() {
        if (league != null) {
            presenter.getTeams(league.getId(), league.getTeam() != null ? league.getTeam().getId() : -1);
        }
    }

    void onViewClicked(View view) {
        // Cancel closes the hosting activity, if it is still attached, without any request.
        if (view.getId() == R.id.tvCancel) {
            Optional.from(mActivity).doIfPresent(Activity::finish);
            return;
        }
        // With a selection, leaving names that team as successor. Without one, only the owner is
        // offered to stop the league, after a yes/no confirmation, and anyone else is asked to
        // choose.
        TeamResponse successor = mAdapter.getSelected();
        if (successor != null) {
            presenter.leaveLeague(league.getId(), successor.getId());
        } else if (league.getOwner()) {
            showMessage(R.string.leagues_message_confirm_stop, R.string.yes, R.string.no, v -> presenter.stopLeague(league.getId()), null);
        } else {
            showMessage(getString(R.string.leagues_message_choose_successor));
        }
    }

    @Override
    public void onLeaveLeague() {
        // The bus event and the finish run from the OK button's handler, not directly when the
        // leave succeeds.
        showMessage(getString(R.string.leagues_leave_league_successfully), R.string.ok, v -> {
            bus.send(new LeagueEvent(1, league));
            Optional.from(mActivity).doIfPresent(Activity::finish);
        });
    }

    @Override
    public void displayTeams(List<TeamResponse> response) {
        // Clearing here makes each displayTeams call replace the rows rather than add to them.
        rvRecyclerView.clear();
        Optional.from(response).doIfPresent(mAdapter::addItems);
        // A null or empty answer shows the list's empty message, which here means no successor
        // candidates.
        if (CollectionUtils.isNullOrEmpty(response)) {
            rvRecyclerView.displayMessage();
        }
    }

    @Override
    public void showLoadingPagingListView(boolean isShown) {
        Optional.from(rvRecyclerView).doIfPresent(extRecyclerView -> {
            if (isShown)
                extRecyclerView.startLoading();
            else
                extRecyclerView.stopLoading();
        });
    }
}
