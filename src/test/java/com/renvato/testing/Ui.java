package com.renvato.testing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.fantasy.R;
import com.renvato.stub.StubServer;
import com.zenvelio.customview.keyvaluepair.ExtKeyValuePairDialogFragment;
import com.zenvelio.share_preferences.AppPreferences;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Drives the paused main looper while the app's RxJava calls to the stand-in server come back, and the screens. */
public final class Ui {
    private static final OkHttpClient HTTP = new OkHttpClient();
    public static final ObjectMapper JSON = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    /** The screen nextScreen opened last. */
    public static ActivityController<AloneFragmentActivity> lastScreen;

    private Ui() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds; false after ten seconds. */
    public static boolean waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > deadline) return false;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Runs the main looper (with layout frames) until the condition holds. */
    public static void settle(BooleanSupplier condition) {
        assertTrue("screen did not settle", waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        }));
    }

    // --- the stand-in server

    public static AppPreferences prefs() {
        return AppPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Starts the stand-in server afresh (its seed) and signs the user in. */
    public static void startAs(String email) {
        StubServer.start();
        StubServer.reset();
        signIn(email, "secret123");
    }

    /** Signs the user in at the server and keeps the session as the app's sign-in does. */
    public static void signIn(String email, String password) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) dialog.dismiss();
        JsonNode user = login(email, password).path("data");
        prefs().putString("key_token", user.path("api_token").asText());
        prefs().putInt("key_user_id", user.path("id").asInt());
        prefs().putString("key_login_type", "");
        prefs().putString("language", user.path("locale").asText("en"));
    }

    /** A sign-in at the server: the whole answer. */
    public static JsonNode login(String email, String password) {
        return send(new Request.Builder().url(StubServer.baseUrl() + "login").post(new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("email", email).addFormDataPart("password", password).build()));
    }

    /** What the server answers the signed-in user (its "data"). */
    public static JsonNode api(String path) {
        return send(authorized(path)).path("data");
    }

    /** The same, posted with an empty form. */
    public static JsonNode post(String path) {
        return send(authorized(path).post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("x", "").build())).path("data");
    }

    private static Request.Builder authorized(String path) {
        return new Request.Builder().url(StubServer.baseUrl() + path).header("Authorization", "Bearer " + prefs().getString("key_token"));
    }

    /** The bytes that the server answers at the URL. */
    public static byte[] download(String url) {
        try (Response response = HTTP.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().bytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static JsonNode send(Request.Builder request) {
        try (Response response = HTTP.newCall(request.build()).execute()) {
            return JSON.readTree(response.body().string());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // --- screens

    public static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The screen the app opened last (AloneFragmentActivity), with its fragment. */
    public static <T extends Fragment> T nextScreen(Class<T> type) {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = nextIntent();
        assertNotNull("no screen opened", intent);
        lastScreen = Robolectric.buildActivity(AloneFragmentActivity.class, intent).setup();
        Fragment shown = lastScreen.get().getSupportFragmentManager().findFragmentById(R.id.aloneFrg_container);
        assertTrue(type.getSimpleName() + " expected, got " + shown, type.isInstance(shown));
        settle(() -> shown.getView() != null);
        return type.cast(shown);
    }

    /** Opens the screen as its callers do: AloneFragmentActivity with its bundle. */
    public static <T extends Fragment> T open(Class<T> type, Bundle bundle) {
        AloneFragmentActivity.with(Robolectric.buildActivity(android.app.Activity.class).setup().get()).parameters(bundle).start(type);
        return nextScreen(type);
    }

    public static <T extends Fragment> T fragment(List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + fragments);
    }

    /** A page of a screen's pager, once its view is there. */
    public static <T extends Fragment> T page(Fragment parent, Class<T> type) {
        settle(() -> parent.getChildFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        T page = fragment(parent.getChildFragmentManager().getFragments(), type);
        settle(() -> page.getView() != null);
        return page;
    }

    /** The shown text view with exactly this text, or null. */
    public static TextView find(View root, String text) {
        return find(root, text::equals);
    }

    /** The shown text view whose text matches, or null. */
    public static TextView find(View root, Predicate<String> text) {
        if (root instanceof TextView && root.isShown() && text.test(((TextView) root).getText().toString())) {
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

    public static void waitForText(View root, String text) {
        settle(() -> find(root, text) != null);
    }

    public static void waitForText(Fragment screen, String text) {
        settle(() -> find(screen.requireView(), text) != null);
    }

    public static String text(Fragment screen, int id) {
        return ((TextView) screen.requireView().findViewById(id)).getText().toString();
    }

    public static void tap(View view) {
        view.performClick();
        settle(() -> true);
    }

    public static void tap(Fragment screen, int id) {
        tap(screen.requireView().findViewById(id));
    }

    /** Taps the list row that shows the text. */
    public static void tapRow(Fragment screen, String text) {
        waitForText(screen, text);
        View view = find(screen.requireView(), text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** Types into the EditTextApp with this id. */
    public static void type(View screen, int fieldId, String text) {
        ((EditText) screen.findViewById(fieldId).findViewById(R.id.etContent)).setText(text);
    }

    /** The error the EditTextApp with this id shows, or null. */
    public static String error(View screen, int fieldId) {
        TextView error = screen.findViewById(fieldId).findViewById(R.id.tvError);
        return error.getVisibility() == View.VISIBLE ? error.getText().toString() : null;
    }

    /** Picks the choice at the index of the screen's open choice list. */
    public static void choose(Fragment screen, int index) {
        settle(() -> choices(screen.getChildFragmentManager()) != null);
        ((ListView) choices(screen.getChildFragmentManager()).requireView()).performItemClick(null, index, index);
        settle(() -> true);
    }

    /** Picks the choice shown with this label in the screen's open choice list. */
    public static void choose(Fragment screen, String label) {
        choose(screen.getChildFragmentManager(), label);
    }

    /** Picks the choice shown with this label in the open choice list of this fragment manager. */
    public static void choose(FragmentManager manager, String label) {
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

    // --- message boxes

    /** The message box on screen (the latest one of this test's app still open, loading boxes aside), or null. */
    public static Dialog messageBox() {
        List<Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
        dialogs.add(ShadowDialog.getLatestDialog());
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            if ((dialog instanceof AlertDialog || dialog instanceof android.app.AlertDialog) && dialog.isShowing()
                    && dialog.getContext().getApplicationContext() == RuntimeEnvironment.getApplication()) return dialog;
        }
        return null;
    }

    /** The message box on screen, once there. */
    public static Dialog dialog() {
        settle(() -> messageBox() != null);
        return messageBox();
    }

    public static String dialogMessage() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Presses the message box's button (BUTTON_POSITIVE or BUTTON_NEGATIVE). */
    public static void press(int button) {
        Dialog dialog = dialog();
        tap(dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(button) : ((android.app.AlertDialog) dialog).getButton(button));
    }

    // --- pictures

    /** Answers the gallery that the screen opened with a small PNG, then the crop screen where one follows; the picture that the screen holds. */
    public static File pickPicture(Fragment screen, boolean crops) throws IOException {
        ShadowActivity activity = shadowOf(screen.requireActivity());
        Intent gallery = startedForResult(activity);
        File picked = picture(screen.requireContext().getCacheDir(), "picked.png");
        activity.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        if (!crops) {
            return picked;
        }
        settle(() -> activity.peekNextStartedActivityForResult() != null);
        Intent crop = startedForResult(activity);
        Uri output = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        File cropped = picture(new File(output.getPath()).getParentFile(), new File(output.getPath()).getName());
        activity.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        settle(() -> true);
        return cropped;
    }

    /** The screen that the activity started last for a result, taken off the started screens too, as it is answered here. */
    private static Intent startedForResult(ShadowActivity activity) {
        nextIntent();
        return activity.getNextStartedActivityForResult().intent;
    }

    private static File picture(File dir, String name) throws IOException {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
