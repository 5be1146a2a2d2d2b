package com.renvato.playerpool;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;


import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.fantasy.R;
import com.renvato.stub.StubServer;
import com.renvato.testing.Ui;
import com.zenvelio.share_preferences.AppPreferences;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens this area's screens as their callers do, against the stand-in server. */
final class PlayerPoolScreens {
    private static final OkHttpClient HTTP = new OkHttpClient();

    private PlayerPoolScreens() {
    }

    /** Signs the seed user in at the server and keeps the token as the app's sign-in does. */
    static void signIn() throws IOException {
        StubServer.start();
        StubServer.reset();
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("email", "tester@example.com").addFormDataPart("password", "secret123").build();
        try (Response response = HTTP.newCall(new Request.Builder().url(StubServer.baseUrl() + "login").post(body).build()).execute()) {
            JsonNode user = new ObjectMapper().readTree(response.body().string()).path("data");
            AppPreferences preferences = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
            preferences.putString("key_token", user.path("api_token").asText());
            preferences.putInt("key_user_id", user.path("id").asInt());
        }
    }

    /** A screen the way AloneFragmentActivity.with(caller).parameters(bundle).start(type) opens it. */
    static AloneFragmentActivity open(Class<? extends Fragment> type, Bundle bundle) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AloneFragmentActivity.with(caller).parameters(bundle).start(type);
        return next(caller);
    }

    /** The screen the given one started last. */
    static AloneFragmentActivity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(AloneFragmentActivity.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F shown(AloneFragmentActivity activity) {
        return (F) activity.getSupportFragmentManager().findFragmentById(R.id.aloneFrg_container);
    }

    static void settle(BooleanSupplier condition) {
        assertTrue(Ui.waitFor(condition));
    }
}
