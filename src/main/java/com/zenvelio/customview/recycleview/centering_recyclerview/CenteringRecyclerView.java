package com.zenvelio.customview.recycleview.centering_recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that can bring an item to its centre (e.g. the active tab of a carousel).
 */
public class CenteringRecyclerView extends RecyclerView {

    public CenteringRecyclerView(Context context) {
        super(context);
    }

    public CenteringRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CenteringRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Scrolls so that the item at the position sits in the middle of the list. With a layout
     * manager other than LinearLayoutManager the item is only scrolled into view.
     */
    public void center(int position) {
        LayoutManager layoutManager = getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            scrollToPosition(position);
            return;
        }
        LinearLayoutManager linear = (LinearLayoutManager) layoutManager;
        boolean horizontal = linear.getOrientation() == HORIZONTAL;
        View item = linear.findViewByPosition(position);
        int itemSize = item == null ? 0 : (horizontal ? item.getWidth() : item.getHeight());
        int listSize = horizontal ? getWidth() : getHeight();
        linear.scrollToPositionWithOffset(position, (listSize - itemSize) / 2);
    }
}
