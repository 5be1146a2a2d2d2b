/*
 * Hosts the per-round ranking screen. It reads team, league and current-round ids from its
 * arguments, asks the presenter for the list of rounds, and builds one pager page per round. When
 * the rounds arrive, onGetGameWeekSuccess creates the page fragments, picks the tab whose round id
 * matches the current one and marks that page visible. Each later tab switch moves visibility to
 * the new page and refreshes the highlighted team bar from it. The page array is filled only by
 * that callback, so the page-change listener relies on it having run.
 */
package com.renvato.fantasy.global.globalRanking.perPlayday;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvelio.collection.CollectionUtils;
import com.zenvelio.image.ImageLoaderUtils;
import com.zenvelio.interfaces.Optional;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.fantasy.R;
import com.renvato.fantasy.global.globalRanking.adapter.GlobalRankingV2TabViewPagerAdapter;
import com.renvato.fantasy.global.globalRanking.perPlaydayTab.PlaydayTabFragment;
import com.renvato.models.responses.GameWeekResponse;
import com.renvato.models.responses.TeamResponse;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PlaydayRankingFragment
        extends BaseMvpFragment<IPlaydayRankingView, IPlaydayRankingPresenter<IPlaydayRankingView>>
        implements IPlaydayRankingView {

    private static final String KEY_TEAM_ID = "teamId";
    private static final String KEY_LEAGUE_ID = "leagueId";
    private static final String KEY_CURRENT_GAME_WEEK = "currentGameWeek";

    @BindView(R.id.playday_tabLayout)
    TabLayout tablayout;
    @BindView(R.id.playdayViewPager)
    ViewPager rankingViewPager;
    @BindView(R.id.globalRankingV2_tv_index)
    TextView clubRanking;
    @BindView(R.id.globalRankingV2_tv_name)
    TextView clubName;
    @BindView(R.id.globalRankingV2_tv_score)
    TextView clubScore;
    @BindView(R.id.playday_tv_emptyData)
    TextView tvEmptyData;
    @BindView(R.id.globalRankingV2_img_avatar)
    CircleImageView clubAvatar;
    @BindView(R.id.highlightContainer)
    View highlightContainer;

    /**
     * Stays -1 when no arguments were given. The value is passed unchanged to the presenter and to
     * each page.
     */
    private int teamId = -1;
    private int leagueId = -1;
    /**
     * Holds one page per round, in the order the rounds arrived. It stays null until
     * onGetGameWeekSuccess runs with a non-empty list.
     */
    private PlaydayTabFragment[] fragment;
    /**
     * Index of the page now shown. It is set from the current round id before the pager is first
     * positioned, then updated on each page change.
     */
    private int currentTabIndex = 0;
    /**
     * If no round has this id, currentTabIndex keeps its earlier value, 0 on first load, so the
     * first tab is shown.
     */
    private int currentGameWeekId = 0;

    /**
     * Builds the arguments that onCreate reads back. Each value is unboxed into putInt, so every
     * argument must be non-null.
     */
    public static Bundle getBundle(final Integer teamId,
                                   final Integer leagueId,
                                   final Integer currentGameWeek) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TEAM_ID, teamId);
        bundle.putInt(KEY_LEAGUE_ID, leagueId);
        bundle.putInt(KEY_CURRENT_GAME_WEEK, currentGameWeek);

        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Optional.from(getArguments()).doIfPresent(bundle -> {
            teamId = bundle.getInt(KEY_TEAM_ID, -1);
            leagueId = bundle.getInt(KEY_LEAGUE_ID, -1);
            currentGameWeekId = bundle.getInt(KEY_CURRENT_GAME_WEEK, 0);
        });
    }

    @Override
    public IPlaydayRankingPresenter<IPlaydayRankingView> createPresenter() {
        return new PlaydayRankingPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.global_ranking_playday;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rankingViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The outgoing page, still at currentTabIndex, has its paging spinner stopped and
                // is hidden before the index moves to the new page. The highlight bar is refreshed
                // from the new page's team with isGetPoint false, so it shows the total point.
                fragment[currentTabIndex].showLoadingPagingListView(false);
                setHighlight(fragment[position].getHighlightTeam(), false);
                fragment[currentTabIndex].setVisible(false);
                fragment[position].setVisible(true);
                currentTabIndex = position;
            }

        });
        // Tabs take their titles from the pager's adapter, which is set later in
        // onGetGameWeekSuccess.
        tablayout.setupWithViewPager(rankingViewPager);

        // The load starts only after the views exist, because the success callback writes into the
        // pager and the tabs.
        presenter.getAllGameWeek(teamId);
    }

    @OnClick(R.id.playday_img_back)
    public void doBack() {
        requireActivity().onBackPressed();
    }

    /**
     * A null model hides the bar with INVISIBLE, so it keeps its space in the layout. Otherwise
     * the bar shows the team's name, rank, avatar and either the per-round point (isGetPoint true)
     * or the total point.
     */
    public void setHighlight(TeamResponse model, Boolean isGetPoint) {
        Optional.from(model)
                .doIfPresent(teamResponse -> {
                    clubName.setText(teamResponse.getName());
                    highlightContainer.setVisibility(View.VISIBLE);
                    clubRanking.setText(String.valueOf(teamResponse.getRank()));
                    if (isGetPoint) {
                        clubScore.setText(String.valueOf(teamResponse.getPoint()));
                    } else {
                        clubScore.setText(String.valueOf(teamResponse.getTotalPoint()));
                    }
                    ImageLoaderUtils.displayImage(teamResponse.getLogo(), clubAvatar);
                }).doIfEmpty(emptyModel -> {
            highlightContainer.setVisibility(View.INVISIBLE);
        });
    }

    @Override
    public void onGetGameWeekSuccess(List<GameWeekResponse> data) {
        // A null or empty list only shows the empty-data text. No pages are built and fragment
        // keeps its previous value.
        if (CollectionUtils.isNullOrEmpty(data)) {
            tvEmptyData.setVisibility(View.VISIBLE);
        } else {
            String[] titleArray = new String[data.size()];
            fragment = new PlaydayTabFragment[data.size()];
            for (int i = 0; i < data.size(); i++) {
                int id = data.get(i).getId();
                String title = data.get(i).getTitle();
                fragment[i] = PlaydayTabFragment.getInstance(teamId, leagueId, id);
                // Each occurrence of "Gameweek" is replaced with "GW", so a title of "Gameweek 12"
                // becomes "GW 12".
                titleArray[i] = title.replace("Gameweek", "GW");
                // With round ids 10, 11 and 12 and currentGameWeekId 11, currentTabIndex becomes
                // 1.
                if (currentGameWeekId == id) {
                    currentTabIndex = i;
                }
            }
            GlobalRankingV2TabViewPagerAdapter adapter
                    = new GlobalRankingV2TabViewPagerAdapter(getChildFragmentManager(), titleArray, fragment);
            rankingViewPager.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            // The limit equals the number of pages, so every page stays alive and switching tabs
            // does not rebuild a page or reload its data.
            rankingViewPager.setOffscreenPageLimit(fragment.length); // cache data
            // setCurrentItem may fire onPageSelected, which reads fragment, so the array has to be
            // filled first.
            rankingViewPager.setCurrentItem(currentTabIndex);
            // The page is also marked visible here directly, so the first page shown is visible
            // even when no page change is reported.
            fragment[currentTabIndex].setVisible(true);
        }
    }

    @Override
    public void onGetGameWeekFailed(String message) {
        // A null message shows nothing.
        Optional.from(message).doIfPresent(this::showMessage);
    }
}
