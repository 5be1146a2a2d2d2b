/*
 * Screen that creates a new global team or edits an existing one, chosen by the mode and optional
 * team read from its arguments. On view creation it reads those arguments, hides the host app bar
 * and pre-fills the name and logo. Tapping the avatar asks for camera and storage permission,
 * offers camera or gallery, and sends the picked image through a crop screen whose output Uri
 * becomes the photo to upload. The create button validates the name and hands name and photo file
 * to the presenter, which calls onCreateOrUpdateUserTeamSuccess to broadcast a TeamEvent and close
 * the activity.
 */
package com.renvato.fantasy.global.createTeam;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.UriUtils;
import com.zenvelio.customview.keyvaluepair.ExtKeyValuePair;
import com.zenvelio.customview.keyvaluepair.ExtKeyValuePairDialogFragment;
import com.zenvelio.image.GalleryUtils;
import com.zenvelio.image.ImageLoaderUtils;
import com.zenvelio.image.UCropUtils;
import com.zenvelio.interfaces.Optional;
import com.zenvelio.logger.Logger;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.events.TeamEvent;
import com.renvato.fantasy.R;
import com.renvato.models.responses.TeamResponse;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.ArrayList;

/**
 * Use to create or update a global team
 */
public class CreateTeamGlobalFragment extends BaseMvpFragment<ICreateTeamGlobalView, ICreateTeamGlobalPresenter<ICreateTeamGlobalView>> implements ICreateTeamGlobalView {

    /**
     * Bundle key for the screen type
     */
    public static final String CREATE_GLOBAL_KEY = "create_global_key";


    /**
     * Screen mode values stored under CREATE_GLOBAL_KEY; doCreateTeam treats any value other than
     * CREATE_GLOBAL_TEAM as an update.
     */
    public static final int CREATE_GLOBAL_TEAM = 1;
    public static final int UPDATE_GLOBAL_TEAM = 2;

    public static final String CREATE_GLOBAL_TEAM_KEY = "create_global_team_id_key";
    /**
     * Defaults to create mode, which is kept when the arguments lack CREATE_GLOBAL_KEY.
     */
    private int mScreenType = CREATE_GLOBAL_TEAM;
    /**
     * Team being edited; it stays null when the arguments hold no team, and then fillView leaves
     * the form empty.
     */
    private TeamResponse mTeam;

    /**
     * Builds the arguments that getDataFromBundle reads back; a null team simply leaves
     * CREATE_GLOBAL_TEAM_KEY out.
     */
    public static Bundle newBundle(int createGlobalScreenType, TeamResponse team) {
        Bundle teamBundle = new Bundle();
        teamBundle.putInt(CREATE_GLOBAL_KEY, createGlobalScreenType);
        if (team != null) {
            teamBundle.putSerializable(CREATE_GLOBAL_TEAM_KEY, team);
        }
        return teamBundle;
    }

    @BindView(R.id.createYourTeamFrg_edt_teamName)
    AppCompatEditText mEdtTeamName;
    @BindView(R.id.createYourTeamFrg_img_avatar)
    CircleImageView mImgTeamAvatar;
    /**
     * Camera output file returned by GalleryUtils.takePhoto, read back when the camera result
     * arrives.
     */
    private File filePath;
    /**
     * Cropped image Uri from the crop screen; it is null until a crop succeeds and is converted to
     * a File when the team is submitted.
     */
    private Uri photo;

    @Override
    public int getResourceId() {
        return R.layout.create_your_global_team_global_fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be read before fillView, which depends on mTeam.
        getDataFromBundle();
        Optional.from(mActivity).doIfPresent(act -> act.getAppBarLayout().setVisibility(View.GONE));
        fillView();
    }

    @Override
    public ICreateTeamGlobalPresenter<ICreateTeamGlobalView> createPresenter() {
        return new CreateTeamGlobalPresenter(getAppComponent());
    }

    @OnClick(R.id.createYourTeamFrg_ll_avatar)
    void onClickTeamAvatar() {
        // Both are cleared first so that an image from an earlier pick is not sent if this pick is
        // cancelled.
        photo = null;
        filePath = null;
        pickAvatar();
    }

    @OnClick(R.id.createYourTeamFrg_tv_cancel)
    void doCloseFragment() {
        Optional.from(mActivity).doIfPresent(Activity::finish);
    }

    @OnClick(R.id.tvCreateTeam)
    void doCreateTeam() {
        if (!validate()) {
            return;
        }
        // The name is trimmed before sending, so "  Lions " goes out as "Lions"; the update path
        // takes its id from mTeam.
        if (mScreenType == CREATE_GLOBAL_TEAM) {
            presenter.createUserTeam(mEdtTeamName.getEditableText().toString().trim(), UriUtils.uri2File(photo));
        } else {
            presenter.updateGlobalTeam(mTeam.getId(), mEdtTeamName.getEditableText().toString().trim(), UriUtils.uri2File(photo));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results, such as a cancelled picker or crop, are ignored and leave photo as it
        // was.
        if (resultCode == Activity.RESULT_OK) {
            // Fresh crop target in the cache dir named <millis>_cropped.jpg; only the gallery and
            // camera branches use it.
            Uri destinationUri = Uri.fromFile(new File(mActivity.getCacheDir(), System.currentTimeMillis() + "_cropped.jpg"));
            switch (requestCode) {
                // picked from gallery
                case GalleryUtils.REQUEST_PICK_GALLERY:
                    // Gallery picks deliver the image Uri in the intent data.
                    if (data != null && data.getData() != null) {
                        startCropActivity(data.getData(), destinationUri);
                    }
                    break;
                // taken with camera
                case GalleryUtils.REQUEST_TAKE_PHOTO:
                    // Camera results carry no Uri here, so the file stored when the camera was
                    // launched is cropped instead.
                    if (filePath != null) {
                        startCropActivity(Uri.fromFile(filePath), destinationUri);
                    }
                    break;
                case UCrop.REQUEST_CROP:
                    if (data != null) {
                        // The crop output becomes the photo submitted later and is previewed in
                        // the avatar view.
                        photo = UCrop.getOutput(data);
                        if (photo != null) {
                            ImageLoaderUtils.displayImage(photo.getPath(), mImgTeamAvatar);
                        }
                        break;
                    }
                default:
            }
        }
    }

    private void fillView() {
        Optional.from(mTeam).doIfPresent(dto -> {
            mEdtTeamName.setText(dto.getName());
            // Puts the cursor after the prefilled name, e.g. position 5 for "Lions", or 0 when the
            // name is empty or null.
            mEdtTeamName.setSelection(TextUtils.isEmpty(dto.getName()) ? 0 : dto.getName().length());
            ImageLoaderUtils.displayImage(dto.getLogo(), mImgTeamAvatar);
        });
    }

    private void pickAvatar() {
        // The permission subscription is held in mCompositeDisposable along with the fragment's
        // other subscriptions.
        mCompositeDisposable.add(
                mActivity.getRxPermissions()
                        .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<Boolean>() {
                            @Override
                            public void onNext(Boolean granted) {
                                if (granted) {
                                    // Offers two choices whose key and value are both the
                                    // localized label; the selection handler matches on that same
                                    // label, ignoring case.
                                    ExtKeyValuePairDialogFragment.newInstance()
                                            .setExtKeyValuePairs(new ArrayList<ExtKeyValuePair>() {{
                                                add(new ExtKeyValuePair(getString(R.string.camera), getString(R.string.camera)));
                                                add(new ExtKeyValuePair(getString(R.string.gallery), getString(R.string.gallery)));
                                            }})
                                            .setOnSelectedConsumer(keyValuePair -> {
                                                if (keyValuePair.getKey().equalsIgnoreCase(getString(R.string.camera))) {
                                                    // The returned file is kept so that onActivityResult
                                                    // can find the photo when the camera returns.
                                                    filePath = GalleryUtils.takePhoto(mActivity);
                                                }
                                                if (keyValuePair.getKey().equalsIgnoreCase(getString(R.string.gallery))) {
                                                    GalleryUtils.pickFromGallery(mActivity);
                                                }
                                            })
                                            .show(getChildFragmentManager(), null);
                                } else {
                                    // On denial, OK opens this app's system details page, where
                                    // permissions can be changed; cancel has no action.
                                    showMessage(R.string.message_permission_image, R.string.ok, R.string.cancel, v -> {
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getAppContext().getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
                                    }, null);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                showMessage(getString(R.string.unknown_error));
                                Logger.e("Could not pick photo", e.getMessage());
                            }

                            @Override
                            public void onComplete() {
                            }
                        }));
    }

    @Override
    public void onCreateOrUpdateUserTeamSuccess(TeamResponse team) {
        // Listeners on bus receive the new or updated team before this activity closes, in both
        // create and update mode.
        bus.send(new TeamEvent(team, true));
        Optional.from(mActivity).doIfPresent(Activity::finish);
    }

    void getDataFromBundle() {
        // Missing arguments or missing keys keep the defaults: create mode and no team.
        if (getArguments() == null) return;
        if (getArguments().containsKey(CREATE_GLOBAL_KEY))
            mScreenType = getArguments().getInt(CREATE_GLOBAL_KEY);
        if (getArguments().containsKey(CREATE_GLOBAL_TEAM_KEY))
            mTeam = (TeamResponse) getArguments().getSerializable(CREATE_GLOBAL_TEAM_KEY);
    }

    private boolean validate() {
        // Checks the raw, untrimmed text; an empty name shows a message and blocks submission.
        if (TextUtils.isEmpty(mEdtTeamName.getEditableText().toString())) {
            showMessage(getString(R.string.create_your_global_team_must_enter_team_name));
            return false;
        }
        return true;
    }

    /**
     * Start crop image activity
     */
    private void startCropActivity(@NonNull Uri sourceUri, @NonNull Uri destinationUri) {
        // Posted to the main looper so the crop screen is launched after the current
        // onActivityResult call returns.
        new Handler(Looper.getMainLooper()).post(() -> {
            UCrop uCrop = UCrop.of(sourceUri, destinationUri);
            // UCropUtils applies the app's crop options and returns the builder to start.
            uCrop = UCropUtils.setupCropImage(requireContext(), uCrop);
            // Started with mActivity, so the crop result is delivered to that activity.
            uCrop.start(mActivity);
        });
    }

}
