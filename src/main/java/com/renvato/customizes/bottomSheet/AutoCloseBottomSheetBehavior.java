package com.renvato.customizes.bottomSheet;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Bottom-sheet behavior that collapses an expanded sheet when a touch starts outside the sheet's
 * visible area, then lets the stock behavior handle the same event.
 */
public class AutoCloseBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /**
     * This two-argument constructor is the one the layout inflater uses when the behavior is
     * declared in XML.
     */
    public AutoCloseBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        // Watch for touches at the top darkened view if the sheet is open
        if (event.getAction() == MotionEvent.ACTION_DOWN && getState() == STATE_EXPANDED) {
            // getGlobalVisibleRect gives screen coordinates, matching getRawX/getRawY. For
            // example, a sheet visible from y=800 to 1920 and a tap at raw y=300 lies outside, so
            // the sheet collapses.
            Rect viewRect = new Rect();
            child.getGlobalVisibleRect(viewRect);
            // If touch is not inside bottom sheet
            if (!viewRect.contains((int) event.getRawX(), (int) event.getRawY()))
                // Collapse
                setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        // Always delegated, so dragging keeps working and the outside tap is not consumed here.
        return super.onInterceptTouchEvent(parent, child, event);
    }
}
