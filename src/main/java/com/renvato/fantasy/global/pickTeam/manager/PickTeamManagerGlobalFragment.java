/*
 * Hosts a two-page pager that shows a team's line-up and squad as child fragments, switched either
 * by swiping or by tapping a two-item carousel. The team is read from the fragment arguments built
 * by newBundle before the view is set up, then handed to both children. The carousel and pager are
 * kept on the same index. A game-week label is shown only on the line-up page, and tapping it asks
 * the line-up child to open its game-week picker. GameWeekEvent posts update the label's text.
 */
package com.renvato.fantasy.global.pickTeam.manager;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.adapters.AccountViewPagerAdapter;
import com.renvato.common.fragments.BaseMainMvpFragment;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.carousels.Carousel;
import com.renvato.customizes.carousels.CarouselView;
import com.renvato.events.GameWeekEvent;
import com.renvato.fantasy.R;
import com.renvato.fantasy.global.pickTeam.lineup.LineUpGlobalFragment;
import com.renvato.fantasy.global.pickTeam.squad.PickTeamSquadGlobalFragment;
import com.renvato.models.responses.TeamResponse;
import com.renvato.utilities.BarUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PickTeamManagerGlobalFragment extends BaseMainMvpFragment<IPickTeamManagerGlobalView, IPickTeamManagerGlobalPresenter<IPickTeamManagerGlobalView>> implements IPickTeamManagerGlobalView {
    /**
     * Bundle key shared by newBundle and getDataFromBundle, so the team passed in is the one read
     * back.
     */
    private static final String TEAM_RESPONSE = "team_response";
    /**
     * Page indices; they must match the order of mFragmentArr and of the carousel entries built in
     * initView.
     */
    private static final int LINE_UP = 0;
    private static final int SQUAD = 1;

    @BindView(R.id.lineupCr4_viewPager)
    ViewPager vpViewPager;
    @BindView(R.id.lineupCr4_carousel)
    CarouselView cvCarousel;
    @BindView(R.id.lineupCr4_tv_gameWeek)
    ExtTextView mTvGameWeek;

    private TeamResponse mTeamResponse;
    /**
     * Child fragments in pager order, indexed by LINE_UP and SQUAD; created in initView.
     */
    private BaseMvpFragment<?, ?>[] mFragmentArr;

    /**
     * Builds the arguments bundle that getDataFromBundle later reads back under TEAM_RESPONSE.
     */
    public static Bundle newBundle(TeamResponse response) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(TEAM_RESPONSE, response);
        return bundle;
    }

    @Override
    public IPickTeamManagerGlobalPresenter<IPickTeamManagerGlobalView> createPresenter() {
        return new PickTeamManagerGlobalPresenter(getAppComponent());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setSupportStatusBarColor(mActivity, ContextCompat.getColor(mActivity, R.color.color_white));
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Arguments are read before super.onViewCreated and initView, so mTeamResponse is already
        // set when initView builds the child fragments from it.
        getDataFromBundle();
        super.onViewCreated(view, savedInstanceState);
        initView();
        registerBus();
    }

    @Override
    public int getResourceId() {
        return R.layout.pick_team_global_manager_fragment;
    }

    @Override
    public String getTitleString() {
        return mTeamResponse.getName();
    }

    @OnClick(R.id.lineupCr4_tv_gameWeek)
    void doSelectGameWeek() {
        // The cast relies on slot LINE_UP holding the LineUpGlobalFragment created in initView.
        if (mFragmentArr[LINE_UP] != null) {
            ((LineUpGlobalFragment) mFragmentArr[LINE_UP]).showSelectGameWeekDialog();
        }
    }

    private void initView() {
        //region init carousel
        List<Carousel> lstCarousel = new ArrayList<Carousel>() {{
            add(new Carousel(getString(R.string.lineup), true));
            add(new Carousel(getString(R.string.squad), false));
        }};
        // Tapping an entry moves both the carousel highlight and the pager to the same index,
        // keeping them in step.
        cvCarousel.setAdapter(getContext(), lstCarousel, R.color.color_content, R.color.color_gray_end_selector, position -> {
            cvCarousel.setActivePosition(position);
            vpViewPager.setCurrentItem(position);
        }, false);
        //endregion

        //region init view pager
        this.mFragmentArr = new BaseMvpFragment<?, ?>[]{
                LineUpGlobalFragment.newInstance(mTeamResponse, mTeamResponse.getLeague()),
                PickTeamSquadGlobalFragment.newInstance(mTeamResponse)
        };

        // Arrays.asList wraps mFragmentArr, so the adapter serves pages in the same index order as
        // the carousel.
        vpViewPager.setAdapter(new AccountViewPagerAdapter(getChildFragmentManager(), Arrays.asList(mFragmentArr), null));
        vpViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes update the carousel in turn, so either control leaves both on the same
                // page.
                cvCarousel.setActivePosition(position);
                // With two pages, the label shows only on the line-up page; INVISIBLE rather than
                // GONE keeps its layout space on the squad page.
                showGameweekSelected(position != SQUAD);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void showGameweekSelected(boolean isVisible) {
        mTvGameWeek.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    private void getDataFromBundle() {
        mTeamResponse = (TeamResponse) getArguments().getSerializable(TEAM_RESPONSE);
    }

    private void registerBus() {
        // The label text follows the latest GameWeekEvent whichever page is showing, so it is
        // current when the user returns to the line-up page.
        onEvent(GameWeekEvent.class, event -> mTvGameWeek.setText(event.getGameWeekName()));
    }
}
