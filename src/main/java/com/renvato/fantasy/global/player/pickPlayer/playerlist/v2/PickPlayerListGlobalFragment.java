/*
 * Hosts the v2 pick-player screen: a search view with a filter button above tabs whose pages are
 * PickPlayerListGlobalTabFragment instances. The caller sets the game week, league and team id,
 * and updateToChild copies them into every page. Search text and the club filter are combined into
 * a PlayerQueryEvent sent on the bus, and a bus listener takes in club choices marked with TAG.
 * onViewCreated runs initParams, initView and registerBus in that order.
 */
package com.renvato.fantasy.global.player.pickPlayer.playerlist.v2;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zenvelio.interfaces.Optional;
import com.zenvelio.util.TypefacesUtils;
import com.renvato.adapters.AccountViewPagerAdapter;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.searchs.v2.SearchView;
import com.renvato.events.PlayerQueryEvent;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.player_pool.filter.FilterFragment;
import com.renvato.fantasy.global.player.pickPlayer.playerlist.tab.PickPlayerListGlobalTabFragment;
import com.renvato.models.responses.GameWeekResponse;
import com.renvato.models.responses.LeagueResponse;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.StatisticResponse;
import com.renvato.models.responses.TeamResponse;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class PickPlayerListGlobalFragment extends BaseMvpFragment<IPickPlayerListGlobalView, IPickPlayerListGlobalPresenter<IPickPlayerListGlobalView>> implements IPickPlayerListGlobalView {
    /**
     * Used as the from field of query events and handed to FilterFragment; the bus listener
     * accepts only events that carry it.
     */
    public static final String TAG = "PickPlayerListGlobalFragment";
    private static final String KEY_TEAM = "pickPlayer.team";
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.svSearch)
    SearchView searchView;
    //region tab
    public static final int TAB_ALL = 0;
    /**
     * Tab indices count up from 0: ALL 0, GK 1, DEF 2, MID 3, ATK 4.
     */
    public static final int TAB_GK = TAB_ALL + 1;
    public static final int TAB_DEF = TAB_GK + 1;
    public static final int TAB_MID = TAB_DEF + 1;
    public static final int TAB_ATK = TAB_MID + 1;
    //endregion

    private Typeface tabContentFont;
    /**
     * Filled by initParams and applied to each tab in initView.
     */
    private float tabFontSize;
    private int tabPadding;
    private GameWeekResponse mGameWeek;
    private LeagueResponse mLeague;
    private int mTeamId;
    private AccountViewPagerAdapter viewPagerAdapter;
    /**
     * The last query built by updateFilterQuery; null until that first runs.
     */
    private PlayerQueryEvent filterQuery;
    /**
     * Set by the bus listener and passed into FilterFragment's bundle when the filter opens.
     */
    private String filterClubs;
    private String filterName;

    /**
     * Creates the fragment with the team stored in its arguments under KEY_TEAM.
     */
    public static PickPlayerListGlobalFragment newInstance(TeamResponse response) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_TEAM, response);
        PickPlayerListGlobalFragment fragment = new PickPlayerListGlobalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public IPickPlayerListGlobalPresenter<IPickPlayerListGlobalView> createPresenter() {
        return new PickPlayerListGlobalPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.player_list_fragment_2;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initParams must run first, because initView styles the tabs with the font, size and
        // margin that it reads.
        initParams();
        initView();
        registerBus();
    }

    @Override
    public void initView() {
        // Search text is trimmed before it becomes the query's name filter.
        searchView.setFilerConsumer(view -> onClickFilter());
        searchView.setSearchConsumer(s -> onPerformSearch(s.trim()));
        // Pages are built from the current game week and league; if the setters have not run yet,
        // they get null, and updateToChild fills the values in later. The second list gives the
        // tab titles in order.
        viewPagerAdapter = new AccountViewPagerAdapter(getChildFragmentManager(), new ArrayList<BaseMvpFragment<?, ?>>() {{
            add(PickPlayerListGlobalTabFragment.newInstance(mGameWeek, mLeague, -1));
            add(PickPlayerListGlobalTabFragment.newInstance(mGameWeek, mLeague, TAB_ALL));
            add(PickPlayerListGlobalTabFragment.newInstance(mGameWeek, mLeague, TAB_GK));
            add(PickPlayerListGlobalTabFragment.newInstance(mGameWeek, mLeague, TAB_DEF));
            add(PickPlayerListGlobalTabFragment.newInstance(mGameWeek, mLeague, TAB_MID));
        }}, new ArrayList<String>() {{
            add(getString(R.string.pick_player_tab_all));
            add(getString(R.string.pick_player_tab_gk));
            add(getString(R.string.pick_player_tab_def));
            add(getString(R.string.pick_player_tab_mid));
            add(getString(R.string.pick_player_tab_atk));
        }});
        viewPager.setAdapter(viewPagerAdapter);
        // With the offscreen limit equal to the page count, no page is destroyed while the user
        // swipes between tabs.
        viewPager.setOffscreenPageLimit(viewPagerAdapter.getCount());

        viewPager.setCurrentItem(TAB_ALL);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePageSelected(position);
            }
        });

        tabLayout.setupWithViewPager(viewPager);
        // The TabLayout's first child holds the tab views. Each tab gets a right margin, and a
        // tab's TextView also gets the custom font and size.
        ViewGroup vTab = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tab = vTab.getChildAt(i);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            // The margin is only on the right, which spaces the tabs apart without an offset
            // before the first one.
            marginLayoutParams.setMargins(0, 0, tabPadding, 0);
            // The title TextView may sit inside nested layouts, so it is searched for; a tab
            // without one keeps only the margin.
            TextView tabView = findTabText(tab);
            if (tabView != null) {
                tabView.setTypeface(tabContentFont);
                tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabFontSize);
            }
            tab.requestLayout();
        }
    }

    /**
     * Depth-first: returns the view itself if it is a TextView, otherwise the first TextView among
     * its descendants in child order, or null if there is none.
     */
    private static TextView findTabText(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTabText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private void updatePageSelected(int position) {
    }

    private void onPerformSearch(String filterName) {
        this.filterName = filterName;
        // The event carries the new name together with the current club filter.
        bus.send(updateFilterQuery());
    }

    @Override
    public void displayPlayers(List<PlayerResponse> listPlayer) {

    }

    @Override
    public void displayStatistic(StatisticResponse statistic) {

    }

    @Override
    protected void initialized() {
        super.initialized();
        // Loads the page at adapter index TAB_ALL, but only once a league is set and the pages
        // exist.
        if (mLeague != null && viewPagerAdapter != null && viewPagerAdapter.getCount() != 0) {
            ((PickPlayerListGlobalTabFragment) viewPagerAdapter.getItem(TAB_ALL)).doLoadPlayers();
        }
    }

    @Override
    public PlayerQueryEvent updateFilterQuery() {
        this.filterQuery = new PlayerQueryEvent.Builder().tag(0).club(filterClubs).from(TAG).query(filterName).build();
        return this.filterQuery;
    }

    @Override
    public PlayerQueryEvent getFilterQuery() {
        return filterQuery;
    }

    @Override
    public void setGameWeek(GameWeekResponse mGameWeek) {
        this.mGameWeek = mGameWeek;
    }

    @Override
    public void setLeagueResponse(LeagueResponse mLeague) {
        this.mLeague = mLeague;
    }

    @Override
    public void setTeamId(int mTeamId) {
        this.mTeamId = mTeamId;
    }

    @Override
    public void updateToChild() {
        // Does nothing before initView has created the adapter.
        Optional.from(viewPagerAdapter).doIfPresent(adapter -> {
            for (int i = 0; i < adapter.getCount(); i++) {
                PickPlayerListGlobalTabFragment tabFragment = (PickPlayerListGlobalTabFragment) viewPagerAdapter.getItem(i);
                tabFragment.setTeamId(mTeamId);
                tabFragment.setGameWeek(mGameWeek);
                tabFragment.setLeagueResponse(mLeague);
                // When fragmentState equals 2, page 0 loads its players right away and every other
                // page gets canReloadPage instead.
                if (this.fragmentState == 2) {
                    if (i == 0) tabFragment.doLoadPlayers();
                    else tabFragment.canReloadPage();
                }
            }
        });
    }

    private void initParams() {
        tabFontSize = getResources().getDimension(R.dimen.font_size_content);
        tabPadding = getResources().getDimensionPixelSize(R.dimen.padding_content);
        tabContentFont = TypefacesUtils.get(requireContext(), requireContext().getString(R.string.font_display_bold));
    }

    private void onClickFilter() {
        // FilterFragment opens in its own activity with TAG and the current clubs.
        AloneFragmentActivity.with(this).parameters(FilterFragment.newBundle(TAG, null, filterClubs, true)).start(FilterFragment.class);
    }

    private void registerBus() {
        onEvent(PlayerQueryEvent.class, event -> {
            // Only events from TAG with tag 0 change the club filter. The stored query is not
            // rebuilt here, so new clubs go out with the next search.
            if (event.getFrom().equals(TAG) && event.getTag() == 0) {
                this.filterClubs = event.getClub();
            }
        });
    }
}
