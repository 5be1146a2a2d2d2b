/*
 * Presenter that sends create and update requests for a global team to the API and reports back to
 * the view. Both operations build the same multipart form from the name and an optional logo. Each
 * call runs through RxUtilities.async with a callback that toggles loading and either forwards the
 * returned team to onCreateOrUpdateUserTeamSuccess or shows the error message. The subscription is
 * kept in mCompositeDisposable.
 */
package com.renvato.fantasy.global.createTeam;

import android.content.Context;

import androidx.annotation.Nullable;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.responses.TeamResponse;
import com.renvato.utilities.RxUtilities;
import com.renvato.utilities.compressor.Compressor;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Handle network requests for creating and updating a global team
 */
class CreateTeamGlobalPresenter extends BaseDataPresenter<ICreateTeamGlobalView> implements ICreateTeamGlobalPresenter<ICreateTeamGlobalView> {

    CreateTeamGlobalPresenter(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public void createUserTeam(String teamName, @Nullable File teamAvatar) {
        // Nothing is sent when no view is attached; createRequest runs here, so the logo is
        // compressed before the call is handed to RxUtilities.
        getOptView().doIfPresent(view -> mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().createTeamGlobal(createRequest(view.getAppActivity(), teamName, teamAvatar)),
                new ApiCallback<TeamResponse>() {
                    @Override
                    public void onStart() {
                        // Loading is shown on start and hidden in onComplete.
                        view.showLoading(true);
                    }

                    @Override
                    public void onComplete() {
                        view.showLoading(false);
                    }

                    @Override
                    public void onSuccess(TeamResponse data) {
                        // The server's returned team, not the local input, is passed on to the
                        // view.
                        view.onCreateOrUpdateUserTeamSuccess(data);
                    }

                    @Override
                    public void onError(String messageError) {
                        view.showMessage(messageError);
                    }
                })));
    }

    @Override
    public void updateGlobalTeam(Integer globalTeamId, String teamName, File teamLogo) {
        // Same flow as createUserTeam, with the team id passed to the update endpoint.
        getOptView().doIfPresent(view -> mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().updateGlobalTeam(globalTeamId, createRequest(view.getAppActivity(), teamName, teamLogo)),
                new ApiCallback<TeamResponse>() {
                    @Override
                    public void onStart() {
                        view.showLoading(true);
                    }

                    @Override
                    public void onComplete() {
                        view.showLoading(false);
                    }

                    @Override
                    public void onSuccess(TeamResponse data) {
                        view.onCreateOrUpdateUserTeamSuccess(data);
                    }

                    @Override
                    public void onError(String messageError) {
                        view.showMessage(messageError);
                    }
                })));
    }

    // builds the multipart body; the logo is compressed when possible, otherwise sent as is
    private MultipartBody createRequest(final Context context, String teamName, @Nullable File teamAvatar) {
        // Every request carries the name and an empty description field.
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("name", teamName)
                .addFormDataPart("description", "");
        // A null or nonexistent file adds no logo part, so the request carries only name and
        // description.
        if (teamAvatar != null && teamAvatar.exists()) {
            // Because it starts as the original file, a failed compression still uploads the
            // uncompressed image.
            File compressedImg = teamAvatar;
            try {
                compressedImg = new Compressor(context.getApplicationContext()).compressToFile(teamAvatar);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The part's file name comes from whichever file is sent, compressed or original.
            bodyBuilder.addFormDataPart("logo", compressedImg.getName(), RequestBody.create(MediaType.parse("image/*"), compressedImg));
        }
        return bodyBuilder.build();
    }
}
