/*
 * Lists key/value filter options as rows with an icon and a text label. Each bind shows an
 * option's selected flag as the icon's activated state. A row click passes this adapter and the
 * option to the consumer. setSelectedByKey and clearAllSelected change the flags and redraw, and
 * the filter type is an int the caller stores and reads back.
 */
package com.renvato.adapters;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.zenvelio.collection.CollectionUtils;
import com.zenvelio.customview.keyvaluepair.ExtKeyValuePair;
import com.zenvelio.customview.textview.ExtTextView;
import com.zenvelio.interfaces.Optional;
import com.renvato.customizes.recyclerview.DefaultAdapter;
import com.renvato.customizes.recyclerview.DefaultHolder;
import com.renvato.fantasy.R;

import java.util.ArrayList;

import java8.util.function.BiConsumer;

public class FilterGlobalAdapter extends DefaultAdapter<ExtKeyValuePair> {

    private BiConsumer<FilterGlobalAdapter, ExtKeyValuePair> valuePairConsumer;
    private int mFilterAdapterType;

    public FilterGlobalAdapter(Integer filterTypeAdapter, Context context, BiConsumer<FilterGlobalAdapter, ExtKeyValuePair> valuePairConsumer) {
        super(context, new ArrayList<>());
        // The Integer is unboxed here, so a null filterTypeAdapter throws a NullPointerException.
        this.mFilterAdapterType = filterTypeAdapter;
        this.valuePairConsumer = valuePairConsumer;
    }

    @Override
    protected DefaultHolder onCreateHolder(View view, int viewType) {
        return new FilterGlobalAdapter.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(DefaultHolder holder, ExtKeyValuePair model, int position) {
        var viewHolder = (ViewHolder) holder;
        viewHolder.ivContent.setActivated(model.isSelected());
        viewHolder.tvContent.setText(model.getValue());
        viewHolder.tvContent.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        // The consumer is checked at click time and receives the adapter itself, so it can call
        // clearAllSelected or setSelectedByKey on it.
        viewHolder.itemView.setOnClickListener(view -> Optional.from(valuePairConsumer).doIfPresent(consumer -> consumer.accept(this, model)));
    }

    /**
     * Marks only the first entry whose key equals key and leaves every other flag as it was, so a
     * single selection needs clearAllSelected first. With keys a and b, passing b sets only b to
     * true. A null or empty data set returns without redrawing.
     */
    public void setSelectedByKey(String key) {
        if (CollectionUtils.isNullOrEmpty(getDataSet())) return;
        for (var data : getDataSet()) {
            if (key.equals(data.getKey())) {
                data.setSelected(true);
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.filter_item;
    }

    public int getFilterAdapterType() {
        return mFilterAdapterType;
    }

    public void setFilterAdapterType(int filterAdapterType) {
        mFilterAdapterType = filterAdapterType;
    }

    /**
     * Sets every entry's flag to false. A null or empty data set returns before redrawing.
     */
    public void clearAllSelected() {
        if (CollectionUtils.isNullOrEmpty(getDataSet())) return;
        for (var data : getDataSet()) {
            data.setSelected(false);
        }
        notifyDataSetChanged();
    }

    static class ViewHolder extends DefaultHolder {

        @BindView(R.id.ivContent)
        ImageView ivContent;
        @BindView(R.id.tvContent)
        ExtTextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
