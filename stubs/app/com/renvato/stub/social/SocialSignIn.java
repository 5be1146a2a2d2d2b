// Stand-in for the social sign-in providers (Facebook, Google, Twitter), which are outside
// services. Each provider "signs in" its one test account and hands back that account's access
// token (and, for Twitter's OAuth 1, its secret). The same tokens sit on a user of
// stubs/server/seed.json, so the server stand-in accepts them in loginSocial.
package com.renvato.stub.social;

import java.util.HashSet;
import java.util.Set;

public final class SocialSignIn {

    public static final String FACEBOOK = "facebook";
    public static final String GOOGLE = "google";
    public static final String TWITTER = "twitter";

    /** The test account's credentials as a provider hands them out. */
    public static final class Credentials {
        public final String accessToken;
        public final String secretKey;

        Credentials(String accessToken, String secretKey) {
            this.accessToken = accessToken;
            this.secretKey = secretKey;
        }
    }

    private static final Set<String> signedIn = new HashSet<>();

    private SocialSignIn() {
    }

    /** Signs the test account in with the provider and returns its credentials. */
    public static synchronized Credentials signIn(String provider) {
        Credentials credentials;
        switch (provider) {
            case FACEBOOK:
                credentials = new Credentials("fb-token-social-tester", "");
                break;
            case GOOGLE:
                credentials = new Credentials("google-token-social-tester", "");
                break;
            case TWITTER:
                credentials = new Credentials("tw-token-social-tester", "tw-secret-social-tester");
                break;
            default:
                throw new IllegalArgumentException("Unknown provider " + provider);
        }
        signedIn.add(provider);
        return credentials;
    }

    public static synchronized void signOut(String provider) {
        signedIn.remove(provider);
    }

    public static synchronized boolean isSignedIn(String provider) {
        return signedIn.contains(provider);
    }
}
