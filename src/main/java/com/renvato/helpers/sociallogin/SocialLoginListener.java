package com.renvato.helpers.sociallogin;

/**
 * Receives the provider's credentials after a social sign-in.
 */
public interface SocialLoginListener {

    /**
     * @param secretKey only Twitter (OAuth 1) has one; empty for the others
     */
    void onSignedIn(String accessToken, String secretKey);
}
