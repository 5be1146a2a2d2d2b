/*
 * Confirmation shown after a reset request. It reads the e-mail from its arguments into the
 * message and a field. Resending calls the presenter with that same e-mail, and the presenter's
 * success closes the activity.
 */
package com.renvato.fantasy.fragments.account.forgot_success;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.fantasy.R;

/**
 * Tells the user where the reset link went and lets them have it sent again.
 */
public class ForgotPasswordSuccessFragment extends BaseMvpFragment<IForgotPasswordSuccessView, IForgotPasswordSuccessPresenter<IForgotPasswordSuccessView>> implements IForgotPasswordSuccessView {
    public static final String EMAIL = "forgot_success.email";

    private String email;

    /**
     * Filled by ForgotPasswordFragment.onSuccess with the address the request was made for.
     */
    public static Bundle newBundle(String email) {
        Bundle bundle = new Bundle();
        bundle.putString(EMAIL, email);
        return bundle;
    }

    @Override
    public IForgotPasswordSuccessPresenter<IForgotPasswordSuccessView> createPresenter() {
        return new ForgotPasswordSuccessDataPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.forgot_password_success_fragment;
    }

    @Override
    public int getTitleId() {
        return R.string.account_forgot_password_title;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read on every view creation, so the resend address survives recreation through the
        // arguments. Missing arguments give an empty string, which the message and any resend then
        // use.
        email = getArguments() == null ? "" : getArguments().getString(EMAIL, "");
        ((TextView) view.findViewById(R.id.tvForgotMessage)).setText(getString(R.string.account_forgot_password_sent, email));
    }

    @OnClick(R.id.tvReSend)
    void onClickResend() {
        // Reuses the stored address as is, without another check.
        presenter.forgotPassword(email);
    }

    @Override
    public void onSuccess() {
        // Back to sign-in.
        requireActivity().finish();
    }
}
