/*
 * Binds a SignUpFragment's layout through Butterknife's Unbinder contract. The constructor assigns
 * six EditTextApp inputs, two ExtTextViews and an ExtCheckBox to fields on the fragment, then
 * attaches a debounced listener to the register view that calls onClickSignUp. unbind, allowed
 * once, nulls all nine fields and removes that single listener.
 */
package com.renvato.fantasy.fragments.account.signup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelio.customview.checkbox.ExtCheckBox;
import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.customizes.edittext_app.EditTextApp;
import com.renvato.fantasy.R;

public class SignUpFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which marks the binding as cleared.
     */
    private SignUpFragment target;

    /**
     * The only clickable view retained, so unbind can detach its listener.
     */
    private View view2131361871;

    public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
        this.target = target;

        View view;
        // Any missing id or wrong view class here throws during construction, so every field below
        // is non-null once binding succeeds.
        target.etFirstName = Utils.findRequiredViewAsType(source, R.id.etFirstName, "field 'etFirstName'", EditTextApp.class);
        target.etLastName = Utils.findRequiredViewAsType(source, R.id.etLastName, "field 'etLastName'", EditTextApp.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditTextApp.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditTextApp.class);
        target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", EditTextApp.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditTextApp.class);
        target.tvErrorAgreed = Utils.findRequiredViewAsType(source, R.id.tvErrorAgreed, "field 'tvErrorAgreed'", ExtTextView.class);
        target.cbAgreed = Utils.findRequiredViewAsType(source, R.id.cbAgreed, "field 'cbAgreed'", ExtCheckBox.class);
        target.tvAgreed = Utils.findRequiredViewAsType(source, R.id.tvAgreed, "field 'tvAgreed'", ExtTextView.class);
        view = Utils.findRequiredView(source, R.id.tvRegister, "method 'onClickSignUp'");
        view2131361871 = view;
        // Repeated taps within the same main-thread pass are dropped, so one burst triggers
        // onClickSignUp once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickSignUp();
            }
        });
    }

    @Override
    public void unbind() {
        SignUpFragment target = this.target;
        // Calling unbind twice throws IllegalStateException rather than re-clearing fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the fragment's view fields are null, so its code must not touch
        // them once unbinding has run.
        target.etFirstName = null;
        target.etLastName = null;
        target.etEmail = null;
        target.etPassword = null;
        target.etConfirmPassword = null;
        target.etCode = null;
        target.tvErrorAgreed = null;
        target.cbAgreed = null;
        target.tvAgreed = null;

        // Clearing the listener releases the captured fragment from the view before the reference
        // itself is dropped.
        view2131361871.setOnClickListener(null);
        view2131361871 = null;
    }
}
