// Stand-in for Firebase Auth's FirebaseAuth: a sign-in service with accounts kept in memory.
package com.google.firebase.auth;

import android.net.Uri;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Email/password and Google sign-in. Accounts live in memory for the life of the process, keyed
 * by email regardless of case. Results come as completed Tasks, whose listeners run on the main
 * thread; a refusal fails the Task with a message meant for the screen.
 */
public class FirebaseAuth {
    private static FirebaseAuth instance;

    private final Map<String, FirebaseUser> accounts = new HashMap<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** The signed-in user, or null when signed out. */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    /** Creates an account and signs it in; refuses an email that has an account. */
    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (accounts.containsKey(key(email))) {
            return refuse("The email address is already in use by another account.");
        }
        FirebaseUser user = new FirebaseUser(email, password);
        accounts.put(key(email), user);
        return signIn(user);
    }

    /** Signs in; refuses an unknown email or a wrong password. */
    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user = accounts.get(key(email));
        if (user == null) {
            return refuse("There is no account with this email address.");
        }
        if (user.password == null || !user.password.equals(password)) {
            return refuse("The password is wrong.");
        }
        return signIn(user);
    }

    /** Accepts a known email (the service sends no mail); refuses an unknown one. */
    public Task<Void> sendPasswordResetEmail(String email) {
        if (!accounts.containsKey(key(email))) {
            return refuse("There is no account with this email address.");
        }
        return Tasks.forResult(null);
    }

    /**
     * Signs in with a provider's credential. A Google id token carries the account's claims
     * (email, name, picture) as Base64url JSON; the account is made on first sign-in and takes
     * the Google profile's name and photo.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        JSONObject claims;
        try {
            claims = new JSONObject(new String(
                    Base64.decode(credential.idToken, Base64.URL_SAFE), StandardCharsets.UTF_8));
        } catch (IllegalArgumentException | JSONException e) {
            return refuse("The supplied auth credential is malformed.");
        }
        String email = claims.optString("email", "");
        if (email.isEmpty()) {
            return refuse("The supplied auth credential has no email.");
        }
        FirebaseUser user = accounts.get(key(email));
        if (user == null) {
            user = new FirebaseUser(email, null);
            accounts.put(key(email), user);
        }
        user.displayName = claims.optString("name", null);
        String picture = claims.optString("picture", "");
        user.photoUrl = picture.isEmpty() ? null : Uri.parse(picture);
        return signIn(user);
    }

    private Task<AuthResult> signIn(FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(new AuthResult(user));
    }

    private static <T> Task<T> refuse(String message) {
        return Tasks.forException(new FirebaseException(message));
    }

    private static String key(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }
}
