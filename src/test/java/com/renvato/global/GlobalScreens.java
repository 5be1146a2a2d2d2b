package com.renvato.global;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.fantasy.R;
import com.renvato.fantasy.activities.MainActivity;
import com.renvato.fantasy.fragments.leagues.LeagueFragment;
import com.renvato.fantasy.global.global.GlobalLeagueManager;
import com.renvato.stub.StubServer;
import com.renvato.testing.Ui;
import com.zenvelio.customview.keyvaluepair.ExtKeyValuePairDialogFragment;
import com.zenvelio.share_preferences.AppPreferences;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Drives the global game's screens the way a user reaches them, against the stand-in server. */
final class GlobalScreens {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final ObjectMapper JSON = new ObjectMapper();

    private GlobalScreens() {
    }

    /** Starts the stand-in server afresh and keeps the user's token as the app's sign-in does. */
    static void signIn(String email, String password) throws IOException {
        StubServer.start();
        StubServer.reset();
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("email", email).addFormDataPart("password", password).build();
        JsonNode user = call(new Request.Builder().url(StubServer.baseUrl() + "login").post(body));
        AppPreferences preferences = AppPreferences.getInstance(ApplicationProvider.getApplicationContext());
        preferences.putString("key_token", user.path("api_token").asText());
        preferences.putInt("key_user_id", user.path("id").asInt());
        preferences.putString("language", user.path("locale").asText("en"));
    }

    /** What the server answers the signed-in user (its "data"); a POST when a body is given. */
    static JsonNode api(String path, RequestBody post) throws IOException {
        String token = AppPreferences.getInstance(ApplicationProvider.getApplicationContext()).getString("key_token");
        Request.Builder request = new Request.Builder().url(StubServer.baseUrl() + path).header("Authorization", "Bearer " + token);
        return call(post == null ? request : request.post(post));
    }

    private static JsonNode call(Request.Builder request) throws IOException {
        try (Response response = HTTP.newCall(request.build()).execute()) {
            return JSON.readTree(response.body().string()).path("data");
        }
    }

    /** The global page of the Leagues hub, opened from the main screen. */
    static GlobalLeagueManager globalPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.footerLeagues).performClick();
        LeagueFragment hub = fragment(main.getSupportFragmentManager().getFragments(), LeagueFragment.class);
        settle(() -> hub.getView() != null);
        GlobalLeagueManager manager = fragment(hub.getChildFragmentManager().getFragments(), GlobalLeagueManager.class);
        settle(() -> manager.getView() != null);
        return manager;
    }

    /** The shown page (v1 hub or v2 dashboard) of the global page, once it is of this type. */
    static <T extends Fragment> T shown(GlobalLeagueManager manager, Class<T> type) {
        settle(() -> visible(manager, type) != null);
        return visible(manager, type);
    }

    private static <T extends Fragment> T visible(GlobalLeagueManager manager, Class<T> type) {
        for (Fragment f : manager.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && !f.isHidden() && f.getView() != null) return type.cast(f);
        }
        return null;
    }

    static <T extends Fragment> T fragment(List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + fragments);
    }

    /** The screen the app opened last (AloneFragmentActivity), with its fragment. */
    static <T extends Fragment> T nextScreen(Class<T> type) {
        Ui.waitFor(() -> shadowOf((Application) ApplicationProvider.getApplicationContext()).peekNextStartedActivity() != null);
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertNotNull("no screen opened", intent);
        AloneFragmentActivity activity = Robolectric.buildActivity(AloneFragmentActivity.class, intent).setup().get();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.aloneFrg_container);
        assertTrue(type.getSimpleName() + " expected, got " + shown, type.isInstance(shown));
        settle(() -> shown.getView() != null);
        return type.cast(shown);
    }

    /** Runs the main looper (with layout frames) until the condition holds. */
    static void settle(BooleanSupplier condition) {
        assertTrue("screen did not settle", Ui.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        }));
    }

    static void tap(Fragment screen, int id) {
        screen.requireView().findViewById(id).performClick();
        settle(() -> true);
    }

    static String text(Fragment screen, int id) {
        return ((TextView) screen.requireView().findViewById(id)).getText().toString();
    }

    static void waitForText(Fragment screen, String text) {
        settle(() -> find(screen.requireView(), text) != null);
    }

    /** The shown text view with exactly this text, or null. */
    static TextView find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The message box on screen. */
    static AlertDialog dialog() {
        assertTrue("no message box; last toast: " + ShadowToast.getTextOfLatestToast(), Ui.waitFor(() ->
                ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String dialogMessage() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    static void press(int button) {
        dialog().getButton(button).performClick();
        settle(() -> true);
    }

    /** Picks the choice shown with this label in the screen's open choice list. */
    static void choose(Fragment screen, String label) {
        settle(() -> !screen.getChildFragmentManager().getFragments().isEmpty());
        ExtKeyValuePairDialogFragment choices = fragment(screen.getChildFragmentManager().getFragments(), ExtKeyValuePairDialogFragment.class);
        settle(() -> choices.getView() != null && find(choices.requireView(), label) != null);
        ListView list = (ListView) choices.requireView();
        int index = list.getPositionForView(find(list, label));
        list.performItemClick(null, index, index);
        settle(() -> true);
    }
}
