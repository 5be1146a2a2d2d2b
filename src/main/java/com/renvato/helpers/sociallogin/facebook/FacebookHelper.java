/*
 * Signs in to or out of Facebook through SocialSignIn. signIn passes the returned access token and
 * secret to the listener before it returns.
 */
package com.renvato.helpers.sociallogin.facebook;

import com.renvato.helpers.sociallogin.SocialLoginListener;
import com.renvato.stub.social.SocialSignIn;

/**
 * Facebook sign-in and sign-out, through the provider's sign-in service.
 */
public class FacebookHelper {

    public static final String PROVIDER = SocialSignIn.FACEBOOK;

    public static void signIn(SocialLoginListener listener) {
        SocialSignIn.Credentials credentials = SocialSignIn.signIn(PROVIDER);
        listener.onSignedIn(credentials.accessToken, credentials.secretKey);
    }

    public static void quickSignOut() {
        SocialSignIn.signOut(PROVIDER);
    }
}
