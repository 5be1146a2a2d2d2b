/*
 * Wires one ranking row holder to its views. The constructor looks up the avatar, score, name,
 * rank and container views inside the row's root view and stores them in the holder's fields, and
 * unbind clears them again. The constructor must run before the holder's fields are read, and
 * unbind may run only once per binding.
 */
package com.renvato.fantasy.global.globalRanking.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.fantasy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GlobalRankingV2TabAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GlobalRankingV2TabAdapter.ViewHolder target;

    public GlobalRankingV2TabAdapter$ViewHolder_ViewBinding(GlobalRankingV2TabAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from the row or
        // the view has another type, so a layout mismatch shows up when the row is created rather
        // than when it is first filled.
        target.mRankingIcon = Utils.findRequiredViewAsType(source, R.id.globalRankingV2_img_avatar, "field 'mRankingIcon'", CircleImageView.class);
        target.mRankingPoint = Utils.findRequiredViewAsType(source, R.id.globalRankingV2_tv_score, "field 'mRankingPoint'", ExtTextView.class);
        target.mRankingName = Utils.findRequiredViewAsType(source, R.id.globalRankingV2_tv_name, "field 'mRankingName'", ExtTextView.class);
        target.mRanking = Utils.findRequiredViewAsType(source, R.id.globalRankingV2_tv_index, "field 'mRanking'", ExtTextView.class);
        target.mContainer = Utils.findRequiredView(source, R.id.globalRankingV2Container, "field 'mContainer'");
    }

    @Override
    public void unbind() {
        GlobalRankingV2TabAdapter.ViewHolder target = this.target;
        // The first call sets target to null, so a second call throws here instead of clearing
        // fields on a holder that is no longer bound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRankingIcon = null;
        target.mRankingPoint = null;
        target.mRankingName = null;
        target.mRanking = null;
        target.mContainer = null;
    }
}
