/*
 * Connects the fragment's ranking list field to the view with id globalRankingV2List, failing if
 * that view is missing, and nulls the field again on unbind.
 */
package com.renvato.fantasy.global.globalRanking.perPlaydayTab;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.fantasy.R;

public class PlaydayTabFragment_ViewBinding implements Unbinder {
    private PlaydayTabFragment target;

    public PlaydayTabFragment_ViewBinding(PlaydayTabFragment target, View source) {
        this.target = target;

        target.mGlobalRankingList = Utils.findRequiredViewAsType(source, R.id.globalRankingV2List, "field 'mGlobalRankingList'", ExtRecyclerView.class);
    }

    @Override
    public void unbind() {
        PlaydayTabFragment target = this.target;
        // Unbinding twice throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGlobalRankingList = null;
    }
}
