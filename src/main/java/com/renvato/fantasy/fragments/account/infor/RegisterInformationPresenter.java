/*
 * Loads the user's profile into userDetail, then updateInformation posts a multipart form that
 * pairs the profile's first and last names with the chosen country, city and club ids. Both
 * requests run only while a view is attached, go through RxUtilities.async, are held in
 * mCompositeDisposable, and show loading when they start and hide it when they complete. The calls
 * must come in order: if getUserInformation has not succeeded yet, the update is refused with a
 * generic error. When the update succeeds, completion state and the "is_complete_profile"
 * preference are recorded before the view is told it is done.
 */
package com.renvato.fantasy.fragments.account.infor;

import com.zenvelio.share_preferences.AppPreferences;
import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.fantasy.R;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.responses.CityDetailResponse;
import com.renvato.models.responses.ClubDetailResponse;
import com.renvato.models.responses.CountryDetailResponse;
import com.renvato.models.responses.UserResponse;
import com.renvato.utilities.AppUtilities;
import com.renvato.utilities.RxUtilities;

import okhttp3.MultipartBody;

public class RegisterInformationPresenter extends BaseDataPresenter<IRegisterInformationView>
    implements IRegisterInformationPresenter<IRegisterInformationView> {
  /**
   * Null until a profile load succeeds; a failed load leaves it null, so later updates are
   * refused.
   */
  UserResponse userDetail;
  public RegisterInformationPresenter(AppComponent component) {
    super(component);
  }

  /**
   * Only fills userDetail. The view shows the loading indicator until the answer, and errors show
   * the server message.
   */
  @Override
  public void getUserInformation() {
    getOptView()
        .doIfPresent(
            view -> {
              mCompositeDisposable.add(
                  RxUtilities.async(
                      view,
                      dataModule.getApiService().getProfile(),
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
                        public void onSuccess(UserResponse response) {
                          // Each successful load replaces the stored profile, so the most recent
                          // response supplies the names.
                          userDetail = response;
                        }

                        @Override
                        public void onError(String message) {
                          view.showMessage(message);

                        }
                      }));
            });
  }

  @Override
  public void updateInformation(
      CountryDetailResponse selectCountry,
      CityDetailResponse selectCity,
      ClubDetailResponse selectClub) {

    // Without the loaded profile the names cannot be sent, so the loading the view showed is
    // hidden, the user gets a generic error and nothing is posted.
    if (userDetail == null) {
      getOptView().doIfPresent(view -> {
        view.showLoading(false);
        view.showMessage(R.string.unknown_error, R.string.ok, null);
      });
      return;
    }

    // The names are copied from the stored profile so the update keeps them unchanged, and null
    // choices become empty strings. For example, with country id 7 and no club chosen, this sends
    // country_id "7" and club_id "".
    MultipartBody.Builder body =
        new MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("first_name", userDetail.getFirstName())
            .addFormDataPart("last_name", userDetail.getLastName())
            .addFormDataPart("country_id", selectCountry == null ? "" : String.valueOf(selectCountry.getId()))
            .addFormDataPart("city_id", selectCity == null ? "": String.valueOf(selectCity.getId()))
            .addFormDataPart("club_id", selectClub == null ? "" : String.valueOf(selectClub.getId()));
    // If the view has detached since the check above, the body is still built but nothing is sent.
    getOptView()
        .doIfPresent(
            view -> {
              mCompositeDisposable.add(
                  RxUtilities.async(
                      view,
                      dataModule.getApiService().updateProfile(body.build()),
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
                        public void onSuccess(UserResponse response) {

                          // Both the completion check and the preference write use the application
                          // context taken from the view's activity.
                          AppUtilities.checkUserCompletedState(view.getAppActivity().getAppContext(), response);
                          // Stores the result of checkDataCompleteTeam for this response under
                          // "is_complete_profile".
                          AppPreferences.getInstance(view.getAppActivity().getAppContext())
                              .putBoolean("is_complete_profile", AppUtilities.checkDataCompleteTeam(response));

                          // Called last, after the completion state and the preference have been
                          // recorded.
                          view.onCompleted();
                        }

                        @Override
                        public void onError(String message) {
                          // The server message is shown and the view is not moved on, so the user
                          // stays on step two and can submit again.
                          view.showMessage(message);
                        }
                      }));
            });
  }

}
