package com.renvato.teamdetails;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.fantasy.R;
import com.renvato.fantasy.activities.MainActivity;
import com.renvato.fantasy.fragments.leagues.LeagueFragment;
import com.renvato.fantasy.fragments.leagues.league_details.LeagueDetailFragment;
import com.renvato.fantasy.fragments.leagues.league_details.teams.TeamFragment;
import com.renvato.fantasy.fragments.leagues.my_leagues.MyLeagueFragment;
import com.renvato.fantasy.fragments.leagues.team_details.TeamDetailFragment;
import com.renvato.stub.Store;
import com.renvato.stub.StubServer;
import com.renvato.testing.Ui;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Reaches the team screens the way a user does (Leagues, the Office League, its teams), against the stand-in. */
final class TeamScreens {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final ObjectMapper JSON = new ObjectMapper();

    private TeamScreens() {
    }

    static void signIn(String email) throws IOException {
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("email", email).addFormDataPart("password", "secret123").build();
        try (Response response = HTTP.newCall(new Request.Builder().url(StubServer.baseUrl() + "login").post(body).build()).execute()) {
            JsonNode user = JSON.readTree(response.body().string()).path("data");
            AppPreferences preferences = AppPreferences.getInstance(ApplicationProvider.getApplicationContext());
            preferences.putString("key_token", user.path("api_token").asText());
            preferences.putInt("key_user_id", user.path("id").asInt());
        }
    }

    static JsonNode api(String path) throws IOException {
        String token = AppPreferences.getInstance(ApplicationProvider.getApplicationContext()).getString("key_token");
        Request request = new Request.Builder().url(StubServer.baseUrl() + path).header("Authorization", "Bearer " + token).build();
        try (Response response = HTTP.newCall(request).execute()) {
            return JSON.readTree(response.body().string()).path("data");
        }
    }

    /** A row of the stand-in's store, changed in place to set up a case (e.g. a team short of money). */
    static ObjectNode storeRow(String table, long id) throws Exception {
        java.lang.reflect.Field field = StubServer.class.getDeclaredField("store");
        field.setAccessible(true);
        return ((Store) field.get(null)).find(table, id);
    }

    /** Signed in (on a started server), the user opens Leagues, the Office League, its teams, and taps the team. */
    static TeamDetailFragment openTeam(String email, String teamName) throws Exception {
        signIn(email);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.footerLeagues).performClick();
        LeagueFragment hub = fragment(main.getSupportFragmentManager().getFragments(), LeagueFragment.class);
        settle(() -> hub.getView() != null && ((androidx.viewpager.widget.ViewPager) hub.requireView().findViewById(R.id.vpViewPager)).getAdapter() != null);
        ((androidx.viewpager.widget.ViewPager) hub.requireView().findViewById(R.id.vpViewPager)).setCurrentItem(1);
        tapRow(page(hub, MyLeagueFragment.class), "Office League");
        LeagueDetailFragment league = nextScreen(LeagueDetailFragment.class);
        ((androidx.viewpager.widget.ViewPager) league.requireView().findViewById(R.id.vpViewPager)).setCurrentItem(1);
        tapRow(page(league, TeamFragment.class), teamName);
        TeamDetailFragment team = nextScreen(TeamDetailFragment.class);
        waitForText(team, teamName);
        return team;
    }

    static <T extends Fragment> T fragment(List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + fragments);
    }

    static <T extends Fragment> T page(Fragment parent, Class<T> type) {
        settle(() -> parent.getChildFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        T page = fragment(parent.getChildFragmentManager().getFragments(), type);
        settle(() -> page.getView() != null);
        return page;
    }

    static ActivityController<AloneFragmentActivity> lastScreen;

    /** The screen the app opened last, with its fragment. */
    static <T extends Fragment> T nextScreen(Class<T> type) {
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertNotNull("no screen opened", intent);
        lastScreen = Robolectric.buildActivity(AloneFragmentActivity.class, intent).setup();
        Fragment shown = lastScreen.get().getSupportFragmentManager().findFragmentById(R.id.aloneFrg_container);
        assertTrue(type.getSimpleName() + " expected, got " + shown, type.isInstance(shown));
        settle(() -> shown.getView() != null);
        return type.cast(shown);
    }

    /** The intent of the screen the app opened last, for screens started for a result. */
    static Intent nextIntent() {
        return shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
    }

    static void settle(BooleanSupplier condition) {
        assertTrue("screen did not settle", Ui.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        }));
    }

    static void waitForText(Fragment screen, String text) {
        settle(() -> find(screen.requireView(), text) != null);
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

    /** The texts of the rows' views with the id, in list order. */
    static java.util.List<String> column(RecyclerView list, int id) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    static void tap(Fragment screen, int id) {
        screen.requireView().findViewById(id).performClick();
        settle(() -> true);
    }

    /** The text of the message box on screen. */
    static String dialogMessage() {
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message.getText().toString();
    }

    /** Hands the picked result back to the screen that asked for it. */
    static void deliver(Activity caller, Intent request, Activity picker) {
        shadowOf(caller).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle(() -> true);
    }

    /** The row of the list showing the player with the id, scrolled into view. */
    static View item(com.renvato.customizes.recyclerview.ExtRecyclerView<com.renvato.models.responses.PlayerResponse> list, int playerId) {
        List<com.renvato.models.responses.PlayerResponse> players = list.getAdapter().getDataSet();
        int index = -1;
        for (int i = 0; i < players.size(); i++) {
            if (players.get(i).getId() == playerId) index = i;
        }
        assertTrue("player " + playerId + " not listed", index >= 0);
        list.getRecyclerView().scrollToPosition(index);
        final int position = index;
        settle(() -> list.getRecyclerView().findViewHolderForAdapterPosition(position) != null);
        return list.getRecyclerView().findViewHolderForAdapterPosition(position).itemView;
    }
}
