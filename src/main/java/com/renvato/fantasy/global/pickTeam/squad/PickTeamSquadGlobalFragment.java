/*
 * Shows one team's squad for a selected game week as two lists, players and their points, with up
 * to three game-week column headers. The team and starting week come from the arguments in
 * onCreate. GameWeekEvent posts change the stored week id, and initialized asks the presenter to
 * load only when that id differs from the last one loaded. The presenter answers through
 * displaySquad, which fills both adapters and labels the headers from the first player's game
 * weeks. Tapping a player opens the player detail screen.
 */
package com.renvato.fantasy.global.pickTeam.squad;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvelio.collection.CollectionUtils;
import com.zenvelio.customview.textview.ExtTextView;
import com.zenvelio.interfaces.Optional;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.scrollview.HorizontalSyncedScrollView;
import com.renvato.customizes.scrollview.ScrollManager;
import com.renvato.events.GameWeekEvent;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.player_details.PlayerDetailFragment;
import com.renvato.models.responses.GameWeekResponse;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.TeamResponse;

import java.util.ArrayList;
import java.util.List;

public class PickTeamSquadGlobalFragment extends BaseMvpFragment<IPickTeamSquadGlobalView, IPickTeamSquadGlobalPresenter<IPickTeamSquadGlobalView>>
        implements IPickTeamSquadGlobalView {

    /**
     * Key under which newInstance stores the team and getDataFromBundle reads it.
     */
    private static final String TEAM_RESPONSE = "team_response";
    private int mGameWeekId;
    /**
     * Id last sent to the presenter; it starts at -1, so the first initialized call loads unless
     * the current id is also -1.
     */
    private int mLastGameWeekId = -1;
    private TeamResponse mTeamResponse;
    private PlayerSquadAdapter playerAdapter;
    private PlayerSquadPointAdapter playerPointAdapter;

    @BindView(R.id.pickTeamSquad_rv_player)
    RecyclerView mRvPlayer;
    @BindView(R.id.pickTeamSquad_rv_playerPoint)
    RecyclerView mRvPlayerPoint;
    @BindView(R.id.pickTeamSquad_tv_gw1)
    ExtTextView mTvGw1;
    @BindView(R.id.pickTeamSquad_tv_gw2)
    ExtTextView mTvGw2;
    @BindView(R.id.pickTeamSquad_tv_gw3)
    ExtTextView mTvGw3;
    @BindView(R.id.pickTeamSquad_sv_values)
    HorizontalSyncedScrollView mNsRootValues;
    @BindView(R.id.pickTeamSquad_sv_valuesDetail)
    HorizontalSyncedScrollView mNsRootValuesDetail;
    /**
     * Header labels in column order; label i is filled from the i-th game week of the first
     * player.
     */
    private List<ExtTextView> mLstGameWeek;

    public static PickTeamSquadGlobalFragment newInstance(TeamResponse data) {
        Bundle b = new Bundle();
        b.putSerializable(TEAM_RESPONSE, data);
        PickTeamSquadGlobalFragment f = new PickTeamSquadGlobalFragment();
        f.setArguments(b);
        return f;
    }

    @Override
    public int getResourceId() {
        return R.layout.pick_team_squad_global_fragment;
    }

    @Override
    public IPickTeamSquadGlobalPresenter<IPickTeamSquadGlobalView> createPresenter() {
        return new PickTeamSquadGlobalPresenter(getAppComponent());
    }

    @Override
    public void initToolbar(ActionBar actionBar) {
        super.initToolbar(actionBar);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back_blue);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate so the team and its game week are known before the view is built and
        // the first load runs.
        getDataFromBundle();
    }

    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        registerBus();
    }

    protected void initView() {
        mLstGameWeek = new ArrayList<>();
        mLstGameWeek.add(mTvGw1);
        mLstGameWeek.add(mTvGw2);
        mLstGameWeek.add(mTvGw3);
        // Player rows report taps to gotoPlayerDetail.
        playerAdapter = new PlayerSquadAdapter(mActivity, this::gotoPlayerDetail);
        playerPointAdapter = new PlayerSquadPointAdapter(getContext());

        mRvPlayer.setAdapter(playerAdapter);
        // Nested scrolling is turned off for both lists, so neither passes its scrolling on to a
        // nested-scrolling parent.
        ViewCompat.setNestedScrollingEnabled(mRvPlayer, false);
        mRvPlayerPoint.setAdapter(playerPointAdapter);
        ViewCompat.setNestedScrollingEnabled(mRvPlayerPoint, false);

        // Both value scroll views are added as clients of one ScrollManager so their horizontal
        // scrolling is handled together.
        ScrollManager synchronizedObject = new ScrollManager();
        synchronizedObject.addScrollClient(mNsRootValues);
        synchronizedObject.addScrollClient(mNsRootValuesDetail);
    }

    @Override
    protected void initialized() {
        // Loads only when the week has changed: starting at -1 with a bundle week of 5, the first
        // call loads week 5; a later GameWeekEvent for 5 causes no load, while one for 7 loads on
        // the next call.
        if (mLastGameWeekId != mGameWeekId) {
            mLastGameWeekId = mGameWeekId;
            getTeamSquadDetail();
        }
    }

    @Override
    public String getTitleString() {
        return mTeamResponse.getName();
    }

    @Override
    public void displaySquad(List<PlayerResponse> plys) {
        // A null list is skipped entirely; otherwise both adapters are given the same list.
        Optional.from(plys).doIfPresent(lstPlayers -> {
            playerAdapter.setDataSet(lstPlayers);
            playerPointAdapter.setDataSet(lstPlayers);
            try {
                if (!CollectionUtils.isNullOrEmpty(lstPlayers)) {
                    // Headers come from the first player's game weeks only, so every player is
                    // taken to list the same weeks in the same order.
                    List<GameWeekResponse> lstGameWeek = lstPlayers.get(0).getGameweeks();
                    if (!CollectionUtils.isNullOrEmpty(lstGameWeek)) {
                        // With two game weeks, labels 0 and 1 show their rounds and label 2 is
                        // hidden; with none, the labels keep whatever state they had.
                        for (int i = 0; i < mLstGameWeek.size(); i++) {
                            if (i >= lstGameWeek.size()) {
                                mLstGameWeek.get(i).setVisibility(View.GONE);
                            } else {
                                mLstGameWeek.get(i).setVisibility(View.VISIBLE);
                                mLstGameWeek.get(i).setText(getString(R.string.format_game_week, String.valueOf(lstGameWeek.get(i).getRound())));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("PickTeamSquadGlobalFragment", "get GW title's error", e);
            }
        });
    }

    protected void gotoPlayerDetail(PlayerResponse playerResponse) {
        // Opens player details for the tapped player, passing the team's game week object rather
        // than mGameWeekId.
        PlayerDetailFragment.start(getContext(), playerResponse.getId(), -1, getString(R.string.player_list), -1, 8888, mTeamResponse.getGameWeek(), "transfer");
    }

    private void getDataFromBundle() {
        // Without arguments, mTeamResponse stays null and mGameWeekId stays 0.
        if (getArguments() == null) {
            return;
        }

        mTeamResponse = (TeamResponse) getArguments().getSerializable(TEAM_RESPONSE);

        if (mTeamResponse != null) {
            // The starting week is the team's own game week; later weeks arrive through
            // GameWeekEvent.
            mGameWeekId = mTeamResponse.getGameWeek().getId();
        }
    }

    private void registerBus() {
        // Only stores the new id; the load itself waits for the next initialized call.
        onEvent(GameWeekEvent.class, gwe -> mGameWeekId = gwe.getGameWeekId());
    }

    private void getTeamSquadDetail() {
        // Both ids come from fields, so mTeamResponse must already have been read from the
        // arguments.
        presenter.loadTeamSquad(mTeamResponse.getId(), mGameWeekId);
    }
}
