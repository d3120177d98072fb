// Stand-in for Firebase Auth's AuthCredential: proof of an identity from a sign-in provider.
package com.google.firebase.auth;

/**
 * A provider's proof of who the user is, given to FirebaseAuth.signInWithCredential.
 */
public class AuthCredential {
    final String provider;
    final String idToken;

    AuthCredential(String provider, String idToken) {
        this.provider = provider;
        this.idToken = idToken;
    }
}
