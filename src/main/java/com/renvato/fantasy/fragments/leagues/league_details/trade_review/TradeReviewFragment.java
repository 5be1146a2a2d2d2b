/*
 * Hosts two paged trade lists for one league in a ViewPager and keeps a pair of custom tab headers
 * in step with it. Page 0 shows trades under review and page 1 decided ones. Each is a
 * SubTradeReviewFragment built from the league id and its type. Tapping a header moves the pager,
 * and the pager's page listener then marks the matching header as selected. selectTab(0) marks the
 * first header at start, because a ViewPager's page listener fires only when the page changes.
 */
package com.renvato.fantasy.fragments.leagues.league_details.trade_review;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.adapters.LeagueViewPagerAdapter;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.league_details.trade_review.sub.SubTradeReviewFragment;
import com.renvato.models.responses.LeagueResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * League-wide trades in two tabs: those still under review and those decided.
 */
public class TradeReviewFragment extends BaseMvpFragment<ITradeReviewView, ITradeReviewPresenter<ITradeReviewView>> implements ITradeReviewView {
    /**
     * newInstance and onCreate must share this key.
     */
    private static final String KEY_LEAGUE = "key_league";

    ExtTextView textReviewing;
    ExtTextView textResults;
    View llReviewing;
    View llResults;
    ViewPager viewPager;

    private LeagueResponse mLeague;

    public static TradeReviewFragment newInstance(LeagueResponse league) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_LEAGUE, league);
        TradeReviewFragment fragment = new TradeReviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ITradeReviewPresenter<ITradeReviewView> createPresenter() {
        return new TradeReviewPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.trade_review_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLeague = (LeagueResponse) getArguments().getSerializable(KEY_LEAGUE);
    }

    @Override
    protected void initialized() {
        super.initialized();
        // The order of this list fixes the page indexes that selectTab and onViewClicked rely on:
        // reviewing is 0 and results is 1.
        List<BaseMvpFragment> fragments = new ArrayList<>();
        fragments.add(SubTradeReviewFragment.newInstance(mLeague.getId(), SubTradeReviewFragment.TYPE_REVIEWING));
        fragments.add(SubTradeReviewFragment.newInstance(mLeague.getId(), SubTradeReviewFragment.TYPE_RESULTS));
        // The pages are child fragments, so they belong to this fragment rather than to the
        // activity.
        viewPager.setAdapter(new LeagueViewPagerAdapter(getChildFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        selectTab(0);
    }

    void onViewClicked(View view) {
        // Any clicked view other than llResults goes to page 0, so the reviewing header needs no
        // check of its own.
        viewPager.setCurrentItem(view.getId() == R.id.llResults ? 1 : 0);
    }

    private void selectTab(int position) {
        // Each header's container and its text get the same selected state, so for position 0 or 1
        // exactly one header shows as selected.
        llReviewing.setSelected(position == 0);
        textReviewing.setSelected(position == 0);
        llResults.setSelected(position == 1);
        textResults.setSelected(position == 1);
    }
}
