/*
 * Checks one request end to end: a fragment of the app's own kind asks for the profile through its
 * data module, the request goes to a MockWebServer bound to the host and port of server_url, and
 * RxUtilities.async hands the answer to an ApiCallback. Each test queues the server's responses,
 * then reads the callback's success or error field.
 */
package com.renvato.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;
import com.renvato.fantasy.R;
import com.renvato.interactors.service.IApiService;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.responses.UserResponse;
import com.renvato.stub.StubServer;
import com.renvato.testing.Ui;
import com.renvato.utilities.RxUtilities;
import com.zenvelio.share_preferences.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.InetAddress;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

/**
 * A request from a screen, through the app's own component and settings, to a loopback server on
 * the port of server_url, and how RxUtilities.async reports its outcome.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiWiringTest {

    /** A screen of the app's kind, to issue requests from. */
    public static class ProbeFragment extends BaseMvpFragment<IBaseMvpView, BaseDataPresenter<IBaseMvpView>> {
        @Override
        public BaseDataPresenter<IBaseMvpView> createPresenter() {
            // Uses the fragment's app component, so requests go through the app's real wiring.
            return new BaseDataPresenter<>(getAppComponent());
        }

        @Override
        public int getResourceId() {
            // A platform list-item layout is enough, since the probe shows nothing of its own.
            return android.R.layout.simple_list_item_1;
        }

        IApiService api() {
            return dataModule.getApiService();
        }
    }

    private final MockWebServer server = new MockWebServer();
    private ActivityController<FragmentActivity> caller;
    private ActivityController<AloneFragmentActivity> screen;
    private ProbeFragment probe;
    private String success;
    private String error;

    @Before
    public void setUp() throws Exception {
        // The shared test server is stopped first, so only the MockWebServer answers.
        StubServer.stop();
        caller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // A headless host fragment gives access to the app's strings and preferences and a
        // starting point for AloneFragmentActivity.with.
        Fragment host = new Fragment();
        caller.get().getSupportFragmentManager().beginTransaction().add(host, null).commitNow();
        Uri url = Uri.parse(host.getString(R.string.server_url));
        // Binds to exactly the host and port in server_url, so the app's configured address
        // reaches this server unchanged.
        server.start(InetAddress.getByName(url.getHost()), url.getPort());
        // Token and language are stored before the screen is built, so the request can carry them
        // as headers.
        AppPreferences.getInstance(host.requireContext()).putString("key_token", "tok-1");
        AppPreferences.getInstance(host.requireContext()).putString("language", "en");

        AloneFragmentActivity.with(host).start(ProbeFragment.class);
        // with(host).start only records an intent on the caller; it is built into a real activity
        // here.
        Intent started = shadowOf(caller.get()).getNextStartedActivity();
        screen = Robolectric.buildActivity(AloneFragmentActivity.class, started).setup();
        probe = (ProbeFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.aloneFrg_container);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        screen.close();
        caller.close();
    }

    private void getProfile() {
        // The probe is passed as the owner of the call; the callback writes into success or error,
        // and the wait fails the test if neither arrives.
        RxUtilities.async(probe, probe.api().getProfile(), new ApiCallback<UserResponse>() {
            @Override
            public void onSuccess(UserResponse data) {
                success = data.getFirstName();
            }

            @Override
            public void onError(String message) {
                error = message;
            }
        });
        assertTrue(Ui.waitFor(() -> success != null || error != null));
    }

    @Test
    public void sendsTheTokenToTheSetServerAndHandsOnThePayload() throws Exception {
        server.enqueue(json(200, "{\"success\":true,\"message\":\"OK\",\"data\":{\"id\":5,\"first_name\":\"Ann\"}}"));

        getProfile();

        RecordedRequest request = server.takeRequest();
        // The request line shows a GET with the profile path at the server's root.
        assertEquals("GET /profile HTTP/1.1", request.getRequestLine());
        assertEquals("Bearer tok-1", request.getHeader("Authorization"));
        assertEquals("en", request.getHeader("Content-Language"));
        assertEquals("Ann", success);
    }

    @Test
    public void showsTheServersMessageForARefusal() {
        // A 200 with success false still goes to onError with the body's message.
        server.enqueue(json(200, "{\"success\":false,\"message\":\"Profile locked.\",\"data\":null}"));
        getProfile();
        assertEquals("Profile locked.", error);

        // Cleared so the wait below waits for the second answer instead of seeing the first one's
        // error.
        error = null;
        server.enqueue(json(401, "{\"success\":false,\"message\":\"Unauthenticated.\",\"data\":null}"));
        getProfile();
        assertEquals("Unauthenticated.", error);
    }

    @Test
    public void showsAPlainMessageWhenTheServerCannotBeReached() {
        // DISCONNECT_AT_START drops the connection before any reply, so the app reports its own
        // no-internet text.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));

        getProfile();

        assertEquals(probe.getString(R.string.wiring_error_no_internet), error);
    }

    private static MockResponse json(int status, String body) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json").setBody(body);
    }
}
