/*
 * Checks the three password fields locally and, if they pass, sends the current and new passwords
 * to the presenter. The presenter answers with changePasswordSuccessful, which closes the screen
 * once the user confirms, or with displayCurrentPasswordError when the current password is
 * refused.
 */
package com.renvato.fantasy.fragments.more.profile.change;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;

import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.edittext_app.EditTextApp;
import com.renvato.fantasy.R;

/**
 * Change of the password: the current one, the new one and its confirmation, which must match
 * (the presenter sends the new one as its own confirmation).
 */
public class ChangePasswordFragment extends BaseMvpFragment<IChangePasswordView, IChangePasswordPresenter<IChangePasswordView>>
        implements IChangePasswordView {
    /**
     * Minimum length of the new password, also passed into the too-short message.
     */
    static final int MIN_PASSWORD_LENGTH = 6;

    EditTextApp etOldPassword;
    EditTextApp etNewPassword;
    EditTextApp etConfirmPassword;

    @Override
    public IChangePasswordPresenter<IChangePasswordView> createPresenter() {
        return new ChangePasswordDataPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.change_password_fragment;
    }

    @Override
    public int getTitleId() {
        return R.string.maintabs_change_password;
    }

    @Override
    public void initToolbar(@NonNull ActionBar actionBar) {
        super.initToolbar(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    void onViewClicked() {
        if (isValid()) {
            // The confirmation is not sent; only isValid checks that it matches the new password.
            presenter.changePassword(etOldPassword.getContent(), etNewPassword.getContent());
        }
    }

    private boolean isValid() {
        // Each empty field shows its own error line.
        boolean valid = !etOldPassword.isEmpty(mActivity);
        // Using &= rather than && keeps every isEmpty call running even after one has failed.
        valid &= !etNewPassword.isEmpty(mActivity);
        valid &= !etConfirmPassword.isEmpty(mActivity);
        if (!valid) {
            return false;
        }
        // Checks run in order and stop at the first failure: a 5-character new password reports
        // only that it is too short, even when the confirmation differs.
        if (etNewPassword.getContent().length() < MIN_PASSWORD_LENGTH) {
            etNewPassword.showError(getString(R.string.maintabs_password_too_short, MIN_PASSWORD_LENGTH));
            return false;
        }
        if (!etNewPassword.getContent().equals(etConfirmPassword.getContent())) {
            etConfirmPassword.showError(getString(R.string.maintabs_password_not_match));
            return false;
        }
        return true;
    }

    @Override
    public void changePasswordSuccessful() {
        // The activity closes only after OK is pressed.
        showMessage(R.string.maintabs_password_changed, R.string.ok, ok -> mActivity.finish());
    }

    @Override
    public void displayCurrentPasswordError() {
        // The error goes on the current-password field, leaving the two new ones as typed.
        etOldPassword.showError(getString(R.string.password_current_failure));
    }
}
