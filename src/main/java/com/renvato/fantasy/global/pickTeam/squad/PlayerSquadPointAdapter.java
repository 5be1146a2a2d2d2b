/*
 * Shows each player in the same row layout as PlayerSquadAdapter, but with the point block
 * visible: position badge on header rows, points, transfer value and up to three gameweek slots.
 * Each slot is a label and its container, paired by index across two lists in the holder. Gameweek
 * i of the player fills slot i, and slots without a gameweek, or all slots when the list is null,
 * are hidden.
 */
package com.renvato.fantasy.global.pickTeam.squad;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.zenvelio.customview.textview.ExtTextView;
import com.zenvelio.interfaces.Optional;
import com.renvato.customizes.recyclerview.DefaultAdapter;
import com.renvato.customizes.recyclerview.DefaultHolder;
import com.renvato.fantasy.R;
import com.renvato.models.responses.GameWeekResponse;
import com.renvato.models.responses.PlayerResponse;

import java.util.ArrayList;
import java.util.List;

class PlayerSquadPointAdapter extends DefaultAdapter<PlayerResponse> {

    PlayerSquadPointAdapter(Context context) {
        super(context);
    }

    @Override
    protected DefaultHolder onCreateHolder(View view, int i) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(DefaultHolder holder, PlayerResponse response, int position) {
        ViewHolder vh = (ViewHolder) holder;
        vh.blockPoint.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the detail block's space in the layout.
        vh.blockDetail.setVisibility(View.INVISIBLE);

        // The badge text is only set on header rows; on other rows the next line removes it with
        // GONE, so stale text there is never seen.
        if (response.isHeader()) PlayerSquadAdapter.setPositionText(response.getMainPosition(), vh.tvPlayerPosition);
        vh.tvPlayerPosition.setVisibility(response.isHeader() ? View.VISIBLE : View.GONE);
        vh.tvPoint.setText(String.valueOf(response.getPoint()));
        // The transfer value is formatted into the money_prefix string resource as its argument.
        vh.tvValue.setText(mContext.getString(R.string.money_prefix, String.valueOf(response.getTransferValueDisplay())));

        // A null gameweek list hides all three slots.
        Optional.from(response.getGameweeks()).doIfPresent(gameweeks -> {
            try {
                // With two gameweeks, slots 0 and 1 show their labels and slot 2 is hidden; with
                // five, only the first three are used.
                for (int idx = 0; idx < vh.gameweekLst.size(); idx++) {
                    // slots without a matching gameweek are hidden
                    if (gameweeks.size() <= idx) {
                        setGameweekPoint(null, vh.gameweekLst.get(idx), vh.rootGameWeekLst.get(idx));
                    } else {
                        setGameweekPoint(gameweeks.get(idx), vh.gameweekLst.get(idx), vh.rootGameWeekLst.get(idx));
                    }
                }
            } catch (Exception e) {
                Log.e("PlayerSquadPointAdapter", "get GW title's error", e);
            }
        }).doIfEmpty(gw -> {
            // Only the containers are hidden; the labels keep their old text, which is not
            // visible.
            for (int idx = 0; idx < vh.rootGameWeekLst.size(); idx++) {
                vh.rootGameWeekLst.get(idx).setVisibility(View.GONE);
            }
        });
    }

    /**
     * When a gameweek is present, the slot is shown and the label text is set.
     * When it is empty, the whole slot is hidden.
     */
    private void setGameweekPoint(GameWeekResponse response, ExtTextView tvGW, LinearLayout rootGameWeek) {
        Optional.from(response)
                .doIfPresent(gw -> {
                    rootGameWeek.setVisibility(View.VISIBLE);
                    tvGW.setText(gw.getH2hShortNameDisplay());
                })
                .doIfEmpty(gw -> rootGameWeek.setVisibility(View.GONE));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.pick_team_squad_global_item;
    }

    static class ViewHolder extends DefaultHolder {
        @BindView(R.id.tvPosition)
        ExtTextView tvPlayerPosition;
        @BindView(R.id.tvValue)
        ExtTextView tvValue;
        @BindView(R.id.tvPoint)
        ExtTextView tvPoint;
        @BindView(R.id.tvGW1)
        ExtTextView tvGW1;
        @BindView(R.id.tvGW2)
        ExtTextView tvGW2;
        @BindView(R.id.tvGW3)
        ExtTextView tvGW3;
        @BindView(R.id.llGW1)
        LinearLayout lLGW1;
        @BindView(R.id.llGW2)
        LinearLayout lLGW2;
        @BindView(R.id.llGW3)
        LinearLayout lLGW3;
        @BindView(R.id.ivValue)
        AppCompatImageView ivValue;
        @BindView(R.id.ivPoint)
        AppCompatImageView ivPoint;
        @BindView(R.id.blocDetail)
        LinearLayout blockDetail;
        @BindView(R.id.blocPoint)
        LinearLayout blockPoint;

        /**
         * Index i of gameweekLst and index i of rootGameWeekLst are the label and container of the
         * same slot, and the binding loop relies on both lists having the same length.
         */
        List<ExtTextView> gameweekLst = new ArrayList<>();
        List<LinearLayout> rootGameWeekLst = new ArrayList<>();

        ViewHolder(View view) {
            super(view);
            // The lists are filled after super(view) returns, so they hold the field values at
            // that point, in slot order 1, 2, 3.
            gameweekLst.add(tvGW1);
            gameweekLst.add(tvGW2);
            gameweekLst.add(tvGW3);
            rootGameWeekLst.add(lLGW1);
            rootGameWeekLst.add(lLGW2);
            rootGameWeekLst.add(lLGW3);
        }
    }
}
