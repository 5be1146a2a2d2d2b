/*
 * Binds the v2 fragment's view pager, tab layout and search view from the inflated layout, and
 * clears them again on unbind.
 */
package com.renvato.fantasy.global.player.pickPlayer.playerlist.v2;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.customizes.searchs.v2.SearchView;
import com.renvato.fantasy.R;
import com.google.android.material.tabs.TabLayout;

public class PickPlayerListGlobalFragment_ViewBinding implements Unbinder {
    private PickPlayerListGlobalFragment target;

    public PickPlayerListGlobalFragment_ViewBinding(PickPlayerListGlobalFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has a
        // different type.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.svSearch, "field 'searchView'", SearchView.class);
    }

    @Override
    public void unbind() {
        PickPlayerListGlobalFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;
        target.searchView = null;
    }
}
