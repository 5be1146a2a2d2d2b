/*
 * Main screen that holds five top-level pages in a ViewPager, each paired with a footer item.
 * addPage fills two parallel lists, so a footer's index is its page's position. A footer click
 * moves the pager to that position. Every page change, by click or swipe, runs showPage, which
 * marks the matching footer as selected and lets the page set up the toolbar once it is attached.
 */
package com.renvato.fantasy.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.renvato.adapters.LeagueViewPagerAdapter;
import com.renvato.common.activities.BaseAppCompatActivity;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.footers.FooterItem;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.home.HomeFragment;
import com.renvato.fantasy.fragments.leagues.LeagueFragment;
import com.renvato.fantasy.fragments.match_up.real.MatchupRealLeagueFragment;
import com.renvato.fantasy.fragments.more.MoreFragment;
import com.renvato.fantasy.fragments.notification.NotificationFragment;
import com.zenvelio.image.ImageLoaderUtils;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: a pager of the top-level screens with a footer item per page, in footer order
 * Home, Leagues, Match-up, Notification, More.
 */
public class MainActivity extends BaseAppCompatActivity {
    AppBarLayout aplAppBarLayout;
    Toolbar toolbar;
    FooterItem footerHome;
    FooterItem footerLeagues;
    FooterItem footerMatchUp;
    FooterItem footerNotification;
    FooterItem footerMore;
    AppCompatImageView mainBackground;
    View mainNavigationShadow;
    ViewPager viewPager;

    /**
     * Kept in step with pages by addPage: index i of each list belongs to the same page.
     */
    private final List<FooterItem> footers = new ArrayList<>();
    private final List<BaseMvpFragment> pages = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // One line per page, in footer order.
        addPage(footerHome, HomeFragment.newInstance());
        addPage(footerLeagues, new LeagueFragment());
        addPage(footerMatchUp, MatchupRealLeagueFragment.newInstance());
        addPage(footerNotification, NotificationFragment.newInstance());
        addPage(footerMore, MoreFragment.newInstance());

        viewPager.setAdapter(new LeagueViewPagerAdapter(getSupportFragmentManager(), pages));
        // A limit equal to the page count keeps all five pages alive, so switching never recreates
        // one.
        viewPager.setOffscreenPageLimit(pages.size());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        // Marks the Home footer at once; the toolbar setup is skipped here because no page is
        // added yet.
        showPage(0);
        // The pages are added at the pager's first layout; then the first one sets up the toolbar.
        viewPager.post(() -> showPage(viewPager.getCurrentItem()));
    }

    private void addPage(FooterItem footer, BaseMvpFragment page) {
        footers.add(footer);
        pages.add(page);
    }

    private void selectFooter(FooterItem footer) {
        // indexOf gives -1 for a footer never passed to addPage, and that case leaves the pager
        // alone. Otherwise the pager jumps without animation, and its listener then calls
        // showPage.
        int position = footers.indexOf(footer);
        if (position >= 0) {
            viewPager.setCurrentItem(position, false);
        }
    }

    private void showPage(int position) {
        for (int i = 0; i < footers.size(); i++) {
            footers.get(i).setSelected(i == position);
        }
        // The bounds check covers positions past the list; isAdded skips a page whose fragment is
        // not attached yet, as on the first call from onCreate.
        if (position < pages.size() && pages.get(position).isAdded()) {
            pages.get(position).initToolbar(getSupportActionBar());
        }
    }

    /** The home logo from the server, beside the title. */
    @Override
    public void setTitleAvatar(String url) {
        ImageView logo = findViewById(R.id.toolbarLogo);
        // An empty or null URL hides the logo, yet the loader is still called with it.
        logo.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        ImageLoaderUtils.displayImage(url, logo);
    }

    /**
     * Each footer handler maps its footer to a page through selectFooter; for example, More is
     * index 4, the last page added.
     */
    void onClickFooterHome() {
        selectFooter(footerHome);
    }

    void onClickFooterLeagues() {
        selectFooter(footerLeagues);
    }

    void onClickFooterMatchUp() {
        selectFooter(footerMatchUp);
    }

    void onClickFooterNotification() {
        selectFooter(footerNotification);
    }

    void onClickFooterMore() {
        selectFooter(footerMore);
    }
}
