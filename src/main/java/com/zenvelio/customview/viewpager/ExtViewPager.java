package com.zenvelio.customview.viewpager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be limited to one direction or turned off; pages can still be
 * changed from code with setCurrentItem. LEFT allows swiping towards the left (to the next page),
 * RIGHT towards the right (to the previous page).
 */
public class ExtViewPager extends ViewPager {

    private ExtViewPagerSwipeDirection mDirection = ExtViewPagerSwipeDirection.ALL;
    private float mInitialX;

    public ExtViewPager(Context context) {
        super(context);
    }

    public ExtViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAllowedSwipeDirection(ExtViewPagerSwipeDirection direction) {
        mDirection = direction;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return isSwipeAllowed(event) && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return isSwipeAllowed(event) && super.onInterceptTouchEvent(event);
    }

    private boolean isSwipeAllowed(MotionEvent event) {
        if (mDirection == ExtViewPagerSwipeDirection.ALL) {
            return true;
        }
        if (mDirection == ExtViewPagerSwipeDirection.NONE) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mInitialX = event.getX();
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float diffX = event.getX() - mInitialX;
            if (diffX > 0 && mDirection == ExtViewPagerSwipeDirection.LEFT) {
                return false;
            }
            if (diffX < 0 && mDirection == ExtViewPagerSwipeDirection.RIGHT) {
                return false;
            }
        }
        return true;
    }
}
