/*
 * Shows one tab of a paged player list for picking players, filtered by an optional position taken
 * from its arguments. doLoadPlayers resets to page 1 and asks the presenter for players, the
 * list's load-more listener asks for the next page, and each result is appended through
 * displayPlayers. Sort order, search text and club filter all feed the same request, and changing
 * any of them reloads from page 1. Bus events keep the position counter, selected flags and budget
 * in step with the rest of the pick screen, and adding a player goes out on the bus with a
 * callback that marks it selected.
 */
package com.renvato.fantasy.global.player.pickPlayer.playerlist.tab;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvelio.interfaces.Optional;
import com.renvato.adapters.v2.PlayerAdapter;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.events.BudgetEvent;
import com.renvato.events.PickEvent;
import com.renvato.events.PlayerEvent;
import com.renvato.events.PlayerQueryEvent;
import com.renvato.events.StatisticEvent;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.player_details.PlayerDetailForLineupFragment;
import com.renvato.fantasy.global.player.pickPlayer.playerlist.v2.PickPlayerListGlobalFragment;
import com.renvato.models.responses.GameWeekResponse;
import com.renvato.models.responses.LeagueResponse;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.StatisticResponse;

import java.util.List;

public class PickPlayerListGlobalTabFragment extends BaseMvpFragment<IPickPlayerListGlobalTabView, IPickPlayerListGlobalTabPresenter<IPickPlayerListGlobalTabView>> implements IPickPlayerListGlobalTabView {
    private static final String KEY_LEAGUE = "pickPlayer.league";
    private static final String KEY_GAME_WEEK = "pickPlayer.gameWeek";
    private static final String KEY_PLAYER_POSITION = "pickPlayer.position";

    @BindView(R.id.filterIcon)
    ImageView icSoft;
    @BindView(R.id.playerCounter)
    TextView playerCounter;
    @BindView(R.id.rvPlayer)
    ExtRecyclerView<PlayerResponse> rvPlayer;

    /**
     * Unboxed into an int on every request, so it must be set through setTeamId before any load.
     */
    private Integer mTeamId;

    /**
     * Position index from the arguments; -1 means the tab lists every position, while 0 to 3
     * select one position filter and counter.
     */
    private int playerPosition = -1;
    /**
     * 1-based page of the next request; doClearData resets it to 1 and the load-more listener
     * raises it.
     */
    private int page = 1;

    private GameWeekResponse mGameWeek;
    private PlayerAdapter playerAdapter;
    private LeagueResponse league;
    /**
     * True sends direction desc in the sort parameter; doSoft flips it.
     */
    private boolean sortDesc = true;
    private boolean onChangeFilter = false;
    private boolean canReload;
    private String query = "";
    /**
     * Sent as main_position; null leaves the position filter out of the request.
     */
    private String filterPositions = null;
    private String filterClubs = "";

    /**
     * Stores game week, league and position in the arguments so onCreate can read them back,
     * including when the fragment is recreated.
     */
    public static PickPlayerListGlobalTabFragment newInstance(GameWeekResponse gameWeek, LeagueResponse leagueResponse, int position) {
        final Bundle args = new Bundle();
        args.putSerializable(KEY_GAME_WEEK, gameWeek);
        args.putSerializable(KEY_LEAGUE, leagueResponse);
        args.putInt(KEY_PLAYER_POSITION, position);

        final PickPlayerListGlobalTabFragment pickPlayerListGlobalTabFragment = new PickPlayerListGlobalTabFragment();
        pickPlayerListGlobalTabFragment.setArguments(args);

        return pickPlayerListGlobalTabFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the defaults stay: position -1 and no league, so initialized then
        // skips loading.
        Optional.from(getArguments()).doIfPresent(bundle -> {
            playerPosition = bundle.getInt(KEY_PLAYER_POSITION, -1);
            mGameWeek = (GameWeekResponse) bundle.getSerializable(KEY_GAME_WEEK);
            league = (LeagueResponse) bundle.getSerializable(KEY_LEAGUE);

            // Must come after reading the position, since the filter is derived from it.
            updateFilterPosition();
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is built before the bus handlers are registered, because the PickEvent and
        // BudgetEvent handlers use it.
        initView();
        registerBus();
    }

    @Override
    protected void initialized() {
        // With no league there is no season or league id to query, so both super.initialized and
        // the first load are skipped.
        if(league == null){
            return;
        }
        super.initialized();
        doLoadPlayers();
    }

    @OnClick(R.id.softContainer)
    public void doSoft() {
        // Flipping the order invalidates the loaded pages, so the list reloads from page 1 instead
        // of appending.
        sortDesc = !sortDesc;
        animateArrow();
        doLoadPlayers();
    }

    @Override
    public void initView() {
        playerAdapter = new PlayerAdapter(getContext(), this::onDetailPlayerClicked, this::onAddPlayerClicked);
        playerAdapter.setVisibleAddButton(View.VISIBLE);
        // Pull-to-refresh runs doLoadPlayers, which clears the list and resets the page; load-more
        // keeps the items, raises the page first (page 1 loaded, so page 2 is requested) and
        // reuses the current sort and filters.
        rvPlayer.adapter(playerAdapter)
                .loadMoreListener(() -> {
                    ++page;
                    getPlayers(mTeamId, league.getSeasonId(), league.getId(), sortDesc, page, query, filterPositions, filterClubs);
                })
                .refreshListener(this::doLoadPlayers)
                .build();
    }

    @Override
    public void setGameWeek(GameWeekResponse gameWeek) {
        mGameWeek = gameWeek;
    }

    @Override
    public void setTeamId(Integer teamId) {
        mTeamId = teamId;
    }

    @Override
    public void displayPlayers(List<PlayerResponse> responses) {
        // Appends rather than replaces; emptying the list before page 1 is done by doClearData.
        rvPlayer.addItems(responses);
    }

    @Override
    public void displayStatistic(StatisticResponse response) {
        // The position counter is updated by the StatisticEvent handler in registerBus, not here,
        // so every listener on the bus gets the same statistic.
        bus.send(new StatisticEvent(response));
    }

    @Override
    public void setLeagueResponse(LeagueResponse leagueResponse) {
        this.league = leagueResponse;
    }

    @Override
    public String getFilterPosition() {
        return filterPositions;
    }

    @Override
    public IPickPlayerListGlobalTabPresenter<IPickPlayerListGlobalTabView> createPresenter() {
        return new PickPlayerListGlobalTabPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.player_list_fragment_tab;
    }

    private void getPlayers(int teamId, int seasonId, int leagueId, boolean sort, int page, String keyword, String position, String clubId) {
        // Reorders arguments to match loadPlayers, which takes position before keyword.
        presenter.loadPlayers(teamId, seasonId, leagueId, page, sort, position, keyword, clubId);
    }

    private void onAddPlayerClicked(PlayerResponse response, Integer integer) {
        // Loading stays visible until the PlayerEvent callback reports back.
        showLoading(true);
        // The player is added under this tab's position, or under its main position when the tab
        // shows all positions; on success it is marked selected and the whole list redrawn,
        // otherwise the callback's message is shown.
        bus.send(new PlayerEvent.Builder()
                .action(1)
                .position(playerPosition == -1 ? response.getMainPosition() : playerPosition)
                .data(response)
                .callback((b, s) -> {
                    showLoading(false);
                    if (b) {
                        response.setSelected(true);
                        playerAdapter.notifyDataSetChanged();
                    } else {
                        showMessage(s);
                    }
                }).build());
    }

    private void onDetailPlayerClicked(PlayerResponse response, boolean lockbudget) {
        final String title = getString(R.string.lineup);
        // Status passed to the detail screen: -3 when the budget is locked, else 1 for an already
        // selected player and 0 otherwise.
        final int status = lockbudget ? -3 : response.getSelected() ? 1 : 0;
        // Same position rule as adding: the tab position is used unless it is -1.
        PlayerDetailForLineupFragment.start(this, response, -1, title, status, 8888, mGameWeek, "transfer", playerPosition == -1 ? response.getMainPosition() : playerPosition, -1);
    }

    // Maps the tab's player position (0..3) to the position filter; -1 means no filter
    private void updateFilterPosition() {
        // Any value other than -1 and 0 to 3 hits default and leaves the filter as it was, null on
        // first use; for example position 2 becomes main_position "2".
        if (playerPosition != -1) {
            switch (playerPosition) {
                case 0:
                    filterPositions = String.valueOf(0);
                    break;
                case 1:
                    filterPositions = String.valueOf(1);
                    break;
                case 2:
                    filterPositions = String.valueOf(2);
                    break;
                case 3:
                    filterPositions = String.valueOf(3);
                    break;
                default:
                    break;
            }
        } else {
            filterPositions = null;
        }
    }

    private void animateArrow() {
        int duration = 350;

        ObjectAnimator anim;
        // Descending rotates the arrow from 180 to 0 degrees and ascending from 0 to 180, over 350
        // ms at constant speed.
        if (sortDesc)
            anim = ObjectAnimator.ofFloat(icSoft, "rotation", 180f, 0f);
        else
            anim = ObjectAnimator.ofFloat(icSoft, "rotation", 0f, 180f);

        anim.setDuration(duration);
        anim.setInterpolator(new LinearInterpolator());
        anim.start();
    }

    private void registerBus() {
        // Shows the count for this tab's position, for example the defender count when
        // playerPosition is 1, or the total when it is -1; any other value leaves the text
        // unchanged.
        onEvent(StatisticEvent.class, statisticEvent -> {
            StatisticResponse response = statisticEvent.getStatistic();
            if (playerPosition != -1) {
                switch (playerPosition) {
                    case 0:
                        playerCounter.setText(getString(R.string.pick_player_tab_player_counter, response.getGoalkeeper()));
                        break;
                    case 1:
                        playerCounter.setText(getString(R.string.pick_player_tab_player_counter, response.getDefender()));
                        break;
                    case 2:
                        playerCounter.setText(getString(R.string.pick_player_tab_player_counter, response.getMidfielder()));
                        break;
                    case 3:
                        playerCounter.setText(getString(R.string.pick_player_tab_player_counter, response.getAttacker()));
                        break;
                }
            } else {
                playerCounter.setText(getString(R.string.pick_player_tab_player_counter, response.getAll()));
            }
        });

        onEvent(PickEvent.class, pickEvent -> {
            // A negative index means the player is not among the loaded items, so nothing changes.
            final int index = playerAdapter.findPlayerById(pickEvent.getPlayerId());
            if (index >= 0) {
                final PlayerResponse item = playerAdapter.getItem(index);
                // Any action other than ACTION_PICK clears the selected flag.
                item.setSelected(pickEvent.getAction() == PickEvent.ACTION_PICK);
                playerAdapter.updateNotifyAll(index, item);
            }
        });

        onEvent(BudgetEvent.class, budgetEvent -> {
            playerAdapter.setCurrentBudget(budgetEvent.getCurrentBudget());
        });

        onEvent(PlayerQueryEvent.class, playerQueryEvent -> {
            // Only queries from the parent list fragment with tag 0 apply here; the new search
            // text and club replace the old ones and the list reloads from page 1.
            if (playerQueryEvent.getFrom().equals(PickPlayerListGlobalFragment.TAG) && playerQueryEvent.getTag() == 0) {
                query = playerQueryEvent.getQuery();
                filterClubs = playerQueryEvent.getClub();
                onChangeFilter = true;
                doLoadPlayers();
            }
        });
    }

    @Override
    public void doLoadPlayers() {
        // Clearing first resets page to 1, so this always requests the first page with the current
        // sort and filters.
        doClearData();
        getPlayers(mTeamId, league.getSeasonId(), league.getId(), sortDesc, page, query, filterPositions, filterClubs);
    }

    @Override
    public void doClearData() {
        page = 1;
        // rvPlayer is null while the view is not bound, for example before onViewCreated, and then
        // only the page is reset.
        if (rvPlayer != null) {
            rvPlayer.clear();
            rvPlayer.startLoading();
        }
    }

    @Override
    public void canReloadPage() {
        // Sets the base fragment's state to 1 and empties the list without requesting data.
        fragmentState = 1;
        doClearData();
    }
}
