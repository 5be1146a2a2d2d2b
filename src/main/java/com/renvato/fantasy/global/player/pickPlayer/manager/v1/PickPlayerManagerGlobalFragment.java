/*
 * Manager screen that shows a team's lineup and player list as two ViewPager pages switched by a
 * carousel, and fills both from one lineup request. onViewCreated reads the team from the
 * arguments, builds the carousel and pages in initView, then asks the presenter for the lineup.
 * The presenter returns it through getTeamLineUpSuccessful, which passes it to both pages and
 * reveals the gameweek deadline. The carousel and the pager track each other's position, and the
 * Complete button is forwarded to the lineup page.
 */
package com.renvato.fantasy.global.player.pickPlayer.manager.v1;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvelio.customview.textview.ExtTextView;
import com.zenvelio.interfaces.BiOptional;
import com.zenvelio.interfaces.Optional;
import com.renvato.adapters.AccountViewPagerAdapter;
import com.renvato.common.fragments.BaseMainMvpFragment;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.carousels.Carousel;
import com.renvato.customizes.carousels.CarouselViewNonePadding;
import com.renvato.events.TeamEvent;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.your_team.player_list.PlayerListFragment;
import com.renvato.fantasy.global.player.pickPlayer.lineup.v2.PickPlayerLineUpGlobalFragment;
import com.renvato.fantasy.global.player.pickPlayer.playerlist.v1.PickPlayerListGlobalFragment;
import com.renvato.models.responses.LineupResponse;
import com.renvato.models.responses.TeamResponse;
import com.renvato.utilities.BarUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class PickPlayerManagerGlobalFragment
        extends BaseMainMvpFragment<IPickPlayerManagerGlobalView, IPickPlayerManagerGlobalPresenter<IPickPlayerManagerGlobalView>>
        implements IPickPlayerManagerGlobalView {

    private static final String TEAM_DETAIL = "team_detail";
    /**
     * These are page indexes into mFragmentArr and also carousel positions, because initView adds
     * the tabs in the same order.
     */
    private static final int LINE_UP = 0;
    private static final int PLAYER_LIST = 1;
    @BindView(R.id.pickPlayerMangerGlobalFrg_viewPager)
    ViewPager vpViewPager;
    @BindView(R.id.pickPlayerMangerGlobalFrg_carousel)
    CarouselViewNonePadding cvCarousel;
    @BindView(R.id.pickPlayerLineupCr4_tv_complete)
    public ExtTextView mTvComplete;
    @BindView(R.id.pickPlayerMangerGlobalFrg_tv_deadline)
    ExtTextView mTvGameweekDealine;
    @BindView(R.id.pickPlayerMangerGlobalFrg_tv_deadlineTime)
    ExtTextView mTvGameweekDealineTime;

    private TeamResponse mTeamResponse;
    /**
     * Built in initView; index 0 holds the lineup page and index 1 holds the player-list page.
     */
    private BaseMvpFragment<?, ?>[] mFragmentArr;

    /**
     * Packs the team under TEAM_DETAIL for use as this fragment's arguments; getDataFromBundle
     * reads it back.
     */
    public static Bundle newBundle(TeamResponse teamDetail) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(TEAM_DETAIL, teamDetail);
        return bundle;
    }

    @Override
    public int getResourceId() {
        return R.layout.pick_player_global_manager_fragment;
    }

    @Override
    public IPickPlayerManagerGlobalPresenter<IPickPlayerManagerGlobalView> createPresenter() {
        return new PickPlayerManagerGlobalPresenter(getAppComponent());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setSupportStatusBarColor(mActivity, ContextCompat.getColor(mActivity, R.color.color_white));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must be read first, because initView and the request below both
        // dereference mTeamResponse. Arguments carrying a team are therefore required.
        getDataFromBundle();
        // initView also runs before the request so that mFragmentArr is in place when the success
        // callback indexes it.
        initView();
        presenter.getTeamLineUp(mTeamResponse.getId());
    }

    @Override
    public String getTeamName() {
        return mTeamResponse.getName();
    }

    @Override
    public void getTeamLineUpSuccessful(LineupResponse response) {
        // Each cast runs before Optional.from, so the page types must match LINE_UP and
        // PLAYER_LIST.
        Optional.from(((PickPlayerLineUpGlobalFragment) mFragmentArr[LINE_UP]))
                .doIfPresent(fragment -> {
                    fragment.setLineup(response);
                    fragment.setGameWeek(response.getGameWeekResponse());
                });

        Optional.from(((PickPlayerListGlobalFragment) mFragmentArr[PLAYER_LIST]))
                .doIfPresent(fragment -> {
                    fragment.setGameWeek(response.getGameWeekResponse());
                    fragment.setLeagueResponse(response.getLeague());
                    // getTeam() is dereferenced, so the response must carry a team.
                    fragment.setTeamId(response.getTeam().getId());
                });


        // The labels hidden in initView appear only when the response has a gameweek. For round 3,
        // the deadline string is formatted with "3".
        BiOptional.from(response, response.getGameWeekResponse())
                .doIfBothPresent((response1, gameWeekResponse) -> {
                    mTvGameweekDealine.setVisibility(View.VISIBLE);
                    mTvGameweekDealineTime.setVisibility(View.VISIBLE);
                    mTvGameweekDealineTime.setText(gameWeekResponse.calculatorTransferDeadline());
                    mTvGameweekDealine
                            .setText(getString(
                                    R.string.pick_player_manager_game_week_dealine,
                                    String.valueOf(gameWeekResponse.getRound())));
                });
    }

    @Override
    public void onDetach() {
        // Posts a TeamEvent with null and true on the bus before the base detach runs.
        bus.send(new TeamEvent(null, true));
        super.onDetach();
    }

    /**
     * A click on the screen-level Complete button is handled by the lineup page.
     */
    @OnClick(R.id.pickPlayerLineupCr4_tv_complete)
    public void onComplete() {
        ((PickPlayerLineUpGlobalFragment) mFragmentArr[LINE_UP]).onCompleteClicked();
    }

    private void initView() {
        // Line up starts as the active tab, matching the pager's first page. A tap moves both the
        // carousel highlight and the pager to the tapped position; for example, tapping Player
        // list sets both to 1.
        cvCarousel.setTextAllCaps(false)
                .setAdapter(getContext(), new ArrayList<Carousel>() {
                            {
                                add(new Carousel(getString(R.string.line_up), true));
                                add(new Carousel(getString(R.string.player_list), false));
                            }
                        }
                        , R.color.color_blue
                        , R.color.color_content
                        , integer -> {
                            cvCarousel.setActivePosition(integer);
                            vpViewPager.setCurrentItem(integer);
                        });

        // The lineup page gets the whole team, while the player-list page gets only its name.
        mFragmentArr = new BaseMvpFragment<?, ?>[]{
                PickPlayerLineUpGlobalFragment.newInstance(new PickPlayerLineUpGlobalFragment(), mTeamResponse),
                PlayerListFragment.newInstance(new PickPlayerListGlobalFragment(), mTeamResponse.getName())
        };

        // The child fragment manager makes the pages children of this fragment.
        AccountViewPagerAdapter adapter = new AccountViewPagerAdapter(
                getChildFragmentManager(), Arrays.asList(mFragmentArr), null);
        vpViewPager.setAdapter(adapter);
        // With two pages, a limit of 2 keeps both pages alive whichever one is shown.
        vpViewPager.setOffscreenPageLimit(mFragmentArr.length);
        // Swipes update the carousel highlight so it follows the pager; taps are handled in the
        // carousel callback above.
        vpViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                cvCarousel.setActivePosition(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The deadline labels stay hidden until a lineup with a gameweek arrives.
        mTvGameweekDealine.setVisibility(View.GONE);
        mTvGameweekDealineTime.setVisibility(View.GONE);
    }

    private void getDataFromBundle() {
        // Without arguments, mTeamResponse stays null.
        if (getArguments() == null) {
            return;
        }
        this.mTeamResponse = (TeamResponse) getArguments().getSerializable(TEAM_DETAIL);
    }
}
