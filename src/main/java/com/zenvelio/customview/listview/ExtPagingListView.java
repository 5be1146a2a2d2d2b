package com.zenvelio.customview.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import java.util.List;

import java8.util.function.Consumer;

/**
 * A list that loads its items page by page: scrolling to the end asks the load-more listener for
 * the next page (numbered from 1), with a spinner under the list until the page arrives through
 * addNewItems() or loading is stopped.
 */
public class ExtPagingListView<T> extends ListView {

    /**
     * Items asked for per page.
     */
    public static final int NUMBER_PER_PAGE = 10;

    private final ExtBaseAdapter<T> mAdapter;
    private final ProgressBar mProgressBar;
    private Consumer<Integer> mOnLoadMoreListener;
    private int mPage;
    private boolean mLoading;
    private boolean mEnded;

    public ExtPagingListView(Context context) {
        this(context, null);
    }

    public ExtPagingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgressBar = new ProgressBar(context);
        mProgressBar.setVisibility(GONE);
        FrameLayout footer = new FrameLayout(context);
        footer.addView(mProgressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addFooterView(footer, null, false);
        mAdapter = new ExtBaseAdapter<>(context);
        setAdapter(mAdapter);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (mPage > 0 && mAdapter.getCount() > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loadPage(mPage + 1);
                }
            }
        });
    }

    public void setOnLoadMoreListener(Consumer<Integer> onLoadMoreListener) {
        mOnLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Asks for the first page.
     */
    public void startLoading() {
        loadPage(1);
    }

    private void loadPage(int page) {
        if (mLoading || mEnded || mOnLoadMoreListener == null) {
            return;
        }
        mLoading = true;
        mPage = page;
        mProgressBar.setVisibility(VISIBLE);
        mOnLoadMoreListener.accept(page);
    }

    /**
     * Appends the items of the page that was asked for.
     */
    public void addNewItems(List<T> items) {
        mAdapter.addAll(items);
        mLoading = false;
        mProgressBar.setVisibility(GONE);
    }

    public ExtBaseAdapter<T> getExtBaseAdapter() {
        return mAdapter;
    }

    /**
     * No more pages will be asked for.
     */
    public void stopLoading() {
        stopLoading(true);
    }

    /**
     * Hides the spinner; with ended true no more pages will be asked for, with false the next page
     * is asked for when the end is reached again.
     */
    public void stopLoading(boolean ended) {
        if (!ended && mLoading) {
            mPage--;
        }
        mLoading = false;
        mEnded = ended;
        mProgressBar.setVisibility(GONE);
    }
}
