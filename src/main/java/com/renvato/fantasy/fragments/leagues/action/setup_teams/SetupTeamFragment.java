/*
 * Lets the user name, describe and give a logo to their team in a league, creating the team when
 * none was passed in and otherwise editing it. The league and the optional team arrive as
 * serialized arguments read in onCreate, and initialized then labels the button and pre-fills the
 * form for an edit. A gallery pick stores the chosen file in mLogo, and the create button builds a
 * TeamRequest that the presenter sends. On success a dialog is shown; once it is acknowledged, a
 * TeamEvent goes out on the bus and the host activity finishes.
 */
package com.renvato.fantasy.fragments.leagues.action.setup_teams;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import com.blankj.utilcode.util.UriUtils;
import com.zenvelio.customview.textview.ExtTextView;
import com.zenvelio.image.GalleryUtils;
import com.zenvelio.interfaces.Optional;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.edittext_app.EditTextApp;
import com.renvato.customizes.images.CircleImageViewApp;
import com.renvato.events.TeamEvent;
import com.renvato.fantasy.R;
import com.renvato.models.requests.TeamRequest;
import com.renvato.models.responses.LeagueResponse;
import com.renvato.models.responses.TeamResponse;

import java.io.File;

/**
 * Sets up my team in a league (name, logo, description), or edits the team passed in.
 */
public class SetupTeamFragment extends BaseMvpFragment<ISetupTeamView, ISetupTeamPresenter<ISetupTeamView>> implements ISetupTeamView {
    /**
     * Argument keys shared by newBundle and onCreate; changing one without the other leaves the
     * fields null.
     */
    private static final String KEY_LEAGUE = "key_league";
    private static final String KEY_TEAM = "key_team";

    EditTextApp etTeamName;
    ExtTextView tvCreateTeam;
    EditTextApp etDescription;
    CircleImageViewApp ivImagePick;

    private LeagueResponse mLeague;
    private TeamResponse mTeam;
    /**
     * Stays null until a gallery pick succeeds, so an edit without a new pick sends no logo part.
     */
    private File mLogo;

    /**
     * A null team creates a new team in the league; otherwise that team is edited.
     */
    public static Bundle newBundle(LeagueResponse league, TeamResponse team) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_LEAGUE, league);
        // Leaving the key out makes getSerializable return null in onCreate, and that null is what
        // selects create mode.
        if (team != null) {
            bundle.putSerializable(KEY_TEAM, team);
        }
        return bundle;
    }

    @Override
    public ISetupTeamPresenter<ISetupTeamView> createPresenter() {
        return new SetupTeamPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.setup_team_fragment;
    }

    @Override
    public int getTitleId() {
        return R.string.leagues_setup_team;
    }

    @Override
    public void initToolbar(ActionBar actionBar) {
        super.initToolbar(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields stay null when there are no arguments; mLeague is dereferenced on submit, so
        // a league must always be passed.
        if (getArguments() != null) {
            mLeague = (LeagueResponse) getArguments().getSerializable(KEY_LEAGUE);
            mTeam = (TeamResponse) getArguments().getSerializable(KEY_TEAM);
        }
    }

    @Override
    protected void initialized() {
        super.initialized();
        // mTeam decides the mode throughout: null here selects the create label, and the same
        // check in onCreateTeamClicked picks createTeam.
        tvCreateTeam.setText(mTeam == null ? R.string.leagues_create_team : R.string.leagues_update_team);
        if (mTeam != null) {
            etTeamName.setContent(mTeam.getName());
            etDescription.setContent(mTeam.getDescription());
            // The existing logo URL is only displayed; mLogo is not set from it, so it is not
            // uploaded again.
            Optional.from(mTeam.getLogo()).doIfPresent(ivImagePick::setImageUri);
        }
    }

    void onClickImagePick() {
        // A result from the gallery comes back through onActivityResult, which keeps the chosen
        // file.
        GalleryUtils.pickFromGallery(mActivity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result carrying a data URI is taken as the picked image, whatever its request
        // code.
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            // The URI is turned into a File for the multipart upload, while the preview uses the
            // URI string directly.
            mLogo = UriUtils.uri2File(uri);
            ivImagePick.setImageUri(uri.toString());
        }
    }

    void onCreateTeamClicked() {
        // An empty name stops the submit here and nothing is sent.
        if (etTeamName.isEmpty(mActivity)) {
            return;
        }
        TeamRequest request = new TeamRequest();
        request.setLeagueId(mLeague.getId());
        // Both texts are trimmed before sending, and the description is sent even when it is
        // empty.
        request.setName(etTeamName.getContent().trim());
        request.setDescription(etDescription.getContent().trim());
        request.setLogo(mLogo);
        if (mTeam == null) {
            presenter.createTeam(request);
        } else {
            presenter.updateTeam(mTeam.getId(), request);
        }
    }

    @Override
    public void updateTeamSuccess(TeamResponse teamResponse) {
        // The event and the finish wait until the user presses OK, so listeners hear of the change
        // only after the dialog closes.
        showMessage(getString(R.string.leagues_update_team_successfully), R.string.ok, v -> {
            bus.send(new TeamEvent(teamResponse, TeamEvent.EDIT_TEAM_SUCCESS));
            Optional.from(mActivity).doIfPresent(Activity::finish);
        });
    }

    @Override
    public void createTeamSuccess() {
        showMessage(getString(R.string.leagues_create_team_successfully), R.string.ok, v -> {
            // The event carries no team because createTeamSuccess receives none from the
            // presenter.
            bus.send(new TeamEvent(null, TeamEvent.CREATE_TEAM_SUCCESS));
            Optional.from(mActivity).doIfPresent(Activity::finish);
        });
    }
}
