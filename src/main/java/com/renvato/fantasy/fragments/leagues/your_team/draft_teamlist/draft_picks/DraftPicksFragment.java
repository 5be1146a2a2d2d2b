/*
 * Lists a draft league's pick history in pages. A refresh resets to page 1, clears the list and
 * requests it again; each load-more asks for the next page and appends its items. The page counter
 * is the state that refresh and load-more share. Pull-to-refresh and any PickEvent, such as those
 * LineupDraftFragment sends when the room reports a pick, run the same refresh.
 */
package com.renvato.fantasy.fragments.leagues.your_team.draft_teamlist.draft_picks;

import android.os.Bundle;

import com.zenvelio.interfaces.Optional;
import com.renvato.adapters.PickHistoryAdapter;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.events.PickEvent;
import com.renvato.fantasy.R;
import com.renvato.models.responses.PickHistoryResponse;

import java.util.List;

/**
 * The draft's picks so far, page by page; a pick made in the room shows at once.
 */
public class DraftPicksFragment extends BaseMvpFragment<IDraftPicksView, IDraftPicksPresenter<IDraftPicksView>> implements IDraftPicksView {
    private static final String KEY_LEAGUE_ID = "draftPicks.leagueId";

    ExtRecyclerView<PickHistoryResponse> rvPicks;

    /**
     * Page last requested, counted from 1.
     */
    private int page = 1;

    public static DraftPicksFragment newInstance(int leagueId) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_LEAGUE_ID, leagueId);
        DraftPicksFragment fragment = new DraftPicksFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public IDraftPicksPresenter<IDraftPicksView> createPresenter() {
        return new DraftPicksPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.draft_picks_fragment;
    }

    @Override
    protected void initialized() {
        super.initialized();
        rvPicks.adapter(new PickHistoryAdapter(getContext()))
                .refreshListener(this::refresh)
                .loadMoreListener(() -> {
                    // The counter is raised before the request, so each load-more asks for the
                    // page after the last one.
                    page++;
                    presenter.getPickHistories(leagueId(), page);
                })
                .build();
        // Another screen's pick or removal reloads the whole history from page 1.
        onEvent(PickEvent.class, event -> refresh());
        refresh();
    }

    private int leagueId() {
        return requireArguments().getInt(KEY_LEAGUE_ID);
    }

    private void refresh() {
        page = 1;
        // The list is cleared before page 1 arrives, so appended pages never double it.
        rvPicks.clear();
        presenter.getPickHistories(leagueId(), page);
    }

    @Override
    public void displayPickHistories(List<PickHistoryResponse> data) {
        // Each page is appended; a null page adds nothing.
        Optional.from(data).doIfPresent(rvPicks::addItems);
    }

    @Override
    public void showLoadingPagingListView(boolean isVisible) {
        // Nothing happens if the list view is not bound.
        Optional.from(rvPicks).doIfPresent(list -> {
            if (isVisible) {
                list.startLoading();
            } else {
                list.stopLoading();
            }
        });
    }
}
