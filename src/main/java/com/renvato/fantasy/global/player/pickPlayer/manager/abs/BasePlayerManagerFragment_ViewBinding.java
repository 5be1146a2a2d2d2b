/*
 * Wires the views of BasePlayerManagerFragment into its fields and the Complete click into
 * onComplete, and undoes both in unbind. Every lookup is required, so a layout missing any of the
 * four ids fails at construction with an exception naming the field.
 */
package com.renvato.fantasy.global.player.pickPlayer.manager.abs;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.fantasy.R;

public class BasePlayerManagerFragment_ViewBinding implements Unbinder {
    private BasePlayerManagerFragment target;

    /**
     * Kept so that unbind can remove the click listener from the same view it was set on.
     */
    private View view2131362581;

    public BasePlayerManagerFragment_ViewBinding(final BasePlayerManagerFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.pickPlayerLineupCr4_tv_complete, "field 'mTvComplete' and method 'onComplete'");
        target.mTvComplete = Utils.castView(view, R.id.pickPlayerLineupCr4_tv_complete, "field 'mTvComplete'", ExtTextView.class);
        view2131362581 = view;
        // Debounced, so a rapid double tap calls onComplete once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onComplete();
            }
        });
        target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.pickPlayerMangerGlobalFrg_viewPager, "field 'vpViewPager'", ViewPager.class);
        target.mTvGameweekDealine = Utils.findRequiredViewAsType(source, R.id.pickPlayerMangerGlobalFrg_tv_deadline, "field 'mTvGameweekDealine'", ExtTextView.class);
        target.mTvGameweekDealineTime = Utils.findRequiredViewAsType(source, R.id.pickPlayerMangerGlobalFrg_tv_deadlineTime, "field 'mTvGameweekDealineTime'", ExtTextView.class);
    }

    @Override
    public void unbind() {
        BasePlayerManagerFragment target = this.target;
        // A second unbind fails fast because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvComplete = null;
        target.vpViewPager = null;
        target.mTvGameweekDealine = null;
        target.mTvGameweekDealineTime = null;

        // Dropping the listener releases the reference the anonymous class holds to the fragment.
        view2131362581.setOnClickListener(null);
        view2131362581 = null;
    }
}
