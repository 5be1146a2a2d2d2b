/*
 * Hosts two tabbed child screens, the line-up and the player list, and the summary bar above them
 * showing team value, bank value, player count and transfer deadline. Event-bus listeners
 * registered once the view exists feed the summary fields. Lineups handed back by the presenter,
 * including after auto-pick or its removal, are pushed into both children. initView must build the
 * children before any lineup arrives, because the callbacks index mFragmentArr.
 */
package com.renvato.fantasy.global.player.pickPlayer.manager.v2;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.zenvelio.interfaces.BiOptional;
import com.zenvelio.interfaces.Optional;
import com.renvato.adapters.AccountViewPagerAdapter;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.events.BudgetEvent;
import com.renvato.events.LineupEvent;
import com.renvato.events.SetupTeamEvent;
import com.renvato.events.TeamEvent;
import com.renvato.fantasy.R;
import com.renvato.fantasy.global.player.pickPlayer.lineup.v2.PickPlayerLineUpGlobalFragment;
import com.renvato.fantasy.global.player.pickPlayer.manager.abs.BasePlayerManagerFragment;
import com.renvato.fantasy.global.player.pickPlayer.playerlist.v2.PickPlayerListGlobalFragment;
import com.renvato.models.responses.LineupResponse;
import com.renvato.utilities.AppUtilities;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;

public class PickPlayerManagerGlobalFragment extends BasePlayerManagerFragment<IPickPlayerManagerGlobalView,
        IPickPlayerManagerGlobalPresenter<IPickPlayerManagerGlobalView>>
        implements IPickPlayerManagerGlobalView {
    @BindView(R.id.pickPlayerMangerGlobalFrg_tv_teamValue)
    TextView teamValue;
    @BindView(R.id.pickPlayerMangerGlobalFrg_tv_teamValueSuffix)
    TextView teamValueSuffix;
    @BindView(R.id.pickPlayerMangerGlobalFrg_tv_bankValue)
    TextView bankValue;
    @BindView(R.id.pickPlayerMangerGlobalFrg_tv_bankValueSuffix)
    TextView bankValueSuffix;
    @BindView(R.id.pickPlayerMangerGlobalFrg_tabLayout)
    TabLayout tabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stops the window from resizing or panning when the keyboard opens. requireActivity
        // throws if the fragment is not attached, so any exception is only logged and creation
        // carries on.
        try {
            Optional.from(requireActivity().getWindow()).doIfPresent(window ->
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING));
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerBus();
    }

    @Override
    public IPickPlayerManagerGlobalPresenter<IPickPlayerManagerGlobalView> createPresenter() {
        return new PickPlayerManagerGlobalPresenter(getAppComponent());
    }

    @Override
    public String getTeamName() {
        return mTeamResponse.getName();
    }

    @Override
    public void getTeamLineUpSuccessful(LineupResponse lineupResponse) {

        // The casts assume initView put the line-up fragment at LINE_UP and the list at
        // PLAYER_LIST. The line-up child gets both the lineup and its game week.
        Optional.from((PickPlayerLineUpGlobalFragment) mFragmentArr[LINE_UP])
                .doIfPresent(childFragment -> {
                    childFragment.setLineup(lineupResponse);
                    childFragment.setGameWeek(lineupResponse.getGameWeekResponse());
                });

        // updateToChild is called after all three setters, so the list child sees the new game
        // week, league and team id together.
        Optional.from((PickPlayerListGlobalFragment) mFragmentArr[PLAYER_LIST])
                .doIfPresent(childFragment -> {
                    childFragment.setGameWeek(lineupResponse.getGameWeekResponse());
                    childFragment.setLeagueResponse(lineupResponse.getLeague());
                    childFragment.setTeamId(lineupResponse.getTeam().getId());
                    childFragment.updateToChild();
                });

        // The deadline rows, hidden in initView, appear only when the lineup carries a game week.
        // The time uses a 12-hour pattern with an AM/PM marker, and the label fills in the round
        // number as a string.
        BiOptional.from(lineupResponse, lineupResponse.getGameWeekResponse()).doIfBothPresent((lineup, gameWeek) -> {
            mTvGameweekDealine.setVisibility(View.VISIBLE);
            mTvGameweekDealineTime.setVisibility(View.VISIBLE);
            mTvGameweekDealineTime.setText(gameWeek.calculatorTransferDeadline("dd/MM/yyyy - hh:mm a"));
            mTvGameweekDealine.setText(getString(R.string.pick_player_manager_game_week_dealine_2, String.valueOf(gameWeek.getRound())));
        });

    }

    @Override
    public void onDetach() {
        // Broadcasts a TeamEvent with a null first argument and true before the base detach runs,
        // while this fragment is still attached.
        bus.send(new TeamEvent(null, true));
        super.onDetach();
    }

    /**
     * Bound to the complete button and delegates to the line-up child, which must sit at LINE_UP.
     */
    @Override
    @OnClick(R.id.pickPlayerLineupCr4_tv_complete)
    public void onComplete() {
        ((PickPlayerLineUpGlobalFragment) mFragmentArr[LINE_UP]).onCompleteClicked();
    }

    /**
     * Closes the hosting activity entirely, not just this fragment.
     */
    @OnClick(R.id.imgBack)
    public void doBack() {
        requireActivity().finish();
    }

    @Override
    public void initView() {
        // The positions here must match LINE_UP and PLAYER_LIST, which the casts elsewhere use.
        // The tab-title list below follows the same order.
        mFragmentArr = new BaseMvpFragment[]{
                PickPlayerLineUpGlobalFragment.newInstance(new PickPlayerLineUpGlobalFragment(), mTeamResponse),
                PickPlayerListGlobalFragment.newInstance(mTeamResponse)
        };
        vpViewPager.setAdapter(new AccountViewPagerAdapter(getChildFragmentManager(),
                Arrays.asList(mFragmentArr), new ArrayList<String>() {{
            add(getString(R.string.line_up_2));
            add(getString(R.string.player_list_2));
        }}));
        // Keeping every page alive lets getTeamLineUpSuccessful update the list tab even while it
        // is off screen.
        vpViewPager.setOffscreenPageLimit(mFragmentArr.length);

        vpViewPager.setCurrentItem(LINE_UP);
        // The tabs are set up after the adapter is set, so they take their titles from it.
        tabLayout.setupWithViewPager(vpViewPager);

        // The deadline rows stay hidden until a lineup with a game week arrives.
        mTvGameweekDealine.setVisibility(View.GONE);
        mTvGameweekDealineTime.setVisibility(View.GONE);
    }

    @Override
    public void updateTeamValue(long teamValue) {
        // getMoney formats the amount with empty extra strings and reports flags m and k through
        // the callback. setValueSuffix turns those flags into an "m" or "k" on the separate suffix
        // view.
        this.teamValue.setText(getString(R.string.money_prefix, AppUtilities.getMoney(teamValue,
                "", "", (m, k) -> setValueSuffix(teamValueSuffix, m, k))));
    }

    @Override
    public void updateBankValue(long bankValue) {
        this.bankValue.setText(getString(R.string.money_prefix, AppUtilities.getMoney(bankValue,
                "", "", (m, k) -> setValueSuffix(bankValueSuffix, m, k))));
    }

    @Override
    public void updatePlayerCounter(int count) {
        // Fills the format with the current count and a fixed 18. For example, 11 picked players
        // passes 11 and 18.
        mTvComplete.setText(getString(R.string.pick_players_complete_format, count, 18));
    }

    @Override
    public void doAutoPickPlayer(int count) {
        // The count is forwarded unchanged. The presenter sends it to the API as the league id and
        // refetches the lineup for it.
        presenter.autoPick(count);
    }

    @Override
    public void doRemoveAutoPickPlayer(int count) {
        // Forwarded unchanged, the same as doAutoPickPlayer, to the removal request.
        presenter.removeAutoPick(count);
    }

    @Override
    public int getResourceId() {
        return R.layout.pick_player_global_manager_fragment_v2;
    }

    private void registerBus() {
        // Each listener updates one summary field. A LineupEvent with no player list leaves the
        // counter as it is.
        onEvent(BudgetEvent.class, event -> updateBankValue(event.getCurrentBudget()));
        onEvent(SetupTeamEvent.class, event -> updateTeamValue(event.getTeamValues()));
        onEvent(LineupEvent.class, event ->
                Optional.from(event.getPlayers()).doIfPresent(packagePlayerTeamResponses ->
                        updatePlayerCounter(packagePlayerTeamResponses.size())));
    }

    private void setValueSuffix(TextView suffixTextView, Boolean m, Boolean k) {
        // Both flags are checked in turn, so if both are true the suffix ends as "k". If neither
        // is true, the view keeps whatever it showed before.
        if (m) {
            suffixTextView.setText("m");
        }
        if (k) {
            suffixTextView.setText("k");
        }
    }
}
