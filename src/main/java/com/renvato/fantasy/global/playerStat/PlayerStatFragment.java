/*
 * Shows player stats in one of two modes read from the fragment's arguments. All-data mode lists a
 * short section per stat with View All links; by-key mode lists one stat with search and paging.
 * Once its views exist, the fragment asks the presenter for data, and it asks again on each
 * load-more or search. The presenter calls back displayPlayerStat, which appends the entries and
 * sets the load-more state. Tapping View All opens a new instance of this fragment in by-key mode
 * for that header's stat, and tapping a row opens the player's details.
 */
package com.renvato.fantasy.global.playerStat;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvelio.interfaces.Optional;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.searchs.v2.SearchView;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.player_details.PlayerDetailFragment;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.stats.StatResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PlayerStatFragment extends BaseMvpFragment<IPlayerStatView, IPlayerStatPresenter<IPlayerStatView>>
        implements IPlayerStatView, OnItemChildClickListener, OnLoadMoreListener, OnItemClickListener {
    @BindView(R.id.statBackground)
    AppCompatImageView mBackground;
    @BindView(R.id.playerStartList)
    RecyclerView mStatList;
    @BindView(R.id.playerStart_tv_title)
    TextView mTitle;
    @BindView(R.id.svSearchView)
    SearchView mSearchView;
    /**
     * Created in onViewCreated, so it is null before the view exists.
     */
    private PlayerStatAdapter playerAdapter;

    private static final String KEY_SCREEN_TYPE = "screenType";
    private static final String KEY_SCREEN_MODE_KEY = "screenMode.key";

    /**
     * Stays 0 when the fragment has no arguments. That value matches neither case in the switch,
     * so no title or search setup is applied.
     */
    private int screenMode;
    /**
     * Search text. It is null until the user searches, and the presenter sends a keyword only when
     * it is non-empty.
     */
    private String query;
    /**
     * Stat key for by-key mode. It is left empty in all-data mode so the presenter requests every
     * stat, and it becomes null if the arguments lack the key.
     */
    private String screenModeKey = "";


    /**
     * Builds the arguments that getDataFromBundle reads. screenType should be a PlayerStatMode
     * value, and key should be a PlayerStatKey value or empty.
     */
    public static Bundle getBundle(int screenType, String key) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_SCREEN_TYPE, screenType);
        bundle.putString(KEY_SCREEN_MODE_KEY, key);

        return bundle;
    }

    @Override
    public IPlayerStatPresenter<IPlayerStatView> createPresenter() {
        return new PlayerStatPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_player_stat;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before onViewCreated uses the mode and key.
        this.getDataFromBundle(getArguments());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        switch (this.screenMode) {
            case PlayerStatMode.MODE_LOAD_ALL_DATA:
                mSearchView.setVisibility(View.GONE);
                mBackground.setImageResource(R.drawable.img_player_stat);
                mTitle.setText(R.string.player_stat_title);
                break;
            case PlayerStatMode.MODE_LOAD_BY_KEY:
                mSearchView.setVisibility(View.VISIBLE);
                mBackground.setImageResource(R.drawable.img_player_goals);
                // The title is the stat key in upper case; for example, goals becomes GOALS.
                Optional.from(screenModeKey)
                    .doIfPresent(key -> mTitle.setText(key.toUpperCase(Locale.getDefault())));
                break;

        }
        playerAdapter = new PlayerStatAdapter(this.screenMode);
        playerAdapter.setOnItemChildClickListener(this);
        playerAdapter.setOnItemClickListener(this);
        // Paging is wired only outside all-data mode, which shows a fixed three rows per stat.
        if (this.screenMode != PlayerStatMode.MODE_LOAD_ALL_DATA) {
            playerAdapter.getLoadMoreModule().setAutoLoadMore(this.screenMode == PlayerStatMode.MODE_LOAD_BY_KEY);
            // Loading of the next page starts when the list is five items from its end.
            playerAdapter.getLoadMoreModule().setPreLoadNumber(5);
            playerAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        }
        mStatList.setAdapter(playerAdapter);
        mStatList.setHasFixedSize(true);

        // Search text is trimmed before it becomes the keyword.
        mSearchView.setSearchConsumer(s -> onPerformSearch(s.trim()));
        // call request
        presenter.loadPlayerStats(this.screenMode, screenModeKey, query);
    }

    @Override
    public void displayPlayerStat(boolean isEnd, List<StatResponse> stats) {
        // Entries are appended, so each page adds below the previous one. A search clears the list
        // first.
        playerAdapter.addData(stats);
        if (isEnd) {
            // A page shorter than PER_PAGE ends paging. Otherwise the module is marked ready for
            // the next page.
            playerAdapter.getLoadMoreModule().loadMoreEnd(true);
        } else {
            playerAdapter.getLoadMoreModule().loadMoreComplete();
        }


    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the header's View All link is registered as a child view, so this fires only for
        // headers.
        if (view.getId() == R.id.headerViewAll) {
            // start new
            String mode = playerAdapter.getItem(position).getHeaderLabel();
            AloneFragmentActivity.with(this)
                    .parameters(getBundle(PlayerStatMode.MODE_LOAD_BY_KEY, mode))
                    .setStatusTransluent(true)
                    .showToolbar(false)
                    .start(PlayerStatFragment.class);
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Header entries carry no player and are ignored here.
        StatResponse stat = playerAdapter.getItem(position);

        if (stat == null || stat.getPlayer() == null)
            return;
        PlayerResponse player = stat.getPlayer();
        // Opens the player's detail screen with the player id and a stat label string; the
        // remaining arguments are fixed values.
        PlayerDetailFragment.start(requireContext(),
                player.getId(),
                -1,
                getString(R.string.new_global_stats_label),
                -2,
                "stat");
    }

    @OnClick(R.id.playerStart_img_back)
    void doBack(){
        requireActivity().onBackPressed();
    }


    @Override
    public void onLoadMore() {
        // Uses the current key and query. The presenter's own page counter decides which page is
        // fetched.
        presenter.loadPlayerStats(screenMode, screenModeKey, query);
    }


    private void onPerformSearch(String query) {
        this.query = query;
        // The page goes back to 1 and the list is emptied, so search results replace the previous
        // entries instead of extending them.
        presenter.resetPage();
        playerAdapter.setNewInstance(new ArrayList<>());
        // Resets the load-more state, which the last short page may have ended, so paging works
        // again for the new results.
        playerAdapter.getLoadMoreModule().loadMoreComplete();
        onLoadMore();
    }

    private void getDataFromBundle(Bundle bundle) {
        // Without arguments nothing is read, and the defaults stay in place.
        Optional.from(bundle)
                .doIfPresent(data -> {
                    screenMode = data.getInt(KEY_SCREEN_TYPE);
                    screenModeKey = data.getString(KEY_SCREEN_MODE_KEY);
                });
    }

}
