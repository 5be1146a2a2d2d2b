/*
 * Both public entry points go through post. post builds a multipart form from the request, shows
 * loading around the call and puts any error message on the view. The two entry points differ only
 * in the success step they hand in as onRegistered.
 */
package com.renvato.fantasy.fragments.account.signup;

import android.text.TextUtils;

import com.zenvelio.share_preferences.AppPreferences;
import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.requests.SignupRequest;
import com.renvato.models.responses.UserResponse;
import com.renvato.utilities.AppUtilities;
import com.renvato.utilities.LocaleHelper;
import com.renvato.utilities.RxUtilities;

import java.util.Locale;

import java8.util.function.Consumer;
import okhttp3.MultipartBody;

/**
 * Creates the account. register signs the new user in and goes on; registerWithoutSignIn only creates it and
 * reports success, leaving the user to sign in.
 */
public class SignUpDataPresenter extends BaseDataPresenter<ISignUpView> implements ISignUpPresenter<ISignUpView> {

    protected SignUpDataPresenter(AppComponent component) {
        super(component);
    }

    @Override
    public void register(SignupRequest signupRequest) {
        // The success step looks the view up again, so if the view is gone when the reply comes,
        // nothing is stored and nothing opens.
        post(signupRequest, user -> getOptView().doIfPresent(view -> {
            // The new account is signed in the way e-mail sign-in stores its session.
            AppPreferences preferences = AppPreferences.getInstance(view.getAppActivity().getAppContext());
            // "key_token" is the key SplashActivity checks, so a stored token sends later launches
            // past the account pager.
            preferences.putString("key_token", user.getApiToken());
            preferences.putInt("key_user_id", user.getId());
            preferences.putString("key_login_type", "");
            // An empty or null locale falls back to Locale.ENGLISH's code, "en"; that code is both
            // stored and applied to the activity.
            String langCode = TextUtils.isEmpty(user.getLocale()) ? Locale.ENGLISH.getLanguage() : user.getLocale();
            preferences.putString("language", langCode);
            LocaleHelper.setLocale(view.getAppActivity(), langCode);
            // Records whether the team data is complete, as read from the returned user.
            preferences.putBoolean("is_complete_profile", AppUtilities.checkDataCompleteTeam(user));
            AppUtilities.checkUserCompletedState(view.getAppActivity().getAppContext(), user, true);
            view.goToMain();
        }));
    }

    @Override
    public void registerWithoutSignIn(SignupRequest signupRequest) {
        // Only the view's onRegisterSuccess runs; no session is stored here.
        post(signupRequest, user -> getOptView().doIfPresent(ISignUpView::onRegisterSuccess));
    }

    private void post(SignupRequest request, Consumer<UserResponse> onRegistered) {
        // The view is captured when the request starts; the loading and error callbacks use that
        // view, not a fresh lookup.
        getOptView().doIfPresent(view -> mCompositeDisposable.add(RxUtilities.async(
                view,
                dataModule.getApiService().register(new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("first_name", request.getFirstName())
                        .addFormDataPart("last_name", request.getLastName())
                        .addFormDataPart("email", request.getEmail())
                        .addFormDataPart("password", request.getPassword())
                        .addFormDataPart("password_confirmation", request.getPasswordConfirmation())
                        .addFormDataPart("code", request.getCode() == null ? "" : request.getCode())
                        .build()),
                new ApiCallback<UserResponse>() {
                    @Override
                    public void onStart() {
                        view.showLoading(true);
                    }

                    @Override
                    public void onComplete() {
                        view.showLoading(false);
                    }

                    @Override
                    public void onSuccess(UserResponse user) {
                        onRegistered.accept(user);
                    }

                    @Override
                    public void onError(String message) {
                        view.showMessage(message);
                    }
                })));
    }
}
