/*
 * Shows one position tab of the transfer market as a paged, sortable list and lets the user swap a
 * squad player for a listed one. The parent fragment, reached as the connector, supplies the bank
 * value, squad checks and the position for this tab, and it performs the transfer. The presenter
 * fetches pages and reports them back through displayPlayers and displayStatistic. A load needs
 * the connector, season and team, and loads from scrolling or notifySetChange also need canLoad.
 * Statistic counts travel over the event bus, and each tab picks its own total from them.
 */
package com.renvato.fantasy.global.player.transfer.globalV2Tab;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvelio.interfaces.BiOptional;
import com.zenvelio.interfaces.Optional;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.events.StatisticEvent;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.player_details.PlayerDetailFragment;
import com.renvato.fantasy.global.player.transfer.globalV2.ITransferPlayerGlobalConnector;
import com.renvato.fantasy.global.player.transfer.playerPoolV2.PlayerPoolV2Fragment;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.SeasonResponse;
import com.renvato.models.responses.StatisticResponse;
import com.renvato.models.responses.TeamResponse;

import java.util.ArrayList;
import java.util.List;

public class PlayerTabFragment extends BaseMvpFragment<IPlayerTabFragmentView, IPlayerTabFragmentPresenter<IPlayerTabFragmentView>> implements
        OnItemClickListener,
        OnItemChildClickListener, IPlayerTabFragmentView, OnLoadMoreListener {

    /**
     * Argument keys under which getInstance stores the team and tab id for onAttach to read back.
     */
    private static final String TAB_TEAM = "tab.team.detail";

    private static final String TAB_ID = "tab.tabId";

    /**
     * Null unless the parent fragment implements the connector; loadData and swapPlayer then
     * return early, and openTeamDialog opens an empty pool with a zero bank.
     */
    private ITransferPlayerGlobalConnector iConnector;

    private PlayerTabAdapter playerAdapter;

    @BindView(R.id.transferPlayerLst)
    RecyclerView mPlayerTransferRcv;

    @BindView(R.id.playerCounter)
    TextView mTextPlayerCounter;

    @BindView(R.id.tv_message)
    TextView mTextNoData;

    @BindView(R.id.filterPointIcon)
    ImageView mIconPointFilter;

    @BindView(R.id.filterIcon)
    ImageView mIconPriceFilter;

    @BindView(R.id.filterPointName)
    TextView mTextPointFilter;

    @BindView(R.id.filterValueName)
    TextView mTextPriceFilter;

    /**
     * Season set by setSeason; loadData does nothing until it is set.
     */
    private SeasonResponse mReason;

    /**
     * Each header tap sets exactly one of the two sort flags; loadData picks the price or point
     * direction from isSoftByPrice.
     */
    private boolean isSoftByPrice = true;

    private boolean isSoftByPoint = false;

    /**
     * Per-column toggle: 0 means the next tap on that column's visible arrow switches to
     * ascending, 1 means it switches back to descending; shouldAnimateArrow also reads it to pick
     * the rotation.
     */
    private int mSoftPriceValue = 0;
    private int mSoftPointValue = 0;

    /**
     * Sort property sent to the server, either value or point.
     */
    private String mProperty = "value";

    private String mPriceDirection = "desc";
    private String mPointDirection = "desc";

    private List<PlayerResponse> players;

    private PlayerPoolV2Fragment poolDialog;

    /**
     * Gates loads from scrolling and notifySetChange; initialized sets it and nothing here clears
     * it.
     */
    private boolean canLoad;

    /**
     * Set by onResume and cleared by onPause; onResume raises canLoad only if this is still set
     * from an earlier resume.
     */
    private boolean firstTime;

    private TeamResponse mTeamResponse;

    /**
     * Squad passed to the presenter, which marks owned players on the all tab and sends their ids
     * on the other tabs.
     */
    private List<PlayerResponse> teamPlayer;

    private String searchQuery;

    private int tabId;


    /**
     * Stores the tab id and team as arguments so onAttach can read them, including after the
     * fragment is re-created.
     */
    public static PlayerTabFragment getInstance(int tabId, TeamResponse team) {
        Bundle bundle = new Bundle();
        bundle.putInt(TAB_ID, tabId);
        bundle.putSerializable(TAB_TEAM, team);

        PlayerTabFragment dialog = new PlayerTabFragment();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getResourceId() {
        return R.layout.transfering_player_global_tab_frgment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The connector can only come from the parent fragment, so a fragment that is not nested
        // under an implementer never loads.
        if (getParentFragment() instanceof ITransferPlayerGlobalConnector) {
            iConnector = (ITransferPlayerGlobalConnector) getParentFragment();
        }
        Optional.from(getArguments())
                .doIfPresent(
                        e -> {
                            mTeamResponse = (TeamResponse) e.getSerializable(TAB_TEAM);
                            // A missing tab id falls back to 0, which displayStatisticByPage and
                            // the presenter treat as the all tab.
                            tabId = e.getInt(TAB_ID, 0);
                        }
                );
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playerAdapter = new PlayerTabAdapter();
        playerAdapter.setOnItemClickListener(this);
        playerAdapter.setOnItemChildClickListener(this);
        // Auto load-more calls onLoadMore once scrolling gets within five rows of the end.
        playerAdapter.getLoadMoreModule().setPreLoadNumber(5);
        playerAdapter.getLoadMoreModule().setAutoLoadMore(true);
        playerAdapter.getLoadMoreModule().setEnableLoadMore(true);
        playerAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
    }



    @Override
    public IPlayerTabFragmentPresenter<IPlayerTabFragmentView> createPresenter() {
        return new PlayerTabFragmentPresenter(getAppComponent());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPlayerTransferRcv.setHasFixedSize(true);
        mPlayerTransferRcv.setAdapter(playerAdapter);
        // Subscribes to statistic events so this tab's counter updates from every broadcast.
        registerEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstTime) {
            canLoad = true;
        }
        firstTime = true;
    }


    @Override
    public void onPause() {
        super.onPause();
        firstTime = false;
    }

    @Override
    protected void initialized() {
        super.initialized();
        canLoad = true;
        loadData();
    }



    @Override
    public void displayPlayers(List<PlayerResponse> players, boolean lastPage) {
        // Pages are appended, not swapped in, so a change of sort or filter must clear the adapter
        // first, as reloadPlayers and notifySetChange do. A last page ends load-more; otherwise
        // load-more is armed again.
        this.players = players;
        if (lastPage) {
            playerAdapter.getLoadMoreModule().loadMoreEnd(true);
        } else {
            playerAdapter.getLoadMoreModule().loadMoreComplete();
        }

        // The empty message shows only when this page is empty and no rows were loaded before; an
        // empty later page keeps the earlier rows.
        if ((players == null || players.size() == 0) && (playerAdapter.getItemCount() == 0)) {
            mTextNoData.setVisibility(View.VISIBLE);
            mPlayerTransferRcv.setVisibility(View.INVISIBLE);
            return;
        }
        playerAdapter.addData(players);
        mTextNoData.setVisibility(View.INVISIBLE);
        mPlayerTransferRcv.setVisibility(View.VISIBLE);
    }

    @Override
    public PlayerTabFragment setSeason(SeasonResponse seasonResponse) {
        mReason = seasonResponse;
        return this;
    }


    @Override
    public PlayerTabFragment setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
        // Only resets the page counter; clearing and reloading the list are left to
        // notifySetChange.
        presenter.resetPage();
        return this;
    }

    @Override
    public void onPlayerTransferCompleted(final PlayerResponse newPlayer, final PlayerResponse oldPlayer) {
        playerAdapter.transfer(newPlayer, oldPlayer);
    }


    @Override
    public PlayerTabFragment setTeamPlayer(List<PlayerResponse> players) {
        this.teamPlayer = players;
        // When called before onCreate or with no connector, only the field is stored and the
        // adapter keeps its old squad and budget.
        if (playerAdapter != null && iConnector != null) {
            playerAdapter.setPlayers(players);
            playerAdapter.setCurrentBudget(iConnector.getCurrentBankValue());
            playerAdapter.notifyDataSetChanged();
        }
        return this;
    }

    @Override
    public void displayStatistic(StatisticResponse statisticResponse) {
        // The statistic is broadcast rather than shown directly; registerEvent brings it back to
        // displayStatisticByPage.
        bus.send(new StatisticEvent(statisticResponse));
    }

    @Override
    public void onLoadMore() {
        if (canLoad) {
            loadData();
        }
    }

    @Override
    public PlayerTabFragment notifySetChange() {
        // Clears the rows, then reloads only when canLoad is set, using the presenter's current
        // page counter.
        playerAdapter.setNewInstance(null);
        if (canLoad) {
            loadData();
        }
        return this;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        final PlayerResponse e = playerAdapter.getItem(position);
        // Opens details only when the team argument and the tapped row are both present; the team
        // supplies the game week.
        BiOptional.from(mTeamResponse, e)
                .doIfBothPresent((team, player) -> {
                    if (player == null) return;
                    PlayerDetailFragment.start(
                            requireContext(),
                            player.getId(),
                            -1,
                            getString(R.string.global_leagues_cr4_transfer),
                            -1,
                            8888,
                            team.getGameWeek(),
                            "transfer"
                    );
                });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.playerTransfer_img_add) {
            openTeamDialog(playerAdapter.getItem(position));
        }
    }

    /**
     * Reads the arrow's visibility before showOrHideArrow changes it. Tapping the column that is
     * already active flips its direction and animates the arrow, while tapping to switch columns
     * keeps that column's stored direction. Example: with the point arrow hidden, a first tap
     * sorts by point with the stored direction (desc at start), and a second tap sorts asc.
     */
    @OnClick(R.id.filterPointName)
    public void doFilterByPoint() {
        int pointIconState = mIconPointFilter.getVisibility();
        isSoftByPoint = true;
        isSoftByPrice = false;
        mProperty = "point";
        showOrHideArrow();
        shouldChangeSoftValue(pointIconState);
        shouldAnimateArrow(pointIconState, mIconPointFilter);
        reloadPlayers();
    }

    /**
     * Goes back to page 1 and empties the list before loading, so the new sort is not appended
     * after rows of the old one.
     */
    private void reloadPlayers() {
        presenter.resetPage();
        playerAdapter.setNewInstance(new ArrayList<>());
        loadData();
    }

    @OnClick(R.id.filterValueName)
    public void doFilterByPrice() {
        int priceIconState = mIconPriceFilter.getVisibility();
        isSoftByPoint = false;
        isSoftByPrice = true;
        mProperty = "value";
        showOrHideArrow();
        shouldChangeSoftValue(priceIconState);
        shouldAnimateArrow(priceIconState, mIconPriceFilter);
        reloadPlayers();
    }

    private void registerEvent() {
        onEvent(StatisticEvent.class, event -> {
            StatisticResponse response = event.statistic;
            displayStatisticByPage(response);
        });
    }

    /**
     * Maps the tab id to its count: 0 all, 1 goalkeeper, 2 defender, 3 midfielder, 4 attacker; any
     * other id shows 0.
     */
    private void displayStatisticByPage(StatisticResponse response) {
        int total;
        switch (this.tabId) {
            case 0:
                total = response.getAll();
                break;
            case 1:
                total = response.getGoalkeeper();
                break;
            case 2:
                total = response.getDefender();
                break;
            case 3:
                total = response.getMidfielder();
                break;
            case 4:
                total = response.getAttacker();
                break;
            default:
                total = 0;
                break;
        }
        mTextPlayerCounter.setText(getString(R.string.pick_player_tab_player_counter, total));
    }

    /**
     * The parameter is the tapped column's arrow visibility before the tap, so a tap on a hidden
     * column leaves its direction unchanged and only a repeat tap flips it.
     */
    private void shouldChangeSoftValue(int pointIconState) {
        if (pointIconState == View.GONE) {
            return;
        }

        if (isSoftByPoint && mIconPointFilter.getVisibility() == View.VISIBLE) {
            if (mSoftPointValue == 0) {
                mPointDirection = "asc";
                mSoftPointValue = 1;
            } else {
                mPointDirection = "desc";
                mSoftPointValue = 0;
            }
        }
        if (isSoftByPrice && mIconPriceFilter.getVisibility() == View.VISIBLE) {
            if (mSoftPriceValue == 0) {
                mPriceDirection = "asc";
                mSoftPriceValue = 1;
            } else {
                mPriceDirection = "desc";
                mSoftPriceValue = 0;
            }
        }
    }

    private void showOrHideArrow() {
        if (isSoftByPoint) {
            mIconPointFilter.setVisibility(View.VISIBLE);
            mIconPriceFilter.setVisibility(View.GONE);

        }
        if (isSoftByPrice) {
            mIconPriceFilter.setVisibility(View.VISIBLE);
            mIconPointFilter.setVisibility(View.GONE);
        }
    }

    /**
     * Rotates the arrow from 0 to 180 degrees when the active column is now ascending (toggle 1),
     * and from 180 to 0 when it is descending; a tap that only switches columns has no animation.
     */
    private void shouldAnimateArrow(int pointIcon, @NonNull ImageView imageView) {
        if (pointIcon == View.GONE) {
            return;
        }
        int va = 0;
        if (mIconPriceFilter.getVisibility() == View.VISIBLE && isSoftByPrice) {
            va = mSoftPriceValue;
        }
        if (mIconPointFilter.getVisibility() == View.VISIBLE && isSoftByPoint) {
            va = mSoftPointValue;
        }
        ObjectAnimator anim;
        if (va == 0) {
            anim = ObjectAnimator.ofFloat(imageView, "rotation", 180, 0);
        } else {
            anim = ObjectAnimator.ofFloat(imageView, "rotation", 0, 180);
        }
        anim.setDuration(350);
        anim.setInterpolator(new LinearInterpolator());
        anim.start();
    }

    /**
     * Asks the connector for squad members filtered by the tapped player's main position, the bank
     * and the player's price, then shows them in the pool dialog. The chosen pool entry reaches
     * swapPlayer as newPlayer, with the tapped market row as oldPlayer.
     */
    private void openTeamDialog(PlayerResponse player) {
        List<PlayerResponse> teamPlayersByMainPosition = null;
        Long bankValue = 0L;
        if (iConnector != null && player != null) {
            bankValue = iConnector.getCurrentBankValue();
            teamPlayersByMainPosition = iConnector.getPlayersByMainPosition(player.getMainPosition(), bankValue, player.getTransferValue());
        }
        poolDialog = new PlayerPoolV2Fragment();
        poolDialog.setPlayers(teamPlayersByMainPosition);
        poolDialog.setCurrentBank(bankValue);
        poolDialog.reloadCallBack(reloaded -> {
        });
        poolDialog.setTransferCallBack(e -> swapPlayer(e, player));
        poolDialog.show(getChildFragmentManager(), "");
    }


    private View getEmptyDataView() {
        return getLayoutInflater().inflate(R.layout.layout_no_data, mPlayerTransferRcv, false);
    }


    /**
     * The checks run in order: connector present, transfer allowed, then the same-team limit for
     * oldPlayer, which shows a message when it fails. The pool closes and the connector transfers
     * only after the user confirms.
     */
    private void swapPlayer(PlayerResponse newPlayer, PlayerResponse oldPlayer) {
        if (iConnector == null) {
            return;
        }

        if (!iConnector.canTransfer()) {
            return;
        }

        if (!iConnector.checkMaxPlayerInSameTeam(oldPlayer)) {
            showMessage(getString(R.string.you_cannot_pick_more_than_3_players));
            return;
        }

        showMessage(
                R.string.transfer_v2_confirm_transfer_player,
                R.string.ok,
                R.string.cancel,
                e -> {
                    poolDialog.dismiss();
                    iConnector.transfer(newPlayer, oldPlayer);
                },
                null
        );
    }

    /**
     * Passes the tab's filters and the active column's direction; the connector maps the tab id to
     * a position id, and the presenter keeps its own page counter.
     */
    private void loadData() {
        if (iConnector == null || mReason == null || mTeamResponse == null) {
            return;
        }

        int positionId = iConnector.getPlayerPositionByTab(this.tabId);

        presenter.getPlayers(
                this.tabId,
                mReason,
                mTeamResponse,
                teamPlayer,
                positionId,
                searchQuery,
                mProperty,
                isSoftByPrice ? mPriceDirection : mPointDirection
        );
    }

}
