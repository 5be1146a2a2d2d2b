/*
 * Lists players page by page. Arguments are read in onCreate. initialized asks for the seasons,
 * and displaySeasons picks one and starts the first refresh, so no players load before the seasons
 * arrive. Every change stores its value in a field, calls updateValue where the headers change,
 * then calls refresh. The changes are a season, a search, a column tap, a sort or display result,
 * or a filter event. refresh resets to page one and getPlayers rebuilds the whole query from the
 * fields. Returned pages drop the players whose ids the caller passed in. The filter screen
 * answers through a PlayerQueryEvent; the sort and display screens answer through activity
 * results.
 */
package com.renvato.fantasy.fragments.leagues.player_pool;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvelio.customview.keyvaluepair.ExtKeyValuePair;
import com.zenvelio.customview.keyvaluepair.ExtKeyValuePairDialogFragment;
import com.zenvelio.customview.listview.ExtPagingListView;
import com.zenvelio.customview.textview.ExtTextView;
import com.zenvelio.interfaces.Optional;
import com.renvato.adapters.PlayerPoolAdapter;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.customizes.searchs.v1.SearchView;
import com.renvato.events.PlayerQueryEvent;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.player_details.PlayerDetailFragment;
import com.renvato.fantasy.fragments.leagues.player_pool.display.DisplayConfigFragment;
import com.renvato.fantasy.fragments.leagues.player_pool.filter.FilterFragment;
import com.renvato.fantasy.fragments.leagues.player_pool.sort.SortFragment;
import com.renvato.models.responses.GameWeekResponse;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.SeasonResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The player pool: a season, a search, and three columns of player values, each sortable by a
 * tap; the filter (position, club), the sort and the display (which columns) open their own
 * screens.
 */
public class PlayerPoolFragment extends BaseMvpFragment<IPlayerPoolView, IPlayerPoolPresenter<IPlayerPoolView>>
        implements IPlayerPoolView {
    private static final String KEY_ACTION = "key_action";
    private static final String KEY_TITLE = "key_title";
    private static final String KEY_HEADER = "key_header";
    private static final String KEY_PLAYER_IDS = "key_player_ids";
    private static final String KEY_TEAM_ID = "key_team_id";
    private static final String KEY_PLAYER_TRANSFER = "key_player_transfer";
    private static final String KEY_LEAGUE_ID = "key_league_id";
    private static final String KEY_SEASON_ID = "key_season_id";
    private static final String KEY_GAMEPLAY = "key_gameplay";
    /**
     * The filter screen answers with this name as its sender.
     */
    private static final String FROM = "PlayerPoolFragment";
    /**
     * Request codes that tell onActivityResult which screen answered.
     */
    private static final int REQUEST_SORT = 301;
    private static final int REQUEST_DISPLAY = 302;

    ExtTextView tvHeader;
    ExtTextView tvSeason;
    protected SearchView svSearch;
    protected ExtRecyclerView<PlayerResponse> rvPlayer;
    ExtTextView tvOption1;
    ExtTextView tvOption2;
    ExtTextView tvOption3;
    ImageView ivSort1;
    ImageView ivSort2;
    ImageView ivSort3;
    RelativeLayout option1;
    RelativeLayout option2;
    RelativeLayout option3;

    protected PlayerPoolAdapter adapter;
    /**
     * Screen action from the arguments; 1005 together with a player going out fixes the position
     * filter.
     */
    protected int action;
    protected PlayerResponse playerTransfer;
    protected String gameplay;
    /**
     * Filter values passed to the server as given, under main_position and real_club_id.
     */
    protected String filterPositions;
    protected String filterClubs;
    protected int page = 1;
    /**
     * The key is the season id as text, and the value is the season's name.
     */
    protected ExtKeyValuePair selectedSeason;
    protected String keyword;
    private String title;
    private String header;
    private ArrayList<Integer> playerIds;
    private Integer leagueId;
    private Integer seasonId;
    /**
     * Seasons from the last displaySeasons call, offered again by the season dialog.
     */
    private List<SeasonResponse> seasons = new ArrayList<>();
    /**
     * The value keys of the three columns, as the server names them.
     */
    private String[] columns = {PlayerPoolAdapter.COLUMN_VALUE, PlayerPoolAdapter.COLUMN_POINT, PlayerPoolAdapter.COLUMN_SEASON_POINT};
    private String sortColumn = PlayerPoolAdapter.COLUMN_VALUE;
    /**
     * false sorts descending, which is the starting direction.
     */
    private boolean sortAscending;

    public static Bundle newBundle(int action, String title, String players, ArrayList<Integer> playerIds, int teamId,
                                   PlayerResponse playerOut, Integer leagueId, Integer seasonId, String gameplay,
                                   String budget, GameWeekResponse gameweek) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_ACTION, action);
        bundle.putString(KEY_TITLE, title);
        // The players argument is stored as the header text shown above the list.
        bundle.putString(KEY_HEADER, players);
        bundle.putIntegerArrayList(KEY_PLAYER_IDS, playerIds);
        bundle.putInt(KEY_TEAM_ID, teamId);
        bundle.putSerializable(KEY_PLAYER_TRANSFER, playerOut);
        bundle.putSerializable(KEY_LEAGUE_ID, leagueId);
        bundle.putSerializable(KEY_SEASON_ID, seasonId);
        bundle.putString(KEY_GAMEPLAY, gameplay);
        bundle.putString("BUDGET_VALUES", budget);
        bundle.putSerializable("GAMEWEEK", gameweek);
        return bundle;
    }

    @Override
    public IPlayerPoolPresenter<IPlayerPoolView> createPresenter() {
        return new PlayerPoolPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.player_pool_fragment;
    }

    @Override
    public String getTitleString() {
        return title;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate, so the title and the other fields are set when base creation
        // runs.
        getDataFromBundle();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvHeader.setText(header);
        initView();
        // Only events sent with FROM as their sender are taken. With a fixed position the event's
        // positions are ignored, so the pool stays on the transferred player's position.
        onEvent(PlayerQueryEvent.class, event -> {
            if (FROM.equals(event.getFrom())) {
                filterClubs = event.getClub();
                if (!positionFixed()) {
                    filterPositions = event.getQuery();
                }
                refresh();
            }
        });
    }

    @Override
    protected void initialized() {
        // Players are first requested from displaySeasons, after a season has been chosen.
        presenter.getSeasons();
    }

    @SuppressWarnings("unchecked")
    protected void getDataFromBundle() {
        Bundle args = getArguments();
        // Without arguments every field keeps its default: action 0, no title and no filter.
        if (args == null) {
            return;
        }
        action = args.getInt(KEY_ACTION);
        title = args.getString(KEY_TITLE);
        header = args.getString(KEY_HEADER);
        playerIds = args.getIntegerArrayList(KEY_PLAYER_IDS);
        playerTransfer = (PlayerResponse) args.getSerializable(KEY_PLAYER_TRANSFER);
        // Must come after action and playerTransfer are read, since positionFixed checks both. The
        // position filter then becomes the outgoing player's main position.
        if (positionFixed()) filterPositions = String.valueOf(playerTransfer.getMainPosition());
        leagueId = (Integer) args.getSerializable(KEY_LEAGUE_ID);
        seasonId = (Integer) args.getSerializable(KEY_SEASON_ID);
        gameplay = args.getString(KEY_GAMEPLAY);
    }

    protected void initView() {
        svSearch.setSearchConsumer(s -> {
            keyword = s.trim();
            refresh();
        });
        // the search box's own button sorts the table
        svSearch.setFilerConsumer(v -> AloneFragmentActivity.with(this)
                .parameters(SortFragment.newBundle(columns, sortColumn, sortAscending))
                .forResult(REQUEST_SORT)
                .start(SortFragment.class));
        // The adapter must exist before updateValue, which hands it the columns.
        initAdapter();
        updateValue();
    }

    protected void initAdapter() {
        // Tapping a player opens the plain details, with no team (-1) and mode -2, so no pick
        // button shows.
        adapter = new PlayerPoolAdapter(getContext(), player -> PlayerDetailFragment.start(getContext(),
                player.getId(), -1, getString(R.string.player_list), -2, gameplay));
        rvPlayer.adapter(adapter)
                .refreshListener(this::refresh)
                .loadMoreListener(() -> {
                    // Load more asks for the next page with the same filters and sort.
                    page++;
                    getPlayers();
                })
                .build();
    }

    /**
     * Shows the season, the column names and which column sorts in which direction.
     */
    protected void updateValue() {
        if (selectedSeason != null) {
            tvSeason.setText(selectedSeason.getValue());
        }
        ExtTextView[] names = {tvOption1, tvOption2, tvOption3};
        ImageView[] arrows = {ivSort1, ivSort2, ivSort3};
        // Fills the three header views from columns, so columns must hold at most three keys. Only
        // the sorted column's arrow is visible, and it is turned 180 degrees for ascending.
        for (int i = 0; i < columns.length; i++) {
            names[i].setText(PlayerPoolAdapter.columnName(columns[i]));
            arrows[i].setVisibility(columns[i].equals(sortColumn) ? View.VISIBLE : View.INVISIBLE);
            arrows[i].setRotation(sortAscending ? 180f : 0f);
        }
        adapter.setColumns(columns);
    }

    protected void refresh() {
        // Page goes back to 1 and the list is cleared, so a new query never appends to old
        // results.
        page = 1;
        rvPlayer.clear();
        rvPlayer.startLoading();
        getPlayers();
    }

    protected void getPlayers() {
        Map<String, String> query = new HashMap<>();
        // seasons without a positive id ("-1") leave the season to the server
        if (selectedSeason != null && TextUtils.isDigitsOnly(selectedSeason.getKey())) {
            query.put("season_id", selectedSeason.getKey());
        }
        if (leagueId != null) {
            query.put("league_id", String.valueOf(leagueId));
        }
        // page and per_page are always sent; per_page is the list's page size.
        query.put("page", String.valueOf(page));
        query.put("per_page", String.valueOf(ExtPagingListView.NUMBER_PER_PAGE));
        if (!TextUtils.isEmpty(filterPositions)) {
            query.put("main_position", filterPositions);
        }
        if (!TextUtils.isEmpty(filterClubs)) {
            query.put("real_club_id", filterClubs);
        }
        if (!TextUtils.isEmpty(keyword)) {
            query.put("keyword", keyword);
        }
        try {
            JSONObject sort = new JSONObject();
            sort.put("property", sortColumn);
            sort.put("direction", sortAscending ? "asc" : "desc");
            // The sort goes as a JSON array holding one object, for example
            // [{"property":<sortColumn>,"direction":"desc"}] when sortAscending is false.
            query.put("sort", new JSONArray().put(sort).toString());
        } catch (JSONException e) {
            // If building the JSON fails, the query is still sent, only without a sort.
            e.printStackTrace();
        }
        presenter.getPlayers(query);
    }

    @Override
    public void displaySeasons(List<SeasonResponse> data) {
        seasons = data;
        selectedSeason = null;
        // the caller's season, else the latest one (listed first)
        for (SeasonResponse season : data) {
            // With no seasonId, the first season is taken, because selectedSeason is null only on
            // the first pass. With a seasonId, only the matching season is taken. If none matches,
            // selectedSeason stays null and no season_id is sent.
            if (seasonId == null ? selectedSeason == null : seasonId.equals(season.getId())) {
                selectedSeason = new ExtKeyValuePair(String.valueOf(season.getId()), season.getName());
            }
        }
        updateValue();
        // Every answer with seasons restarts the list from page one.
        refresh();
    }

    /**
     * Players the caller already has are left out.
     */
    @Override
    public void displayPlayers(List<PlayerResponse> players) {
        List<PlayerResponse> shown = new ArrayList<>();
        for (PlayerResponse player : players) {
            // Filtering happens after paging, so a page can show fewer rows than per_page, or none
            // at all.
            if (playerIds == null || !playerIds.contains(player.getId())) {
                shown.add(player);
            }
        }
        rvPlayer.addItems(shown);
    }

    @Override
    public void showLoadingPagingListView(boolean isVisible) {
        // Only the end of loading is acted on; refresh starts the loading state itself.
        Optional.from(rvPlayer).doIfPresent(list -> {
            if (!isVisible) {
                list.stopLoading();
            }
        });
    }

    /**
     * The transfer of one player keeps the pool to his position.
     */
    private boolean positionFixed() {
        return playerTransfer != null && action == 1005;
    }

    void onSortClicked(View view) {
        int id = view.getId();
        if (id == R.id.option1 || id == R.id.option2 || id == R.id.option3) {
            // Maps the tapped header to its column index: option1 to 0, option2 to 1, and option3
            // to 2.
            String column = columns[id == R.id.option1 ? 0 : id == R.id.option2 ? 1 : 2];
            // the sorting column flips its direction; another column starts descending
            sortAscending = column.equals(sortColumn) && !sortAscending;
            // Example: while sorting by value descending, a tap on value gives ascending and
            // another tap gives descending again; a tap on point then sorts point descending.
            sortColumn = column;
            updateValue();
            refresh();
        } else if (id == R.id.season) {
            List<ExtKeyValuePair> pairs = new ArrayList<>();
            for (SeasonResponse season : seasons) {
                pairs.add(new ExtKeyValuePair(String.valueOf(season.getId()), season.getName()));
            }
            // Marks the current season, if there is one, in the dialog; picking a season updates
            // the header and reloads.
            ExtKeyValuePairDialogFragment.newInstance()
                    .setExtKeyValuePairs(pairs)
                    .setValue(selectedSeason == null ? null : selectedSeason.getKey())
                    .setOnSelectedConsumer(pair -> {
                        selectedSeason = pair;
                        updateValue();
                        refresh();
                    })
                    .show(getChildFragmentManager(), "season");
        } else if (id == R.id.filter) {
            // Hands over the current filters and whether the position is fixed. The answer comes
            // back as a PlayerQueryEvent from FROM, not as an activity result.
            AloneFragmentActivity.with(this)
                    .parameters(FilterFragment.newBundle(FROM, filterPositions, filterClubs, positionFixed()))
                    .start(FilterFragment.class);
        } else if (id == R.id.display) {
            AloneFragmentActivity.with(this)
                    .parameters(DisplayConfigFragment.newBundle(columns))
                    .forResult(REQUEST_DISPLAY)
                    .start(DisplayConfigFragment.class);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen or no data changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_SORT) {
            sortColumn = data.getStringExtra(SortFragment.RESULT_COLUMN);
            // When the direction extra is absent, the sort is descending.
            sortAscending = data.getBooleanExtra(SortFragment.RESULT_ASCENDING, false);
        } else if (requestCode == REQUEST_DISPLAY) {
            // Replaces the column keys and leaves the sort column as it was.
            columns = data.getStringArrayExtra(DisplayConfigFragment.RESULT_COLUMNS);
        } else {
            // Other request codes return before refresh, so only sort and display results reload
            // the list.
            return;
        }
        updateValue();
        refresh();
    }
}
