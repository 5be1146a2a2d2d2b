/*
 * Hosts two child pages for one draft league, teams first and picks second, in a pager. Two
 * coloured tab labels mirror the pager's position. The league id comes from the arguments and goes
 * to both pages. Tapping a label moves the pager, and every page change, by swipe or tap,
 * recolours the labels through showTab.
 */
package com.renvato.fantasy.fragments.leagues.your_team.draft_teamlist;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.adapters.YourTeamViewPagerAdapter;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.your_team.draft_teamlist.draft_picks.DraftPicksFragment;
import com.renvato.fantasy.fragments.leagues.your_team.draft_teamlist.draft_teams.DraftTeamsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Two tabs of a draft league: its teams and the picks made so far.
 */
public class DraftTeamListFragment extends BaseMvpFragment<IDraftTeamListView, IDraftTeamListPresenter<IDraftTeamListView>> implements IDraftTeamListView {
    private static final String KEY_LEAGUE_ID = "draftTeamList.leagueId";
    /**
     * The tab indices match the order in which the pages are added below.
     */
    private static final int TAB_TEAMS = 0;
    private static final int TAB_PICKS = 1;

    ViewPager viewPager;
    ExtTextView textTeam;
    LinearLayout llTeam;
    ExtTextView textPicks;
    LinearLayout llPicks;

    public static DraftTeamListFragment newInstance(int leagueId) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_LEAGUE_ID, leagueId);
        DraftTeamListFragment fragment = new DraftTeamListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public IDraftTeamListPresenter<IDraftTeamListView> createPresenter() {
        return new DraftTeamListPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.draft_team_list_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int leagueId = requireArguments().getInt(KEY_LEAGUE_ID);
        List<BaseMvpFragment> fragments = new ArrayList<>();
        fragments.add(DraftTeamsFragment.newInstance(leagueId));
        fragments.add(DraftPicksFragment.newInstance(leagueId));
        // The pages are owned by this fragment's child fragment manager.
        viewPager.setAdapter(new YourTeamViewPagerAdapter(getChildFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }
        });
        // ViewPager reports no onPageSelected for its starting page 0, so the first colours are
        // set here.
        showTab(TAB_TEAMS);
    }

    void onViewClicked(View view) {
        // The picks label opens page 1; any other clicked view opens the teams page.
        viewPager.setCurrentItem(view.getId() == R.id.llPicks ? TAB_PICKS : TAB_TEAMS);
    }

    private void showTab(int tab) {
        // At most one label takes the active colour; a value other than the two tabs leaves both
        // inactive.
        textTeam.setTextColor(ContextCompat.getColor(requireContext(), tab == TAB_TEAMS ? R.color.yourteam_active : R.color.yourteam_inactive));
        textPicks.setTextColor(ContextCompat.getColor(requireContext(), tab == TAB_PICKS ? R.color.yourteam_active : R.color.yourteam_inactive));
    }
}
