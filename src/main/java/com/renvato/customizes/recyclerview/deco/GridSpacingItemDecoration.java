/*
 * Sets offsets around each RecyclerView item so a grid is spaced evenly. The adapter position,
 * less the header count, gives the item's column and row. The column decides how one spacing width
 * splits into left and right offsets, and the row decides the top spacing.
 */
package com.renvato.customizes.recyclerview.deco;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between the cells of a grid with spanCount columns. The first headerNum items are
 * headers spanning the row and get no spacing.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpanCount;
    private final int mSpacing;
    private final boolean mIncludeEdge;
    private final int mHeaderNum;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge, int headerNum) {
        this.mSpanCount = spanCount;
        this.mSpacing = spacing;
        this.mIncludeEdge = includeEdge;
        this.mHeaderNum = headerNum;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Header positions become negative and take the zero branch, as does
        // RecyclerView.NO_POSITION (-1).
        int position = parent.getChildAdapterPosition(view) - mHeaderNum;
        if (position < 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Assumes each non-header item fills one column; mSpanCount must not be zero or the modulo
        // throws.
        int column = position % mSpanCount;
        if (mIncludeEdge) {
            // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left/right 30/10, 20/20 and
            // 10/30, so every gap, the outer edges included, is 30.
            outRect.left = mSpacing - column * mSpacing / mSpanCount;
            outRect.right = (column + 1) * mSpacing / mSpanCount;
            if (position < mSpanCount) outRect.top = mSpacing;
            outRect.bottom = mSpacing;
        } else {
            // The same grid gets 0/20, 10/10 and 20/0 here: inner gaps stay 30 and the outer sides
            // get none. Integer division can lose a pixel when spacing is not a multiple of
            // spanCount.
            outRect.left = column * mSpacing / mSpanCount;
            outRect.right = mSpacing - (column + 1) * mSpacing / mSpanCount;
            // Every row except the first gets top spacing, so the gap falls only between rows.
            if (position >= mSpanCount) outRect.top = mSpacing;
        }
    }
}
