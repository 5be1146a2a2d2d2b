/*
 * Drives the create-team flow under Robolectric with native graphics. A user with no global team
 * opens the global page, taps the create button on the v1 hub and reaches the create screen. The
 * test first submits with no name to get the refusal dialog, then takes a gallery picture for the
 * avatar, types a name padded with spaces and submits. It checks the result through the api
 * helper: the stored name is trimmed, and the logo bytes equal the file of the same name under the
 * cache's images folder. Last, it waits for the hub to show the new team name.
 */
package com.renvato.global;

import static com.renvato.testing.Ui.api;
import static com.renvato.testing.Ui.choose;
import static com.renvato.testing.Ui.dialogMessage;
import static com.renvato.testing.Ui.download;
import static com.renvato.global.GlobalScreens.globalPage;
import static com.renvato.testing.Ui.nextScreen;
import static com.renvato.testing.Ui.pickPicture;
import static com.renvato.testing.Ui.settle;
import static com.renvato.global.GlobalScreens.shown;
import static com.renvato.testing.Ui.startAs;
import static com.renvato.testing.Ui.tap;
import static com.renvato.testing.Ui.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.fasterxml.jackson.databind.JsonNode;
import com.renvato.testing.Ui;
import com.renvato.fantasy.R;
import com.renvato.fantasy.global.createTeam.CreateTeamGlobalFragment;
import com.renvato.fantasy.global.global.v1.GlobalLeagueFragment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A user without a global team creates one, with a cropped avatar from the gallery; graphics as the program runs them (ProgramStart). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class CreateTeamGlobalTest {

    @Test
    public void teamCreatedWithAGalleryAvatarShowsItsNameAndAvatar() throws Exception {
        startAs("newbie@example.com");
        // Grants camera and storage-read permissions on the shadowed application before the avatar
        // step.
        shadowOf((Application) ApplicationProvider.getApplicationContext())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        GlobalLeagueFragment home = shown(globalPage(), GlobalLeagueFragment.class);
        // Waits until the create-team block is actually shown on the hub before tapping its
        // button.
        settle(() -> home.requireView().findViewById(R.id.globalLeague_fl_blockCreateTeam).isShown());
        tap(home, R.id.globalLeague_tv_createTeam);
        CreateTeamGlobalFragment create = nextScreen(CreateTeamGlobalFragment.class);

        // no name: refused with a message
        tap(create, R.id.tvCreateTeam);
        assertEquals(create.getString(R.string.create_your_global_team_must_enter_team_name), dialogMessage());
        // Dismisses the refusal so the create screen is in front again for the avatar step.
        Ui.press(DialogInterface.BUTTON_POSITIVE);

        // avatar: gallery, then crop
        tap(create, R.id.createYourTeamFrg_ll_avatar);
        choose(create, create.getString(R.string.gallery));
        // The returned file's name is used below to find the matching file under the cache's
        // images folder.
        File cropped = pickPicture(create, true);

        ((EditText) create.requireView().findViewById(R.id.createYourTeamFrg_edt_teamName)).setText("  Night Owls ");
        tap(create, R.id.tvCreateTeam);
        // The server checks that follow run only once the hosting activity is finishing, which is
        // how a successful submit shows here.
        settle(create.requireActivity()::isFinishing);

        JsonNode team = api("global/my-team");
        // The stored name has lost the leading and trailing spaces typed above.
        assertEquals("Night Owls", team.path("name").asText());
        // the logo is served as the compressed picture that was sent
        assertArrayEquals(Files.readAllBytes(new File(create.requireContext().getCacheDir(), "images/" + cropped.getName()).toPath()), download(team.path("logo").asText()));
        // the hub now shows the team (and asks for its squad)
        settle(() -> "Night Owls".equals(text(home, R.id.globalLeague_tv_nameOfTeam)));
    }
}
