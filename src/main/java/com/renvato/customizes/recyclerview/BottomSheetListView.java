/*
 * A RecyclerView that, while its list is scrolled away from the top, asks its parent not to
 * intercept touch events, so the list scrolls before an enclosing sheet moves. Both the intercept
 * path and the touch path run the same check before normal handling.
 */
package com.renvato.customizes.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class BottomSheetListView extends RecyclerView {

    public BottomSheetListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (this.canScrollVertically(this)) {
            this.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (this.canScrollVertically(this)) {
            this.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(e);
    }

    /**
     * Overloads the platform method with a view argument; it needs a LinearLayoutManager, and an
     * empty list or no manager gives false.
     */
    public boolean canScrollVertically(RecyclerView recyclerView) {
        if (recyclerView == null || recyclerView.getChildCount() <= 0)
            return false;

        LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
        if (layoutManager == null) {
            return false;
        }

        // 是否应该通知父控件不要拦截
        boolean notAtTop = !(layoutManager.findFirstVisibleItemPosition() == 0 && recyclerView.getChildAt(0).getTop() == 0);
        boolean scrollEnd = notAtTop && layoutManager.findLastVisibleItemPosition() == (recyclerView.getChildCount());

        // The list counts as at the top only when item 0 is first visible with its top edge at 0;
        // scrolled down by 10 px its top is -10, so this is true and the parent is told to leave
        // events alone.
        return notAtTop || scrollEnd;
    }
}
