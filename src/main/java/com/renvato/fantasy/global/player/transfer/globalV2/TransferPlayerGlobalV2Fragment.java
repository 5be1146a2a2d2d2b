/*
 * Hosts the transfer screen. It reads the team from its arguments and builds a five-page pager:
 * all players, then one page per position. On view creation it asks the presenter for the season.
 * The season callback hands the season to every page and then requests the transfer list, whose
 * player lists are spread across the pages by displayPlayerView. As the connector, it answers the
 * pages' questions by delegating to the presenter: whether a transfer is allowed, which players
 * fit a position and budget, and the swap itself. Typing in the search box is debounced by 750 ms
 * on the main thread before the filter goes to every page.
 */
package com.renvato.fantasy.global.player.transfer.globalV2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.zenvelio.customview.textview.ExtTextView;
import com.zenvelio.interfaces.Optional;
import com.zenvelio.util.DateTimeUtils;
import com.zenvelio.util.KeyboardUtils;
import com.zenvelio.util.StringUtils;
import com.renvato.adapters.StatePagerAdapter;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.fantasy.R;
import com.renvato.fantasy.global.player.transfer.globalV2Tab.PlayerTabFragment;
import com.renvato.models.responses.GameWeekResponse;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.SeasonResponse;
import com.renvato.models.responses.TeamResponse;
import com.renvato.utilities.AppUtilities;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class TransferPlayerGlobalV2Fragment extends BaseMvpFragment<
        ITransferPlayerGlobalV2View, ITransferPlayerGlobalV2Presenter<ITransferPlayerGlobalV2View>>
        implements ITransferPlayerGlobalV2View, ITransferPlayerGlobalConnector, TextWatcher,
        TextView.OnEditorActionListener {

    /**
     * Bundle key under which newBundle stores the team and onCreate reads it back.
     */
    private static final String TEAM_RESPONSE = "team_response";
    /**
     * Bound to the main looper so the debounced search runnable runs on the UI thread, where it
     * touches views.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    @BindView(R.id.globalTransferV2_img_clear)
    ImageView mImgClear;
    @BindView(R.id.globalTransferV2_tv_deadlineTime)
    ExtTextView mTransferDeadline;
    @BindView(R.id.transferLabelValue)
    ExtTextView mTransferLeft;
    @BindView(R.id.globalTransferV2_tv_bankValue)
    ExtTextView mTransferBudget;
    @BindView(R.id.globalTransferV2_tv_bankValueSuffix)
    ExtTextView mTransferBudgetSuffix;
    @BindView(R.id.globalTransferV2_tv_searchEdtText)
    EditText mSearchEdtText;
    @BindView(R.id.globalTransferV2_tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.globalTransferV2ViewPager)
    ViewPager mViewPager;
    /**
     * The search runnable most recently posted; onTextChanged and onEditorAction cancel it before
     * it fires.
     */
    private Runnable mTextSearchRunnable;
    private TeamResponse mTeamResponse;

    //nextGameWeek view
    private GameWeekResponse mGameWeekResponse;
    private StatePagerAdapter<PlayerTabFragment> viewPagerAdapter;

    // data
    private List<PlayerResponse> mPlayerOriginal;
    private ArrayList<Integer> mPlayerLeaveLeagueIds;
    private Map<String, PlayerResponse> mPlayerTransferIn;
    private Map<String, PlayerResponse> mPlayerTransferLeft;

    /**
     * The team is stored as a Serializable; a fragment created without this bundle keeps a null
     * team, so loadData and transfer then do nothing.
     */
    public static Bundle newBundle(TeamResponse lastTeam) {
        Bundle args = new Bundle();
        args.putSerializable(TEAM_RESPONSE, lastTeam);
        return args;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Optional.from(getArguments()).doIfPresent(bundle -> {
            mTeamResponse = (TeamResponse) bundle.getSerializable(TEAM_RESPONSE);
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Shows 0 transfers left until the presenter calls displayTransfer.
        mTransferLeft.setText(String.valueOf(0));
        viewPagerAdapter = new StatePagerAdapter<>(getChildFragmentManager());
        // Pages must be added in the order of the TAB_ constants, because every later
        // getItem(TAB_x) call relies on that index.
        viewPagerAdapter.addFragment(PlayerTabFragment.getInstance(TAB_ALL, mTeamResponse),
                getString(R.string.all));
        viewPagerAdapter.addFragment(PlayerTabFragment.getInstance(TAB_GOAL, mTeamResponse),
                getString(R.string.goalkeepers));
        viewPagerAdapter.addFragment(PlayerTabFragment.getInstance(TAB_DEF, mTeamResponse),
                getString(R.string.defenders));
        viewPagerAdapter.addFragment(PlayerTabFragment.getInstance(TAB_MID, mTeamResponse),
                getString(R.string.midfielders));
        viewPagerAdapter.addFragment(PlayerTabFragment.getInstance(TAB_ATT, mTeamResponse),
                getString(R.string.attackers));

        //setup viewPager and tablayout
        mViewPager.setOffscreenPageLimit(viewPagerAdapter.getCount());
        mViewPager.setCurrentItem(TAB_ALL);
        mViewPager.setAdapter(viewPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        mSearchEdtText.addTextChangedListener(this);
        mSearchEdtText.setOnEditorActionListener(this);

        loadData();
    }


    @Override
    public void onTransferSuccess(PlayerResponse outPlayer, PlayerResponse inPlayer) {
        showMessage(getString(R.string.transfer_success));
        try {
            // Only the visible page is told about the swap; any failure is logged with the
            // incoming player's name and not shown to the user.
            viewPagerAdapter.getItem(mViewPager.getCurrentItem()).onPlayerTransferCompleted(outPlayer, inPlayer);
        } catch (Exception e) {
            LogUtils.e("could not swap the player: " + inPlayer.getName());
        }
    }

    @Override
    public void displayTransfer(int transferLeft) {
        mTransferLeft.setText(String.valueOf(transferLeft));
    }

    /**
     * this action to show all player with view pager adapter and the swap with player transfer
     */
    @Override
    public void displayPlayerView(List<PlayerResponse> allPlayers,
                                  List<PlayerResponse> goalkeeperList,
                                  List<PlayerResponse> definderList,
                                  List<PlayerResponse> midfielderList,
                                  List<PlayerResponse> attackerList) {
        // Each list goes to the page at the matching TAB_ index, then all pages are refreshed
        // together.
        viewPagerAdapter.getItem(TAB_ALL).setTeamPlayer(allPlayers);
        viewPagerAdapter.getItem(TAB_GOAL).setTeamPlayer(goalkeeperList);
        viewPagerAdapter.getItem(TAB_DEF).setTeamPlayer(definderList);
        viewPagerAdapter.getItem(TAB_MID).setTeamPlayer(midfielderList);
        viewPagerAdapter.getItem(TAB_ATT).setTeamPlayer(attackerList);
        mViewPager.setVisibility(View.VISIBLE);
        notifyAllPageChange();
    }

    /**
     * Maps a tab index to the main position numbering 0–3, so TAB_MID (3) gives 2. TAB_ALL and
     * unknown indexes give -1.
     */
    @Override
    public Integer getPlayerPositionByTab(int tabId) {
        switch (tabId) {
            case TAB_GOAL:
                return 0;
            case TAB_DEF:
                return 1;
            case TAB_MID:
                return 2;
            case TAB_ATT:
                return 3;
            default:
                return -1;
        }
    }

    /**
     * The checks run in this order and only the first failing one shows its message. Zero
     * transfers left wins over an unfinished lineup, which wins over a negative bank.
     */
    @Override
    public Boolean canTransfer() {
        if (!presenter.isCanTransfer()) {
            showMessage(getString(R.string.message_transferring_player_left_is_0));
            return false;
        } else if (!presenter.isSetupComplete()) {
            showMessage(getString(R.string.message_team_lineup_is_not_completed_yet));
            return false;
        } else if (presenter.getBankValue() < 0) {
            showMessage(getString(R.string.current_budget_is_not_enough));
            return false;
        }
        return true;
    }

    @Override
    public Boolean checkMaxPlayerInSameTeam(PlayerResponse playerResponse) {
        return presenter.checkMaxPlayerInSameTeam(playerResponse);
    }

    @Override
    public Long getCurrentBankValue() {
        return presenter.getBankValue();
    }

    /**
     * this function to get players by index tab
     */
    @Override
    public List<PlayerResponse> getPlayersByTabId(int indexTab) {
        return presenter.getTabData(indexTab);
    }

    /**
     * Uses the inverse mapping of getPlayerPositionByTab; a position outside 0–3 yields an empty
     * list.
     */
    @Override
    public List<PlayerResponse> getPlayersByMainPosition(int position, long currentBankValue, long playerPrice) {
        List<PlayerResponse> playerResponse;
        if (position == 0) {
            playerResponse = presenter.getTabData(TAB_GOAL);
        } else if (position == 1) {
            playerResponse = presenter.getTabData(TAB_DEF);
        } else if (position == 2) {
            playerResponse = presenter.getTabData(TAB_MID);
        } else if (position == 3) {
            playerResponse = presenter.getTabData(TAB_ATT);
        } else {
            playerResponse = new ArrayList<>();
        }
        if (!CollectionUtils.isEmpty(playerResponse)) {
            // Keeps a listed player when playerPrice ≤ its transfer value + bank. Example:
            // playerPrice 7,000,000 and bank 2,000,000 keep a player valued 5,000,000 (7,000,000 ≤
            // 7,000,000) and drop one valued 4,500,000.
            playerResponse = StreamSupport.stream(playerResponse)
                    .filter(player -> playerPrice <= (player.getTransferValue() + currentBankValue))
                    .collect(Collectors.toList());
        }
        return playerResponse;
    }

    /**
     * this function transfers the old lineup player out for the new player
     *
     * @param oldPlayerInLineup      old player in lineup
     * @param newPlayerInLineup new player transfer
     */
    @Override
    public void transfer(PlayerResponse oldPlayerInLineup, PlayerResponse newPlayerInLineup) {
        // Without a team nothing is sent; the presenter gets the team id, then the outgoing and
        // incoming players in that order.
        Optional.from(mTeamResponse).doIfPresent(teamResponse -> {
            presenter.completeLineup(teamResponse.getId(),oldPlayerInLineup,newPlayerInLineup);
        });
    }

    @Override
    public void onGetSeasonCompleted(SeasonResponse seasonResponse) {
        // A null season stops here, so no page gets a season and the transfer list is never
        // requested.
        if (seasonResponse == null) return;
        viewPagerAdapter.getItem(TAB_ALL).setSeason(seasonResponse);
        viewPagerAdapter.getItem(TAB_GOAL).setSeason(seasonResponse);
        viewPagerAdapter.getItem(TAB_DEF).setSeason(seasonResponse);
        viewPagerAdapter.getItem(TAB_MID).setSeason(seasonResponse);
        viewPagerAdapter.getItem(TAB_ATT).setSeason(seasonResponse);
        Optional.from(mTeamResponse).doIfPresent(teamResponse -> {
            // The transfer list is requested only after the season has reached the pages.
            presenter.getTransferPlayerList(teamResponse.getId());
        });
    }

    @Override
    public void displayTransferDeadline(Calendar transferDeadlineCalendar) {
        // Formats the deadline as day/month/year with a 12-hour clock, then upper-cases the whole
        // string so the AM/PM marker shows in capitals.
        mTransferDeadline.setText(DateTimeUtils.convertCalendarToString(transferDeadlineCalendar, "dd/MM/yyyy - hh:mm a").toUpperCase());
    }

    @Override
    public void displayBankValue(Long bankValue) {
        // The money formatter reports the scale through displaySuffix, which sets the separate
        // suffix label before or alongside this text.
        String money = getString(R.string.money_prefix, AppUtilities.getMoney(bankValue, "", "", this::displaySuffix));
        mTransferBudget.setText(money);
    }

    @Override
    public ITransferPlayerGlobalV2Presenter<ITransferPlayerGlobalV2View> createPresenter() {
        return new TransferPlayerGlobalV2Presenter(getAppComponent());
    }

    @OnClick(R.id.globalTransferV2_ib_back)
    public void doBack() {
        requireActivity().onBackPressed();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Cancels any pending search, so only the last edit within 750 ms triggers filtering.
        mHandler.removeCallbacks(mTextSearchRunnable);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty query sends a null filter and hides the clear button; a non-empty one is
        // lower-cased before it is sent and shows the clear button.
        mTextSearchRunnable = () -> {
            String searchText = mSearchEdtText.getText().toString().toLowerCase();
            if (StringUtils.isEmpty(searchText)) {
                sendFilter(null);
                mImgClear.setVisibility(View.GONE);
                return;
            }
            sendFilter(searchText);
            mImgClear.setVisibility(View.VISIBLE);

        };
        mHandler.postDelayed(mTextSearchRunnable, 750);
    }

    @OnClick(R.id.globalTransferV2_img_clear)
    public void doClearSearch() {
        // Clearing the text goes through the text watcher, so the filter is reset about 750 ms
        // later rather than at once.
        mSearchEdtText.setText(null);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The search key hides the keyboard, drops the pending debounced search and asks the
        // presenter to filter at once. Returning true consumes the action; any other action is
        // left to the system.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideSoftKeyboard(requireActivity());
            String searchText = mSearchEdtText.getText().toString().toLowerCase();
            mHandler.removeCallbacks(mTextSearchRunnable);

            //ask the  presenter about searching
            presenter.filterPlayersByName(searchText);
            return true;
        }
        return false;
    }

    /**
     * Sets the same query on all five pages and refreshes each. Any exception is logged, and the
     * pages after the failing one are not updated.
     */
    public void sendFilter(String searchString) {
        try {
            viewPagerAdapter.getItem(TAB_ALL).setSearchQuery(searchString).notifySetChange();
            viewPagerAdapter.getItem(TAB_GOAL).setSearchQuery(searchString).notifySetChange();
            viewPagerAdapter.getItem(TAB_DEF).setSearchQuery(searchString).notifySetChange();
            viewPagerAdapter.getItem(TAB_MID).setSearchQuery(searchString).notifySetChange();
            viewPagerAdapter.getItem(TAB_ATT).setSearchQuery(searchString).notifySetChange();
        } catch (Exception e) {
            LogUtils.e("could not make search player by name");
        }
    }

    private void loadData() {
        Optional.from(mTeamResponse).doIfPresent(team -> {
            presenter.getSeason();
        });
    }

    /**
     * If neither flag is set, the label keeps its previous suffix; if both are set, "k" wins
     * because it is written last.
     */
    private void displaySuffix(Boolean isMillion, Boolean isThousand) {
        if (isMillion) mTransferBudgetSuffix.setText("m");
        if (isThousand) mTransferBudgetSuffix.setText("k");
    }

    private void notifyPageChange() {
        try {
            int currentIndex = mViewPager.getCurrentItem();
            viewPagerAdapter.getItem(currentIndex).notifySetChange();
        } catch (Exception e) {
            LogUtils.e("could not change data");
        }
    }

    /**
     * Refreshes every page in index order; one failure is logged and stops the remaining
     * refreshes.
     */
    private void notifyAllPageChange() {
        try {
            int size = viewPagerAdapter.getCount();
            for (int i = 0; i < size; i++) {
                viewPagerAdapter.getItem(i).notifySetChange();
            }
        } catch (Exception e) {
            LogUtils.e("could not change data");
        }
    }

    // tab indexes of the view pager
    public static final int TAB_ALL = 0;
    /**
     * These indexes must match the order in which onViewCreated adds the pages.
     */
    public static final int TAB_GOAL = 1;
    public static final int TAB_DEF = 2;
    public static final int TAB_MID = 3;
    public static final int TAB_ATT = 4;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public int getResourceId() {
        return R.layout.transfering_player_global_v2_frgment;
    }
}
