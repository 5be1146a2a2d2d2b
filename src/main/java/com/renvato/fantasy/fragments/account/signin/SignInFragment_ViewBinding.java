/*
 * Wires a SignInFragment to its inflated layout using Butterknife's Unbinder contract. The
 * constructor looks up both email and password inputs and five clickable views in source, storing
 * the inputs on the fragment and attaching click handlers that call the matching onClick method on
 * it. unbind must run at most once after construction: it clears the fragment's input fields and
 * detaches every listener. Each listener reference the constructor stores is what unbind relies on
 * later.
 */
package com.renvato.fantasy.fragments.account.signin;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.customizes.edittext_app.EditTextApp;
import com.renvato.fantasy.R;

public class SignInFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind sets it to null, which is also how a second unbind is
     * detected.
     */
    private SignInFragment target;

    /**
     * Each of these view fields keeps a clickable view so unbind can remove its listener later.
     */
    private View view2131361871;

    private View view2131361873;

    private View view2131361827;

    private View view2131361848;

    private View view2131361880;

    public SignInFragment_ViewBinding(final SignInFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view is not an
        // EditTextApp, so a layout mismatch fails during binding rather than at first use.
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditTextApp.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditTextApp.class);
        view = Utils.findRequiredView(source, R.id.tvSignIn, "method 'onClickSignIn'");
        view2131361871 = view;
        // DebouncingOnClickListener drops clicks until it re-enables itself on a later main-thread
        // pass, so a quick double tap calls onClickSignIn once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The anonymous listener captures the final target parameter, so it keeps calling
                // that fragment even after this.target is nulled, until unbind removes it.
                target.onClickSignIn();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvForgotPassword, "method 'onClickForgotPassword'");
        view2131361873 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickForgotPassword();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivFacebook, "method 'onClickFacebook'");
        view2131361827 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickFacebook();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivGoogle, "method 'onClickGoogle'");
        view2131361848 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickGoogle();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivTwitter, "method 'onClickTwitter'");
        view2131361880 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickTwitter();
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the field into a local before nulling it, so the fields below can still be
        // cleared.
        SignInFragment target = this.target;
        // A second call finds target null and throws instead of touching views that were already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etEmail = null;
        target.etPassword = null;

        // Removing the listener first stops the view from holding a reference to the fragment
        // through the captured target.
        view2131361871.setOnClickListener(null);
        view2131361871 = null;
        view2131361873.setOnClickListener(null);
        view2131361873 = null;
        view2131361827.setOnClickListener(null);
        view2131361827 = null;
        view2131361848.setOnClickListener(null);
        view2131361848 = null;
        view2131361880.setOnClickListener(null);
        view2131361880 = null;
    }
}
