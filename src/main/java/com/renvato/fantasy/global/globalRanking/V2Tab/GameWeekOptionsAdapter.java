/*
 * Renders the row of game week choices, showing "all" for id -1 and a formatted round label
 * otherwise, with a highlighted background on the selected entry. setItemSelectedById moves the
 * selection and redraws the list.
 */
package com.renvato.fantasy.global.globalRanking.V2Tab;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvato.fantasy.R;
import com.renvato.models.responses.GameWeekResponse;

public class GameWeekOptionsAdapter extends BaseQuickAdapter<GameWeekResponse, BaseViewHolder> {

    public GameWeekOptionsAdapter() {
        super(R.layout.item_game_week);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameWeekResponse item) {
        // id -1 marks the "all game weeks" entry
        if (item.getId() == -1) {
            helper.setText(R.id.name, R.string.all);
        } else {
            helper.setText(R.id.name, getContext().getString(R.string.format_game_week, String.valueOf(item.getRound())));
        }

        if (item.isSelected()) {
            helper.setBackgroundResource(R.id.name, R.drawable.bg_box_position);
        } else {
            // Resource 0 clears the background, which recycled rows need because they may still
            // carry the highlight.
            helper.setBackgroundResource(R.id.name, 0);
        }
    }

    public void setItemSelectedById(int id) {
        for (GameWeekResponse item : getData()) {
            // Each item whose id matches is selected and every other item is cleared, so the old
            // selection disappears.
            item.setSelected(id == item.getId());
        }
        notifyDataSetChanged();
    }
}
