/*
 * Wraps a list of items for RecyclerView and adds one loading row after them, but only while
 * loading is switched on and a loading layout id is set. Positions at or beyond the data size get
 * the private TYPE_LOADING type, which is inflated into a LoadingHolder that is never bound. Every
 * other position is inflated from getLayoutId and bound through the three-argument
 * onBindViewHolder with its item. Replacing or appending data hides the loading row and refreshes
 * the whole list.
 */
package com.renvato.customizes.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base list adapter: subclasses give the row layout, the holder and how an item is bound. While a
 * further page is being loaded a footer row with the loading layout (if one is set) follows the items.
 */
public abstract class DefaultAdapter<T> extends RecyclerView.Adapter<DefaultHolder> {

    /**
     * No view type a subclass returns may equal this value, or those rows would be inflated with
     * the loading layout.
     */
    private static final int TYPE_LOADING = -1000;

    protected Context mContext;
    private List<T> mDataSet;
    private int mLoadingLayout;
    private boolean mShowLoading;

    public DefaultAdapter(Context context) {
        this(context, new ArrayList<>());
    }

    public DefaultAdapter(Context context, List<T> dataSet) {
        this.mContext = context;
        // A null list becomes an empty one; the given list is kept without a copy, so later
        // appends change the caller's list.
        this.mDataSet = dataSet != null ? dataSet : new ArrayList<>();
    }

    protected abstract DefaultHolder onCreateHolder(View itemView, int viewType);

    protected abstract void onBindViewHolder(DefaultHolder holder, T item, int position);

    protected abstract int getLayoutId(int viewType);

    @NonNull
    @Override
    public DefaultHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOADING) {
            // mLoadingLayout is never 0 here, because getItemCount adds the loading row only when
            // a layout id is set.
            return new LoadingHolder(LayoutInflater.from(mContext).inflate(mLoadingLayout, parent, false));
        }
        View itemView = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        return onCreateHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull DefaultHolder holder, int position) {
        // The loading row has nothing to bind, and this check also keeps getItem from reading past
        // the end of the list.
        if (holder instanceof LoadingHolder) return;
        onBindViewHolder(holder, getItem(position), position);
    }

    @Override
    public int getItemViewType(int position) {
        // The only position at or beyond the data size is the loading row, which sits at index
        // size; a subclass overriding this must keep that mapping.
        return position >= mDataSet.size() ? TYPE_LOADING : super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // For example, 20 items with the loading row shown give 21.
        return mDataSet.size() + (isLoadingShown() ? 1 : 0);
    }

    public T getItem(int position) {
        return mDataSet.get(position);
    }

    public List<T> getDataSet() {
        return mDataSet;
    }

    public void setDataSet(List<T> dataSet) {
        this.mDataSet = dataSet != null ? dataSet : new ArrayList<>();
        // The flag is cleared without notifyItemRemoved because the full refresh that follows
        // covers the row's removal.
        mShowLoading = false;
        notifyDataSetChanged();
    }

    public void addItems(List<T> items) {
        // Appends to the list the adapter holds, so a list passed to the constructor or to
        // setDataSet grows as well.
        if (items != null) mDataSet.addAll(items);
        mShowLoading = false;
        notifyDataSetChanged();
    }

    public void setLoadingLayout(int loadingLayout) {
        // Sends no notification; a value of 0 turns the loading row off.
        this.mLoadingLayout = loadingLayout;
    }

    /** Shows or hides the loading footer row (only when a loading layout is set). */
    public void setShowLoading(boolean showLoading) {
        // Returns early when the flag is unchanged, so the same insert or removal is never
        // reported twice.
        if (mShowLoading == showLoading) return;
        boolean wasShown = isLoadingShown();
        mShowLoading = showLoading;
        // Only changes to the visible state are reported, at position size, directly after the
        // last item; with no loading layout the flag changes silently.
        if (wasShown && !isLoadingShown()) notifyItemRemoved(mDataSet.size());
        else if (!wasShown && isLoadingShown()) notifyItemInserted(mDataSet.size());
    }

    private boolean isLoadingShown() {
        return mShowLoading && mLoadingLayout != 0;
    }

    private static class LoadingHolder extends DefaultHolder {
        LoadingHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
