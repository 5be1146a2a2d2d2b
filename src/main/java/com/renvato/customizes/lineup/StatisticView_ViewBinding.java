/*
 * Binds a StatisticView's tvPosition and tvCount fields to the ExtTextView children with those ids
 * under source, and fails if either is missing. No click handlers are set. unbind nulls both
 * fields, releases the target and throws IllegalStateException if it is called a second time.
 */
package com.renvato.customizes.lineup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.fantasy.R;

public class StatisticView_ViewBinding implements Unbinder {
    private StatisticView target;

    @UiThread
    public StatisticView_ViewBinding(StatisticView target) {
        // The view itself is the root searched for the child ids.
        this(target, target);
    }

    @UiThread
    public StatisticView_ViewBinding(StatisticView target, View source) {
        this.target = target;

        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", ExtTextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", ExtTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StatisticView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPosition = null;
        target.tvCount = null;
    }
}
