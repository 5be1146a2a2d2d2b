package com.renvato.helpers.sociallogin.twitter;

import com.renvato.helpers.sociallogin.SocialLoginListener;
import com.renvato.stub.social.SocialSignIn;

/**
 * Twitter sign-in (OAuth 1: token and secret), through the provider's sign-in service.
 */
public class TwitterHelper {

    public static final String PROVIDER = SocialSignIn.TWITTER;

    public static void signIn(SocialLoginListener listener) {
        SocialSignIn.Credentials credentials = SocialSignIn.signIn(PROVIDER);
        listener.onSignedIn(credentials.accessToken, credentials.secretKey);
    }
}
