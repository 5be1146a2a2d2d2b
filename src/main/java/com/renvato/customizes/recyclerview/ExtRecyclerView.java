/*
 * Builds its own SwipeRefreshLayout around a RecyclerView, with a centred message TextView on top,
 * and drives paging from the adapter's data. Scrolling to the end calls the load-more listener
 * and, in a posted task, shows the adapter's loading row; any full change or removal the adapter
 * reports, or a call to stopLoading, ends both the refresh and the load-more. checkLoadMore,
 * endLoadMore and clear share mLoadingMore, mNoMore and mCountAtLoadMore: a load-more that ends
 * with no more items than it started with sets mNoMore, and only clear or a pull-to-refresh resets
 * it.
 */
package com.renvato.customizes.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renvato.fantasy.R;

/**
 * A list with pull-to-refresh, load-more at the end of the list and an empty-list message. Set up
 * fluently: adapter(..).layoutManager(..).refreshListener(..).loadMoreListener(..).build().
 * Load-more stops once a page brings no new items, until the list is cleared.
 */
public class ExtRecyclerView<T> extends FrameLayout {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private TextView mTvMessage;

    private DefaultAdapter<T> mAdapter;
    private int mLoadingLayout;
    private Runnable mRefreshListener;
    private Runnable mLoadMoreListener;

    /**
     * mLoadingMore is true from the load-more trigger until endLoadMore; mCountAtLoadMore is the
     * item count at the trigger, compared against when the load ends.
     */
    private boolean mLoadingMore;
    private boolean mNoMore;
    private int mCountAtLoadMore;

    /**
     * Insertions are not handled here, so showing the loading row does not end a load-more.
     * Removing it calls onDataChanged, but endLoadMore has already cleared mLoadingMore by then
     * and returns at once.
     */
    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            onDataChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onDataChanged();
        }
    };

    public ExtRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public ExtRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExtRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSwipeRefreshLayout = new SwipeRefreshLayout(context);
        // Pull-to-refresh stays off until refreshListener gives a listener.
        mSwipeRefreshLayout.setEnabled(false);
        mRecyclerView = new RecyclerView(context);
        // A default vertical list, so the view works even if layoutManager is never called.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mSwipeRefreshLayout.addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mSwipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mTvMessage = new TextView(context);
        mTvMessage.setText(R.string.global_list_no_data);
        mTvMessage.setGravity(Gravity.CENTER);
        mTvMessage.setVisibility(GONE);
        // Added after the swipe layout so it is drawn above the list; it stays hidden until
        // displayMessage shows it.
        addView(mTvMessage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // A refresh clears mNoMore so load-more can run again on the refreshed data; with no
            // listener the spinner is stopped at once.
            mNoMore = false;
            if (mRefreshListener != null) mRefreshListener.run();
            else mSwipeRefreshLayout.setRefreshing(false);
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Checked on every scroll event; the guards in checkLoadMore keep this to one
                // request at a time.
                checkLoadMore();
            }
        });
    }

    public ExtRecyclerView<T> adapter(DefaultAdapter<T> adapter) {
        // Unregisters from the old adapter so it no longer drives this view; the new adapter must
        // not be null, since it is used right away.
        if (mAdapter != null) mAdapter.unregisterAdapterDataObserver(mObserver);
        mAdapter = adapter;
        // Covers a loading layout set before the adapter; loadingLayout covers the opposite order.
        if (mLoadingLayout != 0) mAdapter.setLoadingLayout(mLoadingLayout);
        mAdapter.registerAdapterDataObserver(mObserver);
        mRecyclerView.setAdapter(mAdapter);
        return this;
    }

    public ExtRecyclerView<T> layoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
        return this;
    }

    public ExtRecyclerView<T> loadingLayout(int layoutId) {
        mLoadingLayout = layoutId;
        if (mAdapter != null) mAdapter.setLoadingLayout(layoutId);
        return this;
    }

    public ExtRecyclerView<T> refreshListener(Runnable refreshListener) {
        mRefreshListener = refreshListener;
        // Pull-to-refresh is enabled only while a listener is set.
        mSwipeRefreshLayout.setEnabled(refreshListener != null);
        return this;
    }

    public ExtRecyclerView<T> loadMoreListener(Runnable loadMoreListener) {
        mLoadMoreListener = loadMoreListener;
        return this;
    }

    public ExtRecyclerView<T> hasFixedSize(boolean fixedSize) {
        mRecyclerView.setHasFixedSize(fixedSize);
        return this;
    }

    /** Attaches the adapter set up before, if it isn't attached yet. */
    public void build() {
        // adapter already attaches the adapter, so this only acts if the RecyclerView has since
        // been given a different one.
        if (mAdapter != null && mRecyclerView.getAdapter() != mAdapter) mRecyclerView.setAdapter(mAdapter);
    }

    /** Shows the empty-list message while the list has no items. */
    public ExtRecyclerView<T> displayMessage() {
        // The caller decides when to show the message; onDataChanged only hides it once items
        // arrive, and never shows it.
        mTvMessage.setVisibility(mAdapter == null || mAdapter.getDataSet().isEmpty() ? VISIBLE : GONE);
        return this;
    }

    public ExtRecyclerView<T> startLoading() {
        // During a load-more the loading row is the indicator, so the refresh spinner is not
        // started.
        if (!mLoadingMore) mSwipeRefreshLayout.setRefreshing(true);
        return this;
    }

    public void stopLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
        // endLoadMore does nothing unless a load-more is running.
        endLoadMore();
    }

    public void addItems(java.util.List<T> items) {
        if (mAdapter != null) mAdapter.addItems(items);
    }

    public void addItem(T item) {
        if (mAdapter == null) return;
        // Adds directly to the adapter's list; the full refresh then reaches the observer, which
        // ends any loading.
        mAdapter.getDataSet().add(item);
        mAdapter.notifyDataSetChanged();
    }

    public void removeItem(T item) {
        if (mAdapter == null) return;
        // remove matches by equals, and the list is refreshed only when something was actually
        // removed.
        if (mAdapter.getDataSet().remove(item)) mAdapter.notifyDataSetChanged();
    }

    public void clear() {
        // Resets paging even when there is no adapter, so the next scroll to the end can load
        // again.
        mNoMore = false;
        mLoadingMore = false;
        if (mAdapter == null) return;
        mAdapter.getDataSet().clear();
        mAdapter.setShowLoading(false);
        mAdapter.notifyDataSetChanged();
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public DefaultAdapter<T> getAdapter() {
        return mAdapter;
    }

    private void checkLoadMore() {
        // Stops when there is no listener or adapter, when a request is running, when the end was
        // reached, or while the refresh spinner is showing.
        if (mLoadMoreListener == null || mAdapter == null || mLoadingMore || mNoMore
                || mSwipeRefreshLayout.isRefreshing()) return;
        int count = mAdapter.getDataSet().size();
        // An empty list never triggers. The list must be unable to scroll further forward, so for
        // a vertical list this means scrolled to the bottom.
        if (count == 0 || mRecyclerView.canScrollVertically(1) || mRecyclerView.canScrollHorizontally(1)) return;
        // The flags are set before the listener runs, so a data change made inside the listener
        // still ends this load properly.
        mLoadingMore = true;
        mCountAtLoadMore = count;
        // Posted because RecyclerView forbids adapter notifications inside a scroll callback. The
        // check skips showing the row if the load already ended during the listener call.
        mRecyclerView.post(() -> {
            if (mLoadingMore) mAdapter.setShowLoading(true);
        });
        mLoadMoreListener.run();
    }

    private void endLoadMore() {
        if (!mLoadingMore) return;
        mLoadingMore = false;
        if (mAdapter == null) return;
        // With 20 items at the trigger, 20 afterwards sets mNoMore while 30 keeps paging; only
        // counts are compared.
        if (mAdapter.getDataSet().size() <= mCountAtLoadMore) mNoMore = true;
        mAdapter.setShowLoading(false);
    }

    private void onDataChanged() {
        // Any reported data change stops the pull-to-refresh spinner.
        mSwipeRefreshLayout.setRefreshing(false);
        if (mAdapter == null) return;
        endLoadMore();
        // Only hides the message; it never shows it.
        if (!mAdapter.getDataSet().isEmpty()) mTvMessage.setVisibility(View.GONE);
    }
}
