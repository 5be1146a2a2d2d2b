/*
 * Lists open leagues page by page and lets the user open or join one. The search box and the
 * user-count dialog each store their value in a field and call refresh, which resets to page one
 * and asks the presenter again with keyword and numberOfUser. Load more reuses the same fields
 * with the next page. Pages come back through displayLeagues and are appended to the adapter. A
 * successful join posts a LeagueEvent, which this screen also listens for, so the list reloads;
 * refreshData drops a league by its id.
 */
package com.renvato.fantasy.fragments.leagues.open_leagues;

import com.zenvelio.collection.CollectionUtils;
import com.zenvelio.customview.keyvaluepair.ExtKeyValuePair;
import com.zenvelio.customview.keyvaluepair.ExtKeyValuePairDialogFragment;
import com.zenvelio.customview.listview.ExtPagingListView;
import com.zenvelio.interfaces.Optional;
import com.renvato.adapters.LeagueAdapter;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.customizes.searchs.v1.SearchView;
import com.renvato.events.LeagueEvent;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.league_details.LeagueDetailFragment;
import com.renvato.models.responses.LeagueResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Open leagues that anyone may join: searched by name, filtered by number of users, joined from
 * the row.
 */
public class OpenLeagueFragment extends BaseMvpFragment<IOpenLeagueView, IOpenLeaguePresenter<IOpenLeagueView>> implements IOpenLeagueView {
    /**
     * Choices for the user-count filter; "0" is shown as all users and is also the starting value
     * of numberOfUser.
     */
    private static final String[] NUMBER_OF_USERS = {"0", "4", "6", "8", "10", "12", "14", "16", "18", "20"};

    ExtRecyclerView<LeagueResponse> rvLeague;
    SearchView svSearchView;

    private LeagueAdapter mAdapter;
    /**
     * Last page requested, starting at 1; refresh resets it and load more raises it.
     */
    private int page = 1;
    private String keyword = "";
    /**
     * Sent with every request as it stands; it starts at "0", the all-users choice.
     */
    private String numberOfUser = "0";

    @Override
    public IOpenLeaguePresenter<IOpenLeagueView> createPresenter() {
        return new OpenLeagueDataPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.open_league_fragment;
    }

    @Override
    protected void initialized() {
        super.initialized();
        // The first callback opens the league's details in its own activity; the second joins by
        // the league's id, and the answer arrives in onJoinSuccessful.
        mAdapter = new LeagueAdapter(getContext(), league -> AloneFragmentActivity.with(this)
                .parameters(LeagueDetailFragment.newBundle(league))
                .start(LeagueDetailFragment.class), league -> presenter.join(league.getId()));
        rvLeague.adapter(mAdapter)
                .refreshListener(this::refresh)
                .loadMoreListener(() -> {
                    // A page shorter than full means the server has no more. With 20 per page, 35
                    // items after page 2 is under 40, so loading stops and page 3 is never asked
                    // for.
                    if (mAdapter.getItemCount() < page * ExtPagingListView.NUMBER_PER_PAGE) {
                        rvLeague.stopLoading();
                        return;
                    }
                    page++;
                    presenter.getOpenLeagues(null, page, keyword, numberOfUser);
                }).build();
        svSearchView.setSearchConsumer(s -> {
            // Trimmed so surrounding spaces are not sent as part of the keyword.
            keyword = s.trim();
            refresh();
        });
        svSearchView.setFilerConsumer(v -> showNumberOfUserFilter());
        // Any LeagueEvent reloads from page one, including the one this screen sends after a join.
        onEvent(LeagueEvent.class, event -> refresh());
        // Loads the first page as soon as the screen is set up.
        refresh();
    }

    private void showNumberOfUserFilter() {
        List<ExtKeyValuePair> pairs = new ArrayList<>();
        for (String number : NUMBER_OF_USERS) {
            pairs.add(new ExtKeyValuePair(number, "0".equals(number) ? getString(R.string.leagues_all_users) : getString(R.string.leagues_format_number_of_users, number)));
        }
        ExtKeyValuePairDialogFragment.newInstance()
                .setValue(numberOfUser)
                .setExtKeyValuePairs(pairs)
                .setOnSelectedConsumer(pair -> {
                    // The chosen key replaces the filter, and the list restarts from page one.
                    numberOfUser = pair.getKey();
                    refresh();
                })
                .show(getChildFragmentManager(), null);
    }

    private void refresh() {
        // Page goes back to 1 and the list is cleared before the request, so rows from the old
        // query are not mixed with the new ones.
        page = 1;
        rvLeague.clear();
        rvLeague.startLoading();
        presenter.getOpenLeagues(null, page, keyword, numberOfUser);
    }

    @Override
    public void displayLeagues(List<LeagueResponse> leagueResponseList) {
        // A null list is skipped; otherwise the page is appended after the rows already shown.
        Optional.from(leagueResponseList).doIfPresent(mAdapter::addItems);
        // The empty message shows only when this page is empty and nothing was loaded before, so
        // an empty later page leaves the list as it is.
        if (CollectionUtils.isNullOrEmpty(leagueResponseList) && mAdapter.getItemCount() == 0) {
            rvLeague.displayMessage();
        }
    }

    @Override
    public void stopLoading() {
        // Skipped when rvLeague is null.
        Optional.from(rvLeague).doIfPresent(ExtRecyclerView::stopLoading);
    }

    @Override
    public void refreshData(Integer id) {
        // The joined league is no longer open to me.
        for (LeagueResponse league : new ArrayList<>(mAdapter.getDataSet())) {
            // Walks a copy of the data set, so removeItem can change the list during the loop. A
            // null id removes nothing, and every row with a matching id is removed.
            if (id != null && id.equals(league.getId())) {
                rvLeague.removeItem(league);
            }
        }
    }

    @Override
    public void onJoinSuccessful(LeagueResponse response) {
        showMessage(getString(R.string.leagues_join_successfully, response.getName()));
        // Event type 2 carries the joined league; this screen's own listener reloads the list when
        // it arrives.
        bus.send(new LeagueEvent(2, response));
    }
}
