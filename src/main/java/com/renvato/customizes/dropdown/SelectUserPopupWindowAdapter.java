/*
 * Renders each item's key as the row text. It shows the check image on the row at the stored
 * position and on any item whose own selected flag is set.
 */
package com.renvato.customizes.dropdown;

import androidx.annotation.NonNull;

import com.zenvelio.customview.keyvaluepair.ExtKeyValuePair;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvato.fantasy.R;

class SelectUserPopupWindowAdapter extends BaseQuickAdapter<ExtKeyValuePair, BaseViewHolder> {

    /**
     * -1 matches no row, so at first only the items' own flags show checks.
     */
    private int selectedPosition = -1;

    public SelectUserPopupWindowAdapter() { super(R.layout.popup_window_select_user_item); }

    public void setItemSelected(int position) {
        selectedPosition = position;
        // A full refresh redraws the previously checked row without its check.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ExtKeyValuePair item) {
        holder.setText(R.id.popupSelectedItem_tv_name, item.getKey());
        // Because of the OR, a flagged item stays checked when another position is selected, so
        // several rows can show checks at once.
        holder.setVisible(R.id.popupSelectedItem_img_checked,
                selectedPosition == holder.getLayoutPosition() || item.isSelected());
    }
}
