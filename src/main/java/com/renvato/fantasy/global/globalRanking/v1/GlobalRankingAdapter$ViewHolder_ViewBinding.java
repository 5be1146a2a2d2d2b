/*
 * Connects the four views of one ranking row to the view holder's fields: the medal icon, the
 * points text, the team name and the rank number. Any missing id fails at bind time, and unbind
 * nulls all of them.
 */
package com.renvato.fantasy.global.globalRanking.v1;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.fantasy.R;

public class GlobalRankingAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GlobalRankingAdapter.ViewHolder target;

    public GlobalRankingAdapter$ViewHolder_ViewBinding(GlobalRankingAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup is required, so a row layout without one of these ids throws instead of
        // leaving a field null.
        target.mRankingIcon = Utils.findRequiredViewAsType(source, R.id.globalRankingItem_img_icon, "field 'mRankingIcon'", AppCompatImageView.class);
        target.mRankingPoint = Utils.findRequiredViewAsType(source, R.id.globalRankingItem_tv_rankPoint, "field 'mRankingPoint'", ExtTextView.class);
        target.mRankingName = Utils.findRequiredViewAsType(source, R.id.globalRankingItem_tv_name, "field 'mRankingName'", ExtTextView.class);
        target.mRanking = Utils.findRequiredViewAsType(source, R.id.globalRankingItem_tv_rank, "field 'mRanking'", ExtTextView.class);
    }

    @Override
    public void unbind() {
        GlobalRankingAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRankingIcon = null;
        target.mRankingPoint = null;
        target.mRankingName = null;
        target.mRanking = null;
    }
}
