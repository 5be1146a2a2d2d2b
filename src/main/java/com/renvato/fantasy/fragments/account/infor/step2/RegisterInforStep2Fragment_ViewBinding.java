/*
 * Links the step-two fragment's fields to views in its layout by id, and wires the Done text
 * view's click to doCompleteRegister through a debouncing listener. unbind later clears those
 * fields and removes the listener.
 */
package com.renvato.fantasy.fragments.account.infor.step2;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelio.customview.shadowlayout.ShadowLayout;
import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.fantasy.R;

public class RegisterInforStep2Fragment_ViewBinding implements Unbinder {
    private RegisterInforStep2Fragment target;
    private View doneView;

    public RegisterInforStep2Fragment_ViewBinding(RegisterInforStep2Fragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the layout. The description string
        // names the field and method affected, for that failure's message.
        view = Utils.findRequiredView(source, R.id.tvDone, "field 'btnDone' and method 'doCompleteRegister'");
        target.btnDone = Utils.castView(view, R.id.tvDone, "field 'btnDone'", ExtTextView.class);
        // Kept so that unbind can remove the click listener after the target's fields are cleared.
        doneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.doCompleteRegister();
            }
        });
        target.buttonDoneContainer = Utils.findRequiredViewAsType(source, R.id.buttonDoneContainer, "field 'buttonDoneContainer'", ShadowLayout.class);
        target.rvClub = Utils.findRequiredViewAsType(source, R.id.rvClub, "field 'rvClub'", ExtRecyclerView.class);
    }

    public void unbind() {
        RegisterInforStep2Fragment target = this.target;
        // A second unbind throws, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnDone = null;
        target.buttonDoneContainer = null;
        target.rvClub = null;

        doneView.setOnClickListener(null);
        doneView = null;
    }
}
