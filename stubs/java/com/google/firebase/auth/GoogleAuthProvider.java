// Stand-in for Firebase Auth's GoogleAuthProvider: turns a Google id token into a credential.
package com.google.firebase.auth;

/**
 * Google as a sign-in provider of FirebaseAuth.
 */
public class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";

    private GoogleAuthProvider() {
    }

    /** The access token is not needed when an id token is given. */
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(PROVIDER_ID, idToken);
    }
}
