/*
 * Shows the signed-in user's avatar, name and place, and routes taps on the page's entries to
 * other screens. The profile is fetched from the presenter on start and again on each UserEvent,
 * so a profile saved on another screen reaches this card; the presenter answers through
 * displayUser. Log out first asks for confirmation, then calls the presenter's logout, and the
 * view's logout callback restarts the app at the splash screen.
 */
package com.renvato.fantasy.fragments.more;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenvelio.image.ImageLoaderUtils;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.events.UserEvent;
import com.renvato.fantasy.R;
import com.renvato.fantasy.activities.SplashActivity;
import com.renvato.fantasy.fragments.more.profile.ProfileFragment;
import com.renvato.fantasy.fragments.more.profile.edit.EditProfileFragment;
import com.renvato.fantasy.fragments.web_view.WebViewFragment;
import com.renvato.models.responses.UserResponse;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The "More" page: the user's card, then profile, settings, the game's web pages and log out.
 */
public class MoreFragment extends BaseMvpFragment<IMoreView, IMorePresenter<IMoreView>> implements IMoreView {
    CircleImageView mImgAvatar;
    AppCompatTextView mTvUserName;
    AppCompatTextView mTvUserAddress;

    public static MoreFragment newInstance() {
        return new MoreFragment();
    }

    @Override
    public IMorePresenter<IMoreView> createPresenter() {
        return new MoreDataPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.more_fragment;
    }

    @Override
    public int getTitleId() {
        return R.string.maintabs_more_title;
    }

    @Override
    protected void initialized() {
        super.initialized();
        // An edited profile shows here too.
        onEvent(UserEvent.class, event -> presenter.getProfile());
        // The first fetch; the event listener above covers only later changes.
        presenter.getProfile();
    }

    void onViewClicked(View v) {
        // Ids are matched in an if-else chain; a view with none of these ids does nothing.
        int id = v.getId();
        if (id == R.id.profile) {
            AloneFragmentActivity.with(this).start(ProfileFragment.class);
        } else if (id == R.id.settings) {
            // Opens the system's details page for this app, addressed by its package name.
            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", requireContext().getPackageName(), null)));
        } else if (id == R.id.gamerules) {
            openWebPage(R.string.maintabs_game_rules_path, R.string.maintabs_game_rules);
        } else if (id == R.id.how_it_works) {
            openWebPage(R.string.maintabs_how_it_works_path, R.string.maintabs_how_it_works);
        } else if (id == R.id.contact) {
            openWebPage(R.string.maintabs_contact_path, R.string.maintabs_contact);
        } else if (id == R.id.logout) {
            // Nothing is sent unless the confirm button is pressed; the cancel button has no
            // action.
            showMessage(R.string.maintabs_logout_confirm, R.string.maintabs_logout, android.R.string.cancel,
                    ok -> presenter.logout(), null);
        }
    }

    /**
     * A long press on the profile goes straight to editing it.
     */
    boolean onLongClicked(View v) {
        AloneFragmentActivity.with(this).start(EditProfileFragment.class);
        // Returning true marks the long press as handled, so no ordinary click follows it.
        return true;
    }

    /**
     * The game's pages are served under the server's address.
     */
    private void openWebPage(int pathId, int titleId) {
        AloneFragmentActivity.with(this)
                .parameters(WebViewFragment.newBundle(getString(R.string.server_url) + getString(pathId), getString(titleId)))
                .start(WebViewFragment.class);
    }

    /**
     * Back to the start, which shows sign-in now that no session is stored.
     */
    @Override
    public void logout() {
        // NEW_TASK with CLEAR_TASK starts the splash screen in an empty task, so Back cannot
        // return to the signed-in screens.
        startActivity(new Intent(requireContext(), SplashActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // Also finishes this activity and those below it in the task that share its affinity.
        requireActivity().finishAffinity();
    }

    @Override
    public void displayUser(UserResponse user) {
        ImageLoaderUtils.displayImage(user.getAvatar(), mImgAvatar, R.drawable.bg_no_image);
        // The name is built the same way as on the profile screen.
        mTvUserName.setText(ProfileFragment.fullName(user));
        // The region's name is preferred; the free-text address is shown only when no city is set.
        mTvUserAddress.setText(user.getCity() != null ? user.getCity().getName() : user.getAddress());
    }
}
