/*
 * Shows four ranking tabs in a ViewPager, with a header row for the highlighted team of the
 * selected tab. onCreate reads the team, league and game-week ids from the arguments, creates one
 * tab fragment per tab, and builds the pager adapter. onCreateView inflates and binds the views.
 * onViewCreated then attaches the page listener, the adapter and the tab strip. The fragment array
 * and currentTabIndex are shared with the page listener, which uses them to hand visibility and
 * the header from the old tab to the new one.
 */
package com.renvato.fantasy.global.globalRanking.v2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvelio.image.ImageLoaderUtils;
import com.zenvelio.interfaces.Optional;
import com.renvato.fantasy.R;
import com.renvato.fantasy.global.globalRanking.V2Tab.GlobalRankingV2TabFragment;
import com.renvato.fantasy.global.globalRanking.adapter.GlobalRankingV2TabViewPagerAdapter;
import com.renvato.models.responses.TeamResponse;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class GlobalRankingV2Fragment extends Fragment {

    private static final String KEY_TEAM_ID = "teamId";
    private static final String KEY_LEAGUE_ID = "leagueId";
    private static final String KEY_CURRENT_GAME_WEEK = "currentGameWeekId";

    /**
     * These values double as indices into the fragment array and as pager positions, so the array
     * and title order in onCreate must follow them: global 0, country 1, region 2, favourite 3.
     */
    public static final int TAB_GLOBAL = 0;
    public static final int TAB_REGION = 2;
    public static final int TAB_COUNTRY = 1;
    public static final int TAB_FAVORITE = 3;

    @BindView(R.id.globalRankingV2_tabLayout)
    TabLayout tablayout;

    @BindView(R.id.globalRankingV2ViewPager)
    ViewPager rankingViewPager;

    @BindView(R.id.globalRankingV2_tv_index)
    TextView clubRanking;

    @BindView(R.id.globalRankingV2_tv_name)
    TextView clubName;

    @BindView(R.id.globalRankingV2_tv_score)
    TextView clubScore;

    @BindView(R.id.globalRankingV2_img_avatar)
    CircleImageView clubAvatar;

    @BindView(R.id.highlightContainer)
    View highlightContainer;

    private GlobalRankingV2TabViewPagerAdapter<GlobalRankingV2TabFragment> viewPagerAdapter;
    private GlobalRankingV2TabFragment[] fragment;

    /**
     * -1 marks an id that the arguments did not supply.
     */
    private int teamId = -1;
    private int gameWeekId = -1;
    private int leagueId = -1;

    private int currentTabIndex = 0;
    private boolean isFirstTime = false;

    /**
     * teamId and leagueId are unboxed by putInt, so passing null for either throws
     * NullPointerException. A null gameWeek simply leaves its key out, and onCreate then reads it
     * back as -1.
     */
    public static Bundle getBundle(Integer teamId, Integer leagueId, Integer gameWeek) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TEAM_ID, teamId);
        bundle.putInt(KEY_LEAGUE_ID, leagueId);
        if (gameWeek != null) {
            bundle.putInt(KEY_CURRENT_GAME_WEEK, gameWeek);
        }
        return bundle;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.global_ranking_fragment_v2, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any id missing from the bundle falls back to the -1 default of getInt. Without arguments
        // the fields keep their initial -1.
        Optional.from(getArguments()).doIfPresent(bundle -> {
            teamId = bundle.getInt(KEY_TEAM_ID, -1);
            leagueId = bundle.getInt(KEY_LEAGUE_ID, -1);
            gameWeekId = bundle.getInt(KEY_CURRENT_GAME_WEEK, -1);
        });

        // The tab fragments are built here rather than in onCreateView. The same instances
        // therefore outlive a recreated view, and the page listener can index them by position.
        fragment = new GlobalRankingV2TabFragment[]{
                GlobalRankingV2TabFragment.getInstance(leagueId, teamId, TAB_GLOBAL, gameWeekId),
                GlobalRankingV2TabFragment.getInstance(leagueId, teamId, TAB_COUNTRY, gameWeekId),
                GlobalRankingV2TabFragment.getInstance(leagueId, teamId, TAB_REGION, gameWeekId),
                GlobalRankingV2TabFragment.getInstance(leagueId, teamId, TAB_FAVORITE, gameWeekId)
        };

        String[] title = {getString(R.string.global),
                getString(R.string.country),
                getString(R.string.region),
                getString(R.string.fav_club)};

        // The child fragment manager is used because the tab pages are nested inside this
        // fragment.
        viewPagerAdapter =
                new GlobalRankingV2TabViewPagerAdapter<>(getChildFragmentManager(), title, fragment);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A limit of 4, the tab count, keeps every page alive on both sides of the current one, so
        // switching tabs never destroys a page's state.
        rankingViewPager.setOffscreenPageLimit(fragment.length);
        rankingViewPager.setCurrentItem(0);
        rankingViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                // The steps run in this order because currentTabIndex still points at the old tab
                // until the last step. For example, going from page 0 to page 2 hides the loading
                // indicator of fragment[0], shows fragment[2]'s highlight team, marks fragment[0]
                // invisible and fragment[2] visible, and then sets the index to 2.
                fragment[currentTabIndex].showLoadingPagingListView(false);
                setHighlight((fragment[position].getHighlightTeam()));
                fragment[currentTabIndex].setVisible(false);
                fragment[position].setVisible(true);
                currentTabIndex = position;
                isFirstTime = true;

            }
        });
        rankingViewPager.setAdapter(viewPagerAdapter);
        // Setting the adapter does not fire onPageSelected for the first page, so the starting tab
        // is marked visible explicitly.
        fragment[currentTabIndex].setVisible(true);
        // The tab labels are filled from the adapter's pages, so this must run after setAdapter.
        tablayout.setupWithViewPager(rankingViewPager);
    }

    @OnClick(R.id.globalRankingV2_img_back)
    public void doBack() {
        requireActivity().onBackPressed();
    }

    /**
     * A null team hides the header with INVISIBLE rather than GONE, so the row keeps its space in
     * the layout. Rank and points go through String.valueOf because setText with an int would be
     * read as a string resource id.
     */
    public void setHighlight(TeamResponse team) {
        Optional.from(team).doIfPresent(row -> {
            clubName.setText(row.getName());
            clubRanking.setText(String.valueOf(row.getRank()));
            clubScore.setText(String.valueOf(row.getTotalPoint()));
            ImageLoaderUtils.displayImage(row.getLogo(), clubAvatar);
            highlightContainer.setVisibility(View.VISIBLE);
        }).doIfEmpty(row -> {
            highlightContainer.setVisibility(View.INVISIBLE);
        });
    }
}
