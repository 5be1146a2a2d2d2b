/*
 * Builds a popup window that lists key-value items in a RecyclerView and marks the chosen row with
 * a check image. The builder creates the PopupWindow and adapter when it is constructed, and
 * setData loads the list into the adapter at once. build() inflates the content, sets up the
 * window, registers the builder as the adapter's click listener and returns a wrapper that shares
 * the same window and adapter. A tap marks that row as selected and then passes the window,
 * position and item to the caller's OnClickListener. The wrapper lets callers change the
 * selection, swap the data and show the popup at a point or below an anchor view.
 */
package com.renvato.customizes.dropdown;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvelio.collection.CollectionUtils;
import com.zenvelio.customview.keyvaluepair.ExtKeyValuePair;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.renvato.fantasy.R;

import java.util.List;

public class SelectUserPopupWindow {

    /**
     * Only notifyChange reads this list, so setData has no visible effect until notifyChange is
     * called.
     */
    private List<ExtKeyValuePair> data;
    private final PopupWindow popupWindow;
    private final SelectUserPopupWindowAdapter mSelectUserPopupWindowAdapter;

    public SelectUserPopupWindow(List<ExtKeyValuePair> data,
                                 PopupWindow popupWindow,
                                 SelectUserPopupWindowAdapter mSelectUserPopupWindowAdapter) {
        this.data = data;
        this.popupWindow = popupWindow;
        this.mSelectUserPopupWindowAdapter = mSelectUserPopupWindowAdapter;
    }

    /**
     * The adapter is shared with the builder, so this selection and the one set by taps overwrite
     * each other.
     */
    public SelectUserPopupWindow setSelectedPosition(int position) {
        mSelectUserPopupWindowAdapter.setItemSelected(position);
        return this;
    }

    public void setData(List<ExtKeyValuePair> data) {
        this.data = data;
    }

    /**
     * A null or empty list leaves the adapter's current rows in place, so this cannot clear the
     * list.
     */
    public void notifyChange() {
        if (!CollectionUtils.isNullOrEmpty(data))
            mSelectUserPopupWindowAdapter.setNewInstance(data);
    }

    /**
     * Per PopupWindow.showAtLocation, parent only supplies the window token, and x and y are
     * offsets from the top edge.
     */
    public void show(View parent, int x, int y) {
        popupWindow.showAtLocation(parent, Gravity.TOP, x, y);
    }

    /**
     * The popup opens below the bottom-left corner of parent, with no offset.
     */
    public void showAsDropView(View parent) {
        popupWindow.showAsDropDown(parent);
    }

    /**
     * The builder is also the click listener, so it keeps the window and adapter that it passes to
     * callbacks.
     */
    public static class SelectUserPopupWindowBuilder implements OnItemClickListener {
        private final PopupWindow popupWindow;
        private final Context context;
        private final SelectUserPopupWindowAdapter mSelectUserPopupWindowAdapter;
        private List<ExtKeyValuePair> data;
        /**
         * This may stay null; a tap then only moves the check mark.
         */
        private OnClickListener mOnClick;

        public SelectUserPopupWindowBuilder(Context context) {
            this.context = context;
            this.popupWindow = new PopupWindow(context);
            this.mSelectUserPopupWindowAdapter = new SelectUserPopupWindowAdapter();
        }

        /**
         * Loading the adapter here means the rows are ready before build attaches the adapter. The
         * list is also kept so that build can hand it to the wrapper.
         */
        public SelectUserPopupWindowBuilder setData(List<ExtKeyValuePair> data) {
            this.data = data;
            this.mSelectUserPopupWindowAdapter.setNewInstance(data);
            return this;
        }

        public SelectUserPopupWindowBuilder setOnClickListener(OnClickListener mOnClick) {
            this.mOnClick = mOnClick;
            return this;
        }

        /**
         * Each call inflates a new content view for the same PopupWindow and returns a new wrapper
         * around it.
         */
        public SelectUserPopupWindow build() {
            LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = mLayoutInflater.inflate(R.layout.popup_window_select_user, null);
            RecyclerView mRecyclerView = view.findViewById(R.id.popupSelectedItem_rv);
            popupWindow.setContentView(view);
            // Focusable lets the popup receive key events such as back.
            popupWindow.setFocusable(true);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.border_popup_window));
            // setElevation exists only from API 21, so older devices show no shadow.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                popupWindow.setElevation(context.getResources().getDimension(R.dimen.cr4_padding_big));
            mSelectUserPopupWindowAdapter.setOnItemClickListener(this);
            mRecyclerView.setAdapter(mSelectUserPopupWindowAdapter);
            return new SelectUserPopupWindow(data, popupWindow, mSelectUserPopupWindowAdapter);
        }

        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?,?> adapter,
                                @NonNull View view, int position) {
            // The selection is updated before the callback, so the check mark moves even if the
            // listener dismisses the window.
            mSelectUserPopupWindowAdapter.setItemSelected(position);
            if (mOnClick != null)
                mOnClick.onItemClick(popupWindow, position, mSelectUserPopupWindowAdapter.getItem(position));
        }
    }


    /**
     * The window is passed in so the listener can dismiss it after handling the tap.
     */
    public interface OnClickListener {
        void onItemClick(PopupWindow window, int position, ExtKeyValuePair item);
    }
}
