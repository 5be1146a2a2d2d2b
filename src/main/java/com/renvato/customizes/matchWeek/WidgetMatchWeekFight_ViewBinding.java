/*
 * Binds and releases the five text fields of WidgetMatchWeekFight by id, doing the work the
 * widget's bind call hands over. The constructor fills every field at once, unbind clears them
 * all, and a binding can be unbound only once.
 */
package com.renvato.customizes.matchWeek;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.fantasy.R;

public class WidgetMatchWeekFight_ViewBinding implements Unbinder {
    private WidgetMatchWeekFight target;

    public WidgetMatchWeekFight_ViewBinding(WidgetMatchWeekFight target) {
        // With no separate source view, the widget itself is searched for the ids.
        this(target, target);
    }

    public WidgetMatchWeekFight_ViewBinding(WidgetMatchWeekFight target, View source) {
        this.target = target;

        // Each lookup must find a TextView under this id; the quoted field name labels the failure
        // when it does not.
        target.mTime = Utils.findRequiredViewAsType(source, R.id.matchWeekTime, "field 'mTime'", TextView.class);
        target.m1StScore = Utils.findRequiredViewAsType(source, R.id.matchWeek1st, "field 'm1StScore'", TextView.class);
        target.m2StScore = Utils.findRequiredViewAsType(source, R.id.matchWeek2st, "field 'm2StScore'", TextView.class);
        target.m1StName = Utils.findRequiredViewAsType(source, R.id.matchWeek1stName, "field 'm1StName'", TextView.class);
        target.m2StName = Utils.findRequiredViewAsType(source, R.id.matchWeek2stName, "field 'm2StName'", TextView.class);
    }

    @Override
    public void unbind() {
        WidgetMatchWeekFight target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTime = null;
        target.m1StScore = null;
        target.m2StScore = null;
        target.m1StName = null;
        target.m2StName = null;
    }
}
