/*
 * Shows the paged list of most valuable teams, where a tap on a row's values opens that team's
 * points on the pitch in a separate screen. onViewCreated builds the adapter and the list, then
 * asks the presenter for page 1. The presenter answers with displayTeams and turns the spinner on
 * and off through showLoadingPagingListView. page is shared by the refresh and load-more
 * listeners.
 */
package com.renvato.fantasy.global.statistics.mostValuable;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.fantasy.R;
import com.renvato.fantasy.global.pitchView.point.PointPitchViewGlobalFragment;
import com.renvato.fantasy.global.statistics.adapter.TopMostValuableTeamsAdapter;
import com.renvato.models.responses.TeamResponse;

import java.util.List;

/**
 * The full, paged list of the most valuable teams; a row opens that team's points on the pitch.
 */
public class MostValuableTeamsFragment extends BaseMvpFragment<IMostValuableTeamsView, IMostValuableTeamsPresenter<IMostValuableTeamsView>> implements IMostValuableTeamsView {
    private static final String TEAM_RESPONSE = "team_response";

    private ExtRecyclerView<TeamResponse> mRvTeams;
    /**
     * Last page requested, starting at 1.
     */
    private int page = 1;

    /**
     * Stores the team under TEAM_RESPONSE with putSerializable, which needs TeamResponse to be
     * Serializable.
     */
    public static Bundle newBundle(TeamResponse teamResponse) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(TEAM_RESPONSE, teamResponse);
        return bundle;
    }

    @Override
    public IMostValuableTeamsPresenter<IMostValuableTeamsView> createPresenter() {
        return new MostValuableTeamsPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.global_statistics_most_valuable_teams;
    }

    @Override
    public int getTitleId() {
        return R.string.statistics;
    }

    @Override
    public void initToolbar(ActionBar actionBar) {
        super.initToolbar(actionBar);
        // Replaces the default up arrow with a blue back icon, then shows it.
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back_blue);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TopMostValuableTeamsAdapter adapter = new TopMostValuableTeamsAdapter(requireContext());
        // The pitch-view screen gets both the tapped team and that team's league.
        adapter.setOnValuesClickConsumer(team -> AloneFragmentActivity.with(this)
                .parameters(PointPitchViewGlobalFragment.newBundle(team, team.getLeague()))
                .start(PointPitchViewGlobalFragment.class));
        mRvTeams = view.findViewById(R.id.mostValuableTeams_rv_teams);
        mRvTeams.adapter(adapter)
                .refreshListener(() -> {
                    // Refresh starts again at page 1 and empties the list, so the answer does not
                    // land after the old rows.
                    page = 1;
                    mRvTeams.clear();
                    presenter.getMostValuableTeams(page);
                })
                .loadMoreListener(() -> {
                    // Each load-more asks for the next page; displayTeams appends the answer.
                    page++;
                    presenter.getMostValuableTeams(page);
                })
                .build();
        // The first request, made when the view is created, uses page 1.
        presenter.getMostValuableTeams(page);
    }

    @Override
    public void displayTeams(List<TeamResponse> teams) {
        mRvTeams.addItems(teams);
    }

    @Override
    public void showLoadingPagingListView(boolean isShown) {
        // Calls that arrive before onViewCreated sets mRvTeams are dropped.
        if (mRvTeams == null) return;
        if (isShown) {
            mRvTeams.startLoading();
        } else {
            mRvTeams.stopLoading();
        }
    }
}
