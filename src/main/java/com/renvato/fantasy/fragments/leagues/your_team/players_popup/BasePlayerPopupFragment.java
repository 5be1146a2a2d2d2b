/*
 * Lists players for one line-up slot's position, with bank, search, club filter, value sort and an
 * add button per row. onViewCreated reads slot, team, bank and line-up from the arguments, runs
 * the initParams and bindView hooks, then sets up the adapter. The adapter gets the bank as its
 * budget and the line-up's players for the club limit. reload clears the list and asks again from
 * page 1, while load-more raises page and calls refresh to append. A club choice comes back as a
 * PlayerQueryEvent, and a pick goes to the line-up through sendToLineup.
 */
package com.renvato.fantasy.fragments.leagues.your_team.players_popup;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvelio.interfaces.Optional;
import com.renvato.adapters.BasePlayerAdapter;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.customizes.searchs.v1.SearchView;
import com.renvato.events.PlayerEvent;
import com.renvato.events.PlayerQueryEvent;
import com.renvato.fantasy.R;
import com.renvato.models.responses.GameWeekResponse;
import com.renvato.models.responses.LeagueResponse;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.utilities.AppUtilities;

import java.util.ArrayList;
import java.util.List;

/**
 * Pop-up listing the players of one line-up slot's position: bank, search with a club filter, a
 * value sort and an add button per row. Adding sends the player to the line-up on the bus and
 * closes the pop-up once the line-up took him.
 */
public abstract class BasePlayerPopupFragment<V extends IBasePlayerPopupView, P extends IBasePlayerPopupPresenter<V>>
        extends BaseMvpFragment<V, P> implements IBasePlayerPopupView {
    /**
     * Argument keys written by newBundle and read back in onViewCreated.
     */
    private static final String KEY_TEAM_ID = "key_team_id";
    private static final String KEY_POSITION = "key_position";
    private static final String KEY_ORDER = "key_order";
    private static final String KEY_GAME_PLAY = "key_game_play";
    private static final String KEY_BANK = "key_bank";
    private static final String KEY_GAME_WEEK = "key_game_week";
    private static final String KEY_LEAGUE = "key_league";
    private static final String KEY_PLAYERS = "key_players";
    /**
     * The filter screen answers with this name as its sender.
     */
    private static final String FROM = "PlayerPopupFragment";

    protected TextView tvBank;
    protected TextView tvBankLabel;
    protected ExtRecyclerView<PlayerResponse> rvPlayer;
    protected SearchView svSearchView;

    /**
     * -1 unsorted, 1 ascending by value, 0 descending.
     */
    protected int valueDirection = -1;
    /**
     * 1-based; reload sets it back to 1.
     */
    protected int page = 1;
    /**
     * 1111 for a private league (its game play option goes to the detail screen), else the global
     * game.
     */
    protected int gamePlay;
    protected LeagueResponse league;
    protected int mainPosition;
    protected int order;
    protected GameWeekResponse gameWeek;
    /**
     * Null until the filter screen answers.
     */
    protected String filterClubs;
    /**
     * -1 when the arguments carry no team id.
     */
    protected int teamId;
    protected long bank;
    /**
     * The line-up's players, used by the adapter to count players per club.
     */
    protected ArrayList<PlayerResponse> players;
    /**
     * Null until the first search.
     */
    protected String keyword;
    protected BasePlayerAdapter adapter;

    /**
     * position and order name the slot being filled; bank is the money left and is also the
     * adapter's budget.
     */
    public static Bundle newBundle(int teamId, int position, int order, int gamePlay, long bank,
                                   GameWeekResponse gameWeek, LeagueResponse league,
                                   ArrayList<PlayerResponse> players) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TEAM_ID, teamId);
        bundle.putInt(KEY_POSITION, position);
        bundle.putInt(KEY_ORDER, order);
        bundle.putInt(KEY_GAME_PLAY, gamePlay);
        bundle.putLong(KEY_BANK, bank);
        bundle.putSerializable(KEY_GAME_WEEK, gameWeek);
        bundle.putSerializable(KEY_LEAGUE, league);
        bundle.putSerializable(KEY_PLAYERS, players);
        return bundle;
    }

    protected abstract void setupSearchView();

    protected abstract BasePlayerAdapter getPlayerAdapter();

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = requireArguments();
        teamId = args.getInt(KEY_TEAM_ID, -1);
        mainPosition = args.getInt(KEY_POSITION);
        order = args.getInt(KEY_ORDER);
        gamePlay = args.getInt(KEY_GAME_PLAY);
        bank = args.getLong(KEY_BANK);
        gameWeek = (GameWeekResponse) args.getSerializable(KEY_GAME_WEEK);
        league = (LeagueResponse) args.getSerializable(KEY_LEAGUE);
        players = (ArrayList<PlayerResponse>) args.getSerializable(KEY_PLAYERS);
        // Runs after the arguments are read and before any view is bound, so a subclass can work
        // from these fields.
        initParams();
        bindView(view);
        tvBank.setText(getString(R.string.money_prefix, AppUtilities.getMoney(bank)));
        setupSearchView();

        adapter = getPlayerAdapter();
        adapter.setVisibleAddButton(View.VISIBLE);
        // Players whose value is over the bank can then be refused by the adapter.
        adapter.setCurrentBudget(bank);
        adapter.setListClubInTeam(players);
        rvPlayer.adapter(adapter)
                .refreshListener(this::reload)
                .loadMoreListener(() -> {
                    page++;
                    refresh();
                })
                .build();

        onEvent(PlayerQueryEvent.class, event -> {
            // Events tagged with another sender are ignored, so a filter meant for a different
            // screen does not reload this list.
            if (FROM.equals(event.getFrom())) {
                filterClubs = event.getClub();
                reload();
            }
        });
    }

    @Override
    protected void initialized() {
        // The first load: page 1 with no sort, keyword or club filter.
        reload();
    }

    /**
     * The views of the layout; a layout with other ids overrides this.
     */
    protected void bindView(View view) {
        tvBank = view.findViewById(R.id.tvBank);
        tvBankLabel = view.findViewById(R.id.tvBankLabel);
        rvPlayer = view.findViewById(R.id.rvPlayer);
        svSearchView = view.findViewById(R.id.svSearch);
    }

    protected void initParams() {
    }

    /**
     * Flips between ascending (1) and descending (0) and reloads from the first page.
     */
    protected void toggleSort() {
        // Example: -1 (unsorted) becomes 1 on the first tap, then 0, then 1 again.
        valueDirection = valueDirection == 1 ? 0 : 1;
        reload();
    }

    void onSortClick() {
        toggleSort();
    }

    protected void onPerformSearch(String keyword) {
        this.keyword = keyword;
        reload();
    }

    private void reload() {
        page = 1;
        rvPlayer.clear();
        rvPlayer.startLoading();
        refresh();
    }

    protected void refresh() {
        // Without a league, season and league id are sent as 0; valueDirection -1 asks for no
        // sort.
        presenter.getPlayers(teamId, league == null ? 0 : league.getSeasonId(),
                league == null || league.getId() == null ? 0 : league.getId(),
                valueDirection, page, keyword, mainPosition, filterClubs);
    }

    /**
     * Asks the line-up to put the player in this pop-up's slot; the pop-up closes once he is in,
     * else the line-up's reason is shown.
     */
    protected void sendToLineup(PlayerResponse player) {
        // Action 1 is the same add action the player list sends; position and order ask for this
        // pop-up's slot, not the next free one.
        bus.send(new PlayerEvent.Builder()
                .action(1)
                .position(mainPosition)
                .order(order)
                .data(player)
                .callback((success, message) -> {
                    if (success) {
                        // The pop-up's whole activity is closed once the line-up took the player.
                        mActivity.finish();
                    } else {
                        showMessage(message);
                    }
                })
                .build());
    }

    @Override
    public void displayPlayers(List<PlayerResponse> playerResponseList) {
        // Appends; reload is what clears the list.
        rvPlayer.addItems(playerResponseList);
    }

    @Override
    public void showLoadingPagingListView(boolean isVisible) {
        Optional.from(rvPlayer).doIfPresent(list -> {
            // Only hides the spinner; reload is what starts it.
            if (!isVisible) {
                list.stopLoading();
            }
        });
    }
}
