/*
 * Runs the home tab. It shows a paged news list, this match week's real matches, an end-of-season
 * block and the unread dot on the footer, all fed by a HomeDataPresenter through the IHomeView
 * callbacks. initialized sends the language and the messaging token first, then turns the spinner
 * on and calls onRefresh, which resets paging and asks the presenter for every part at once. News
 * pages are appended to mNews, and the whole list is handed to the adapter again each time. The
 * scroll listener asks for another page only while loadingNews is false, so paging waits until
 * stopLoading clears the flag.
 */
package com.renvato.fantasy.fragments.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.messaging.FirebaseMessaging;
import com.zenvelio.collection.CollectionUtils;
import com.zenvelio.customview.textview.ExtTextView;
import com.zenvelio.interfaces.Optional;
import com.zenvelio.share_preferences.AppPreferences;
import com.zenvelio.util.DeviceUtils;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.match_up.real.RealMatchAdapter;
import com.renvato.fantasy.fragments.web_view.WebViewFragment;
import com.renvato.fantasy.global.playerStat.PlayerStatFragment;
import com.renvato.models.responses.NewsResponse;
import com.renvato.models.responses.RealMatch;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * First page of the main screen: news (paged while scrolling), this match week's real matches, the
 * end-of-season block and the unread badge of the footer. Pulling down reloads all of it.
 */
public class HomeFragment extends BaseMvpFragment<IHomeView, IHomePresenter<IHomeView>> implements IHomeView {
    ExtTextView tvNews;
    RecyclerView rvNews;
    SwipeRefreshLayout refresh;
    LinearLayoutCompat mRlRootMatchLeague;
    RelativeLayout mBlockEndOfSeason;
    RelativeLayout mBlockMatchWeekTitle;
    RecyclerView mRvMatchLeague;
    ExtTextView mTvViewAllLeague;
    ExtTextView mTvMatchLeagueTitle;

    private NewsAdapter mNewsAdapter;
    private RealMatchAdapter mMatchAdapter;
    /**
     * Holds every news item loaded so far, across pages. The adapter always gets a fresh copy, so
     * later appends never change its data in place.
     */
    private final List<NewsResponse> mNews = new ArrayList<>();
    /**
     * The last page requested, counted from 1. The scroll check compares it with mNews.size() to
     * tell whether that page came back full.
     */
    private int page = 1;
    /**
     * True from the moment a news request is made until stopLoading. It keeps the scroll listener
     * from asking twice.
     */
    private boolean loadingNews;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public IHomePresenter<IHomeView> createPresenter() {
        return new HomeDataPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.home_fragment;
    }

    @Override
    public int getTitleId() {
        return R.string.maintabs_home_title;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Taps on a news row come back to openNews, which opens that item's URL in a web view.
        mNewsAdapter = new NewsAdapter(getContext(), this::openNews);
        rvNews.setLayoutManager(new LinearLayoutManager(getContext()));
        rvNews.setAdapter(mNewsAdapter);
        rvNews.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The next page is asked for at the end of the list, while the last page was full.
                if (!loadingNews && !recyclerView.canScrollVertically(1)
                        && mNews.size() == page * HomeDataPresenter.NEWS_PER_PAGE) {
                    // The flag is set before the request because onScrolled keeps firing while the
                    // list sits at its end. Example with a page size of 10: after page 1 brings 10
                    // items, 10 == 1*10, so page 2 is asked for. If page 2 brings 7 items, 17 !=
                    // 20 and no further page is requested.
                    loadingNews = true;
                    page++;
                    presenter.getNews(page);
                }
            }
        });
        mMatchAdapter = new RealMatchAdapter(getContext());
        mRvMatchLeague.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvMatchLeague.setAdapter(mMatchAdapter);
        refresh.setOnRefreshListener(this::onRefresh);
    }

    @Override
    protected void initialized() {
        super.initialized();
        // The language chosen at sign-in, else the one the phone shows.
        String language = AppPreferences.getInstance(getContext()).getString("language");
        // An empty or missing stored value falls back to the device locale's language code.
        presenter.updateLanguages(TextUtils.isEmpty(language) ? Locale.getDefault().getLanguage() : language);
        // The token arrives asynchronously. The listener is tied to mActivity, so it is dropped if
        // that activity stops first.
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(mActivity, token -> presenter.updateDeviceOfUser(token, DeviceUtils.getDeviceId(requireContext())));
        // The spinner is turned on here by hand, since setting it from code does not call the
        // refresh listener.
        refresh.setRefreshing(true);
        onRefresh();
    }

    void onRefresh() {
        // The reset runs before the request. Without clearing mNews, the refreshed first page
        // would be appended after the old items and break the page-size check.
        page = 1;
        loadingNews = true;
        mNews.clear();
        presenter.getNews(page);
        presenter.getHomeLogo();
        presenter.getNotificationsCount();
        presenter.getEndSeason();
        // Match loading goes through loadMatch, which is also an IHomeView method and only
        // forwards to the presenter.
        loadMatch();
    }

    void onClickNews() {
        openWebPage(getString(R.string.server_url) + getString(R.string.maintabs_news_path), getString(R.string.maintabs_news));
    }

    void doViewAllMatchLeague() {
        // Posted: the footer takes no tap while this tap is still being handled (debounced).
        View footer = requireActivity().findViewById(R.id.footerMatchUp);
        // Needs a footerMatchUp view in the hosting activity's layout.
        footer.post(footer::performClick);
    }

    void onClickPlayerList() {
        AloneFragmentActivity.with(this)
                .parameters(PlayerStatFragment.getBundle(1, ""))
                .setStatusTransluent(true)
                .showToolbar(false)
                .start(PlayerStatFragment.class);
    }

    private void openNews(NewsResponse news) {
        openWebPage(news.getUrl(), news.getTitle());
    }

    private void openWebPage(String url, String title) {
        AloneFragmentActivity.with(this)
                .parameters(WebViewFragment.newBundle(url, title))
                .start(WebViewFragment.class);
    }

    @Override
    public void loadMatch() {
        presenter.getMatch();
    }

    @Override
    public void stopLoading() {
        loadingNews = false;
        // Does nothing to the spinner when refresh is null, but the news flag is still cleared.
        Optional.from(refresh).doIfPresent(r -> r.setRefreshing(false));
    }

    @Override
    public void getHomeLogoSuccess(String url) {
        mActivity.setTitleAvatar(url);
    }

    @Override
    public void notifyDataSetChangedNews(List<NewsResponse> data) {
        // A null page adds nothing, but the list is still resubmitted, so a refresh that returns
        // no news leaves the adapter empty.
        Optional.from(data).doIfPresent(mNews::addAll);
        mNewsAdapter.setDataSet(new ArrayList<>(mNews));
    }

    /**
     * The block tells that the season is over, so it shows once no day of it is left.
     */
    @Override
    public void updateEndOfSeason(long days) {
        // Example: 3 days left hides the block; 0 or -2 shows it.
        mBlockEndOfSeason.setVisibility(days <= 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The number of unread notifications lights the dot of the footer's notification item.
     */
    @Override
    public void updateNotificationState(int state) {
        // If the activity has no footerNotification view, nothing happens. If it does, that view
        // must contain dotNotification. Example: 2 unread shows the dot, 0 hides it.
        Optional.<View>from(requireActivity().findViewById(R.id.footerNotification))
                .doIfPresent(footer -> footer.findViewById(R.id.dotNotification).setVisibility(state > 0 ? View.VISIBLE : View.GONE));
    }

    @Override
    public void displayRealMatches(int matchWeek, List<RealMatch> realMatches) {
        // Null and empty lists are treated alike. The block is hidden, yet the title is still set
        // and the adapter is emptied, so old matches never reappear with a new week.
        boolean hasMatches = !CollectionUtils.isNullOrEmpty(realMatches);
        mRlRootMatchLeague.setVisibility(hasMatches ? View.VISIBLE : View.GONE);
        mTvMatchLeagueTitle.setText(getString(R.string.maintabs_match_week, matchWeek));
        mMatchAdapter.setDataSet(hasMatches ? realMatches : new ArrayList<>());
    }
}
