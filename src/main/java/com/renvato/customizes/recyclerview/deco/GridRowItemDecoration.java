/*
 * Reserves the divider's intrinsic height below every item that is not in the last row, and draws
 * the divider there across the RecyclerView's width inside its padding. Rows come from the
 * adapter's item count and the span count of a GridLayoutManager; any other layout manager counts
 * one item per row.
 */
package com.renvato.customizes.recyclerview.deco;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the given divider below every row of a grid (or list), except the last row.
 */
public class GridRowItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;

    public GridRowItemDecoration(Drawable divider) {
        this.mDivider = divider;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Items in the last row, or every item when there is no divider, get no bottom offset.
        if (mDivider != null && !isLastRow(parent, parent.getChildAdapterPosition(view))) {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null) return;
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Each child draws its own full-width divider, so in a grid the cells of one row draw the
        // same line at their shared bottom.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLastRow(parent, parent.getChildAdapterPosition(child))) continue;
            int top = child.getBottom();
            mDivider.setBounds(left, top, right, top + mDivider.getIntrinsicHeight());
            mDivider.draw(c);
        }
    }

    private boolean isLastRow(RecyclerView parent, int position) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // A missing adapter or a view with no adapter position counts as the last row, so it gets
        // no offset and no divider.
        if (adapter == null || position == RecyclerView.NO_POSITION) return true;
        int span = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        // Ceiling division: 10 items with 3 spans give (10 + 2) / 3 = 4 rows, so position 9 (row
        // 3) is in the last row and position 8 (row 2) is not. This assumes every item takes
        // exactly one span.
        int rows = (adapter.getItemCount() + span - 1) / span;
        return position / span >= rows - 1;
    }
}
