package com.renvato.helpers.sociallogin.google;

import com.renvato.common.activities.BaseAppCompatActivity;
import com.renvato.helpers.sociallogin.SocialLoginListener;
import com.renvato.stub.social.SocialSignIn;

/**
 * Google sign-in and sign-out, through the provider's sign-in service.
 */
public class GoogleHelper {

    public static final String PROVIDER = SocialSignIn.GOOGLE;

    public static void signIn(SocialLoginListener listener) {
        SocialSignIn.Credentials credentials = SocialSignIn.signIn(PROVIDER);
        listener.onSignedIn(credentials.accessToken, credentials.secretKey);
    }

    /**
     * Signs the account out of the provider; called with the activity that signed in.
     */
    public static void quickSignOut(BaseAppCompatActivity activity) {
        SocialSignIn.signOut(PROVIDER);
    }
}
