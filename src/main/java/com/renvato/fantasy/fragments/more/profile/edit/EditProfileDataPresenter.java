/*
 * Loads and saves the signed-in user's profile for an edit screen and feeds the paged country,
 * city and club pickers. getProfile requests the profile, the first country page and the first
 * club page together, then requests the first city page for the profile's country, and hands one
 * combined wrapper to the view. getCountry, getCities and getClub each fetch one page, turn it
 * into key-value pairs and append them to an optional paging dialog. updateProfile sends a
 * multipart form and then stores whether the returned profile counts as complete. Each public
 * method runs only inside getOptView().doIfPresent, and every subscription goes into
 * mCompositeDisposable.
 */
package com.renvato.fantasy.fragments.more.profile.edit;

import android.content.Context;
import android.text.TextUtils;

import com.zenvelio.collection.CollectionUtils;
import com.zenvelio.customview.keyvaluepair.ExtKeyValuePair;
import com.zenvelio.customview.keyvaluepair.ExtKeyValuePairServiceDialogFragment;
import com.zenvelio.customview.listview.ExtPagingListView;
import com.zenvelio.interfaces.Optional;
import com.zenvelio.share_preferences.AppPreferences;
import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.fantasy.R;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.UserProfileWrapper;
import com.renvato.models.requests.ProfileRequest;
import com.renvato.models.responses.CityDetailResponse;
import com.renvato.models.responses.CityResponse;
import com.renvato.models.responses.ClubDetailResponse;
import com.renvato.models.responses.ClubResponse;
import com.renvato.models.responses.CountryDetailResponse;
import com.renvato.models.responses.CountryResponse;
import com.renvato.models.responses.UserResponse;
import com.renvato.utilities.AppUtilities;
import com.renvato.utilities.ErrorHelper;
import com.renvato.utilities.RxUtilities;
import com.renvato.utilities.compressor.Compressor;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditProfileDataPresenter extends BaseDataPresenter<IEditProfileView> implements IEditProfilePresenter<IEditProfileView> {

    /**
     * Package-private; the AppComponent goes to the base presenter, which supplies the dataModule
     * used here for getApiService.
     */
    EditProfileDataPresenter(AppComponent dataModule) {
        super(dataModule);
    }

    @Override
    public void getProfile() {

        // The loading indicator turned on here is turned off in onError or onComplete of the
        // observer below.
        getOptView().doIfPresent(v -> {
            v.showLoading(true);
            // zip emits one wrapper only after all three requests have emitted; an error from any
            // one fails the whole chain. The chain ends when the fragment's view is destroyed,
            // waits 500 ms before delivering, runs the requests on the io scheduler and delivers
            // on the main thread.
            mCompositeDisposable.add(Observable.zip(
                    dataModule.getApiService().getProfile(),
                    dataModule.getApiService().getCountries(prepareCountryData(1, null)),
                    dataModule.getApiService().getClubs(prepareClubData(1)),
                    (r1, r2, r3) -> {
                        // A response that is absent or not isSuccess leaves its part of the
                        // wrapper unset instead of failing the load.
                        UserProfileWrapper item = new UserProfileWrapper();
                        Optional.from(r1).doIfPresent(response -> {
                            if (response.isSuccess()) {
                                item.setUserResponse(response.getResponse());
                            }
                        });
                        Optional.from(r2).doIfPresent(response -> {
                            if (response.isSuccess()) {
                                // Page 1 is passed, so the country list starts with the "-1"
                                // select-country placeholder.
                                item.setCountryResponse(processCountry(1, v.getAppActivity(), response.getResponse()));
                            }
                        });
                        Optional.from(r3).doIfPresent(response -> {
                            if (response.isSuccess()) {
                                item.setClubResponse(processClubs(1, v.getAppActivity(), response.getResponse()));
                            }
                        });
                        return item;
                    }).flatMap(item -> {
                // cities are loaded only once the user's country is known
                if (item.getUserResponse() != null && item.getUserResponse().getCountry() != null) {
                    // Runs only when a country is set. For country id 5 the city query is page
                    // "1", country_id "5", with no name filter. A failed request here errors the
                    // whole chain, so the profile is not shown either.
                    return dataModule.getApiService().getCities(prepareCityData(1, null, String.valueOf(item.getUserResponse().getCountry().getId()))).flatMap(response -> {
                        if (response.isSuccess()) {
                            item.setCityResponse(processCity(1, v.getAppActivity(), response.getResponse()));
                        }
                        // A response that is not isSuccess still passes the wrapper on, just
                        // without cities.
                        return Observable.just(item);
                    });
                } else {
                    return Observable.just(item);
                }
            }).compose(v.bindUntilEvent(FragmentEvent.DESTROY_VIEW)).delay(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<UserProfileWrapper>() {
                @Override
                public void onNext(UserProfileWrapper response) {
                    // Only delivers data; the indicator is hidden later in onComplete.
                    v.displayUser(response);
                }

                @Override
                public void onError(Throwable ex) {
                    // RxJava does not call onComplete after onError, so the indicator must be
                    // hidden here as well.
                    v.showLoading(false);
                    v.showMessage(ErrorHelper.getBaseErrorText(v, ErrorHelper.createErrorBody(ex)));
                }

                @Override
                public void onComplete() {
                    v.showLoading(false);
                }
            }));
        });
    }

    @Override
    public void updateProfile(ProfileRequest request) {
        getOptView().doIfPresent(v -> {
            // createRequest is evaluated on the calling thread before the async call starts, so
            // any photo compression happens there.
            mCompositeDisposable.add(RxUtilities.async(v, dataModule.getApiService().updateProfile(createRequest(v.getAppActivity(), request)), new ApiCallback<UserResponse>() {
                @Override
                public void onStart() {
                    v.showLoading(true);
                }

                @Override
                public void onComplete() {
                    v.showLoading(false);
                }

                @Override
                public void onSuccess(UserResponse response) {
                    v.updateSuccessful(response);
                    // The completeness flag is recomputed from the server's returned profile, not
                    // from the request that was sent.
                    checkRequireProfile(v.getAppActivity(), response);
                }

                @Override
                public void onError(String errorMessage) {
                    v.showMessage(errorMessage);
                }
            }));

        });
    }

    private void checkRequireProfile(Context context, UserResponse response) {
        boolean isDataCompleteTeam = AppUtilities.checkDataCompleteTeam(response);
        // Overwrites any earlier value under "is_complete_profile" on each successful update.
        AppPreferences.getInstance(context).putBoolean("is_complete_profile", isDataCompleteTeam);
    }

    @Override
    public void getCountry(int page, String query, ExtKeyValuePairServiceDialogFragment<ExtKeyValuePair> fragment) {
        getOptView().doIfPresent(v -> {
            mCompositeDisposable.add(RxUtilities.async(v, dataModule.getApiService().getCountries(prepareCountryData(page, query)), new ApiCallback<CountryResponse>() {
                @Override
                public void onStart() {
                    v.showLoading(true);
                }

                @Override
                public void onSuccess(CountryResponse response) {
                    // Only page 1 or lower gets the placeholder entry, so later pages append plain
                    // items.
                    ArrayList<ExtKeyValuePair> items = processCountry(page, v.getAppActivity(), response);
                    v.getCountrySuccessful(items);
                    Optional.from(fragment).doIfPresent(f -> {
                        f.getPagingListView().addNewItems(items);
                        // The adapter count holds every item added so far, so it is compared with
                        // page times NUMBER_PER_PAGE; with a page size of 20, a count of 35 after
                        // page 2 stops paging, while 40 lets it go on.
                        int itemCount = f.getPagingListView().getExtBaseAdapter().getCount();
                        if (itemCount < (page * ExtPagingListView.NUMBER_PER_PAGE)) {
                            f.getPagingListView().stopLoading();
                        }
                    });
                }

                @Override
                public void onComplete() {
                    v.showLoading(false);
                }

                @Override
                public void onError(String message) {
                    Optional.from(fragment).doIfPresent(f -> {
                        // On failure the dialog's list is told to stop loading, using the boolean
                        // overload, before the message is shown.
                        f.getPagingListView().stopLoading(true);
                    });
                    v.showMessage(message);
                }
            }));

        });
    }

    @Override
    public void getCities(String countryId, String query, int page, ExtKeyValuePairServiceDialogFragment<ExtKeyValuePair> fragment) {

        getOptView().doIfPresent(v -> {
            // Uses RxUtilities.asyncDelay with an extra 1000L argument, unlike the country and
            // club lookups, which use async.
            mCompositeDisposable.add(RxUtilities.asyncDelay(v, dataModule.getApiService().getCities(prepareCityData(page, query, countryId)), new ApiCallback<CityResponse>() {
                @Override
                public void onStart() {
                    v.showLoading(true);
                }

                @Override
                public void onComplete() {
                    v.showLoading(false);
                }

                @Override
                public void onSuccess(CityResponse response) {
                    // Page 1 adds the "-1" select-region placeholder ahead of the cities.
                    ArrayList<ExtKeyValuePair> cities = processCity(page, v.getAppActivity(), response);
                    v.getCitiesSuccessful(cities);
                    Optional.from(fragment).doIfPresent(f -> {
                        f.getPagingListView().addNewItems(cities);
                        int itemCount = f.getPagingListView().getExtBaseAdapter().getCount();
                        if (itemCount < (page * ExtPagingListView.NUMBER_PER_PAGE)) {
                            f.getPagingListView().stopLoading();
                        }
                    });
                }

                @Override
                public void onError(String s) {

                    Optional.from(fragment).doIfPresent(f -> {
                        f.getPagingListView().stopLoading(true);
                    });
                    v.showMessage(s);
                }
            }, 1000L));
        });
    }

    @Override
    public void getClub(int page, ExtKeyValuePairServiceDialogFragment<ExtKeyValuePair> fragment) {
        getOptView().doIfPresent(v -> {
            // Clubs take no search text; only the page number goes into the query.
            mCompositeDisposable.add(RxUtilities.async(v, dataModule.getApiService().getClubs(prepareClubData(page)), new ApiCallback<ClubResponse>() {
                @Override
                public void onStart() {
                    v.showLoading(true);
                }

                @Override
                public void onComplete() {
                    v.showLoading(false);
                }

                @Override
                public void onSuccess(ClubResponse response) {
                    ArrayList<ExtKeyValuePair> club = processClubs(page, v.getAppActivity(), response);
                    v.getClubSuccessful(club);
                    Optional.from(fragment).doIfPresent(f -> {
                        f.getPagingListView().addNewItems(club);
                        int itemCount = f.getPagingListView().getExtBaseAdapter().getCount();
                        if (itemCount < (page * ExtPagingListView.NUMBER_PER_PAGE)) {
                            f.getPagingListView().stopLoading();
                        }
                    });
                }

                @Override
                public void onError(String s) {
                    Optional.from(fragment).doIfPresent(f -> {
                        f.getPagingListView().stopLoading(true);
                    });
                    v.showMessage(s);
                }
            }));
        });
    }

    /**
     * Builds the profile update as a multipart form body. Country, city and club ids that are null
     * or empty are sent as an empty string, so those three fields are always present.
     */
    private MultipartBody createRequest(Context context, ProfileRequest response) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("first_name", response.getFirstName())
                .addFormDataPart("last_name", response.getLastName())
                .addFormDataPart("gender", String.valueOf(response.getGender()))
                .addFormDataPart("address", response.getAddress())
                .addFormDataPart("phone", response.getPhone())
                .addFormDataPart("description", response.getDescription())
                .addFormDataPart("country_id", TextUtils.isEmpty(response.getCountryId()) ? "" : response.getCountryId())
                .addFormDataPart("city_id", TextUtils.isEmpty(response.getCityId()) ? "" : response.getCityId())
                .addFormDataPart("club_id", !TextUtils.isEmpty(response.getClubId()) ? response.getClubId() : "");

        // Birthday is added only when non-empty; otherwise the field is left out of the form.
        if (!TextUtils.isEmpty(response.getBirthday())) {
            builder.addFormDataPart("birthday", response.getBirthday());
        }

        File file = response.getPhoto();
        if (file != null && file.exists()) {
            try {
                // If compression throws IOException, file still points at the original, so the
                // uncompressed photo is uploaded.
                file = new Compressor(context.getApplicationContext()).compressToFile(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The part name comes from the file actually sent, which may be the compressed copy.
            builder.addFormDataPart("photo", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));

        }
        return builder.build();
    }

    /**
     * Converts one club page into picker entries. Page 1 or lower starts with a "-1"
     * no-favourite-club entry. For page 1 with one club of id 7 named "A", the result is ["-1"
     * placeholder, ("7", "A")]. Null or empty data yields only the placeholder on page 1 and an
     * empty list on later pages.
     */
    final ArrayList<ExtKeyValuePair> processClubs(int page, Context context, ClubResponse response) {
        ArrayList<ExtKeyValuePair> cities = new ArrayList<>();
        if (page <= 1) {
            cities.add(new ExtKeyValuePair("-1", context.getString(R.string.no_favourite_club)));
        }
        if (!CollectionUtils.isNullOrEmpty(response.getData())) {
            for (ClubDetailResponse item : response.getData()) {
                // String.valueOf turns a null name into the text "null" instead of throwing.
                cities.add(new ExtKeyValuePair(String.valueOf(item.getId()), String.valueOf(item.getName())));
            }
        }
        return cities;
    }


    /**
     * Same shape as processClubs, with the select-region text as the page-1 placeholder.
     */
    private ArrayList<ExtKeyValuePair> processCity(int page, Context context, CityResponse response) {
        ArrayList<ExtKeyValuePair> cities = new ArrayList<>();
        if (page <= 1) {
            cities.add(new ExtKeyValuePair("-1", context.getString(R.string.global_edit_profile_select_region)));
        }
        if (!CollectionUtils.isNullOrEmpty(response.getData())) {
            for (CityDetailResponse item : response.getData()) {
                cities.add(new ExtKeyValuePair(String.valueOf(item.getId()), String.valueOf(item.getName())));
            }
        }
        return cities;
    }

    /**
     * Same shape as processClubs, with the select-country text as the page-1 placeholder.
     * getProfile and getCountry both use it, so the placeholder appears in both places.
     */
    final ArrayList<ExtKeyValuePair> processCountry(int page, Context context, CountryResponse response) {
        ArrayList<ExtKeyValuePair> countries = new ArrayList<>();
        if (page <= 1) {
            countries.add(new ExtKeyValuePair("-1", context.getString(R.string.global_edit_profile_select_country)));
        }
        if (!CollectionUtils.isNullOrEmpty(response.getData())) {
            for (CountryDetailResponse item : response.getData()) {
                countries.add(new ExtKeyValuePair(String.valueOf(item.getId()), String.valueOf(item.getName())));
            }
        }
        return countries;
    }

    /**
     * For page 2 with query "an", the map holds per_page, page "2" and name "an"; a null or empty
     * query leaves out name so all countries are listed.
     */
    private Map<String, String> prepareCountryData(int page, String query) {
        Map<String, String> params = new HashMap<>();
        params.put("per_page", String.valueOf(ExtPagingListView.NUMBER_PER_PAGE));
        params.put("page", String.valueOf(page));
        if (!TextUtils.isEmpty(query)) {
            params.put("name", query);
        }
        return params;
    }

    private Map<String, String> prepareCityData(int page, String query, String countryId) {
        Map<String, String> params = new HashMap<>();
        params.put("per_page", String.valueOf(ExtPagingListView.NUMBER_PER_PAGE));
        params.put("page", String.valueOf(page));
        // countryId is stored as given, even when null, since HashMap accepts null values.
        params.put("country_id", countryId);
        if (!TextUtils.isEmpty(query)) {
            params.put("name", query);
        }
        return params;
    }

    /**
     * Only paging keys, matching the unfiltered club lookup.
     */
    private Map<String, String> prepareClubData(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("per_page", String.valueOf(ExtPagingListView.NUMBER_PER_PAGE));
        params.put("page", String.valueOf(page));
        return params;
    }
}
