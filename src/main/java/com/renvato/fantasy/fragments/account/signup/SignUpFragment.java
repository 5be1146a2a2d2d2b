/*
 * Sign-up form. The register button validates every field and builds a SignupRequest from the
 * trimmed names, e-mail and code and the raw passwords. It then calls the presenter's register,
 * which stores the session and ends at goToMain, where openHome picks the next screen.
 */
package com.renvato.fantasy.fragments.account.signup;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvelio.customview.checkbox.ExtCheckBox;
import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.edittext_app.EditTextApp;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.account.signin.SignInFragment;
import com.renvato.models.requests.SignupRequest;

/**
 * Sign-up form: names, e-mail, password twice, an optional code and the terms to agree to.
 */
public class SignUpFragment extends BaseMvpFragment<ISignUpView, ISignUpPresenter<ISignUpView>> implements ISignUpView {
    /**
     * Shortest accepted password; the value also appears in its error message.
     */
    private static final int MIN_PASSWORD = 6;

    @BindView(R.id.etFirstName)
    EditTextApp etFirstName;
    @BindView(R.id.etLastName)
    EditTextApp etLastName;
    @BindView(R.id.etEmail)
    EditTextApp etEmail;
    @BindView(R.id.etPassword)
    EditTextApp etPassword;
    @BindView(R.id.etConfirmPassword)
    EditTextApp etConfirmPassword;
    @BindView(R.id.etCode)
    EditTextApp etCode;
    @BindView(R.id.tvErrorAgreed)
    ExtTextView tvErrorAgreed;
    @BindView(R.id.cbAgreed)
    ExtCheckBox cbAgreed;
    @BindView(R.id.tvAgreed)
    ExtTextView tvAgreed;

    @Override
    public ISignUpPresenter<ISignUpView> createPresenter() {
        return new SignUpDataPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.sign_up_fragment;
    }

    @OnClick(R.id.tvRegister)
    void onClickSignUp() {
        // Nothing is sent while any check fails.
        if (!isValid()) return;
        SignupRequest request = new SignupRequest();
        request.setFirstName(etFirstName.getContent().trim());
        request.setLastName(etLastName.getContent().trim());
        request.setEmail(etEmail.getContent().trim());
        request.setPassword(etPassword.getContent());
        request.setPasswordConfirmation(etConfirmPassword.getContent());
        // An empty code field gives an empty string, which the presenter sends as is.
        request.setCode(etCode.getContent().trim());
        presenter.register(request);
    }

    /**
     * Every field but the code is required, the password has at least six characters and is typed
     * the same twice, and the terms are agreed to. Each failing field shows why.
     */
    private boolean isValid() {
        // &= instead of && keeps later checks running after one fails.
        boolean valid = !etFirstName.isEmpty(mActivity);
        valid &= !etLastName.isEmpty(mActivity);
        valid &= SignInFragment.isValidEmail(etEmail, mActivity);
        // A non-empty password under six characters gets the length error; for example, "abc12" (5
        // characters) fails. An empty password fails through the else branch, after its isEmpty
        // check has already run.
        if (!etPassword.isEmpty(mActivity) && etPassword.getContent().length() < MIN_PASSWORD) {
            etPassword.showError(getString(R.string.account_password_short, MIN_PASSWORD));
            valid = false;
        } else {
            valid &= !etPassword.getContent().isEmpty();
        }
        // Compares the raw text, so "secret1" and "secret1 " differ. Two empty fields match here
        // and fail only through the password checks.
        if (!etConfirmPassword.getContent().equals(etPassword.getContent())) {
            etConfirmPassword.showError(getString(R.string.account_password_mismatch));
            valid = false;
        } else {
            etConfirmPassword.showError(null);
        }
        // The agree error line is shown or hidden on every attempt, so it goes away once the box
        // is ticked.
        tvErrorAgreed.setVisibility(cbAgreed.isChecked() ? View.GONE : View.VISIBLE);
        return valid && cbAgreed.isChecked();
    }

    /**
     * Called on the presenter's registerWithoutSignIn path; this form's button uses register
     * instead.
     */
    @Override
    public void onRegisterSuccess() {
        // The account exists; the user signs in next.
        showMessage(R.string.account_sign_up_success, R.string.ok, null);
    }

    @Override
    public void goToMain() {
        SignInFragment.openHome(this);
    }
}
