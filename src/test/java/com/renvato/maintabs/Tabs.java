package com.renvato.maintabs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.fantasy.R;
import com.renvato.fantasy.activities.MainActivity;
import com.renvato.stub.StubServer;
import com.renvato.testing.Ui;
import com.zenvelio.share_preferences.AppPreferences;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Drives the main tabs and the screens they open, against the stand-in server (test support). */
final class Tabs {
    private static final OkHttpClient HTTP = new OkHttpClient();

    private Tabs() {
    }

    static AppPreferences prefs() {
        return AppPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Starts the server afresh and keeps the seed user's session as the app's sign-in does. */
    static void signIn() throws IOException {
        StubServer.start();
        StubServer.reset();
        JsonNode user = call("login", "tester@example.com", "secret123");
        prefs().putString("key_token", user.path("data").path("api_token").asText());
        prefs().putInt("key_user_id", user.path("data").path("id").asInt());
        prefs().putString("key_login_type", "");
        prefs().putString("language", "en");
    }

    /** A sign-in at the server: the whole answer. */
    static JsonNode call(String path, String email, String password) throws IOException {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("email", email).addFormDataPart("password", password).build();
        return send(new Request.Builder().url(StubServer.baseUrl() + path).post(body));
    }

    /** What the server answers the signed-in user, read or posted (empty form). */
    static JsonNode api(String path, boolean post) throws IOException {
        Request.Builder request = new Request.Builder().url(StubServer.baseUrl() + path)
                .header("Authorization", "Bearer " + prefs().getString("key_token"));
        if (post) request.post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("x", "").build());
        return send(request).path("data");
    }

    private static JsonNode send(Request.Builder request) throws IOException {
        try (Response response = HTTP.newCall(request.build()).execute()) {
            return new ObjectMapper().readTree(response.body().string());
        }
    }

    /** The main screen on the page of the footer item. */
    static <T extends Fragment> T tab(int footerId, Class<T> type) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(footerId).performClick();
        settle(() -> find(main, type) != null && find(main, type).getView() != null);
        return find(main, type);
    }

    static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        return null;
    }

    /** The screen the app opened last (AloneFragmentActivity), with its fragment. */
    static <T extends Fragment> T nextScreen(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen opened", intent);
        FragmentActivity activity = Robolectric.buildActivity(AloneFragmentActivity.class, intent).setup().get();
        T screen = find(activity, type);
        assertNotNull(type.getSimpleName() + " expected", screen);
        settle(() -> screen.getView() != null);
        return screen;
    }

    /** Runs the main looper (with layout frames) until the condition holds. */
    static void settle(BooleanSupplier condition) {
        assertTrue("screen did not settle", Ui.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        }));
    }

    static void waitForText(View root, String text) {
        settle(() -> text(root, text) != null);
    }

    /** The shown text view with exactly this text, or null. */
    static TextView text(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void click(View view) {
        view.performClick();
        settle(() -> true);
    }

    /** Types into the EditTextApp with this id. */
    static void type(View screen, int fieldId, String text) {
        ((EditText) screen.findViewById(fieldId).findViewById(R.id.etContent)).setText(text);
    }

    static String error(View screen, int fieldId) {
        TextView error = screen.findViewById(fieldId).findViewById(R.id.tvError);
        return error.getVisibility() == View.VISIBLE ? error.getText().toString() : null;
    }

    /** The message box on screen (loading boxes aside), or null. */
    static androidx.appcompat.app.AlertDialog messageBox() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof androidx.appcompat.app.AlertDialog && dialog.isShowing()) {
                return (androidx.appcompat.app.AlertDialog) dialog;
            }
        }
        return null;
    }

    /** The text of the message box on screen, once there. */
    static String message() {
        settle(() -> messageBox() != null);
        return ((TextView) messageBox().findViewById(android.R.id.message)).getText().toString();
    }

    /** Presses the message box's button (BUTTON_POSITIVE or BUTTON_NEGATIVE). */
    static void press(int button) {
        messageBox().getButton(button).performClick();
        settle(() -> true);
    }

    static void assertDot(FragmentActivity main, boolean shown) {
        View dot = main.findViewById(R.id.footerNotification).findViewById(R.id.dotNotification);
        settle(() -> dot.getVisibility() == (shown ? View.VISIBLE : View.GONE));
    }
}
