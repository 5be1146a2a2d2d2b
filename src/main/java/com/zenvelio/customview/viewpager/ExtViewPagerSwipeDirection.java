/*
 * Lists which horizontal swipe directions a pager permits: all, left, right or none.
 */
package com.zenvelio.customview.viewpager;

public enum ExtViewPagerSwipeDirection {
    ALL, LEFT, RIGHT, NONE
}
