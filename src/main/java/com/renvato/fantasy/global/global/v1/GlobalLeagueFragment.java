/*
 * Shows the user's global fantasy team and leagues, and routes them to create a team, pick players
 * or replace departed players before the main home view. onViewCreated sets up the lists,
 * subscribes to team, league and transfer events, and calls onRefresh, which asks the presenter
 * for leagues, teams and the current team. The presenter answers through view callbacks such as
 * onGetUserTeamInfoSuccessful, displayMyTeams and displayLeagues. The current team in
 * mTeamResponse drives a chain of gates: checkEmptyTeam, then checkPickPlayer, then
 * getLeagueDetailSuccess when league detail is fetched. Passing the gates opens the connector's
 * home when a parent fragment supplies one; otherwise the league view is shown here.
 */
package com.renvato.fantasy.global.global.v1;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvelio.collection.CollectionUtils;
import com.zenvelio.customview.recycleview.divider.DividerItemDecoration;
import com.zenvelio.customview.textview.ExtTextView;
import com.zenvelio.image.ImageLoaderUtils;
import com.zenvelio.interfaces.Optional;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvato.adapters.MyGlobalTeamsAdapter;
import com.renvato.adapters.MyLeagueGlobalAdapter;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.events.LeagueEvent;
import com.renvato.events.TeamEvent;
import com.renvato.events.TransferEvent;
import com.renvato.fantasy.R;
import com.renvato.fantasy.global.createTeam.CreateTeamGlobalFragment;
import com.renvato.fantasy.global.dialog.JoinLeaguesGlobalDialog;
import com.renvato.fantasy.global.global.IGlobalLeagueManagerConnector;
import com.renvato.fantasy.global.league.createLeague.CreateLeagueGlobalFragment;
import com.renvato.fantasy.global.league.leagueDetail.manager.LeagueInfoManagerGlobalFragment;
import com.renvato.fantasy.global.pitchView.point.PointPitchViewGlobalFragment;
import com.renvato.fantasy.global.player.pickPlayer.manager.v2.PickPlayerManagerGlobalFragment;
import com.renvato.fantasy.global.player.transfer.global.TransferPlayerGlobalFragment;
import com.renvato.models.responses.LeagueResponse;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.TeamResponse;
import com.renvato.utilities.AppUtilities;
import com.google.firebase.iid.FirebaseInstanceId;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class GlobalLeagueFragment extends BaseMvpFragment<IGlobalLeagueView, IGlobalLeaguePresenter<IGlobalLeagueView>>
        implements IGlobalLeagueView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Squad size threshold used twice: a completed league team with fewer than 18 total players
     * triggers a league detail fetch, and a league team with fewer than 18 transfer-round players
     * gets the replacement prompt.
     */
    private static final int MIN_PLAYER_TO_PICK = 18;
    /**
     * Codes stored in mGoingAction and read by handleGoingAction each time the league view is
     * shown.
     */
    public static final int GOING_ACTION_NONE = 0;
    public static final int GOING_ACTION_PICK_TEAM = 1;

    @BindView(R.id.text9)
    ExtTextView mMyTeamLabel;
    @BindView(R.id.globalLeague_rcv_myTeam)
    RecyclerView mRccvMyTeam;
    @BindView(R.id.globalLeague_rcv_myLeagues)
    RecyclerView mRccvMyLeague;
    @BindView(R.id.globalLeague_tv_myLeaguesTitle)
    ExtTextView mTvMyLeagueTitle;
    /**
     * One reminder block reused for three prompts (create team, pick players, replace departed
     * players); each prompt rewrites its text, image and button click listener.
     */
    @BindView(R.id.globalLeague_fl_blockCreateTeam)
    NestedScrollView mFLRemindBloc;
    @BindView(R.id.blMyTeam)
    RelativeLayout mBlockMyTeam;
    @BindView(R.id.blockHeader)
    RelativeLayout mBlockHeader;
    @BindView(R.id.globalLeague_tv_editTeam)
    AppCompatImageView mTvEdtTeam;
    @BindView(R.id.globalLeague_tv_nameOfTeam)
    ExtTextView mTvNameOfTeam;
    @BindView(R.id.globalLeague_tv_description)
    ExtTextView mTvDescription;
    @BindView(R.id.globalLeague_tv_createTeam)
    ExtTextView mTvCreateTeam;
    @BindView(R.id.globalLeague_img_description)
    RoundedImageView mImgDescription;
    @BindView(R.id.globalLeague_img_back)
    AppCompatImageView mImgBack;
    @BindView(R.id.globalLeague_img_avatarTeam)
    CircleImageView mImgTeamAvatar;
    @BindView(R.id.globalLeague_cl_leagueDetail)
    ConstraintLayout mClLeagueDetail;
    @BindView(R.id.globalLeague_srl)
    SwipeRefreshLayout mReloadLayout;

    /**
     * Current team; while null, checkEmptyTeam shows the create-team prompt, and every gate after
     * that reads it without a null check.
     */
    private TeamResponse mTeamResponse;
    private MyLeagueGlobalAdapter mMyLeagueAdapter;
    private MyGlobalTeamsAdapter mMyTeamAdapter;
    /**
     * Set once a team is chosen from the list or pushed in through reloadSelectedTeamData, and
     * never cleared here; from then on onRefresh reloads that team by id instead of the default
     * team info.
     */
    private boolean isSelectAnotherTeam;
    /**
     * Set by reloadSelectedTeamData and cleared on every exit of onGetUserTeamInfoSuccessful;
     * while set, a switch-team result shows the league view instead of handing the team to the
     * connector again.
     */
    private boolean isTeamSync;
    private IGlobalLeagueManagerConnector mConnector;
    /**
     * Records that the connector's home was opened, so later non-switch results show the league
     * view here instead of reopening home.
     */
    private boolean isShowNewHomeScreen;
    private int mGoingAction = GOING_ACTION_NONE;

    public static GlobalLeagueFragment newInstance() {
        return new GlobalLeagueFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The connector comes only from a parent fragment implementing it; otherwise it stays null
        // and every result is shown on this screen.
        if (getParentFragment() instanceof IGlobalLeagueManagerConnector) {
            mConnector = (IGlobalLeagueManagerConnector) getParentFragment();
        }
    }

    @Override
    public int getResourceId() {
        return R.layout.global_league_fragment;
    }

    @Override
    public IGlobalLeaguePresenter<IGlobalLeagueView> createPresenter() {
        return new GlobalLeaguePresenter(getAppComponent());
    }

    @Override
    protected void initialized() {
        super.initialized();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views and adapters must exist before events or the first refresh can deliver data into
        // them.
        initView();
        registerEvent();
        onRefresh();
    }

    private void initView() {
        // Disabling nested scrolling stops these views from dispatching nested scrolls to the
        // enclosing scrolling parent.
        ViewCompat.setNestedScrollingEnabled(mRccvMyLeague, false);
        ViewCompat.setNestedScrollingEnabled(mRccvMyTeam, false);
        ViewCompat.setNestedScrollingEnabled(mFLRemindBloc, false);

        // A single decoration instance is shared by both lists.
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(
                ContextCompat.getDrawable(requireContext(), R.drawable.divider));
        mRccvMyTeam.addItemDecoration(mDividerItemDecoration);
        mRccvMyLeague.addItemDecoration(mDividerItemDecoration);

        mMyLeagueAdapter = new MyLeagueGlobalAdapter(mActivity, this::handleLeagueClick);
        mRccvMyLeague.setAdapter(mMyLeagueAdapter);

        mMyTeamAdapter = new MyGlobalTeamsAdapter();
        mMyTeamAdapter.setOnItemClickListener(this::swapCurrentTeam);
        mRccvMyTeam.setAdapter(mMyTeamAdapter);

        mReloadLayout.setOnRefreshListener(this);
    }

    @Override
    public boolean checkEmptyTeam() {
        if (mTeamResponse == null) {
            mBlockMyTeam.setVisibility(View.VISIBLE);
            mBlockHeader.setVisibility(View.VISIBLE);
            mFLRemindBloc.setVisibility(View.VISIBLE);
            mImgBack.setVisibility(View.GONE);
            mTvDescription.setText(R.string.remind_create_team_dialog_description);
            mImgDescription.setImageResource(R.drawable.img_global_2);
            mTvCreateTeam.setText(R.string.remind_create_team_button_text);
            mTvCreateTeam.setOnClickListener(view -> {
                mFLRemindBloc.setVisibility(View.GONE);
                goToCreateTeamScreen(CreateTeamGlobalFragment.CREATE_GLOBAL_TEAM, null);
            });
            return true;
        }
        return false;
    }

    @Override
    public boolean checkPickPlayer(boolean isSwitchTeam) {
        if (!mTeamResponse.getCompleted()) {
            mBlockMyTeam.setVisibility(View.VISIBLE);
            mBlockHeader.setVisibility(View.VISIBLE);
            mFLRemindBloc.setVisibility(View.VISIBLE);
            mClLeagueDetail.setVisibility(View.GONE);
            mImgBack.setVisibility(View.GONE);
            mTvDescription.setText(getString(R.string.remind_pick_player_dialog_description,
                    AppUtilities.getMoney(mTeamResponse.getCurrentBudget())));
            mImgDescription.setImageResource(R.drawable.img_global_1);
            mTvCreateTeam.setText(R.string.remind_pick_player_league_button_text);
            mTvCreateTeam.setOnClickListener(view -> goToPickPlayerScreen());
            return true;
        } else if (mTeamResponse.getLeague() != null && mTeamResponse.getTotalPlayers() < MIN_PLAYER_TO_PICK) {
            presenter.getLeagueAndTeamDetail(mTeamResponse.getLeagueId(), mTeamResponse.getId(), isSwitchTeam);
            return true;
        }
        return false;
    }

    @Override
    public void onGetUserTeamInfoSuccessful(TeamResponse teamResponse, boolean isSwitchTeam) {
        mTeamResponse = teamResponse;
        mFLRemindBloc.setVisibility(View.GONE);

        // League detail stays hidden while the team list is empty; showGlobalLeagueView makes it
        // visible again.
        if (mMyTeamAdapter.getItemCount() == 0)
            mClLeagueDetail.setVisibility(View.GONE);

        // The create-team prompt is shown with the header kept but the my-team block hidden.
        if (checkEmptyTeam()) {
            mBlockHeader.setVisibility(View.VISIBLE);
            mBlockMyTeam.setVisibility(View.GONE);
            isTeamSync = false;
            return;
        }
        mTvNameOfTeam.setText(teamResponse.getName());

        Optional.from(teamResponse.getLogo()).doIfPresent(s -> ImageLoaderUtils.displayImage(s, mImgTeamAvatar));

        if (checkPickPlayer(isSwitchTeam)) {
            isTeamSync = false;
            return;
        }


        // Three routes. First load with a connector and no switch opens home and marks it shown. A
        // switch while not syncing gives the connector the team and opens home (nothing happens
        // without a connector). Otherwise, once home was shown, with no connector, or on a switch
        // while syncing, the league view is shown. Example: a first load opens home; a later
        // refresh shows the league view.
        if (isShowNewHomeScreen || mConnector == null || isSwitchTeam) {
            if (isSwitchTeam && !isTeamSync) {
                Optional.from(mConnector).doIfPresent(connector -> {
                    connector.setCurrentTeam(mTeamResponse);
                    connector.openNewHome();
                });
            } else {
                showGlobalLeagueView();
            }
        } else {
            mConnector.openNewHome();
            isShowNewHomeScreen = true;
        }
        // Clearing the flag on every path limits it to the single result after
        // reloadSelectedTeamData.
        isTeamSync = false;
    }


    @Override
    public void displayMyTeams(List<TeamResponse> teamResponses) {
        if (CollectionUtils.isNullOrEmpty(teamResponses)) {
            return;
        }
        mMyTeamLabel.setVisibility(View.VISIBLE);
        mRccvMyTeam.setVisibility(View.VISIBLE);
        mMyTeamAdapter.setNewInstance(teamResponses);
    }

    /**
     * Reveals league detail, header and team block, then runs the pending going action.
     */
    private void showGlobalLeagueView() {

        mClLeagueDetail.setVisibility(View.VISIBLE);

        mBlockHeader.setVisibility(View.VISIBLE);

        mBlockMyTeam.setVisibility(View.VISIBLE);

        handleGoingAction();

    }

    @Override
    public void displayLeagues(List<LeagueResponse> leagueResponse) {
        Optional.from(leagueResponse).doIfPresent(leagueResponse1 -> {
            mMyLeagueAdapter.setDataSet(leagueResponse1);
            mRccvMyLeague.setVisibility(View.VISIBLE);
        }).doIfEmpty(leagueResponse1 -> mRccvMyLeague.setVisibility(View.GONE));
    }

    @OnClick(R.id.globalLeague_fl_back)
    void doBackToNewHome() {
        Optional.from(mConnector).doIfPresent(IGlobalLeagueManagerConnector::openNewHome);
    }

    @OnClick(R.id.globalLeague_tv_editTeam)
    void doEditTeam() {
        Optional.from(mTeamResponse).doIfPresent(teamResponse -> {
            goToCreateTeamScreen(CreateTeamGlobalFragment.UPDATE_GLOBAL_TEAM, teamResponse);
        });
    }

    @OnClick(R.id.globalLeague_rl_redeemCode)
    void doRedeemCode() {
        Optional.from(getFragmentManager())
                .doIfPresent(fragmentManager -> JoinLeaguesGlobalDialog.newInstance()
                        .setLeagueCodeConsumerListener((dialog, leagueCode) -> {
                            if (!TextUtils.isEmpty(leagueCode)) {
                                presenter.joinToLeague(dialog, leagueCode);
                            } else {
                                Toast.makeText(mActivity, R.string.global_redeem_code_empty, Toast.LENGTH_SHORT).show();
                            }
                        }).show(fragmentManager, ""));
    }

    @OnClick(R.id.globalLeague_rl_createLeague)
    void doCreateLeague() {
        AloneFragmentActivity.with(this)
                .parameters(CreateLeagueGlobalFragment.newBundle(mTeamResponse.getLeague(), mTeamResponse, "action_create"))
                .start(CreateLeagueGlobalFragment.class);
    }


    @OnClick(R.id.globalLeague_rl_createTeam)
    public void onCreateNewTeam() {
        goToCreateTeamScreen(CreateTeamGlobalFragment.CREATE_GLOBAL_TEAM, null);
    }

    @Override
    public void showPullToRefresh(boolean isShow) {
        mReloadLayout.setRefreshing(isShow);
    }

    @Override
    public void onRefresh() {
        presenter.getMyLeagues(1);

        presenter.getMyTeam();

        if (isSelectAnotherTeam && mTeamResponse != null) {
            // Passing false makes this reload behave as a plain refresh rather than a team switch,
            // so it does not reach the connector's switch route.
            Optional.from(mTeamResponse).doIfPresent(teamResponse -> presenter.getTeamDetailById(teamResponse.getId(), false));
        } else {
            presenter.getUserTeamInfo();
        }
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(mActivity, instanceIdResult -> Log.e("Device Token", "token received"));
    }

    @Override
    public void doJoinLeagueSuccess(LeagueResponse leagueResponse) {
        showMessage(getString(R.string.join_league_global_success), R.string.ok, v -> {
            handleLeagueClick(leagueResponse);
            presenter.getMyLeagues(1);
        });
    }

    @Override
    public void canTransfer() {
        Optional.from(mTeamResponse).doIfPresent(currentTeam -> {
            AloneFragmentActivity.with(this)
                    .setTitleLogoUrl(currentTeam.getLogo())
                    .parameters(TransferPlayerGlobalFragment.newBundle(currentTeam))
                    .start(TransferPlayerGlobalFragment.class);
        });
    }

    @Override
    public void getLeagueDetailSuccess(LeagueResponse leagueResponse, boolean isSwitchTeam) {
        if (leagueResponse.getTeam() != null && leagueResponse.getTeam().getTotalTransferRoundPlayers() < MIN_PLAYER_TO_PICK) {
            handleLessThan18Players(leagueResponse.getDeletedPlayers());
        } else {
            if ((!isShowNewHomeScreen || isSwitchTeam) && mConnector != null) {
                if (isSwitchTeam) {
                    mConnector.setCurrentTeam(mTeamResponse);
                }
                mConnector.openNewHome();
                isShowNewHomeScreen = true;
            } else {
                showGlobalLeagueView();
            }
        }
    }

    @Override
    public void showHighestTeamPoint(TeamResponse teamResponse) {
        Optional.from(teamResponse).doIfPresent(teamResponse12 -> {
                    AloneFragmentActivity.with(this)
                            .setTitleLogoUrl(teamResponse12.getLogo())
                            .parameters(PointPitchViewGlobalFragment.newBundle(teamResponse12, teamResponse12.getLeague())).start(PointPitchViewGlobalFragment.class);
                }
        );
    }

    @Override
    public void showBackButton(boolean isShow) {
        mBlockHeader.setVisibility(View.VISIBLE);
        if (isShow) {
            mImgBack.setVisibility(View.VISIBLE);
        } else {
            mImgBack.setVisibility(View.GONE);
        }
    }

    @Override
    public void reloadSelectedTeamData(TeamResponse teamObj) {
        isTeamSync = true;
        isSelectAnotherTeam = true;
        mTeamResponse = teamObj;
    }

    @Override
    public void setGoingAction(int actionCode) {
        mGoingAction = actionCode;
    }

    @Override
    public void handleGoingAction() {
        switch (mGoingAction) {
            case GOING_ACTION_PICK_TEAM:
                break;
            case GOING_ACTION_NONE:
            default:
                Log.e(GlobalLeagueFragment.class.getSimpleName(), "[handleGoingAction] not match any action which set, action key: " + mGoingAction);
                break;
        }
    }

    /**
     * Collects the removed players' ids, sums their transfer values as the refund and joins their
     * names into one phrase for the prompt. An empty list gives an empty name phrase and a refund
     * of 0.
     */
    private void handleLessThan18Players(List<PlayerResponse> deletedPlayers) {
        ArrayList<Integer> arrPlayerId = new ArrayList<>();

        StringBuffer descriptionStr = new StringBuffer();

        long money = 0;

        for (int pos = 0; pos < deletedPlayers.size(); pos++) {
            PlayerResponse item = deletedPlayers.get(pos);
            if (item != null) {
                arrPlayerId.add(item.getId());
                money += item.getTransferValue();
                descriptionStr.append(item.getPlayerName());
                // Separators depend on position: with three names A, B, C, pos 0 is below 1 and
                // gets a comma, pos 1 is below 2 and gets " and ", pos 2 gets nothing, giving "A,
                // B and C"; two names give "A and B".
                if (pos < deletedPlayers.size() - 2) {
                    descriptionStr.append(", ");
                } else if (pos < deletedPlayers.size() - 1) {
                    descriptionStr.append(" and ");
                }
            }
        }

        mFLRemindBloc.setVisibility(View.VISIBLE);
        mTvDescription.setText(getString(R.string.global_player_left_and_have_refund,
                descriptionStr,
                AppUtilities.getMoney(money)));
        mImgDescription.setImageResource(R.drawable.img_global_3);
        mTvCreateTeam.setText(R.string.remind_select_replacement);
        // The button hides the prompt, then opens the transfer screen with the removed player ids
        // so they can be replaced.
        mTvCreateTeam.setOnClickListener(view -> {
            mFLRemindBloc.setVisibility(View.GONE);
            goToTransferPlayerScreen(arrPlayerId);
        });
    }

    /**
     * Used by the league list and after joining a league; a null league shows an unknown error
     * message instead.
     */
    private void handleLeagueClick(LeagueResponse leagueResponse) {
        Optional.from(leagueResponse)
                .doIfPresent(p -> {
                            AloneFragmentActivity.with(this)
                                    .parameters(LeagueInfoManagerGlobalFragment.newBundle(leagueResponse, mTeamResponse))
                                    .start(LeagueInfoManagerGlobalFragment.class);
                        }
                )
                .doIfEmpty(leagueResponse12 -> showMessage(getString(R.string.unknown_error)));
    }

    private void goToTransferPlayerScreen(ArrayList<Integer> arrPlayerId) {
        // Uses the current team's logo as the screen title and passes the ids of players to
        // replace.
        AloneFragmentActivity.with(this)
                .setTitleLogoUrl(mTeamResponse.getLogo())
                .parameters(TransferPlayerGlobalFragment.newBundle(mTeamResponse, arrPlayerId))
                .start(TransferPlayerGlobalFragment.class);
    }

    private void goToPickPlayerScreen() {
        // Opens player picking for the current team without a toolbar and with a translucent
        // status bar.
        AloneFragmentActivity.with(this)
                .parameters(PickPlayerManagerGlobalFragment.newBundle(mTeamResponse))
                .showToolbar(false)
                .setStatusTransluent(true)
                .setTitleLogoUrl(mTeamResponse.getLogo())
                .start(PickPlayerManagerGlobalFragment.class);
    }

    /**
     * Called with CREATE_GLOBAL_TEAM and no team from the create buttons, and with
     * UPDATE_GLOBAL_TEAM and the current team from the edit button.
     */
    private void goToCreateTeamScreen(int action, TeamResponse teamResponse) {
        AloneFragmentActivity.with(this)
                .parameters(CreateTeamGlobalFragment.newBundle(action, teamResponse))
                .start(CreateTeamGlobalFragment.class);
    }

    /**
     * A team event refreshes everything only when it reports a team setup, while any league event
     * reloads only page 1 of leagues.
     */
    private void registerEvent() {
        onEvent(TeamEvent.class, teamEvent -> {
            if (teamEvent.isSetupTeam()) {
                onRefresh();
            }
        });
        onEvent(LeagueEvent.class, leagueEvent -> presenter.getMyLeagues(1));

        onEvent(TransferEvent.class, event -> {
            // Only a transfer event with action 0 refreshes the screen.
            if (event.getAction() == 0)
                onRefresh();
        });
    }

    /**
     * 0 hides the indicator, -1 shows the down icon and 1 the up icon; any other value leaves the
     * view unchanged.
     */
    private void setRankStatus(AppCompatImageView rankStatus, int teamStatus) {
        if (teamStatus == 0) {
            rankStatus.setVisibility(View.GONE);
        } else if (teamStatus == -1) {
            rankStatus.setVisibility(View.VISIBLE);
            rankStatus.setImageResource(R.drawable.ic_status_down);
        } else if (teamStatus == 1) {
            rankStatus.setVisibility(View.VISIBLE);
            rankStatus.setImageResource(R.drawable.ic_status_up);
        }
    }

    /**
     * Ignores a null item; otherwise it marks a selection so later refreshes load by id, and
     * requests detail with isSwitchTeam true so the result can hand the team to the connector.
     */
    private void swapCurrentTeam(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Optional.from(mMyTeamAdapter.getItem(position)).doIfPresent(teamObj -> {
            isSelectAnotherTeam = true;
            presenter.getTeamDetailById(teamObj.getId(), true);
        });
    }
}
