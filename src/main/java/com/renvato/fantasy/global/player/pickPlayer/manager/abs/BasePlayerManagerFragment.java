/*
 * Abstract screen that hosts a lineup page and a player-list page in a ViewPager and fills both
 * from one team-lineup request. It reads the team from its arguments in onCreate, lets the
 * subclass build the pages through initView in onViewCreated, and then asks the presenter for the
 * lineup. The presenter calls back getTeamLineUpSuccessful, which pushes the result into both
 * pages and shows the gameweek deadline. The Complete button is forwarded to the lineup page.
 */
package com.renvato.fantasy.global.player.pickPlayer.manager.abs;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvelio.customview.textview.ExtTextView;
import com.zenvelio.interfaces.BiOptional;
import com.zenvelio.interfaces.Optional;
import com.renvato.common.fragments.BaseMainMvpFragment;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.events.TeamEvent;
import com.renvato.fantasy.R;
import com.renvato.fantasy.global.player.pickPlayer.lineup.v1.PickPlayerLineUpGlobalFragment;
import com.renvato.fantasy.global.player.pickPlayer.playerlist.v1.PickPlayerListGlobalFragment;
import com.renvato.models.responses.LineupResponse;
import com.renvato.models.responses.TeamResponse;

public abstract class BasePlayerManagerFragment<V extends IBasePlayerManagerView, P extends IBasePlayerManagerPresenter<V>>
        extends BaseMainMvpFragment<V, P>
        implements IBasePlayerManagerView {

    /**
     * These are indexes into mFragmentArr. A subclass's initView must put a v1
     * PickPlayerLineUpGlobalFragment at 0 and a PickPlayerListGlobalFragment at 1, or the casts
     * below throw ClassCastException.
     */
    protected static final int LINE_UP = 0;
    protected static final int PLAYER_LIST = 1;
    /**
     * Arguments key shared by newBundle and getDataFromBundle.
     */
    private static final String TEAM_DETAIL = "team_detail";
    @BindView(R.id.pickPlayerMangerGlobalFrg_viewPager)
    protected ViewPager vpViewPager;
    @BindView(R.id.pickPlayerLineupCr4_tv_complete)
    public ExtTextView mTvComplete;
    @BindView(R.id.pickPlayerMangerGlobalFrg_tv_deadline)
    protected ExtTextView mTvGameweekDealine;
    @BindView(R.id.pickPlayerMangerGlobalFrg_tv_deadlineTime)
    protected ExtTextView mTvGameweekDealineTime;
    protected TeamResponse mTeamResponse;
    /**
     * Filled by the subclass in initView and null until then, so getTeamLineUpSuccessful and
     * onComplete require initView to have run.
     */
    protected BaseMvpFragment<?, ?>[] mFragmentArr;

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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before onViewCreated, so mTeamResponse is already set when
        // initView builds the pages.
        getDataFromBundle();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before the request so that mFragmentArr exists by the time the success
        // callback indexes it.
        initView();
        // When no team came in the arguments, no request is made and the pages get no data.
        Optional.from(mTeamResponse)
                .doIfPresent(response -> presenter.getTeamLineUp(response.getId()));
    }

    @Override
    public String getTeamName() {
        return mTeamResponse.getName();
    }

    @Override
    public void getTeamLineUpSuccessful(LineupResponse response) {
        // The cast runs before Optional.from, so a page of the wrong type throws here even when
        // the callback would be skipped.
        Optional.from(((PickPlayerLineUpGlobalFragment) mFragmentArr[LINE_UP]))
                .doIfPresent(fragment -> {
                    fragment.setLineup(response);
                    fragment.setGameWeek(response.getGameWeekResponse());
                });

        Optional.from(((PickPlayerListGlobalFragment) mFragmentArr[PLAYER_LIST]))
                .doIfPresent(fragment -> {
                    fragment.setGameWeek(response.getGameWeekResponse());
                    fragment.setLeagueResponse(response.getLeague());
                    // response.getTeam() is dereferenced, so a lineup without a team throws here.
                    fragment.setTeamId(response.getTeam().getId());
                });

        // The deadline labels change only when a gameweek is present; otherwise they keep their
        // previous visibility and text. For round 5, "5" is formatted into
        // pick_player_manager_game_week_dealine.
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
        // Posts a TeamEvent with a null first argument and true on the bus before the base detach
        // runs.
        bus.send(new TeamEvent(null, true));
        super.onDetach();
    }

    /**
     * The Complete button lives in this layout, but its action belongs to the lineup page.
     */
    @OnClick(R.id.pickPlayerLineupCr4_tv_complete)
    public void onComplete() {
        ((PickPlayerLineUpGlobalFragment) mFragmentArr[LINE_UP]).onCompleteClicked();
    }

    private void getDataFromBundle() {
        // Without arguments, mTeamResponse stays null.
        if (getArguments() == null) {
            return;
        }
        this.mTeamResponse = (TeamResponse) getArguments().getSerializable(TEAM_DETAIL);
    }
}
