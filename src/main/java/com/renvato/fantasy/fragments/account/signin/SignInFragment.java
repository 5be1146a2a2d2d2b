/*
 * Sign-in screen. The sign-in button calls the presenter, and getLoginRequest and isValid expose
 * the form through the view interface. Each social button starts its provider helper and forwards
 * the returned token and secret together with the provider name. goToMain leads to openHome, which
 * sign-up also uses; it picks the next screen and finishes the activities below. The static
 * isValidEmail is shared with the sign-up and forgot-password forms.
 */
package com.renvato.fantasy.fragments.account.signin;

import android.app.Activity;
import android.content.Intent;
import android.util.Patterns;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.edittext_app.EditTextApp;
import com.renvato.fantasy.R;
import com.renvato.fantasy.activities.MainActivity;
import com.renvato.fantasy.fragments.account.forgot.ForgotPasswordFragment;
import com.renvato.fantasy.fragments.account.infor.RegisterInformationFragment;
import com.renvato.helpers.sociallogin.facebook.FacebookHelper;
import com.renvato.helpers.sociallogin.google.GoogleHelper;
import com.renvato.helpers.sociallogin.twitter.TwitterHelper;
import com.renvato.models.requests.LoginRequest;
import com.renvato.utilities.AppUtilities;

/**
 * Sign in with e-mail and password, or with Facebook, Google or Twitter.
 */
public class SignInFragment extends BaseMvpFragment<ISignInView, ISignInDataPresenter<ISignInView>> implements ISignInView {
    @BindView(R.id.etEmail)
    EditTextApp etEmail;
    @BindView(R.id.etPassword)
    EditTextApp etPassword;

    @Override
    public ISignInDataPresenter<ISignInView> createPresenter() {
        return new SignInDataPresenter<>(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.sign_in_fragment;
    }

    @OnClick(R.id.tvSignIn)
    void onClickSignIn() {
        presenter.onSignIn();
    }

    @OnClick(R.id.tvForgotPassword)
    void onClickForgotPassword() {
        // Passes the trimmed e-mail even when it is empty or invalid; the next screen only
        // prefills it.
        AloneFragmentActivity.with(this)
                .parameters(ForgotPasswordFragment.newBundle(etEmail.getContent().trim()))
                .start(ForgotPasswordFragment.class);
    }

    @OnClick(R.id.ivFacebook)
    void onClickFacebook() {
        // The lambda receives the provider's token and secret and tags them with that provider's
        // constant; the Google and Twitter handlers follow the same path.
        FacebookHelper.signIn((token, secret) -> presenter.onSignIn(FacebookHelper.PROVIDER, token, secret));
    }

    @OnClick(R.id.ivGoogle)
    void onClickGoogle() {
        GoogleHelper.signIn((token, secret) -> presenter.onSignIn(GoogleHelper.PROVIDER, token, secret));
    }

    @OnClick(R.id.ivTwitter)
    void onClickTwitter() {
        TwitterHelper.signIn((token, secret) -> presenter.onSignIn(TwitterHelper.PROVIDER, token, secret));
    }

    @Override
    public LoginRequest getLoginRequest() {
        LoginRequest request = new LoginRequest();
        request.setEmail(etEmail.getContent().trim());
        // The password is sent untrimmed, unlike the e-mail, so spaces in it count.
        request.setPassword(etPassword.getContent());
        // The push token is sent when Firebase already has it.
        Task<String> token = FirebaseMessaging.getInstance().getToken();
        // getToken starts an asynchronous lookup. If that lookup has not finished, or has failed,
        // at this moment, isSuccessful is false and an empty token is sent.
        request.setDeviceToken(token.isSuccessful() && token.getResult() != null ? token.getResult() : "");
        return request;
    }

    @Override
    public boolean isValid() {
        // The non-short-circuit & runs both checks, so both fields show their errors at once.
        return isValidEmail(etEmail, mActivity) & !etPassword.isEmpty(mActivity);
    }

    /**
     * Not empty and shaped like an e-mail address; the field shows what is wrong.
     */
    public static boolean isValidEmail(EditTextApp field, Activity activity) {
        if (field.isEmpty(activity)) {
            return false;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(field.getContent().trim()).matches()) {
            field.showError(activity.getString(R.string.account_email_invalid));
            return false;
        }
        return true;
    }

    @Override
    public void goToMain() {
        openHome(this);
    }

    /**
     * After signing in: profile completion while the profile is incomplete, else the main screen.
     */
    public static void openHome(BaseMvpFragment<?, ?> fragment) {
        // Opens the main screen in a new, cleared task when checkNeedToUpdateProfile is true.
        // Otherwise it opens the profile form without a toolbar and with a translucent status bar.
        if (AppUtilities.checkNeedToUpdateProfile(fragment.getAppContext())) {
            fragment.startActivity(new Intent(fragment.requireContext(), MainActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        } else {
            AloneFragmentActivity.with(fragment)
                    .showToolbar(false)
                    .setStatusTransluent(true)
                    .start(RegisterInformationFragment.class);
        }
        // Finishes this activity and those below it in the task, so Back cannot return to sign-in.
        fragment.requireActivity().finishAffinity();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onActivityResults(int requestCode, int resultCode, Intent data) {
        // The provider helpers hand back their credentials through their listeners; a provider
        // screen's result reaches this fragment's own handler.
        onActivityResult(requestCode, resultCode, data);
    }
}
