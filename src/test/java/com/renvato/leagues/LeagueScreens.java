package com.renvato.leagues;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.fantasy.R;
import com.renvato.fantasy.activities.MainActivity;
import com.renvato.fantasy.fragments.leagues.LeagueFragment;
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
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Drives the league screens the way a user reaches them, against the stand-in server. */
final class LeagueScreens {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final ObjectMapper JSON = new ObjectMapper();

    private LeagueScreens() {
    }

    /** Signs the user in at the server and keeps the token as the app's sign-in does. */
    static void signIn(String email, String password) throws IOException {
        // message boxes left open by an earlier screen are no longer looked at
        for (Dialog dialog : ShadowDialog.getShownDialogs()) dialog.dismiss();
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("email", email).addFormDataPart("password", password).build();
        try (Response response = HTTP.newCall(new Request.Builder().url(StubServer.baseUrl() + "login").post(body).build()).execute()) {
            JsonNode user = JSON.readTree(response.body().string()).path("data");
            AppPreferences preferences = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
            preferences.putString("key_token", user.path("api_token").asText());
            preferences.putInt("key_user_id", user.path("id").asInt());
            preferences.putString("key_login_type", "");
            preferences.putString("language", user.path("locale").asText("en"));
        }
    }

    /** What the server answers the signed-in user (its "data"). */
    static JsonNode api(String path) throws IOException {
        String token = AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getString("key_token");
        Request request = new Request.Builder().url(StubServer.baseUrl() + path).header("Authorization", "Bearer " + token).build();
        try (Response response = HTTP.newCall(request).execute()) {
            return JSON.readTree(response.body().string()).path("data");
        }
    }

    /** The main screen on its Leagues page; the hub shows the given page of its pager. */
    static LeagueFragment hub(int page) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.footerLeagues).performClick();
        LeagueFragment hub = fragment(main.getSupportFragmentManager().getFragments(), LeagueFragment.class);
        settle(() -> hub.getView() != null && pager(hub).getAdapter() != null);
        pager(hub).setCurrentItem(page);
        settle(() -> true);
        return hub;
    }

    static ViewPager pager(Fragment fragment) {
        return fragment.requireView().findViewById(R.id.vpViewPager);
    }

    static <T extends Fragment> T fragment(List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + fragments);
    }

    /** A page of a screen's pager, once its view is there. */
    static <T extends Fragment> T page(Fragment parent, Class<T> type) {
        T page = fragment(parent.getChildFragmentManager().getFragments(), type);
        settle(() -> page.getView() != null);
        return page;
    }

    /** The screen the app opened last (AloneFragmentActivity), with its fragment. */
    static <T extends Fragment> T nextScreen(Class<T> type) {
        Ui.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen opened", intent);
        AloneFragmentActivity activity = Robolectric.buildActivity(AloneFragmentActivity.class, intent).setup().get();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.aloneFrg_container);
        assertTrue(type.getSimpleName() + " expected, got " + shown, type.isInstance(shown));
        settle(() -> shown.getView() != null);
        return type.cast(shown);
    }

    static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper (with layout frames) until the condition holds. */
    static void settle(BooleanSupplier condition) {
        assertTrue("screen did not settle", Ui.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        }));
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

    /** Taps the list row that shows the text. */
    static void tapRow(Fragment screen, String text) {
        waitForText(screen, text);
        View view = find(screen.requireView(), text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle(() -> true);
    }

    /** The row (list item) that shows the text. */
    static View row(Fragment screen, String text) {
        View view = find(screen.requireView(), text);
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    static void tap(Fragment screen, int id) {
        screen.requireView().findViewById(id).performClick();
        settle(() -> true);
    }

    /** The message box on screen (the last one shown that is still open). */
    static androidx.appcompat.app.AlertDialog dialog() {
        settle(() -> shown(androidx.appcompat.app.AlertDialog.class) != null);
        return shown(androidx.appcompat.app.AlertDialog.class);
    }

    private static <D extends Dialog> D shown(Class<D> type) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (type.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) return type.cast(dialogs.get(i));
        }
        return null;
    }

    static String dialogMessage() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Presses the message box's button (BUTTON_POSITIVE or BUTTON_NEGATIVE). */
    static void press(int button) {
        dialog().getButton(button).performClick();
        settle(() -> true);
    }

    /** Picks the choice at the index of the screen's open choice list. */
    static void choose(Fragment screen, int index) {
        settle(() -> !screen.getChildFragmentManager().getFragments().isEmpty());
        ExtKeyValuePairDialogFragment choices = fragment(screen.getChildFragmentManager().getFragments(), ExtKeyValuePairDialogFragment.class);
        settle(() -> choices.getView() != null);
        ((ListView) choices.requireView()).performItemClick(null, index, index);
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

    /** Presses OK on the open date dialog and then on the time dialog that follows it. */
    static void pickDateTime() {
        for (int i = 0; i < 2; i++) {
            settle(() -> shown(android.app.AlertDialog.class) != null);
            shown(android.app.AlertDialog.class).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            settle(() -> true);
        }
    }
}
