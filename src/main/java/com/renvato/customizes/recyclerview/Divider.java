/*
 * Paints a divider below each visible child of a RecyclerView, drawn over the items after they are
 * drawn. A drawable must be given by constructor or setDivider before the first draw, and
 * setHeight overrides its intrinsic height.
 */
package com.renvato.customizes.recyclerview;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 用来绘制RecyclerView横向Item之间的分割线
 */
public class Divider extends RecyclerView.ItemDecoration {

    private Drawable mDivider;
    private int height;

    /**
     * 实例化分割线，需通过setDivider设置Drawable
     */
    public Divider() {

    }

    /**
     * 实例化分割线，需要注入一个Drawable作为分割线
     */
    public Divider(Drawable divider) {
        mDivider = divider;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            // A height of 0 means the drawable's own height: a child bottom of 200 with a bottom
            // margin of 8 and an intrinsic height of 2 gives bounds from 208 to 210.
            int bottom = top + (height == 0 ? mDivider.getIntrinsicHeight() : height);

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    /**
     * 设置分割线
     *
     * @param divider 分割线
     */
    public void setDivider(Drawable divider) {
        this.mDivider = divider;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
