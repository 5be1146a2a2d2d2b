/*
 * Shows one page-by-page list of a league's trades. The type given to newInstance is passed
 * unchanged to every presenter request. Each row shows the trade's team name, its status text and
 * the name of its to-team. refresh resets page to 1 and reloads. Load-more asks for the next page
 * only while the rows fill every page so far, and displayReviews appends each answer. The
 * presenter ends each request through stopLoading.
 */
package com.renvato.fantasy.fragments.leagues.league_details.trade_review.sub;

import android.os.Bundle;

import com.zenvelio.collection.CollectionUtils;
import com.zenvelio.customview.listview.ExtPagingListView;
import com.zenvelio.interfaces.Optional;
import com.renvato.adapters.ThreeColumnAdapter;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.fantasy.R;
import com.renvato.models.responses.TeamResponse;
import com.renvato.models.responses.TradeResponse;

import java.util.List;

/**
 * One tab of the league's trade reviews, paged: trades under review or decided ones.
 */
public class SubTradeReviewFragment extends BaseMvpFragment<ISubTradeReviewView, ISubTradeReviewPresenter<ISubTradeReviewView>> implements ISubTradeReviewView {
    /**
     * The two type values are sent as they are to the presenter, and TradeReviewFragment uses one
     * for each tab.
     */
    public static final String TYPE_REVIEWING = "reviewing";
    public static final String TYPE_RESULTS = "results";
    private static final String KEY_LEAGUE_ID = "key_league_id";
    private static final String KEY_TYPE = "key_type";
    /** Trade status 0 is under review, 1 approved, 2 rejected. */
    private static final int[] STATUS_TEXTS = {R.string.leagues_trade_reviewing, R.string.leagues_trade_approved, R.string.leagues_trade_rejected};

    ExtRecyclerView<TradeResponse> rvReviews;

    /**
     * Read from the arguments in onCreate and used as is in every request.
     */
    private int mLeagueId;
    private String mType;
    private ThreeColumnAdapter<TradeResponse> mAdapter;
    /**
     * Last page requested, reset to 1 by refresh.
     */
    private int page = 1;

    public static SubTradeReviewFragment newInstance(int leagueId, String type) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_LEAGUE_ID, leagueId);
        bundle.putString(KEY_TYPE, type);
        SubTradeReviewFragment fragment = new SubTradeReviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ISubTradeReviewPresenter<ISubTradeReviewView> createPresenter() {
        return new SubTradeReviewPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.sub_trade_review_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLeagueId = getArguments().getInt(KEY_LEAGUE_ID);
        mType = getArguments().getString(KEY_TYPE);
    }

    @Override
    protected void initialized() {
        super.initialized();
        // The status is used directly as an index into STATUS_TEXTS, so a trade with status 1
        // shows the approved text between the two team names.
        mAdapter = new ThreeColumnAdapter<>(getContext(), trade -> new CharSequence[]{
                teamName(trade.getTeam()), getString(STATUS_TEXTS[trade.getStatus()]), teamName(trade.getToTeam())});
        rvReviews.adapter(mAdapter)
                .refreshListener(this::refresh)
                .loadMoreListener(() -> {
                    // With NUMBER_PER_PAGE called n, after page 2 at least 2n rows must be present
                    // to ask for page 3. A shorter total means the last page was not full, so only
                    // the spinner is stopped.
                    if (mAdapter.getItemCount() < page * ExtPagingListView.NUMBER_PER_PAGE) {
                        rvReviews.stopLoading();
                        return;
                    }
                    page++;
                    presenter.getReviews(mLeagueId, page, mType);
                }).build();
        refresh();
    }

    /**
     * A missing team shows as empty text instead of failing.
     */
    private static String teamName(TeamResponse team) {
        return team == null ? "" : team.getName();
    }

    private void refresh() {
        // Resetting page before the request makes load-more count from the first page again.
        page = 1;
        rvReviews.clear();
        rvReviews.startLoading();
        presenter.getReviews(mLeagueId, page, mType);
    }

    @Override
    public void displayReviews(List<TradeResponse> tradeResponseList) {
        Optional.from(tradeResponseList).doIfPresent(mAdapter::addItems);
        // The empty message appears only when nothing is shown at all, so an empty later page
        // keeps the earlier rows and shows no message.
        if (CollectionUtils.isNullOrEmpty(tradeResponseList) && mAdapter.getItemCount() == 0) {
            rvReviews.displayMessage();
        }
    }

    @Override
    public void stopLoading() {
        Optional.from(rvReviews).doIfPresent(ExtRecyclerView::stopLoading);
    }
}
