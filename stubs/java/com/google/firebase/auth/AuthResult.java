// Stand-in for Firebase Auth's AuthResult: the outcome of a successful sign-in or sign-up.
package com.google.firebase.auth;

/**
 * The user that a sign-in or sign-up signed in.
 */
public class AuthResult {
    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
