/*
 * Shows the manager screen for one global league and drives its actions through the presenter.
 * Arguments give either ids or a ready league and team; with ids, initView asks the presenter to
 * fetch the league, and the result comes back through initView(LeagueResponse), which stores it
 * and builds the screen. The carousel and the view pager are built from lists in the same order,
 * so a tap on one and a swipe on the other select the same index. The menu turns each choice into
 * a new screen, a confirm dialog or a presenter call, and success callbacks post a LeagueEvent and
 * close the activity.
 */
package com.renvato.fantasy.global.league.leagueDetail.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvelio.customview.keyvaluepair.ExtKeyValuePair;
import com.zenvelio.customview.keyvaluepair.ExtKeyValuePairDialogFragment;
import com.zenvelio.customview.textview.ExtTextView;
import com.zenvelio.interfaces.Optional;
import com.zenvelio.logger.Logger;
import com.zenvelio.util.DialogUtils;
import com.renvato.adapters.AccountViewPagerAdapter;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.common.fragments.BaseMainMvpFragment;
import com.renvato.customizes.carousels.Carousel;
import com.renvato.customizes.carousels.CarouselView;
import com.renvato.events.LeagueEvent;
import com.renvato.fantasy.R;
import com.renvato.fantasy.global.league.createLeague.CreateLeagueGlobalFragment;
import com.renvato.fantasy.global.league.leagueDetail.inviteFriend.InviteFriendGlobalFragment;
import com.renvato.fantasy.global.league.leagueDetail.leagueInfomation.LeagueInformationGlobalFragment;
import com.renvato.fantasy.global.league.leagueDetail.points.PointGlobalFragment;
import com.renvato.fantasy.global.league.successor.SuccessorGlobalFragment;
import com.renvato.fantasy.global.statistics.StatisticsGlobalFragment;
import com.renvato.models.responses.LeagueResponse;
import com.renvato.models.responses.TeamResponse;
import com.renvato.utilities.AppUtilities;
import com.renvato.utilities.BarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Manager screen for one global league: a header, a carousel kept in step with a pager of tabs,
 * and a menu for edit, leave, statistics and stop.
 */
public class LeagueInfoManagerGlobalFragment extends BaseMainMvpFragment<ILeagueInfoManagerGlobalView, ILeagueInfoManagerGlobalPresenter<ILeagueInfoManagerGlobalView>> implements ILeagueInfoManagerGlobalView {
    private static final String TAG = "LeagueInfoManagerGlobalFragment";

    // leagueResponse and teamResponse
    private static final String LEAGUE_RESPONSE = "league_response";
    private static final String TEAM_RESPONSE = "team_response";
    // leagueId and teamId
    private static final String TEAM_ID = "team_id";
    private static final String LEAGUE_ID = "league_id";
    // condition get data form id + id or leagueResponse + teamResponse
    private static final String USING_ID = "using_id";
    @BindView(R.id.tvHeader)
    ExtTextView mLeagueName;
    @BindView(R.id.lineupCr4_carousel)
    CarouselView cvCarousel;
    @BindView(R.id.lineupCr4_viewPager)
    ViewPager vpViewPager;
    @BindView(R.id.ivMenu)
    AppCompatImageView ivMenu;

    /**
     * Null until the arguments or the presenter supply it; initView and onClickMenu treat null as
     * not yet loaded.
     */
    private LeagueResponse mLeagueResponse;
    /**
     * In id mode this stays null until initView(LeagueResponse) fills it from the league's team.
     */
    private TeamResponse mTeamResponse;
    /**
     * Menu entries, appended by displayMenu and passed to the dialog in onClickMenu; the local
     * list of the same name in initView holds carousel tabs instead.
     */
    private List<ExtKeyValuePair> valuePairs = new ArrayList<>();
    /**
     * Set only in id mode; in object mode both ids stay 0.
     */
    private int mTeamId;
    private int mLeagueId;
    /**
     * Reset from the league on each build and raised by action-4 league events; decides whether an
     * owner who leaves must first pick a successor.
     */
    private int mCurrentNumberOfUser;

    /**
     * Id mode: USING_ID is true, so getDataFromBundle reads the two ints and the league is fetched
     * once the view exists.
     */
    public static Bundle newBundle(int teamId, int leagueId) {
        Bundle bundle = new Bundle();
        bundle.putInt(TEAM_ID, teamId);
        bundle.putInt(LEAGUE_ID, leagueId);
        bundle.putBoolean(USING_ID, true);
        return bundle;
    }

    /**
     * Object mode: the screen can be built at once from the serialized league and team without a
     * fetch.
     */
    public static Bundle newBundle(LeagueResponse leagueResponse, TeamResponse teamResponse) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(LEAGUE_RESPONSE, leagueResponse);
        bundle.putSerializable(TEAM_RESPONSE, teamResponse);
        bundle.putBoolean(USING_ID, false);
        return bundle;
    }

    @Override
    public int getResourceId() {
        return R.layout.league_info_global_manager_fragment;
    }

    @Override
    public ILeagueInfoManagerGlobalPresenter<ILeagueInfoManagerGlobalView> createPresenter() {
        return new LeagueInfoManagerGlobalPresenter(getAppComponent());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read before onViewCreated, so initView already knows whether to build or
        // to fetch.
        getDataFromBundle();
        BarUtils.setSupportStatusBarColor(mActivity, ContextCompat.getColor(mActivity, R.color.color_white));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        registerEvent();
    }

    @SuppressLint("CheckResult")
    @OnClick(R.id.ivMenu)
    void onClickMenu() {
        try {
            if (mLeagueResponse == null) {
                // Do not show when hasn't any league!
                return;
            }
            ExtKeyValuePairDialogFragment
                    .newInstance()
                    .setValue("")
                    .setExtKeyValuePairs(valuePairs)
                    .setOnSelectedConsumer(selectedItem -> {
                        try {
                            if (selectedItem.getValue().equalsIgnoreCase(getString(R.string.edit))) {
                                AloneFragmentActivity
                                        .with(this)
                                        .parameters(CreateLeagueGlobalFragment.newBundle(mLeagueResponse, mTeamResponse, "action_edit"))
                                        .start(CreateLeagueGlobalFragment.class);
                            }
                            if (selectedItem.getValue().equalsIgnoreCase(getString(R.string.leave))) {
                                // Owner leave has two outcomes: with more than one member the
                                // owner first picks a successor on a screen started for result
                                // 100; alone, leaving deletes the league through stopLeague with
                                // false, so success is reported as a leave.
                                if (AppUtilities.isOwner(getContext(), mLeagueResponse.getUserId())) {
                                    // case 1: number of user > 1
                                    // case 2: number of user = 1
                                    if (mCurrentNumberOfUser > 1) {
                                        AloneFragmentActivity
                                                .with(this)
                                                .parameters(SuccessorGlobalFragment.newBundle(mLeagueResponse, mTeamResponse))
                                                .forResult(100)
                                                .start(SuccessorGlobalFragment.class);
                                    } else {
                                        // case 2: leave & stop league
                                        showMessage(R.string.message_confirm_leave_leagues,
                                                R.string.yes,
                                                R.string.no,
                                                v -> presenter.stopLeague(mLeagueResponse, false),
                                                null);
                                    }
                                } else {
                                    // case 3: user: leave league
                                    showMessage(R.string.message_confirm_leave_leagues,
                                            R.string.yes,
                                            R.string.no,
                                            v -> presenter.leaveLeague(mLeagueResponse),
                                            null);
                                }
                            }
                            if (selectedItem.getValue().equalsIgnoreCase(getString(R.string.statistics))) {
                                AloneFragmentActivity
                                        .with(this)
                                        .parameters(StatisticsGlobalFragment.newBundle(mTeamResponse))
                                        .start(StatisticsGlobalFragment.class);
                            }
                            // Stop needs a confirmation, then calls stopLeague with true, so
                            // success is reported as a stop.
                            if (selectedItem.getValue().equalsIgnoreCase(getString(R.string.stop_league))) {
                                DialogUtils.confirmBox(mActivity,
                                        getString(R.string.app_name),
                                        getString(R.string.global_stop_league_message),
                                        getString(R.string.yes),
                                        getString(R.string.no),
                                        (dialog, which) -> presenter.stopLeague(mLeagueResponse, true));
                            }
                        } catch (Exception ex) {
                            Logger.e(TAG, ex);
                        }
                    })
                    .show(getFragmentManager(), null);
        } catch (Exception ex) {
            Logger.e(TAG, ex);
        }
    }

    @Override
    public void onLeaveLeagueSuccess(LeagueResponse leagueResponse) {
        // Only after the user dismisses the message does it post LeagueEvent action 1, the action
        // registerEvent treats as close, and finish the activity if one is attached.
        showMessage(getString(R.string.leave_your_league_successfully), R.string.ok, v -> {
            bus.send(new LeagueEvent(1, null));
            Optional.from(mActivity).doIfPresent(Activity::finish);
        });
    }

    @Override
    public void onStopLeagueSuccess(LeagueResponse leagueResponse) {
        // Same closing path as a leave, with the stop message.
        showMessage(getString(R.string.stop_your_league_successfully), R.string.ok, v -> {
            bus.send(new LeagueEvent(1, null));
            Optional.from(mActivity).doIfPresent(Activity::finish);
        });
    }

    @Override
    public void initView(LeagueResponse leagueResponse) {
        // Entry point for fetched data. Calling initView again now takes the populated path. In id
        // mode the team is the user's team that comes with the league.
        mLeagueResponse = leagueResponse;
        // A team given in the arguments wins; the league's own team fills the field only when none
        // was given.
        if (mTeamResponse == null) mTeamResponse = leagueResponse.getTeam();
        initView();
    }

    @Override
    public void notifyLeagueCancelled() {
        // Called when a fetched league has no team; the presenter still passes the same response
        // to initView afterwards.
        Optional.from(mActivity).doIfPresent(Activity::finish);
    }

    private void registerEvent() {
        // Action 0 swaps in an updated league without rebuilding the views, 1 closes the screen, 4
        // counts one more member; any other action is ignored.
        onEvent(LeagueEvent.class, event -> {
            switch (event.getAction()) {
                case 0:
                    mLeagueResponse = event.getLeague();
                    break;
                case 1:
                    Optional.from(mActivity).doIfPresent(Activity::finish);
                    break;
                case 4:
                    mCurrentNumberOfUser++;
                    break;
            }
        });
    }

    private void initView() {
        // Without a league, request it and stop here; the presenter's success calls
        // initView(LeagueResponse), which re-enters this method with data.
        if (mLeagueResponse == null) {
            presenter.getLeagueAndTeamDetail(mLeagueId, mTeamId);
            return;
        }
        mLeagueName.setText(mLeagueResponse.getName() != null ? mLeagueResponse.getName() : "");
        // Tabs are information, points and, for an owner, invite, in the same order as the
        // fragments below, so carousel and page indexes match: 3 and 3 for an owner, 2 and 2
        // otherwise.
        List<Carousel> valuePairs = new ArrayList<>();
        valuePairs.add(new Carousel(getString(R.string.league_information), false));
        // Points is the only entry built with true, and the pager below starts on page 1, which is
        // points.
        valuePairs.add(new Carousel(getString(R.string.points), true));
        if (AppUtilities.isOwner(getContext(), mLeagueResponse.getUserId())) {
            valuePairs.add(new Carousel(getString(R.string.invite_friend), false));
        }
        // A carousel tap moves the pager, and the page listener below moves the carousel back,
        // keeping both on the same index.
        cvCarousel.setAdapter(getContext(), valuePairs, R.color.color_blue, R.color.color_gray_end, position -> {
            cvCarousel.setActivePosition(position);
            vpViewPager.setCurrentItem(position);
        });

        List fragments = new ArrayList<>();
        fragments.add(LeagueInformationGlobalFragment.newInstance(mLeagueResponse));
        fragments.add(PointGlobalFragment.newInstance(mLeagueResponse));
        if (AppUtilities.isOwner(getContext(), mLeagueResponse.getUserId())) {
            fragments.add(InviteFriendGlobalFragment.newInstance(mLeagueResponse));
        }
        vpViewPager.setAdapter(new AccountViewPagerAdapter(getChildFragmentManager(), fragments, null));
        vpViewPager.setCurrentItem(1);
        // A limit equal to the tab count, 2 or 3, keeps every page alive while swiping.
        vpViewPager.setOffscreenPageLimit(valuePairs.size());
        vpViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                cvCarousel.setActivePosition(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
        // Later action-4 events add to this server count.
        mCurrentNumberOfUser = mLeagueResponse.getCurrentNumberOfUser();

        displayMenu();
    }

    private void getDataFromBundle() {
        // With no arguments both ids stay 0 and the league stays null, so initView requests league
        // id 0.
        if (getArguments() == null)
            return;

        // A missing key and a false value both select object mode.
        if (getArguments().containsKey(USING_ID) && getArguments().getBoolean(USING_ID, false)) {
            mLeagueId = getArguments().getInt(LEAGUE_ID);
            mTeamId = getArguments().getInt(TEAM_ID);
        } else {
            mLeagueResponse = (LeagueResponse) getArguments().getSerializable(LEAGUE_RESPONSE);
            if (getArguments().containsKey(TEAM_RESPONSE)) {
                // In object mode a missing team stays null, since no fetch runs when the league is
                // present.
                mTeamResponse = (TeamResponse) getArguments().getSerializable(TEAM_RESPONSE);
            }
        }
    }

    /**
     * Appends to the field list: 2 entries for a non-owner (leave, statistics) and 4 for an owner
     * (edit, leave, statistics, stop), in that order.
     */
    private void displayMenu() {
        // Edit and stop are only for the owner.
        if (mLeagueResponse.getOwner()) {
            valuePairs.add(new ExtKeyValuePair("", getString(R.string.edit), ContextCompat.getColor(mActivity, R.color.color_blue)));
        }
        valuePairs.add(new ExtKeyValuePair("", getString(R.string.leave), ContextCompat.getColor(mActivity, R.color.color_blue)));
        valuePairs.add(new ExtKeyValuePair("", getString(R.string.statistics), ContextCompat.getColor(mActivity, R.color.color_blue)));
        if (mLeagueResponse.getOwner()) {
            valuePairs.add(new ExtKeyValuePair("", getString(R.string.stop_league), ContextCompat.getColor(mActivity, R.color.color_red)));
        }
        ivMenu.setVisibility(valuePairs.size() > 0 ? View.VISIBLE : View.GONE);
    }
}
