/*
 * Generic rows of three texts: the columns function turns each item into its left, centre and
 * right text, and an optional open consumer receives tapped items.
 */
package com.renvato.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renvato.customizes.recyclerview.DefaultAdapter;
import com.renvato.customizes.recyclerview.DefaultHolder;
import com.renvato.fantasy.R;

import java8.util.function.Consumer;
import java8.util.function.Function;

/**
 * Rows of three texts (ranking, match results, trade reviews); the columns function gives the
 * left, centre and right text of an item.
 */
public class ThreeColumnAdapter<T> extends DefaultAdapter<T> {

    private final Function<T, CharSequence[]> mColumns;
    private Consumer<T> mOpenConsumer;

    public ThreeColumnAdapter(Context context, Function<T, CharSequence[]> columns) {
        super(context);
        mColumns = columns;
    }

    /** A tap on a row hands its item to this consumer. */
    public void setOpenConsumer(Consumer<T> openConsumer) {
        mOpenConsumer = openConsumer;
    }

    @Override
    protected DefaultHolder onCreateHolder(View itemView, int viewType) {
        return new RowHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(DefaultHolder holder, T item, int position) {
        RowHolder rowHolder = (RowHolder) holder;
        // The function must return at least three entries; index 0 goes left, 1 to the centre and
        // 2 right, and any further entries are ignored.
        CharSequence[] columns = mColumns.apply(item);
        rowHolder.tvLeft.setText(columns[0]);
        rowHolder.tvCenter.setText(columns[1]);
        rowHolder.tvRight.setText(columns[2]);
        // With no consumer the listener is cleared, so a recycled row drops one from an earlier
        // bind; rows bound before setOpenConsumer get a listener only when bound again, while
        // listeners already set read the current field at tap time.
        rowHolder.itemView.setOnClickListener(mOpenConsumer == null ? null : v -> mOpenConsumer.accept(item));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.three_column_item;
    }

    static class RowHolder extends DefaultHolder {
        final TextView tvLeft;
        final TextView tvCenter;
        final TextView tvRight;

        RowHolder(View itemView) {
            super(itemView);
            tvLeft = itemView.findViewById(R.id.tvLeft);
            tvCenter = itemView.findViewById(R.id.tvCenter);
            tvRight = itemView.findViewById(R.id.tvRight);
        }
    }
}
