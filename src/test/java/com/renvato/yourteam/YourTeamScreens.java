package com.renvato.yourteam;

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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.fantasy.R;
import com.renvato.fantasy.activities.MainActivity;
import com.renvato.fantasy.fragments.leagues.LeagueFragment;
import com.renvato.fantasy.fragments.leagues.league_details.LeagueDetailFragment;
import com.renvato.fantasy.fragments.leagues.my_leagues.MyLeagueFragment;
import com.renvato.fantasy.fragments.leagues.your_team.YourTeamFragment;
import com.renvato.stub.StubServer;
import com.renvato.testing.Ui;
import com.zenvelio.customview.keyvaluepair.ExtKeyValuePairDialogFragment;
import com.zenvelio.share_preferences.AppPreferences;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Reaches my team's hub as a user does (Leagues, My leagues, the league, menu, Your team). */
final class YourTeamScreens {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final ObjectMapper JSON = new ObjectMapper();

    private YourTeamScreens() {
    }

    static YourTeamFragment openYourTeam(String league) throws Exception {
        StubServer.start();
        StubServer.reset();
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("email", "tester@example.com").addFormDataPart("password", "secret123").build();
        try (Response response = HTTP.newCall(new Request.Builder().url(StubServer.baseUrl() + "login").post(body).build()).execute()) {
            JsonNode user = JSON.readTree(response.body().string()).path("data");
            AppPreferences preferences = AppPreferences.getInstance(ApplicationProvider.getApplicationContext());
            preferences.putString("key_token", user.path("api_token").asText());
            preferences.putInt("key_user_id", user.path("id").asInt());
        }
        return hubOf(league);
    }

    /** Opens the hub of my team in the league again (the server keeps its state). */
    static YourTeamFragment hubOf(String league) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.footerLeagues).performClick();
        LeagueFragment hub = fragment(main.getSupportFragmentManager().getFragments(), LeagueFragment.class);
        settle(() -> hub.getView() != null);
        ((androidx.viewpager.widget.ViewPager) hub.requireView().findViewById(R.id.vpViewPager)).setCurrentItem(1);
        MyLeagueFragment mine = page(hub, MyLeagueFragment.class);
        settle(() -> find(mine.requireView(), league) != null);
        View row = find(mine.requireView(), league);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        LeagueDetailFragment detail = next(LeagueDetailFragment.class);
        detail.requireView().findViewById(R.id.ivMenu).performClick();
        settle(() -> !detail.getChildFragmentManager().getFragments().isEmpty());
        ExtKeyValuePairDialogFragment menu = fragment(detail.getChildFragmentManager().getFragments(), ExtKeyValuePairDialogFragment.class);
        settle(() -> menu.getView() != null);
        ((ListView) menu.requireView()).performItemClick(null, 0, 0);
        settle(() -> true);
        return next(YourTeamFragment.class);
    }

    /** What the server answers the signed-in user (its "data"). */
    static JsonNode api(String path) {
        String token = AppPreferences.getInstance(ApplicationProvider.getApplicationContext()).getString("key_token");
        Request request = new Request.Builder().url(StubServer.baseUrl() + path).header("Authorization", "Bearer " + token).build();
        try (Response response = HTTP.newCall(request).execute()) {
            return JSON.readTree(response.body().string()).path("data");
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    static <T extends Fragment> T next(Class<T> type) {
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertNotNull("no screen opened", intent);
        AloneFragmentActivity activity = Robolectric.buildActivity(AloneFragmentActivity.class, intent).setup().get();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.aloneFrg_container);
        assertTrue(type.getSimpleName() + " expected, got " + shown, type.isInstance(shown));
        settle(() -> shown.getView() != null);
        return type.cast(shown);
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

    static void settle(BooleanSupplier condition) {
        assertTrue("screen did not settle", Ui.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        }));
    }

    static TextView find(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) {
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

    /** The message of the message box on screen (not the loading box before it), then closes it. */
    static String message() {
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        String text = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.dismiss();
        settle(() -> true);
        return text;
    }
}
