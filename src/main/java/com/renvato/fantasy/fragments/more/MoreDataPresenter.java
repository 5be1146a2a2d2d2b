/*
 * Runs the More screen's two server calls, logout and profile load, for an attached IMoreView.
 * Each call goes through RxUtilities.async with a callback that shows loading on start, hides it
 * on completion and reports errors as a view message. The subscription is kept in
 * mCompositeDisposable. A successful logout signs out of the social provider recorded at login,
 * wipes stored preferences while carrying two entries over, then hands control back to the view.
 */
package com.renvato.fantasy.fragments.more;

import com.zenvelio.share_preferences.AppPreferences;
import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.helpers.sociallogin.facebook.FacebookHelper;
import com.renvato.helpers.sociallogin.google.GoogleHelper;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.responses.UserResponse;
import com.renvato.utilities.RxUtilities;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.HashMap;

import okhttp3.MultipartBody;

public class MoreDataPresenter extends BaseDataPresenter<IMoreView> implements IMorePresenter<IMoreView> {
    protected MoreDataPresenter(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public void logout() {
        getOptView().doIfPresent(view -> {
            // Both values are read before the request starts. loginType is captured here and used
            // only once the server confirms the logout.
            String loginType = AppPreferences.getInstance(view.getAppActivity().getAppContext()).getString("key_login_type");
            String token = AppPreferences.getInstance(view.getAppActivity().getAppContext()).getString("DEVICE_TOKEN");
            // The logout body is a multipart form carrying the stored device token and a fixed
            // type of 1.
            mCompositeDisposable.add(RxUtilities.async(view,
                    dataModule.getApiService().logout(new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("device_token", token)
                            .addFormDataPart("type", "1")
                            .build()),
                    new ApiCallback<Object>() {
                        @Override
                        public void onStart() {
                            view.showLoading(true);
                        }

                        @Override
                        public void onComplete() {
                            view.showLoading(false);
                        }

                        @Override
                        public void onSuccess(Object data) {
                            // Only the facebook and google values trigger a provider sign-out
                            // call. Any other stored value goes straight to the preference wipe.
                            switch (loginType) {
                                case "facebook":
                                    FacebookHelper.quickSignOut();
                                    break;
                                case "google":
                                    GoogleHelper.quickSignOut(view.getAppActivity());
                                    break;
                                case "twitter":
                                    break;
                            }

                            // keep language and profile-completion flags across the cache wipe
                            String lang = AppPreferences.getInstance(view.getAppActivity()).getString("language");
                            HashMap<Integer, Boolean> profileMap = AppPreferences.getInstance(view.getAppActivity()).getObject("is_complete_profiles", new TypeReference<HashMap<Integer,Boolean>>() {});
                            // The reads above must stay before clearCache; otherwise the values
                            // written back below would come from the wiped store.
                            AppPreferences.getInstance(view.getAppActivity()).clearCache();
                            AppPreferences.getInstance(view.getAppActivity()).putString("language", lang);
                            AppPreferences.getInstance(view.getAppActivity()).putObject("is_complete_profiles", profileMap);
                            // The view is told to log out only after preferences are rebuilt, so
                            // it sees the retained language and profile flags.
                            view.logout();
                        }

                        @Override
                        public void onError(String error) {
                            // On failure nothing is cleared and no provider sign-out happens, so
                            // the local session stays as it was.
                            view.showMessage(error);
                        }
                    }));
        });
    }

    @Override
    public void getProfile() {
        getOptView().doIfPresent(view -> {
            // The profile response goes to displayUser unchanged, and failures surface only as a
            // message.
            mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().getProfile(), new ApiCallback<UserResponse>() {
                @Override
                public void onStart() {
                    view.showLoading(true);
                }

                @Override
                public void onComplete() {
                    view.showLoading(false);
                }

                @Override
                public void onSuccess(UserResponse data) {
                    view.displayUser(data);
                }

                @Override
                public void onError(String error) {
                    view.showMessage(error);
                }
            }));
        });
    }
}
