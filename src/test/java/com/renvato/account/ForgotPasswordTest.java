/*
 * Checks the forgot-password flow that starts from the sign-in screen against the test server: a
 * known e-mail leads to a confirmation screen that names it and can send the link again, while an
 * unknown one shows the server's refusal in a dialog. Each test starts and resets the server
 * first, then openFrom builds the screens in order.
 */
package com.renvato.account;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.fantasy.R;
import com.renvato.fantasy.activities.SplashActivity;
import com.renvato.fantasy.fragments.account.forgot.ForgotPasswordFragment;
import com.renvato.fantasy.fragments.account.forgot_success.ForgotPasswordSuccessFragment;
import com.renvato.fantasy.fragments.account.signin.SignInFragment;
import com.renvato.stub.StubServer;
import com.renvato.testing.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    private AloneFragmentActivity forgot;
    private View screen;

    /** Sign-in with the e-mail typed, then "Forgot password?". */
    private void openFrom(String email) {
        SplashActivity splash = Account.startAtAccount();
        View signIn = Account.fragment(splash, SignInFragment.class).requireView();
        // The confirmation later has to contain this e-mail, so it must be typed before Forgot
        // password is clicked.
        Ui.type(signIn, R.id.etEmail, email);
        Account.click(signIn, R.id.tvForgotPassword);
        forgot = Account.follow(splash, AloneFragmentActivity.class);
        screen = Account.fragment(forgot, ForgotPasswordFragment.class).requireView();
    }

    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void resetIsConfirmedForTheEmailAndCanBeSentAgain() {
        openFrom("tester@example.com");
        Account.click(screen, R.id.tvSend);
        // Send ends the forgot screen and starts the next one from it, so the success screen is
        // followed from forgot, not from splash.
        Ui.waitFor(() -> forgot.isFinishing());

        AloneFragmentActivity success = Account.follow(forgot, AloneFragmentActivity.class);
        View confirmation = Account.fragment(success, ForgotPasswordSuccessFragment.class).requireView();
        assertEquals("We have sent a password reset link to tester@example.com.",
                ((TextView) confirmation.findViewById(R.id.tvForgotMessage)).getText().toString());

        Account.click(confirmation, R.id.tvReSend);
        assertEquals("We have sent the reset link again.", Ui.dialogMessage());
    }

    @Test
    public void anUnknownEmailShowsTheServersMessage() {
        openFrom("nobody@example.com");
        Account.click(screen, R.id.tvSend);

        assertEquals("We can't find a user with that e-mail address.", Ui.dialogMessage());
    }
}
