/*
 * Password-reset request screen. It prefills the e-mail passed in its arguments, checks the field
 * with the sign-in e-mail rules and asks its presenter to send the reset. On success it opens the
 * confirmation screen with that e-mail and closes its own activity.
 */
package com.renvato.fantasy.fragments.account.forgot;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.edittext_app.EditTextApp;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.account.forgot_success.ForgotPasswordSuccessFragment;
import com.renvato.fantasy.fragments.account.signin.SignInFragment;

/**
 * Asks the server to e-mail a password reset link; the e-mail typed on sign-in comes filled in.
 */
public class ForgotPasswordFragment extends BaseMvpFragment<IForgotPasswordView, IForgotPasswordPresenter<IForgotPasswordView>> implements IForgotPasswordView {
    public static final String EMAIL = "forgot.email";

    @BindView(R.id.etEmail)
    EditTextApp etEmail;

    /**
     * Arguments for this screen; SignInFragment passes its trimmed e-mail field, which may be
     * empty.
     */
    public static Bundle newBundle(String email) {
        Bundle bundle = new Bundle();
        bundle.putString(EMAIL, email);
        return bundle;
    }

    @Override
    public IForgotPasswordPresenter<IForgotPasswordView> createPresenter() {
        return new ForgotPasswordDataPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.forgot_password_fragment;
    }

    @Override
    public int getTitleId() {
        return R.string.account_forgot_password_title;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Prefills only on first creation, not when the view is rebuilt from saved state; a
        // missing argument gives an empty field.
        if (savedInstanceState == null && getArguments() != null) {
            etEmail.setContent(getArguments().getString(EMAIL, ""));
        }
    }

    @OnClick(R.id.tvSend)
    void onClickSend() {
        // Nothing is sent unless the check passes, and the text sent is trimmed the same way it
        // was checked.
        if (SignInFragment.isValidEmail(etEmail, mActivity)) {
            presenter.forgotPassword(etEmail.getContent().trim());
        }
    }

    @Override
    public void onSuccess(String email) {
        AloneFragmentActivity.with(this)
                .parameters(ForgotPasswordSuccessFragment.newBundle(email))
                .start(ForgotPasswordSuccessFragment.class);
        // Finishing here means Back from the confirmation does not return to this form.
        requireActivity().finish();
    }
}
