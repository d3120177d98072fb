// Stand-in for Google Sign-In's GoogleSignInAccount: the Google account a sign-in chose.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * A signed-in Google account. Its id token carries the account's claims (email, name, picture)
 * as Base64url JSON, which is what Firebase Auth's Google credential reads.
 */
public class GoogleSignInAccount {
    private final String email;
    private final String displayName;
    private final String photoUrl;

    GoogleSignInAccount(String email, String displayName, String photoUrl) {
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl == null ? null : Uri.parse(photoUrl);
    }

    public String getIdToken() {
        try {
            JSONObject claims = new JSONObject()
                    .put("email", email)
                    .put("name", displayName)
                    .put("picture", photoUrl);
            return Base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8),
                    Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
