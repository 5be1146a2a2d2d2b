/*
 * Hosts three league pages, the global game, my leagues and open leagues, in a ViewPager, with a
 * carousel of the same three titles in the same order above it. Tapping a carousel entry marks it
 * active and moves the pager; swiping the pager marks the matching carousel entry, so both stay on
 * one index. The add button asks the presenter to checkRealLeagues. The view callbacks
 * doCreateLeague and openOpenLeague then either open league creation, show why it is not allowed,
 * or jump to the open leagues page.
 */
package com.renvato.fantasy.fragments.leagues;

import androidx.viewpager.widget.ViewPager;

import com.renvato.adapters.LeagueViewPagerAdapter;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.carousels.Carousel;
import com.renvato.customizes.carousels.CarouselView;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.action.setup_leagues.SetUpLeagueFragment;
import com.renvato.fantasy.fragments.leagues.my_leagues.MyLeagueFragment;
import com.renvato.fantasy.fragments.leagues.open_leagues.OpenLeagueFragment;
import com.renvato.fantasy.global.global.GlobalLeagueManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Leagues hub: a carousel kept in step with a pager holding the global game, my leagues and open
 * leagues; the add button leads to league creation.
 */
public class LeagueFragment extends BaseMvpFragment<ILeagueView, ILeaguePresenter<ILeagueView>> implements ILeagueView {
    /**
     * Index of OpenLeagueFragment in the fragments list built in initialized. It must change if
     * that order does.
     */
    private static final int PAGE_OPEN_LEAGUES = 2;

    CarouselView cvCarouselView;
    ViewPager vpViewPager;

    @Override
    public ILeaguePresenter<ILeagueView> createPresenter() {
        return new LeagueDataPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.league_fragment;
    }

    @Override
    public int getTitleId() {
        return R.string.leagues_title;
    }

    @Override
    protected void initialized() {
        super.initialized();
        List<Carousel> carousels = new ArrayList<>();
        carousels.add(new Carousel(getString(R.string.leagues_global), true));
        carousels.add(new Carousel(getString(R.string.leagues_my_leagues), false));
        carousels.add(new Carousel(getString(R.string.leagues_open_leagues), false));
        // Carousel positions line up with pager pages only because both lists are added in the
        // same order.
        cvCarouselView.setAdapter(getContext(), carousels, R.color.leagues_active, R.color.leagues_inactive, position -> {
            cvCarouselView.setActivePosition(position);
            vpViewPager.setCurrentItem(position);
        });

        List<BaseMvpFragment> fragments = new ArrayList<>();
        fragments.add(GlobalLeagueManager.getInstance());
        fragments.add(new MyLeagueFragment());
        fragments.add(new OpenLeagueFragment());
        vpViewPager.setAdapter(new LeagueViewPagerAdapter(getChildFragmentManager(), fragments));
        // A limit of 3 with three pages keeps every page attached, so switching tabs never
        // destroys and rebuilds one.
        vpViewPager.setOffscreenPageLimit(fragments.size());
        vpViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                cvCarouselView.setActivePosition(position);
            }
        });
    }

    void onClickAdd() {
        presenter.checkRealLeagues();
    }

    @Override
    public void openOpenLeague() {
        vpViewPager.setCurrentItem(PAGE_OPEN_LEAGUES);
    }

    @Override
    public void doCreateLeague(Boolean canCreate, Integer totalLeague) {
        // Creation starts with newBundle(null), which opens SetUpLeagueFragment in create mode.
        // Example: canCreate false with totalLeague 5 shows the not-enough-rounds message filled
        // with 5.
        if (canCreate) {
            AloneFragmentActivity.with(this)
                    .parameters(SetUpLeagueFragment.newBundle(null))
                    .start(SetUpLeagueFragment.class);
        } else {
            showMessage(getString(R.string.leagues_message_not_enough_rounds, totalLeague));
        }
    }
}
