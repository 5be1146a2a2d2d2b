/*
 * Sends the device id and push token to the server as a multipart form, but only while a view is
 * attached. It also stores the token in app preferences under DEVICE_TOKEN. The request runs
 * through RxUtilities.async, and its disposable is added to mCompositeDisposable from the base
 * presenter.
 */
package com.renvato.fantasy.global.global;

import com.zenvelio.share_preferences.AppPreferences;
import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.utilities.RxUtilities;

import okhttp3.MultipartBody;

class GlobalLeagueManagerPresenter extends BaseDataPresenter<IGlobalLeagueManagerView>
        implements IGlobalLeagueManagerPresenter<IGlobalLeagueManagerView> {

    public GlobalLeagueManagerPresenter(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public void updateDeviceOfUser(String deviceId, String deviceToken) {
        // With no view attached, nothing is stored or sent.
        getOptView().doIfPresent(it -> {
            MultipartBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("device_id", deviceId)
                    .addFormDataPart("token", deviceToken)
                    .addFormDataPart("type", "1")
                    .build();

            // The token is saved before the request starts, so it is stored whether or not the
            // upload succeeds.
            AppPreferences.getInstance(it.getAppActivity().getAppContext())
                    .putString("DEVICE_TOKEN", deviceToken);

            mCompositeDisposable.add(RxUtilities.async(it,
                    dataModule.getApiService().updateDeviceOfUser(requestBody), null));
        });
    }
}
