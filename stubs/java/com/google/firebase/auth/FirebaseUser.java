// Stand-in for Firebase Auth's FirebaseUser: a signed-in account's profile.
package com.google.firebase.auth;

import android.net.Uri;

/**
 * An account of the sign-in service. Email sign-ups have no display name or photo.
 */
public class FirebaseUser {
    private final String email;
    final String password;
    String displayName;
    Uri photoUrl;

    FirebaseUser(String email, String password) {
        this.email = email;
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
