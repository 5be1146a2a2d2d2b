/*
 * Wires the views of PickPlayerManagerGlobalFragment, including the carousel, into its fields and
 * the Complete click into onComplete, then clears them in unbind. Each lookup is required, so a
 * layout missing any of the five ids throws while binding, with a message naming the field.
 */
package com.renvato.fantasy.global.player.pickPlayer.manager.v1;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.customizes.carousels.CarouselViewNonePadding;
import com.renvato.fantasy.R;

public class PickPlayerManagerGlobalFragment_ViewBinding implements Unbinder {
    private PickPlayerManagerGlobalFragment target;

    /**
     * Held so that unbind can detach the click listener from the same view it was set on.
     */
    private View view2131362581;

    public PickPlayerManagerGlobalFragment_ViewBinding(final PickPlayerManagerGlobalFragment target, View source) {
        this.target = target;

        View view;
        target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.pickPlayerMangerGlobalFrg_viewPager, "field 'vpViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.pickPlayerLineupCr4_tv_complete, "field 'mTvComplete' and method 'onComplete'");
        target.mTvComplete = Utils.castView(view, R.id.pickPlayerLineupCr4_tv_complete, "field 'mTvComplete'", ExtTextView.class);
        view2131362581 = view;
        // Debounced, so a quick double tap runs onComplete once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onComplete();
            }
        });
        target.mTvGameweekDealine = Utils.findRequiredViewAsType(source, R.id.pickPlayerMangerGlobalFrg_tv_deadline, "field 'mTvGameweekDealine'", ExtTextView.class);
        target.mTvGameweekDealineTime = Utils.findRequiredViewAsType(source, R.id.pickPlayerMangerGlobalFrg_tv_deadlineTime, "field 'mTvGameweekDealineTime'", ExtTextView.class);
        target.cvCarousel = Utils.findRequiredViewAsType(source, R.id.pickPlayerMangerGlobalFrg_carousel, "field 'cvCarousel'", CarouselViewNonePadding.class);
    }

    @Override
    public void unbind() {
        PickPlayerManagerGlobalFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpViewPager = null;
        target.mTvComplete = null;
        target.mTvGameweekDealine = null;
        target.mTvGameweekDealineTime = null;
        target.cvCarousel = null;

        // Removing the listener drops the reference the anonymous class holds to the fragment.
        view2131362581.setOnClickListener(null);
        view2131362581 = null;
    }
}
