/*
 * Lets the user create a new global league or edit an existing one, with a name, a description, a
 * starting game week and a logo image. onCreate reads the arguments built by newBundle.
 * onViewCreated then asks the presenter for game weeks and, in edit mode, fills the form from the
 * stored league. The presenter answers through doGetListGameWeekSuccessfully,
 * doCreatedTeamSuccessfully and doUpdatedTeamSuccessfully. A logo goes from pickAvatar to the
 * camera or gallery, then to onActivityResult, a crop screen and presenter.upload, with filePath
 * and photo carrying state between those steps.
 */
package com.renvato.fantasy.global.league.createLeague;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.UriUtils;
import com.zenvelio.customview.keyvaluepair.ExtKeyValuePair;
import com.zenvelio.customview.keyvaluepair.ExtKeyValuePairDialogFragment;
import com.zenvelio.customview.textview.ExtTextView;
import com.zenvelio.image.GalleryUtils;
import com.zenvelio.image.ImageLoaderUtils;
import com.zenvelio.image.UCropUtils;
import com.zenvelio.interfaces.BiOptional;
import com.zenvelio.interfaces.Optional;
import com.zenvelio.logger.Logger;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.edittext_app.EditTextApp;
import com.renvato.events.LeagueEvent;
import com.renvato.fantasy.R;
import com.renvato.fantasy.global.league.leagueDetail.manager.LeagueInfoManagerGlobalFragment;
import com.renvato.models.responses.GameWeekResponse;
import com.renvato.models.responses.LeagueResponse;
import com.renvato.models.responses.TeamResponse;
import com.renvato.utilities.BarUtils;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CreateLeagueGlobalFragment extends BaseMvpFragment<ICreateLeagueGlobalView, ICreateLeagueGlobalPresenter<ICreateLeagueGlobalView>> implements ICreateLeagueGlobalView {
  public final static String           ACTION_TYPE_CREATE = "action_create";
  public final static String           ACTION_TYPE_EDIT   = "action_edit";
  private final static String          LEAGUE_RESPONSE    = "league_response";
  private final static String          ACTION_TYPE        = "action_type";
  private final static String          TEAM_RESPONSE      = "team_response";
  @BindView(R.id.tvCreateTeam)
  ExtTextView mTvCreatedButton;
  @BindView(R.id.createLeagueFragment_tv_title)
  ExtTextView mTvTitle;
  @BindView(R.id.createLeagueFragment_img_avatar)
  CircleImageView mImgAvatar;
  @BindView(R.id.createLeagueFragment_edt_gameWeek)
  EditTextApp mTvFormation;
  @BindView(R.id.createLeagueFragment_edt_teamName)
  EditTextApp mTvLeagueName;
  @BindView(R.id.createLeagueFragment_edt_description)
  EditTextApp mTvLeagueDescription;
  private       LeagueResponse         mCurrentLeague;
  /**
   * File the camera writes into, kept so the camera result can be cropped; it is reset to null
   * each time a new pick starts.
   */
  private       File                   filePath;
  private       String                 mLogoUrl;
  private       String                 mActionType;
  /**
   * Id of the chosen starting game week, or -1 when the loaded list is empty or missing; it is
   * sent as a string on create and update.
   */
  private       Integer                mGameWeekId;
  private       Uri                    photo;
  private       TeamResponse           mCurrentTeam;
  /**
   * Game-week choices for the selector dialog, set only when the presenter delivers a non-null
   * list; until then the dialog does not open.
   */
  protected     List<ExtKeyValuePair> mGameWeekValuePairs;


  /**
   * A null league or team leaves its key out of the bundle, so getDataFromBundle keeps the field
   * null; the action type is always written, even when null.
   */
  public static Bundle newBundle(LeagueResponse currentClub, TeamResponse teamResponse, String actionType) {
    Bundle args = new Bundle();
    args.putString(ACTION_TYPE, actionType);
    if (currentClub != null) {
      args.putSerializable(LEAGUE_RESPONSE, currentClub);
    }
    if (teamResponse != null) {
      args.putSerializable(TEAM_RESPONSE, teamResponse);
    }
    return args;
  }

  @Override
  public ICreateLeagueGlobalPresenter<ICreateLeagueGlobalView> createPresenter() {
    return new CreateLeagueGlobalPresenter(getAppComponent());
  }

  @Override
  public int getTitleId() {
    return R.string.leagues;
  }

  @Override
  public int getResourceId() {
    return R.layout.create_new_league_global_fragment;
  }


  @Override
  public void initToolbar(ActionBar actionBar) {
    super.initToolbar(actionBar);
    actionBar.setHomeAsUpIndicator(R.drawable.ic_back_blue);
    actionBar.setDisplayHomeAsUpEnabled(true);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    getDataFromBundle();

    BarUtils.setSupportStatusBarColor(mActivity, ContextCompat.getColor(mActivity, R.color.color_white));
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The game-week request is made before fillView; its result later sets mGameWeekId, and in
    // edit mode it takes the league's own start week.
    presenter.getListGameWeek();

    fillView();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (resultCode == Activity.RESULT_OK) {
      // Each result gets a fresh cache file named by the current time in milliseconds, so one crop
      // output never overwrites another.
      File file = new File(mActivity.getCacheDir(), System.currentTimeMillis() + "_cropped.jpg");
      Uri out = Uri.fromFile(file);
      // REQUEST_PICK_GALLERY: picked from gallery, REQUEST_TAKE_PHOTO: taken with camera; each case
      // falls through to the next
      switch (requestCode) {
        case GalleryUtils.REQUEST_PICK_GALLERY:
          if (data != null && data.getData() != null) {
            startCropActivity(data.getData(), out);
          }
        case GalleryUtils.REQUEST_TAKE_PHOTO:
          if (filePath != null) {
            startCropActivity(Uri.fromFile(filePath), out);
          }
        case UCrop.REQUEST_CROP:
          if (data != null) {
            Uri resultUri = UCrop.getOutput(data);
            photo = resultUri;
            if (photo != null) {
              ImageLoaderUtils.displayImage(photo.getPath(), mImgAvatar);
              presenter.upload(UriUtils.uri2File(photo));
            }
          }
          break;
      }
    }
  }

  @OnClick(R.id.createLeagueFragment_ll_avatar)
  void onClickTeamAvatar() {
    pickAvatar();
  }

  @OnClick(R.id.createLeagueFragment_edt_gameWeek)
  public void showSelectGameWeekDialog() {
    // The dialog opens only when both a fragment manager and the game-week list exist; -1 is
    // passed as no preselection, and a pick parses the key back into mGameWeekId and shows its
    // label.
    BiOptional.from(getFragmentManager(), mGameWeekValuePairs)
      .doIfBothPresent((manager, gameWeeks) -> ExtKeyValuePairDialogFragment.newInstance().setValue(mGameWeekId == -1 ? null : String.valueOf(mGameWeekId)).setExtKeyValuePairs(gameWeeks).setOnSelectedConsumer(extKeyValuePair -> BiOptional.from(extKeyValuePair, extKeyValuePair.getKey()).doIfBothPresent((extKeyValue, extKeyKey) -> {
        mGameWeekId = Integer.parseInt(extKeyKey);
        mTvFormation.setContent(extKeyValue.getValue());
      })).show(manager, null));
  }

  @OnClick(R.id.tvCreateTeam)
  void doCreateGlobalLeague() {
    // A missing action type or an empty name stops the request; isEmpty takes the activity,
    // presumably to show the empty-field message.
    if (TextUtils.isEmpty(mActionType))
      return;

    if (mTvLeagueName.isEmpty(mActivity))
      return;

    if (mActionType.equals(ACTION_TYPE_CREATE)) {
      presenter.createLeague(mTvLeagueName.getContent().trim(), mTvLeagueDescription.getContent().trim(), String.valueOf(mGameWeekId));
    } else if (mActionType.equals(ACTION_TYPE_EDIT)) {
      // Update needs the existing league for its id and also sends mLogoUrl, which fillView filled
      // from the league's current logo.
      if (mCurrentLeague != null)
        presenter.updateLeague(mCurrentLeague.getId(), mTvLeagueName.getContent().trim(), mTvLeagueDescription.getContent().trim(), String.valueOf(mGameWeekId), mLogoUrl);
    }
  }

  @Override
  public void doCreatedTeamSuccessfully(LeagueResponse leagueResponse) {
    // The bus event is sent only after the user dismisses the message, so listeners refresh at the
    // same moment the screen leaves.
    showMessage(getString(R.string.create_your_league_successfully), R.string.ok, v -> {
      bus.send(new LeagueEvent(3, leagueResponse));
      // With both the new league and the team known, the league manager screen opens and this
      // activity finishes; when both are null, an error message appears and closes the activity
      // when dismissed.
      BiOptional.from(leagueResponse, mCurrentTeam).doIfBothPresent((league, team) -> {
        AloneFragmentActivity.with(this)
          .parameters(LeagueInfoManagerGlobalFragment.newBundle(league, team))
          .start(LeagueInfoManagerGlobalFragment.class);
        Optional.from(mActivity).doIfPresent(Activity::finish);
      }).doIfBothEmpty((league, team) -> {
        showMessage(R.string.unknown_error, R.string.ok, v1 -> Optional.from(mActivity).doIfPresent(Activity::finish));
      });
    });
  }

  @Override
  public void doUpdatedTeamSuccessfully(LeagueResponse leagueResponse) {
    showMessage(getString(R.string.update_your_league_successfully), R.string.ok, v -> {
      bus.send(new LeagueEvent(0, leagueResponse));
      Optional.from(mActivity).doIfPresent(Activity::finish);
    });
  }

  private void pickAvatar() {
    // Clearing both fields first stops a result from an earlier pick being cropped again.
    photo = null;
    filePath = null;
    mCompositeDisposable.add(mActivity.getRxPermissions()
      .request("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE")
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeWith(new DisposableObserver<Boolean>() {
        @Override
        public void onNext(final Boolean granted) {
          if (granted) {
            // Both options use the localized label as key and value, and the choice is matched by
            // key while ignoring case.
            ExtKeyValuePairDialogFragment.newInstance().setExtKeyValuePairs(new ArrayList<ExtKeyValuePair>() {{
              add(new ExtKeyValuePair(getString(R.string.camera), getString(R.string.camera)));
              add(new ExtKeyValuePair(getString(R.string.gallery), getString(R.string.gallery)));
            }}).setOnSelectedConsumer(extKeyValuePair -> {
              if (extKeyValuePair.getKey().equalsIgnoreCase(getString(R.string.camera))) {
                // Kept so that the camera result (REQUEST_TAKE_PHOTO) can crop this file.
                filePath = GalleryUtils.takePhoto(mActivity);
              }
              if (extKeyValuePair.getKey().equalsIgnoreCase(getString(R.string.gallery))) {
                GalleryUtils.pickFromGallery(mActivity);
              }
            }).show(getChildFragmentManager(), null);
          } else {
            // The button on this message opens the system app-details settings page for this
            // package, where the user can grant the permissions.
            showMessage(R.string.message_permission_image, R.string.ok, R.string.cancel, view -> {
              Intent intent = new Intent();
              intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
              intent.setData(Uri.fromParts("package", getAppContext().getPackageName(), null));
              startActivity(intent);
            }, null);
          }
        }

        @Override
        public void onError(final Throwable e) {
          // Permission errors only show a generic message and are logged; no picker opens.
          showMessage(getString(R.string.unknown_error));
          Logger.e("Could not pick photo", e.getMessage());
        }

        @Override
        public void onComplete() {
        }
      }));
  }

  private void getDataFromBundle() {
    if (getArguments() == null)
      return;

    if (getArguments().containsKey(LEAGUE_RESPONSE)) {
      mCurrentLeague = (LeagueResponse) getArguments().getSerializable(LEAGUE_RESPONSE);
    }

    if (getArguments().containsKey(TEAM_RESPONSE)) {
      mCurrentTeam = (TeamResponse) getArguments().getSerializable(TEAM_RESPONSE);
    }

    // Bundle.getString returns the default both when the key is absent and when a null was stored,
    // so a missing or null action type means create.
    mActionType = getArguments().getString(ACTION_TYPE, ACTION_TYPE_CREATE);
  }

  @Override
  public void doGetListGameWeekSuccessfully(List<GameWeekResponse> gameWeeks, List<ExtKeyValuePair> extKeyValuePairs) {
    Optional.from(extKeyValuePairs).doIfPresent(extKeyValuePairs1 -> mGameWeekValuePairs = extKeyValuePairs1);

    // Edit mode keeps the league's stored start week; otherwise the last item of the list is
    // chosen, e.g. with three weeks, index 2.
    if (ACTION_TYPE_EDIT.equals(mActionType) && mCurrentLeague != null && mCurrentLeague.getStartGameWeek() != null) {
      mGameWeekId = mCurrentLeague.getStartGameWeek().getId();
      mTvFormation.setContent(getString(R.string.format_game_week_full, mCurrentLeague.getStartGameWeek().getRound()));
    } else {
      Optional.from(gameWeeks).doIfPresent(gameWeekResponses -> {
        if (gameWeekResponses.size() >= 1) {
          mGameWeekId = gameWeekResponses.get(gameWeekResponses.size() - 1).getId();
          mTvFormation.setContent(gameWeekResponses.get(gameWeekResponses.size() - 1).getTitle());
        } else {
          // An empty list and a null list both leave -1 and a "--" placeholder.
          mGameWeekId = -1;
          mTvFormation.setContent("--");
        }
      }).doIfEmpty(gameWeekResponses -> {
        mGameWeekId = -1;
        mTvFormation.setContent("--");
      });
    }
  }


  /**
   * Fills the form only in edit mode with a league present; create mode keeps the layout's
   * defaults.
   */
  private void fillView() {
    if (TextUtils.isEmpty(mActionType))
      return;

    if (!mActionType.equals(ACTION_TYPE_EDIT))
      return;

    if (mCurrentLeague == null)
      return;

    mLogoUrl = mCurrentLeague.getLogo();

    mTvCreatedButton.setText(mActionType.equals(ACTION_TYPE_EDIT) ? getString(R.string.update_league) : getString(R.string.create_league));
    mTvTitle.setText(mActionType.equals(ACTION_TYPE_EDIT) ? getString(R.string.update_new_league_global) : getString(R.string.create_new_league_global));
    // Null or empty name and description are shown as empty text rather than the string "null".
    mTvLeagueName.setContent(TextUtils.isEmpty(mCurrentLeague.getName()) ? "" : mCurrentLeague.getName(), true);
    mTvLeagueDescription.setContent(TextUtils.isEmpty(mCurrentLeague.getDescription()) ? "" : mCurrentLeague.getDescription());

    Optional.from(mCurrentLeague.getStartGameWeek()).doIfPresent(gameWeekResponse -> {
      mTvFormation.setContent(getString(R.string.format_game_week_full, gameWeekResponse.getRound()));
    });

    // An empty logo URL loads the bg_no_image placeholder.
    ImageLoaderUtils.displayImage(!TextUtils.isEmpty(mLogoUrl) ? mLogoUrl : "", mImgAvatar, R.drawable.bg_no_image);
  }

  private void startCropActivity(Uri uri, Uri out) {
    // The crop screen is started through a main-thread Handler post, so it runs after the current
    // callback ends; requireContext throws if the fragment has been detached by then, and the crop
    // result comes back with UCrop.REQUEST_CROP.
    new Handler(Looper.getMainLooper()).post(() -> {
      UCropUtils.setupCropImage(requireContext(), UCrop.of(uri, out)).start(mActivity);
    });
  }
}
