/*
 * Forwards each scroll change of this horizontal scroll view to the ScrollManager it was
 * registered with, which moves the other registered views to the same place. Without a manager it
 * scrolls like a plain HorizontalScrollView.
 */
package com.renvato.customizes.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * A horizontal scroll view that reports its scrolling to a ScrollManager, which moves the other
 * views it manages along.
 */
public class HorizontalSyncedScrollView extends HorizontalScrollView {

    private ScrollManager mScrollManager;

    public HorizontalSyncedScrollView(Context context) {
        super(context);
    }

    public HorizontalSyncedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalSyncedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Package-private; ScrollManager.addScrollClient calls this, so a view is linked only by
     * registering it there.
     */
    void setScrollManager(ScrollManager scrollManager) {
        this.mScrollManager = scrollManager;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first so the view's own scroll handling finishes before the other views are
        // moved.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollManager != null) mScrollManager.onScrollChanged(this, l, t);
    }
}
