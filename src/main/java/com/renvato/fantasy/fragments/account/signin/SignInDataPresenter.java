/*
 * Signs the user in by email and password or through a social provider, then stores the session
 * and checks the user's global team. Both paths post a multipart form and hand the result to a
 * callback, which calls loginSuccess or loginError. loginSuccess saves the token, user id, login
 * type and language, applies the locale, and then chains checkGlobalTeam. That call's TeamCallback
 * calls goToMain on success. Each request joins the shared composite disposable and is skipped
 * when no view is attached.
 */
package com.renvato.fantasy.fragments.account.signin;

import android.text.TextUtils;

import com.zenvelio.share_preferences.AppPreferences;
import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.fantasy.R;
import com.renvato.models.BaseResponse;
import com.renvato.models.requests.LoginRequest;
import com.renvato.models.responses.UserResponse;
import com.renvato.utilities.AppUtilities;
import com.renvato.utilities.LocaleHelper;
import com.renvato.utilities.RxUtilities;
import com.renvato.utilities.rxTask.RxTasks;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import okhttp3.MultipartBody;

public class SignInDataPresenter<V extends ISignInView> extends BaseDataPresenter<V> implements ISignInDataPresenter<V> {

    private static final String TAG = SignInDataPresenter.class.getSimpleName();

    protected SignInDataPresenter(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public void onSignIn() {
        getOptView()
                .doIfPresent(view -> {

                    // An invalid form makes no request and leaves loading untouched.
                    if (view.isValid()) {
                        // Loading is also turned on by the callback's onStart and turned off by
                        // its onComplete.
                        view.showLoading(true);
                        LoginRequest loginRequest = view.getLoginRequest();

                        mCompositeDisposable.add(
                                RxUtilities.async(
                                        view,
                                        dataModule.getApiService().loginService(
                                                new MultipartBody.Builder()
                                                        .setType(MultipartBody.FORM)
                                                        .addFormDataPart("email", loginRequest.getEmail())
                                                        .addFormDataPart("password", loginRequest.getPassword())
                                                        .addFormDataPart("device_token", loginRequest.getDeviceToken())
                                                        .build()
                                        ),
                                        new UserLoginCallback(this, view)
                                )
                        );
                    }
                });
    }

    @Override
    public void onSignIn(String type, String accessToken, String secretKey) {
        getOptView().doIfPresent(view -> {

            // The device token comes from Firebase Messaging first. The social login request is
            // built only after that token is emitted, inside the flatMap.
            Single<String> firebaseService = RxTasks.single(FirebaseMessaging.getInstance().getToken());

            // observeOn moves the flatMap and its login call onto the io scheduler. A null access
            // token or secret key is sent as an empty string, while the provider type is sent as
            // given.
            Observable<BaseResponse<UserResponse>> observable = firebaseService
                    .observeOn(Schedulers.io())
                    .toObservable()
                    .flatMap(deviceToken -> dataModule.getApiService()
                            .loginSocial(new MultipartBody.Builder()
                                    .setType(MultipartBody.FORM)
                                    .addFormDataPart("provider", type)
                                    .addFormDataPart("access_token", accessToken == null ? "" : accessToken)
                                    .addFormDataPart("secret_key", secretKey == null ? "" : secretKey)
                                    .addFormDataPart("device_token", deviceToken)
                                    .build()));

            mCompositeDisposable.add(RxUtilities.async(
                    view,
                    observable,
                    new SocialLoginCallback(this, view, type)));

        });
    }

    public void checkGlobalTeam() {
        getOptView().doIfPresent(view -> mCompositeDisposable.add(
                RxUtilities.async(
                        view,
                        dataModule.getApiService().myTeamGlobal(),
                        new TeamCallback(this, view)
                )
        ));
    }

    /**
     * Reached from both login paths. type is the provider name for social login and an empty
     * string for email login, and it is saved as the login type.
     */
    final void loginSuccess(UserResponse userResponse, String type) {
        getOptView().doIfPresent(view -> {
            AppPreferences.getInstance(view.getAppActivity().getAppContext()).putString("key_token", userResponse.getApiToken());
            AppPreferences.getInstance(view.getAppActivity().getAppContext()).putInt("key_user_id", userResponse.getId());
            AppPreferences.getInstance(view.getAppActivity().getAppContext()).putString("key_login_type", type);
            String langCode;
            // A null or empty locale from the server falls back to English's language code. That
            // code is both stored and applied to the activity.
            if (!TextUtils.isEmpty(userResponse.getLocale())) {
                langCode = userResponse.getLocale();
            } else {
                langCode = Locale.ENGLISH.getLanguage();
            }

            AppPreferences.getInstance(view.getAppActivity().getAppContext()).putString("language", langCode);
            LocaleHelper.setLocale(view.getAppActivity(), langCode);

            // The profile-completion flag is computed from the user response and saved before
            // checkUserCompletedState runs with the same response.
            AppPreferences.getInstance(view.getAppActivity().getAppContext()).putBoolean("is_complete_profile", AppUtilities.checkDataCompleteTeam(userResponse));
            AppUtilities.checkUserCompletedState(view.getAppActivity().getAppContext(), userResponse, true);
        });
        // Called outside the view check, but checkGlobalTeam makes its own check, so with no view
        // nothing is requested.
        checkGlobalTeam();
    }

    final void loginError(String errorMessage) {
        // Shows the message with an OK button and no action attached.
        getOptView().doIfPresent(view -> view.showMessage(errorMessage, R.string.ok, null));
    }
}
