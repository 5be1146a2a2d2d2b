/*
 * Binds ChangePasswordFragment's three password fields to their layout widgets and wires the
 * submit button to onViewClicked. The constructor fills the fragment's fields and adds the
 * listener; unbind clears both and throws if it runs twice.
 */
package com.renvato.fantasy.fragments.more.profile.change;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.customizes.edittext_app.EditTextApp;
import com.renvato.fantasy.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {

    private ChangePasswordFragment target;

    /**
     * Held only so unbind can remove the submit listener.
     */
    private View tvSubmit;

    public ChangePasswordFragment_ViewBinding(ChangePasswordFragment target, View source) {
        this.target = target;

        target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.etOldPassword, "field 'etOldPassword'", EditTextApp.class);
        target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.etNewPassword, "field 'etNewPassword'", EditTextApp.class);
        target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", EditTextApp.class);

        tvSubmit = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onViewClicked'");
        // Rapid repeated taps on submit are filtered by the debouncing listener.
        tvSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ChangePasswordFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call hit the check above.
        this.target = null;

        target.etOldPassword = null;
        target.etNewPassword = null;
        target.etConfirmPassword = null;

        tvSubmit.setOnClickListener(null);
        tvSubmit = null;
    }
}
