/*
 * Hosts a team's trade requests on two pages, one for requests made by the team and one for
 * requests made to it, with a carousel tab row that follows the pager in both directions. The
 * request pages report the team's request quota through displayTradeRequestLeft. Opened in review
 * mode, it also asks the presenter for the requests made to the team, and goProposalReview opens
 * the review of a given request. Add opens the choice of a team to propose to.
 */
package com.renvato.fantasy.fragments.leagues.team_details.team_squad.trade;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.adapters.LeagueViewPagerAdapter;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.carousels.Carousel;
import com.renvato.customizes.carousels.CarouselView;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.team_details.team_squad.trade.choose_a_team.ChooseATeamFragment;
import com.renvato.fantasy.fragments.leagues.team_details.team_squad.trade.proposal_reveiew.ProposalReviewFragment;
import com.renvato.fantasy.fragments.leagues.team_details.team_squad.trade.request.RequestFragment;
import com.renvato.models.responses.TradeResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * A team's trade requests, made by it and made to it, on two pages; "add" starts a proposal.
 * Opened for review, it goes straight on to the team's first request.
 */
public class TradeRequestFragment extends BaseMvpFragment<ITradeRequestView, ITradeRequestPresenter<ITradeRequestView>> implements ITradeRequestView {
    private static final String KEY_LEAGUE_ID = "key_league_id";
    private static final String KEY_TEAM_ID = "key_team_id";
    private static final String KEY_REVIEW = "key_review";

    ExtTextView tvNumberOfTradeLeft;
    CarouselView cvCarouselView;
    ViewPager vpViewPager;

    private int mLeagueId;
    private int mTeamId;

    public static Bundle newBundle(int leagueId, int teamId, boolean review) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_LEAGUE_ID, leagueId);
        bundle.putInt(KEY_TEAM_ID, teamId);
        bundle.putBoolean(KEY_REVIEW, review);
        return bundle;
    }

    @Override
    public ITradeRequestPresenter<ITradeRequestView> createPresenter() {
        return new TradeRequestPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.trade_request_fragment;
    }

    @Override
    public int getTitleId() {
        return R.string.teamdetails_trade_requests;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLeagueId = getArguments().getInt(KEY_LEAGUE_ID);
        mTeamId = getArguments().getInt(KEY_TEAM_ID);
    }

    @Override
    protected void initialized() {
        super.initialized();
        List<Carousel> carousels = new ArrayList<>();
        // Tab order matches the page order below: index 0 is requests by the team and index 1
        // requests to it; only the first tab starts active.
        carousels.add(new Carousel(getString(R.string.teamdetails_by_you), true));
        carousels.add(new Carousel(getString(R.string.teamdetails_to_you), false));
        List<BaseMvpFragment> pages = new ArrayList<>();
        pages.add(RequestFragment.newInstance(RequestFragment.BY_YOU, mLeagueId, mTeamId));
        pages.add(RequestFragment.newInstance(RequestFragment.TO_YOU, mLeagueId, mTeamId));
        vpViewPager.setAdapter(new LeagueViewPagerAdapter(getChildFragmentManager(), pages));
        // A tab tap moves the pager and a page change marks its tab active, so taps and swipes
        // stay in step.
        cvCarouselView.setAdapter(getContext(), carousels, R.color.teamdetails_tab_active, R.color.teamdetails_tab_normal,
                position -> vpViewPager.setCurrentItem(position));
        vpViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                cvCarouselView.setActivePosition(position);
            }
        });
        // Only in review mode does this screen fetch the requests made to the team itself.
        if (getArguments().getBoolean(KEY_REVIEW)) {
            presenter.getTradeRequestsToYou(mLeagueId, mTeamId);
        }
    }

    /**
     * Called by the request pages with the quota of the team's requests.
     */
    public void displayTradeRequestLeft(String tradeRequestLeftDisplay, int currentTradeRequest, int maxTradeRequest) {
        // Text from the pages is used when given; otherwise the text is built from the requests
        // left, never below zero. Max 5 with 2 used gives 3 and 5, and 7 used gives 0 and 5.
        tvNumberOfTradeLeft.setText(tradeRequestLeftDisplay != null ? tradeRequestLeftDisplay
                : getString(R.string.teamdetails_trade_left_value, Math.max(0, maxTradeRequest - currentTradeRequest), maxTradeRequest));
    }

    @Override
    public void goProposalReview(TradeResponse tradeResponse) {
        // The review gets the league, the team and the request itself.
        AloneFragmentActivity.with(this).parameters(ProposalReviewFragment.newBundle(mLeagueId, mTeamId, tradeResponse))
                .start(ProposalReviewFragment.class);
    }

    void onInfoClick() {
        showMessage(getString(R.string.teamdetails_info_trade_left));
    }

    void onAddClicked() {
        // A new proposal starts with choosing the other team.
        AloneFragmentActivity.with(this).parameters(ChooseATeamFragment.newBundle(mLeagueId, mTeamId)).start(ChooseATeamFragment.class);
    }
}
