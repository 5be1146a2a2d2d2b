package com.renvato.globalleagues;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import org.robolectric.RuntimeEnvironment;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.fantasy.R;
import com.renvato.stub.StubServer;
import com.renvato.testing.Ui;
import com.zenvelio.customview.keyvaluepair.ExtKeyValuePairDialogFragment;
import com.zenvelio.share_preferences.AppPreferences;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Opens the global-league screens as the app does and reads the stand-in server's answers. */
final class Screens {
    private static final OkHttpClient HTTP = new OkHttpClient();
    static final ObjectMapper JSON = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private Screens() {
    }

    static void signIn(String email) throws IOException {
        StubServer.start();
        StubServer.reset();
        JsonNode user = call(new Request.Builder().url(StubServer.baseUrl() + "login").post(new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("email", email).addFormDataPart("password", "secret123").build()));
        AppPreferences preferences = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        preferences.putString("key_token", user.path("api_token").asText());
        preferences.putInt("key_user_id", user.path("id").asInt());
        preferences.putString("language", "en");
    }

    /** The "data" the server answers the signed-in user for a GET. */
    static JsonNode api(String path) throws IOException {
        String token = AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getString("key_token");
        return call(new Request.Builder().url(StubServer.baseUrl() + path).header("Authorization", "Bearer " + token));
    }

    static <T> T model(String path, Class<T> type) throws IOException {
        return JSON.treeToValue(api(path), type);
    }

    private static JsonNode call(Request.Builder request) throws IOException {
        try (Response response = HTTP.newCall(request.build()).execute()) {
            return JSON.readTree(response.body().string()).path("data");
        }
    }

    /** Opens the screen as the callers do: AloneFragmentActivity with its bundle. */
    static <T extends Fragment> T open(Class<T> type, Bundle bundle) {
        AloneFragmentActivity.with(Robolectric.buildActivity(Activity.class).setup().get()).parameters(bundle).start(type);
        return next(type);
    }

    /** The screen the app opened last. */
    static <T extends Fragment> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen opened", intent);
        AloneFragmentActivity activity = Robolectric.buildActivity(AloneFragmentActivity.class, intent).setup().get();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.aloneFrg_container);
        assertTrue(type.getSimpleName() + " expected, got " + shown, type.isInstance(shown));
        settle(() -> shown.getView() != null);
        return type.cast(shown);
    }

    static void settle(BooleanSupplier condition) {
        assertTrue("screen did not settle", Ui.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        }));
    }

    static void tap(View view) {
        view.performClick();
        settle(() -> true);
    }

    /** Taps the shown text view with this text, once it is there. */
    static void tapText(View root, String text) {
        settle(() -> find(root, text) != null);
        View view = find(root, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    static String text(Fragment screen, int id) {
        return ((TextView) screen.requireView().findViewById(id)).getText().toString();
    }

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

    static AlertDialog dialog() {
        settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Answers the message box with its positive button and returns its message. */
    static String confirm() {
        AlertDialog dialog = dialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(() -> true);
        return message;
    }

    /** Picks the choice with this label in the open choice list of this fragment manager. */
    static void choose(FragmentManager manager, String label) {
        settle(() -> manager.findFragmentByTag(null) != null || !manager.getFragments().isEmpty());
        settle(() -> choices(manager) != null && find(choices(manager).requireView(), label) != null);
        ListView list = (ListView) choices(manager).requireView();
        int index = list.getPositionForView(find(list, label));
        list.performItemClick(null, index, index);
        settle(() -> true);
    }

    private static ExtKeyValuePairDialogFragment choices(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof ExtKeyValuePairDialogFragment && f.getView() != null) return (ExtKeyValuePairDialogFragment) f;
        }
        return null;
    }
}
