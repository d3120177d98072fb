// Stand-in for Google Sign-In's GoogleSignInClient: makes the Intent that starts a sign-in.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

/**
 * Starts Google sign-ins with fixed options.
 */
public class GoogleSignInClient {
    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    /**
     * The Intent for Google Play services' sign-in screen, carrying the request. Its result
     * Intent carries the account as the GoogleSignIn.EXTRA_* result extras.
     */
    public Intent getSignInIntent() {
        return new Intent(GoogleSignIn.ACTION_SIGN_IN)
                .setPackage(GoogleSignIn.SIGN_IN_HOST_PACKAGE)
                .putExtra(GoogleSignIn.EXTRA_SERVER_CLIENT_ID, options.serverClientId)
                .putExtra(GoogleSignIn.EXTRA_REQUEST_EMAIL, options.email)
                .putExtra(GoogleSignIn.EXTRA_REQUEST_PROFILE, options.profile);
    }
}
