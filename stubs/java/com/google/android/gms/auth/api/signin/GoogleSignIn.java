// Stand-in for Google Sign-In's GoogleSignIn: sign-in through Google Play services, whose
// sign-in screen answers with a result Intent.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Entry point of Google sign-in. The sign-in screen belongs to Google Play services: it gets
 * the Intent of GoogleSignInClient.getSignInIntent and answers with a result Intent whose
 * EXTRA_EMAIL, EXTRA_DISPLAY_NAME and EXTRA_PHOTO_URL describe the chosen account.
 */
public final class GoogleSignIn {
    /** Action of the sign-in Intent. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    /** Package of the sign-in host, Google Play services. */
    public static final String SIGN_IN_HOST_PACKAGE = "com.google.android.gms";

    /** Request extra: the server client id to issue an id token for (String, may be null). */
    public static final String EXTRA_SERVER_CLIENT_ID = "signin.serverClientId";
    /** Request extra: whether the email is asked for (boolean). */
    public static final String EXTRA_REQUEST_EMAIL = "signin.requestEmail";
    /** Request extra: whether the name and photo are asked for (boolean). */
    public static final String EXTRA_REQUEST_PROFILE = "signin.requestProfile";

    /** Result extra: the account's email (String); without it the sign-in failed. */
    public static final String EXTRA_EMAIL = "signin.email";
    /** Result extra: the account's display name (String, optional). */
    public static final String EXTRA_DISPLAY_NAME = "signin.displayName";
    /** Result extra: the account's photo URL (String, optional). */
    public static final String EXTRA_PHOTO_URL = "signin.photoUrl";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    /**
     * The account in a sign-in result Intent, or an ApiException (status CANCELED) when the
     * Intent names none, e.g. when the user backed out.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(EXTRA_EMAIL);
        if (email == null || email.isEmpty()) {
            return Tasks.forException(new ApiException(
                    new Status(CommonStatusCodes.CANCELED, "Sign-in gave no account.")));
        }
        return Tasks.forResult(new GoogleSignInAccount(email,
                data.getStringExtra(EXTRA_DISPLAY_NAME), data.getStringExtra(EXTRA_PHOTO_URL)));
    }
}
