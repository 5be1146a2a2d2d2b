/*
 * Lists the players to pick, a page at a time, and keeps the filter state in fields: position,
 * sort direction, query and page. Any filter, sort or search change calls refresh, which starts
 * again from page 1. Load-more raises page and calls loadPage, which passes the whole state to the
 * subclass's getPlayers. Bus events from the line-up keep the adapter's budget, selected rows and
 * club counts in step. initView must run before registerBus, because the handlers use the adapter
 * that initView creates.
 */
package com.renvato.fantasy.fragments.leagues.your_team.player_list;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zenvelio.interfaces.Optional;
import com.renvato.adapters.BasePlayerAdapter;
import com.renvato.adapters.v1.PlayerAdapter;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.events.BudgetEvent;
import com.renvato.events.LineupEvent;
import com.renvato.events.PickEvent;
import com.renvato.fantasy.R;
import com.renvato.models.responses.LeagueResponse;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.StatisticResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Players to pick from, filtered by position (all, goalkeepers, defenders, midfielders,
 * attackers), sorted by value and searched by name, a page at a time. The adapter refuses a
 * player over the budget or a fourth of one club. Subclasses fetch the players and handle a pick;
 * they call initView and registerBus once the view is created.
 */
public abstract class PlayerListFragment<V extends IPlayerListView, P extends IPlayerListPresenter<V>> extends BaseMvpFragment<V, P> implements IPlayerListView {
    protected static final String KEY_TEAM_NAME = "playerList.teamName";
    protected static final String KEY_LEAGUE = "playerList.league";
    /**
     * Read only when a league is in the arguments too.
     */
    protected static final String KEY_TEAM_ID = "playerList.teamId";

    protected View vPaddingHeader;
    protected BasePlayerAdapter playerAdapter;
    protected ExtRecyclerView<PlayerResponse> rvPlayer;
    protected String mTeamName;
    protected LeagueResponse league;
    /**
     * -1 until the arguments or setTeamId give a team.
     */
    protected Integer mTeamId = -1;
    /**
     * The position filtered on (0 goalkeeper … 3 attacker), -1 for all.
     */
    protected int playerPosition = -1;

    /**
     * Index is playerPosition + 1, so -1 (all) is index 0.
     */
    private TextView[] positionFilters;
    private View sortValue;
    private EditText etSearch;
    private boolean descending = true;
    /**
     * 1-based; refresh resets it and load-more adds one.
     */
    private int page = 1;
    /**
     * Null until the first search.
     */
    private String mPlayerQuery;

    /**
     * Gives the fragment its team name and returns the same fragment.
     */
    public static <T extends PlayerListFragment<?, ?>> T newInstance(T fragment, String teamName) {
        // Replaces any arguments already set; subclasses then add league and team id to this same
        // bundle.
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TEAM_NAME, teamName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getResourceId() {
        return R.layout.player_list_fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Optional.from(getArguments()).doIfPresent(bundle -> {
            mTeamName = bundle.getString(KEY_TEAM_NAME);
            // Without a league, the team id stays -1.
            if (bundle.containsKey(KEY_LEAGUE)) {
                league = (LeagueResponse) bundle.getSerializable(KEY_LEAGUE);
                mTeamId = bundle.getInt(KEY_TEAM_ID, -1);
            }
        });
    }

    @Override
    public String getTitleString() {
        return mTeamName;
    }

    protected void initView() {
        View root = requireView();
        vPaddingHeader = root.findViewById(R.id.vPaddingHeader);
        rvPlayer = root.findViewById(R.id.rvPlayer);
        sortValue = root.findViewById(R.id.sortValue);
        etSearch = root.findViewById(R.id.etSearch);
        // Same order as the position codes: All, then goalkeeper 0 to attacker 3.
        positionFilters = new TextView[]{root.findViewById(R.id.svNone), root.findViewById(R.id.svGoalkeeper),
                root.findViewById(R.id.svDefender), root.findViewById(R.id.svMidfielder), root.findViewById(R.id.svAttacker)};
        playerAdapter = new PlayerAdapter(getContext(), this::onDetailPlayerClicked, this::onAddPlayerClicked);
        // A load-more appends the next page, while a pull-to-refresh clears the list and starts
        // again from page 1.
        rvPlayer.adapter(playerAdapter)
                .loadMoreListener(() -> {
                    page++;
                    loadPage();
                })
                .refreshListener(this::refresh)
                .build();
        etSearch.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The trimmed text replaces the query, and refresh reloads from page 1.
                mPlayerQuery = textView.getText().toString().trim();
                refresh();
                return true;
            }
            return false;
        });
        // On a first view playerPosition is -1, so All is marked.
        showPositionFilter();
    }

    /**
     * The budget left, the line-up's players (selected rows and players per club) and single picks
     * come from the line-up.
     */
    protected void registerBus() {
        onEvent(BudgetEvent.class, event -> playerAdapter.setCurrentBudget(event.getCurrentBudget()));
        onEvent(LineupEvent.class, event -> {
            // Example: line-up ids [4, 9] mark loaded rows 4 and 9 selected and unmark every other
            // loaded row.
            List<Integer> ids = new ArrayList<>();
            for (PlayerResponse player : event.getPlayers()) {
                ids.add(player.getId());
            }
            for (PlayerResponse player : playerAdapter.getDataSet()) {
                player.setSelected(ids.contains(player.getId()));
            }
            // The adapter counts the line-up's players per club from this list.
            playerAdapter.setListClubInTeam(event.getPlayers());
            playerAdapter.notifyDataSetChanged();
        });
        onEvent(PickEvent.class, event -> {
            // A picked player not on a loaded page is ignored here.
            int index = playerAdapter.findPlayerById(event.getPlayerId());
            if (index >= 0) {
                PlayerResponse player = playerAdapter.getItem(index);
                player.setSelected(event.getAction() == PickEvent.ACTION_PICK);
                playerAdapter.updateNotifyAll(index, player);
            }
        });
    }

    public void refresh() {
        page = 1;
        // Rows are cleared before the spinner starts, so the first page does not land after old
        // rows.
        rvPlayer.clear();
        rvPlayer.startLoading();
        loadPage();
    }

    /**
     * league must be set first, from the arguments or setLeagueResponse, because its season and id
     * are read here. Position -1 is sent as null, and the club filter is always null from this
     * list.
     */
    private void loadPage() {
        getPlayers(mTeamId, league.getSeasonId(), league.getId(), descending, page, mPlayerQuery,
                playerPosition == -1 ? null : String.valueOf(playerPosition), null);
    }

    void onClicked(View view) {
        int id = view.getId();
        // Example: svDefender gives 1; any other view, svNone included, gives -1.
        playerPosition = id == R.id.svGoalkeeper ? 0 : id == R.id.svDefender ? 1 : id == R.id.svMidfielder ? 2 : id == R.id.svAttacker ? 3 : -1;
        showPositionFilter();
        refresh();
    }

    void onSortClick() {
        descending = !descending;
        // The sort arrow turns half a turn in 300 ms, one way or the other by the new direction.
        ObjectAnimator.ofFloat(sortValue, "rotation", descending ? 180f : 0f, descending ? 0f : 180f).setDuration(300).start();
        refresh();
    }

    private void showPositionFilter() {
        for (int i = 0; i < positionFilters.length; i++) {
            // Example: playerPosition 2 (midfielder) marks index 3 only.
            positionFilters[i].setSelected(i == playerPosition + 1);
        }
    }

    @Override
    public void displayPlayers(List<PlayerResponse> players) {
        // Appends to the rows already shown; a null list adds nothing.
        Optional.from(players).doIfPresent(rvPlayer::addItems);
    }

    /**
     * The counts per position of my team, shown on the position filters.
     */
    @Override
    public void displayStatistic(StatisticResponse statistic) {
        Optional.from(statistic).doIfPresent(response -> {
            // Same order as positionFilters, All first.
            positionFilters[0].setText(getString(R.string.yourteam_filter_all, response.getAll()));
            positionFilters[1].setText(getString(R.string.yourteam_filter_goalkeeper, response.getGoalkeeper()));
            positionFilters[2].setText(getString(R.string.yourteam_filter_defender, response.getDefender()));
            positionFilters[3].setText(getString(R.string.yourteam_filter_midfielder, response.getMidfielder()));
            positionFilters[4].setText(getString(R.string.yourteam_filter_attacker, response.getAttacker()));
        });
    }

    @Override
    public void setLeagueResponse(LeagueResponse leagueResponse) {
        league = leagueResponse;
    }

    @Override
    public void setTeamId(Integer teamId) {
        mTeamId = teamId;
    }

    @Override
    public void showLoadingPagingListView(boolean isVisible) {
        // Before initView, rvPlayer is null and the call does nothing.
        Optional.from(rvPlayer).doIfPresent(list -> {
            if (isVisible) {
                list.startLoading();
            } else {
                list.stopLoading();
            }
        });
    }

    /**
     * descending is passed as is; the transfer list turns it into ascending for its presenter.
     */
    protected abstract void getPlayers(int teamId, int seasonId, int leagueId, boolean descending, int pageNumber,
                                       String mPlayerQuery, String position, String clubId);

    protected abstract void onAddPlayerClicked(PlayerResponse response, Integer position);

    protected abstract void onDetailPlayerClicked(PlayerResponse response, boolean checkLockToAdd);
}
