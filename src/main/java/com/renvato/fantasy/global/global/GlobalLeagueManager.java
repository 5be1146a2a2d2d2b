/*
 * Hosts two child screens in one container, an older league home and a newer V2 home, and switches
 * between them by showing and hiding instead of recreating. On initialization it places the older
 * screen and registers for push messages, passing the device id and token to the presenter. Other
 * screens drive switching through goHome and openNewHome. The team stored by setCurrentTeam is
 * reloaded by whichever screen is shown, so it must be set before switching. isBack records
 * whether the user has come back to the older screen and decides whether its back button shows.
 */
package com.renvato.fantasy.global.global;

import androidx.fragment.app.FragmentTransaction;

import com.zenvelio.interfaces.BiOptional;
import com.zenvelio.interfaces.Optional;
import com.zenvelio.util.DeviceUtils;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.fantasy.R;
import com.renvato.fantasy.global.global.v1.GlobalLeagueFragment;
import com.renvato.fantasy.global.global.v2.GlobalLeagueV2Fragment;
import com.renvato.models.responses.TeamResponse;
import com.google.firebase.messaging.FirebaseMessaging;

public class GlobalLeagueManager
        extends BaseMvpFragment<IGlobalLeagueManagerView, IGlobalLeagueManagerPresenter<IGlobalLeagueManagerView>>
        implements IGlobalLeagueManagerView, IGlobalLeagueManagerConnector {

    private GlobalLeagueFragment globalLeagueFragment;
    private GlobalLeagueV2Fragment globalLeagueV2Fragment;
    private TeamResponse mCurrentTeam;
    /**
     * Set true by goHome and reset to false when an already-added V2 screen is shown again; it is
     * passed negated to showBackButton.
     */
    private boolean isBack = false;

    public static GlobalLeagueManager getInstance() {
        return new GlobalLeagueManager();
    }

    @Override
    public IGlobalLeagueManagerPresenter<IGlobalLeagueManagerView> createPresenter() {
        return new GlobalLeagueManagerPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.global_league_fragment_manager;
    }

    @Override
    protected void initialized() {
        super.initialized();
        // Runs before registerNotification, so the older screen is always placed in the container
        // first.
        disPlayOldHomeScreen();

        registerNotification();
    }

    public void disPlayOldHomeScreen() {
        globalLeagueFragment = GlobalLeagueFragment.newInstance();
        final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
        // Replace removes whatever the container already holds, so only the older screen is
        // present after initialization.
        transaction.replace(R.id.fl_content, globalLeagueFragment);
        transaction.commit();
    }

    @Override
    public void goHome() {
        // Already on the older screen: nothing to switch.
        if (globalLeagueFragment != null && !globalLeagueFragment.isHidden()) {
            return;
        }

        // Until openNewHome has created the V2 screen, goHome does nothing.
        if (globalLeagueV2Fragment != null) {
            final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
            transaction.show(globalLeagueFragment);
            transaction.hide(globalLeagueV2Fragment);
            transaction.commit();

            BiOptional.from(globalLeagueFragment, mCurrentTeam)
                    .doIfBothPresent(GlobalLeagueFragment::reloadSelectedTeamData);

            // The flag is read before it is set; for example, a first return with isBack false
            // calls showBackButton(true) and then sets isBack to true.
            globalLeagueFragment.showBackButton(!isBack);
            globalLeagueFragment.showLoading(true);
            globalLeagueFragment.onRefresh();
            isBack = true;
        }
    }

    @Override
    public void openNewHome() {
        // The V2 screen is already visible, so there is nothing to do.
        if (globalLeagueV2Fragment != null && !globalLeagueV2Fragment.isHidden()) {
            return;
        }

        final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
        // On first use the V2 screen is added beside the older one, which is hidden but keeps its
        // state.
        if (globalLeagueV2Fragment == null) {
            globalLeagueV2Fragment = GlobalLeagueV2Fragment.newInstance();
            transaction.add(R.id.fl_content, globalLeagueV2Fragment);
            transaction.hide(globalLeagueFragment);
            transaction.commit();
            Optional.from(globalLeagueFragment)
                    .doIfPresent(fragment -> fragment.showBackButton(!isBack));
        } else if (globalLeagueV2Fragment.isAdded()) {
            transaction.show(globalLeagueV2Fragment);
            transaction.hide(globalLeagueFragment);
            transaction.commit();
            isBack = false;
        }
        // Runs on every call that passes the early return, including the first creation, and
        // reloads only when a team has been set.
        BiOptional.from(globalLeagueV2Fragment, mCurrentTeam)
                .doIfBothPresent((fragment, teamResponse) -> fragment.reloadSelectedTeamData(teamResponse.getId()));
    }

    @Override
    public void setCurrentTeam(TeamResponse teamResponse) {
        mCurrentTeam = teamResponse;
    }

    void registerNotification() {
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        // Binding the listener to mActivity ties its lifetime to the activity; the presenter
        // receives the token only on success.
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(mActivity, token -> {
                    String deviceId = DeviceUtils.getDeviceId(requireContext());
                    presenter.updateDeviceOfUser(deviceId, token);
                });
    }

}
