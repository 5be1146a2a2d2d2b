/*
 * Shows the user's leagues page by page and opens LeagueDetailFragment in a standalone activity
 * for a tapped league. refresh resets page to 1, clears the list and asks the presenter for that
 * page. It runs at start, on pull-to-refresh and on the bus events below. Load-more fetches the
 * next page only after a full one, and displayLeagues appends each answer. The presenter toggles
 * the spinner through showLoadingPagingListView.
 */
package com.renvato.fantasy.fragments.leagues.my_leagues;

import com.zenvelio.collection.CollectionUtils;
import com.zenvelio.customview.listview.ExtPagingListView;
import com.zenvelio.interfaces.Optional;
import com.renvato.adapters.LeagueAdapter;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.events.LeagueEvent;
import com.renvato.events.TeamEvent;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.league_details.LeagueDetailFragment;
import com.renvato.models.responses.LeagueResponse;

import java.util.List;

/**
 * Paged list of the leagues I belong to or am invited to; a row opens the league detail hub.
 */
public class MyLeagueFragment extends BaseMvpFragment<IMyLeagueView, IMyLeaguePresenter<IMyLeagueView>> implements IMyLeagueView {

    ExtRecyclerView<LeagueResponse> rvLeague;

    private LeagueAdapter mAdapter;
    /**
     * Highest page requested so far, which the load-more check multiplies by NUMBER_PER_PAGE.
     */
    private int page = 1;

    @Override
    public IMyLeaguePresenter<IMyLeagueView> createPresenter() {
        return new MyLeagueDataPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.my_league_fragment;
    }

    @Override
    protected void initialized() {
        super.initialized();
        // The whole league object goes into the detail bundle, not just its id.
        mAdapter = new LeagueAdapter(getContext(), league -> AloneFragmentActivity.with(this)
                .parameters(LeagueDetailFragment.newBundle(league))
                .start(LeagueDetailFragment.class), null);
        rvLeague.adapter(mAdapter)
                .refreshListener(this::refresh)
                .loadMoreListener(() -> {
                    // Only ask for the next page when the last one came back full.
                    if (mAdapter.getItemCount() < page * ExtPagingListView.NUMBER_PER_PAGE) {
                        // Ends the load-more attempt without a request. For example, with 20 rows
                        // per page, 15 rows after page 1 leave page at 1 and stop here.
                        rvLeague.stopLoading();
                        return;
                    }
                    page++;
                    presenter.getMyLeagues(page);
                }).build();
        // Created, joined, left, stopped or accepted leagues change this list, and so does my team.
        onEvent(LeagueEvent.class, event -> refresh());
        onEvent(TeamEvent.class, event -> refresh());
        refresh();
    }

    private void refresh() {
        // Resetting page before the request restarts paging, so the full-page check counts from
        // page 1 again.
        page = 1;
        rvLeague.clear();
        presenter.getMyLeagues(page);
    }

    @Override
    public void displayLeagues(List<LeagueResponse> leagueResponseList) {
        Optional.from(leagueResponseList).doIfPresent(mAdapter::addItems);
        // An empty later page leaves the earlier rows and shows no message. Only an entirely empty
        // list shows it.
        if (CollectionUtils.isNullOrEmpty(leagueResponseList) && mAdapter.getItemCount() == 0) {
            rvLeague.displayMessage();
        }
    }

    @Override
    public void showLoadingPagingListView(boolean isShown) {
        // When rvLeague is null, the loading state is ignored.
        Optional.from(rvLeague).doIfPresent(extRecyclerView -> {
            if (isShown)
                extRecyclerView.startLoading();
            else
                extRecyclerView.stopLoading();
        });
    }
}
