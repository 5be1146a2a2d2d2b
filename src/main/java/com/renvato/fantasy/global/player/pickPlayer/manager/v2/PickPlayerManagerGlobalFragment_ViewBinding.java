/*
 * Connects PickPlayerManagerGlobalFragment's annotated fields and click handlers to views in the
 * inflated layout, on top of the base manager binding. The constructor looks up each required view
 * by id and stores it into the fragment. It also wraps the complete and back buttons in debouncing
 * listeners that call onComplete and doBack, and keeps those two views so unbind can detach the
 * listeners. unbind reverses all of this and then lets the base class clear its own bindings.
 */
package com.renvato.fantasy.global.player.pickPlayer.manager.v2;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.fantasy.R;
import com.renvato.fantasy.global.player.pickPlayer.manager.abs.BasePlayerManagerFragment_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class PickPlayerManagerGlobalFragment_ViewBinding extends BasePlayerManagerFragment_ViewBinding {
    private PickPlayerManagerGlobalFragment target;

    private View view7f0a0315;
    private View view7f0a01d2;

    /**
     * super runs first so the base fields are bound before this class's own. Each findRequired
     * call throws if its id is absent, naming the field or method in the message.
     */
    public PickPlayerManagerGlobalFragment_ViewBinding(PickPlayerManagerGlobalFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.teamValue = Utils.findRequiredViewAsType(source, R.id.pickPlayerMangerGlobalFrg_tv_teamValue, "field 'teamValue'", TextView.class);
        target.teamValueSuffix = Utils.findRequiredViewAsType(source, R.id.pickPlayerMangerGlobalFrg_tv_teamValueSuffix, "field 'teamValueSuffix'", TextView.class);
        target.bankValue = Utils.findRequiredViewAsType(source, R.id.pickPlayerMangerGlobalFrg_tv_bankValue, "field 'bankValue'", TextView.class);
        target.bankValueSuffix = Utils.findRequiredViewAsType(source, R.id.pickPlayerMangerGlobalFrg_tv_bankValueSuffix, "field 'bankValueSuffix'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.pickPlayerMangerGlobalFrg_tabLayout, "field 'tabLayout'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.pickPlayerLineupCr4_tv_complete, "method 'onComplete'");
        view7f0a0315 = view;
        // The debouncing listener drops repeat clicks arriving in quick succession, so a double
        // tap runs onComplete once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onComplete();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgBack, "method 'doBack'");
        view7f0a01d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.doBack();
            }
        });
    }

    @Override
    public void unbind() {
        PickPlayerManagerGlobalFragment target = this.target;
        // A second unbind fails fast instead of clearing fields again. target is nulled right
        // after the check so the guard holds on later calls.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.teamValue = null;
        target.teamValueSuffix = null;
        target.bankValue = null;
        target.bankValueSuffix = null;
        target.tabLayout = null;

        // The listeners are removed so the buttons no longer reach the fragment once it is
        // unbound.
        view7f0a0315.setOnClickListener(null);
        view7f0a0315 = null;
        view7f0a01d2.setOnClickListener(null);
        view7f0a01d2 = null;

        super.unbind();
    }
}
