/*
 * Builds my team's screen in a private league from the league in its arguments, with my team's
 * name as the title. The league's gameplay option decides the pages and their matching carousel
 * entries. A draft league gets two pages: the draft line-up and the draft team list. Any other
 * option, including a missing one, gets three: the transfer line-up, the player list and the team
 * list. The carousel and the pager drive each other: tapping an entry moves the pager, and swiping
 * the pager marks the entry active.
 */
package com.renvato.fantasy.fragments.leagues.your_team;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.adapters.YourTeamViewPagerAdapter;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.carousels.Carousel;
import com.renvato.customizes.carousels.CarouselView;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.action.setup_leagues.SetUpLeagueFragment;
import com.renvato.fantasy.fragments.leagues.your_team.draft_teamlist.DraftTeamListFragment;
import com.renvato.fantasy.fragments.leagues.your_team.line_up.draft.LineupDraftFragment;
import com.renvato.fantasy.fragments.leagues.your_team.line_up.transfer.LineupTransferFragment;
import com.renvato.fantasy.fragments.leagues.your_team.player_list.transfer.PlayerListTransferFragment;
import com.renvato.fantasy.fragments.leagues.your_team.team_list.TeamListFragment;
import com.renvato.models.responses.LeagueResponse;
import com.renvato.models.responses.TeamResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * My team in a private league: a carousel kept in step with its pages. A transfer league shows
 * the line-up, the player list and the league's teams; a draft league the live draft's line-up and
 * the teams with their picks.
 */
public class YourTeamFragment extends BaseMvpFragment<IYourTeamView, IYourTeamPresenter<IYourTeamView>> implements IYourTeamView {
    /**
     * Key under which newBundle stores the league and onViewCreated reads it back.
     */
    private static final String KEY_LEAGUE = "yourTeam.league";

    ExtTextView tvTitle;
    CarouselView cvCarouselView;
    ViewPager vpViewPager;

    /**
     * The league as seen by me; its team is mine.
     */
    public static Bundle newBundle(LeagueResponse league) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_LEAGUE, league);
        return bundle;
    }

    @Override
    public IYourTeamPresenter<IYourTeamView> createPresenter() {
        return new YourTeamPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.your_team_fragment;
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The league must carry my team; its id and name feed the pages and the title.
        LeagueResponse league = (LeagueResponse) requireArguments().getSerializable(KEY_LEAGUE);
        TeamResponse team = league.getTeam();
        tvTitle.setText(team.getName());
        List<Carousel> carousels = new ArrayList<>();
        // Carousel entries and pages are added in pairs, so entry i and page i always belong
        // together; both listeners below rely on that.
        List<BaseMvpFragment> fragments = new ArrayList<>();
        // Only the first entry, for the page the pager starts on, is built with true.
        carousels.add(new Carousel(getString(R.string.yourteam_lineup), true));
        // The constant is compared first, so a null gameplay option falls to the transfer pages.
        if (SetUpLeagueFragment.GAMEPLAY_DRAFT.equals(league.getGameplayOption())) {
            fragments.add(LineupDraftFragment.newInstance(team.getId(), league));
            carousels.add(new Carousel(getString(R.string.yourteam_team_list), false));
            fragments.add(DraftTeamListFragment.newInstance(league.getId()));
        } else {
            fragments.add(LineupTransferFragment.newInstance(team.getId()));
            carousels.add(new Carousel(getString(R.string.yourteam_player_list), false));
            fragments.add(PlayerListTransferFragment.newInstance(team.getName(), league, team.getId()));
            carousels.add(new Carousel(getString(R.string.yourteam_team_list), false));
            fragments.add(TeamListFragment.newInstance(league));
        }
        // Tapping entry i marks it active and moves the pager to page i.
        cvCarouselView.setAdapter(getContext(), carousels, R.color.yourteam_active, R.color.yourteam_inactive, position -> {
            cvCarouselView.setActivePosition(position);
            vpViewPager.setCurrentItem(position);
        });
        // The pages belong to this fragment's child fragment manager.
        vpViewPager.setAdapter(new YourTeamViewPagerAdapter(getChildFragmentManager(), fragments));
        // Every page stays alive, so the line-up hears the player list's picks.
        vpViewPager.setOffscreenPageLimit(fragments.size());
        // Swiping keeps the carousel in step with the page shown.
        vpViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                cvCarouselView.setActivePosition(position);
            }
        });
    }
}
