/*
 * Talks to the league API for the global league create and edit screen, and hands results to an
 * attached ICreateLeagueGlobalView. getListGameWeek reshapes the game-week list into raw objects
 * plus key/value pairs. upload compresses an image, sends it and keeps the result in
 * mUploadResponse. createLeague and updateLeague both send the multipart form from createRequest,
 * which reads mUploadResponse. A logo from an upload is therefore attached only to a create or
 * update that starts after that upload has succeeded. Every public method does nothing when no
 * view is attached.
 */
package com.renvato.fantasy.global.league.createLeague;

import android.text.TextUtils;
import android.util.Log;

import com.zenvelio.collection.CollectionUtils;
import com.zenvelio.customview.keyvaluepair.ExtKeyValuePair;
import com.zenvelio.interfaces.Optional;
import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.PitchViewWrapper;
import com.renvato.models.responses.GameWeekResponse;
import com.renvato.models.responses.LeagueResponse;
import com.renvato.models.responses.UploadResponse;
import com.renvato.utilities.RxUtilities;
import com.renvato.utilities.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

class CreateLeagueGlobalPresenter extends BaseDataPresenter<ICreateLeagueGlobalView> implements ICreateLeagueGlobalPresenter<ICreateLeagueGlobalView> {
    CreateLeagueGlobalPresenter(AppComponent appComponent) {
        super(appComponent);
    }

    /**
     * Written only by the upload success callback and read by createRequest; nothing here clears
     * it, so later creates and updates keep reusing the same uploaded logo.
     */
    UploadResponse mUploadResponse;

    @Override
    public void getListGameWeek() {
        // The map step turns the raw response into a PitchViewWrapper before the callback runs, so
        // onSuccess only has to hand the two lists to the view.
        getOptView().doIfPresent(v -> mCompositeDisposable.add(RxUtilities.asyncNonBase(v, dataModule.getApiService().getAllGlobalGameWeek()
                .map(baseResponse -> {
                    PitchViewWrapper pitchViewWrapper = new PitchViewWrapper();
                    // When baseResponse itself is null this lambda is skipped and the wrapper
                    // comes back with neither list set by this code.
                    Optional.from(baseResponse).doIfPresent(response -> {
                        // A failed, body-less or empty response yields two empty lists instead of
                        // leaving them unset.
                        if (response.isSuccess() && response.getResponse() != null && !CollectionUtils.isNullOrEmpty(response.getResponse().getData())) {
                            List<ExtKeyValuePair> gameWeeks = new ArrayList<>();
                            for (GameWeekResponse gameWeek : response.getResponse().getData()) {
                                ExtKeyValuePair extKeyValuePair = new ExtKeyValuePair();
                                // Key is the id as text, value the title: id 7 titled "GW 7"
                                // becomes key "7", value "GW 7"; pairs keep response order,
                                // matching the raw list stored beside them.
                                extKeyValuePair.setKey(String.valueOf(gameWeek.getId()));
                                extKeyValuePair.setValue(gameWeek.getTitle());
                                gameWeeks.add(extKeyValuePair);
                            }
                            pitchViewWrapper.setGameweekPairs(gameWeeks);
                            pitchViewWrapper.setGameweeks(response.getResponse().getData());
                        } else {
                            pitchViewWrapper.setGameweekPairs(new ArrayList<>());
                            pitchViewWrapper.setGameweeks(new ArrayList<>());
                        }
                    });
                    return pitchViewWrapper;
                }), new ApiCallback<PitchViewWrapper>() {
            @Override
            public void onStart() {
                v.showLoading(true);
            }

            @Override
            public void onComplete() {
                v.showLoading(false);
            }

            @Override
            public void onSuccess(PitchViewWrapper response) {
                v.doGetListGameWeekSuccessfully(response.getGameweeks(), response.getGameweekPairs());
            }

            @Override
            public void onError(String message) {
                v.showMessage(message);
            }
        })));
    }

    @Override
    public void createLeague(String name, String description, String roundId) {
        // Loading shows on start and hides on completion; a failure's message is shown to the
        // user.
        getOptView().doIfPresent(v -> mCompositeDisposable.add(
                RxUtilities.async(v, dataModule.getApiService().globalCreateLeague(createRequest(name, description, roundId).build()), new ApiCallback<LeagueResponse>() {
                    @Override
                    public void onStart() {
                        v.showLoading(true);
                    }

                    @Override
                    public void onComplete() {
                        v.showLoading(false);
                    }

                    @Override
                    public void onSuccess(LeagueResponse response) {
                        v.doCreatedTeamSuccessfully(response);
                    }

                    @Override
                    public void onError(String message) {
                        v.showMessage(message);
                    }
                })
        ));
    }

    /**
     * Builds the multipart form shared by create and update. A null or empty description is sent
     * as "", so the part is always present. "logo" is an upload's non-empty machine name, else the
     * given image name when it is not empty.
     */
    private MultipartBody.Builder createRequest(String name, String description, String roundId, String imageName) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("name", name)
                .addFormDataPart("real_round_id", roundId)
                .addFormDataPart("description", TextUtils.isEmpty(description) ? "" : description);


        // Example: stored machine name "a.png" with imageName "b.png" sends logo "a.png"; no
        // upload sends "b.png"; both empty sends no logo part.
        if (mUploadResponse != null && !TextUtils.isEmpty(mUploadResponse.getFileMachineName())) {
            builder.addFormDataPart("logo", mUploadResponse.getFileMachineName());
        } else if (!TextUtils.isEmpty(imageName)) {
            builder.addFormDataPart("logo", imageName);
        }
        return builder;
    }

    private MultipartBody.Builder createRequest(String name, String description, String roundId) {
        return createRequest(name, description, roundId, null);
    }

    @Override
    public void upload(File file) {
        getOptView().doIfPresent(v -> {
            // If compression throws IOException, the stack trace is printed and the uncompressed
            // file is uploaded instead.
            File compressedFile = file;
            try {
                Compressor compressor = new Compressor(v.getAppActivity().getApplicationContext());
                compressedFile = compressor.compressToFile(file);
            } catch (IOException e) {
                e.printStackTrace();
            }

            mCompositeDisposable.add(RxUtilities.async(v, dataModule.getApiService().upload(new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("file", compressedFile.getName(), RequestBody.create(MediaType.parse("image/*"), compressedFile))
                            .addFormDataPart("storage", "leagues/images").build()),
                    new ApiCallback<UploadResponse>() {
                        // Only success and error are overridden; success tells the view nothing
                        // and just stores the result for the next createRequest.
                        @Override
                        public void onSuccess(UploadResponse response) {
                            mUploadResponse = response;
                            Log.d("dd", "onSuccess:  "+response.toString());
                        }

                        @Override
                        public void onError(String message) {
                            v.showMessage(message);
                            v.showLoading(false);
                        }

                    }));
        });
    }

    @Override
    public void updateLeague(Integer leagueId, String name, String description, String roundId, String imageName) {
        getOptView().doIfPresent(v -> {
            // Same form as create, with imageName as the logo fallback, plus a "_method" field set
            // to "PUT" appended after the other parts.
            mCompositeDisposable.add(RxUtilities.async(v, dataModule.getApiService().globalUpdateLeague(leagueId, createRequest(name, description, roundId, imageName).addFormDataPart("_method", "PUT").build()),
                    new ApiCallback<LeagueResponse>() {
                        @Override
                        public void onStart() {
                            v.showLoading(true);
                        }

                        @Override
                        public void onComplete() {
                            v.showLoading(false);
                        }

                        @Override
                        public void onSuccess(LeagueResponse response) {
                            v.doUpdatedTeamSuccessfully(response);
                        }

                        @Override
                        public void onError(String message) {
                            v.showMessage(message);
                        }
                    }));
        });
    }
}
