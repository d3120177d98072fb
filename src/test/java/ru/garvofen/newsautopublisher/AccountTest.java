/*
 * Robolectric tests, run by AppTestRunner, that drive the sign-in screen, the profile tab, the
 * user's comment and like lists, the contact form and the settings through their real views. They
 * then check the stored preferences, the FirebaseAuth user and the started intents. TestSupport
 * supplies language choice, sign-in, an error backend and waits for texts or conditions, while the
 * local helpers type, click and open screens by intent. Each test that needs an account makes one
 * with a fresh random address. The rule tests feed a single mistake into a form, then assert that
 * no session was stored and the screen did not finish.
 */
package ru.garvofen.newsautopublisher;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import ru.garvofen.newsautopublisher.models.SubscribeModel;
import ru.garvofen.newsautopublisher.ui.activities.AuthActivity;
import ru.garvofen.newsautopublisher.ui.activities.BrowserActivity;
import ru.garvofen.newsautopublisher.ui.activities.FragmentsActivity;
import ru.garvofen.newsautopublisher.ui.activities.LanguageActivity;
import ru.garvofen.newsautopublisher.ui.activities.MainActivity;
import ru.garvofen.newsautopublisher.ui.activities.NewsDetailActivity;
import ru.garvofen.newsautopublisher.ui.activities.SearchActivity;
import ru.garvofen.newsautopublisher.ui.activities.SettingsActivity;
import ru.garvofen.newsautopublisher.utils.SharedPreferencesHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.garvofen.newsautopublisher.TestSupport.errorBackend;
import static ru.garvofen.newsautopublisher.TestSupport.followStarted;
import static ru.garvofen.newsautopublisher.TestSupport.screenTexts;
import static ru.garvofen.newsautopublisher.TestSupport.settle;
import static ru.garvofen.newsautopublisher.TestSupport.texts;
import static ru.garvofen.newsautopublisher.TestSupport.useBackend;
import static ru.garvofen.newsautopublisher.TestSupport.waitForText;
import static ru.garvofen.newsautopublisher.TestSupport.waitUntil;

/**
 * Jobs 12-16: sign-in, profile, my comments and likes, contact form, settings; and the rules of their forms and session.
 */
@RunWith(AppTestRunner.class)
public class AccountTest {

    /**
     * The first eight characters of a random UUID form the local part, so each call gives an
     * address that no earlier test has registered.
     */
    private static String uniqueEmail() {
        return "u" + UUID.randomUUID().toString().substring(0, 8) + "@mail.example";
    }

    /**
     * Sets the text directly on the field; the cast fails if the id does not belong to an
     * EditText.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * The error shown on the field, or null when it has none, as the rule tests expect after a
     * valid field.
     */
    private static CharSequence error(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getError();
    }

    /**
     * English is chosen first so that the literal strings asserted later match. The "from" extra
     * is added only when given, and setup takes the activity through create, start and resume.
     */
    private static AuthActivity openAuth(String from) {
        TestSupport.chooseLanguage("en");
        Intent intent = new Intent(App.getContext(), AuthActivity.class);
        if (from != null) {
            intent.putExtra("from", from);
        }
        return Robolectric.buildActivity(AuthActivity.class, intent).setup().get();
    }

    private static void fillSignUp(AuthActivity auth, String name, String email, String password, String repeat) {
        // Taps the register toggle first so that the sign-up fields are the ones typed into, then
        // fills all four fields and submits.
        click(auth, R.id.layoutRegisterClick);
        type(auth, R.id.etFullname, name);
        type(auth, R.id.etNewEmail, email);
        type(auth, R.id.etNewPassword, password);
        type(auth, R.id.etNewPasswordRepeat, repeat);
        click(auth, R.id.btnSignUp);
    }

    private static void fillLogin(AuthActivity auth, String email, String password) {
        type(auth, R.id.etEmail, email);
        type(auth, R.id.etPassword, password);
        click(auth, R.id.btnLogin);
    }

    /** Taps the Google button and answers the sign-in request with the given result; returns the request. */
    private static Intent answerGoogleSignIn(AuthActivity auth, Intent result) {
        click(auth, R.id.btnGoogle);
        // Takes the intent that the Google button started for a result and returns the given
        // intent as a RESULT_OK answer, as if the account picker had finished.
        Intent request = shadowOf(auth).getNextStartedActivityForResult().intent;
        shadowOf(auth).receiveResult(request, Activity.RESULT_OK, result);
        return request;
    }

    private static void createAccount(String email) {
        // Uses the same password as the login tests, and signs out afterwards so that each test
        // starts with no current user.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123");
        FirebaseAuth.getInstance().signOut();
    }

    private static FragmentsActivity openFragments(String fragment) {
        // The "fragment" extra selects which screen FragmentsActivity shows: comments, likes or
        // contact.
        Intent intent = new Intent(App.getContext(), FragmentsActivity.class).putExtra("fragment", fragment);
        return Robolectric.buildActivity(FragmentsActivity.class, intent).setup().get();
    }

    private static MainActivity openProfileTab() {
        TestSupport.chooseLanguage("en");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_profile);
        // Waits until the profile views exist, since the tab's fragment is not in place at once.
        waitUntil(() -> main.findViewById(R.id.btnSignOut) != null);
        return main;
    }

    /** Job 12: an email sign-up registers with the backend, stores the session and opens main. */
    @Test
    public void signUpWithEmailStoresSessionAndOpensMain() {
        AuthActivity auth = openAuth(null);
        fillSignUp(auth, "Ada Lovelace", uniqueEmail(), "secret123", "secret123");

        // The sign-up finishes asynchronously; the closing screen marks the end of it before the
        // stored session is read.
        waitUntil(auth::isFinishing);
        assertTrue(SharedPreferencesHelper.getBoolean("isLogged", false));
        assertEquals("Ada Lovelace", SharedPreferencesHelper.getString("user_fullname", null));
        assertEquals("email", SharedPreferencesHelper.getString("user_provider", null));
        // The "" default makes a missing token fail the length check instead of throwing.
        assertTrue(SharedPreferencesHelper.getString("user_token", "").length() > 0);
        followStarted(auth, MainActivity.class);
    }

    /** Job 12: an email login with a "from" extra stores the session and only closes the screen. */
    @Test
    public void loginWithEmailStoresSessionAndReturns() {
        String email = uniqueEmail();
        createAccount(email);
        // With any "from" value, a successful login must close the screen without opening main.
        AuthActivity auth = openAuth("category");
        fillLogin(auth, email, "secret123");

        waitUntil(auth::isFinishing);
        assertTrue(SharedPreferencesHelper.getBoolean("isLogged", false));
        assertEquals("email", SharedPreferencesHelper.getString("user_provider", null));
        assertNotNull(SharedPreferencesHelper.getString("user_token", null));
        assertEquals(email, FirebaseAuth.getInstance().getCurrentUser().getEmail());
        // A null next activity shows that the login started no screen at all.
        assertNull(shadowOf(auth).getNextStartedActivity());
    }

    /** Job 12: the Google sign-in result signs in with the Google profile and stores the session. */
    @Test
    public void googleSignInStoresSessionWithGoogleProfile() {
        AuthActivity auth = openAuth(null);
        String email = uniqueEmail();
        // The result carries the email, display name and photo that the Google result extras
        // supply.
        Intent result = new Intent()
                .putExtra(GoogleSignIn.EXTRA_EMAIL, email)
                .putExtra(GoogleSignIn.EXTRA_DISPLAY_NAME, "Grace Hopper")
                .putExtra(GoogleSignIn.EXTRA_PHOTO_URL, "https://photos.example/grace.png");
        // The request that the Google button started must use the sign-in action.
        assertEquals(GoogleSignIn.ACTION_SIGN_IN, answerGoogleSignIn(auth, result).getAction());

        waitUntil(auth::isFinishing);
        assertTrue(SharedPreferencesHelper.getBoolean("isLogged", false));
        assertEquals("google", SharedPreferencesHelper.getString("user_provider", null));
        assertEquals("Grace Hopper", SharedPreferencesHelper.getString("user_fullname", null));
        assertEquals(email, FirebaseAuth.getInstance().getCurrentUser().getEmail());
        followStarted(auth, MainActivity.class);
    }

    /** Job 12: the reset sheet sends the reset for a known email and closes with a message. */
    @Test
    public void passwordResetSheetSendsResetAndCloses() {
        String email = uniqueEmail();
        createAccount(email);
        AuthActivity auth = openAuth(null);
        click(auth, R.id.txtForgotPassword);
        // The shadow frame is visible while the reset sheet is open, and its hiding marks the
        // sheet as closed.
        View shadow = auth.findViewById(R.id.frameShadow);
        assertEquals(View.VISIBLE, shadow.getVisibility());

        ((EditText) auth.findViewById(R.id.etForgotEmail)).setText(email);
        click(auth, R.id.btnReset);
        waitUntil(() -> shadow.getVisibility() == View.GONE);
        assertEquals(auth.getString(R.string.str_auth_password_recovery_msg), ShadowToast.getTextOfLatestToast());
        // Sending a reset must not sign anyone in.
        assertFalse(SharedPreferencesHelper.getBoolean("isLogged", false));
    }

    /** Job 13: the profile tab shows the signed-out state and opens language, settings, contact and about. */
    @Test
    public void profileTabOpensItsEntries() {
        MainActivity main = openProfileTab();
        // In the signed-out state only the sign-in button shows.
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnSignIn).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.btnSignOut).getVisibility());

        // Comments need an account, so while signed out this entry leads to the sign-in screen.
        click(main, R.id.layoutComments);
        followStarted(main, AuthActivity.class);
        click(main, R.id.layoutLanguage);
        followStarted(main, LanguageActivity.class);
        click(main, R.id.layoutSettings);
        followStarted(main, SettingsActivity.class);
        click(main, R.id.layoutContact);
        // The first line of the contact screen's texts is its title.
        assertEquals("Contact us", screenTexts(followStarted(main, FragmentsActivity.class)).split("\n")[0]);
        click(main, R.id.layoutAbout);
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), about.getComponent().getClassName());
        // The about entry opens the in-app browser on the site's about page path.
        assertTrue(about.getStringExtra("link").endsWith("/page/about"));
    }

    /** Job 14: my comments is empty at first, then lists the user's comment; its title opens the article. */
    @Test
    public void myCommentsListsTheUsersComments() throws Exception {
        // The returned backend token lets the test post a comment directly through the API.
        String token = TestSupport.signIn(uniqueEmail());
        TestSupport.chooseLanguage("en");
        // Before any comment exists, the list shows the empty-comments text.
        FragmentsActivity empty = openFragments("comments");
        waitForText(empty, empty.getString(R.string.str_empty_user_comment));
        Map<String, String> map = new HashMap<>();
        map.put("news_id", "2");
        map.put("user_token", token);
        map.put("comment", "A comment for my list");
        // Posts to news 2 with a blocking execute; status 1 means the comment was stored.
        assertEquals(1, App.API().postComment(map).execute().body().getStatus());

        // A new screen is opened, since the first one loaded its list before the comment existed.
        FragmentsActivity screen = openFragments("comments");
        waitForText(screen, "A comment for my list");
        assertTrue(screenTexts(screen).contains("My comments"));
        TextView title = (TextView) screen.findViewById(R.id.txtNewsTitle);
        assertTrue(title.getText().toString().startsWith("Mountain pass reopens"));
        title.performClick();
        // Tapping the title opens the article the comment belongs to, news 2.
        assertEquals("2", shadowOf(screen).getNextStartedActivity().getStringExtra("newsId"));
    }

    /** Job 14: liked news lists the news the user liked, a row opens the article; the menu searches. */
    @Test
    public void likedNewsListsTheUsersLikes() throws Exception {
        String token = TestSupport.signIn(uniqueEmail());
        TestSupport.chooseLanguage("en");
        // Likes news 1 through the API, so the list has one known entry.
        assertEquals(1, App.API().postAddToLikedNews("1", token).execute().body().getStatus());

        FragmentsActivity screen = openFragments("likes");
        TextView row = waitForText(screen, "Harbour city opens its new ferry line");
        assertTrue(screenTexts(screen).contains("Liked news"));
        View clickable = row;
        // Walks up from the text view to the nearest ancestor that has a click listener, since the
        // tap may be handled by the row rather than by the title.
        while (!clickable.hasOnClickListeners()) {
            clickable = (View) clickable.getParent();
        }
        clickable.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("newsId"));
        // The search menu item must open the search screen.
        shadowOf(screen).clickMenuItem(R.id.action_search);
        followStarted(screen, SearchActivity.class);
    }

    /** Opens the contact form, fills it with the given email and sends it. */
    private static FragmentsActivity sendContactForm(String email) {
        // Fills every field with a valid value except the email, which each caller chooses. The
        // 24-character message passes the 10-character minimum that the refusal test checks.
        TestSupport.chooseLanguage("en");
        FragmentsActivity screen = openFragments("contact");
        type(screen, R.id.etName, "Ada");
        type(screen, R.id.etEmail, email);
        type(screen, R.id.etSubject, "Hello");
        type(screen, R.id.etMessage, "A message of some length");
        click(screen, R.id.btnSend);
        return screen;
    }

    /** Job 15: a filled contact form is sent, thanked for, and the screen closes. */
    @Test
    public void contactFormSendsMessage() {
        FragmentsActivity screen = sendContactForm("ada@mail.example");

        // Sending is asynchronous; the closing screen marks the moment to read the thank-you
        // toast.
        waitUntil(screen::isFinishing);
        assertEquals("Thank you, your message has been sent", ShadowToast.getTextOfLatestToast());
    }

    /** Job 16: settings switch the theme and push, open feedback mail, privacy policy and licences. */
    @Test
    public void settingsActOnEachEntry() {
        TestSupport.chooseLanguage("en");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceFragmentCompat prefs = (PreferenceFragmentCompat)
                settings.getSupportFragmentManager().findFragmentById(R.id.settings);
        assertTrue(screenTexts(settings).contains("Notifications"));

        // Notifications start on; each click flips the switch, and OneSignal's push-disabled flag
        // follows it inversely.
        SwitchPreferenceCompat notifications = prefs.findPreference("pref_notification");
        assertTrue(notifications.isChecked());
        notifications.performClick();
        assertTrue(!notifications.isChecked() && OneSignal.getDeviceState().isPushDisabled());
        notifications.performClick();
        assertTrue(notifications.isChecked() && !OneSignal.getDeviceState().isPushDisabled());

        prefs.findPreference("pref_feedback").performClick();
        // Feedback opens a mailto intent to the configured feedback address.
        assertEquals("mailto:feedback@mail.example", shadowOf(settings).getNextStartedActivity().getDataString());
        prefs.findPreference("pref_privacy").performClick();
        Intent privacy = shadowOf(settings).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), privacy.getComponent().getClassName());
        // The privacy entry opens the in-app browser on the privacy policy page path.
        assertTrue(privacy.getStringExtra("link").endsWith("/page/privacy_policy"));

        prefs.findPreference("pref_license").performClick();
        // Lets the licence dialog show before the latest dialog is read.
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View decor = dialog.getWindow().getDecorView();
        assertTrue(texts(decor).contains("Open-source licenses"));
        // findWebView digs the WebView out of the dialog's decor, and it must have loaded the
        // bundled licences asset.
        assertEquals("file:///android_asset/licenses.html", shadowOf(findWebView(decor)).getLastLoadedUrl());
        dialog.dismiss();

        SwitchPreferenceCompat theme = prefs.findPreference("pref_theme");
        // Turning the dark theme on stores isDark and restarts main.
        theme.performClick();
        assertTrue(theme.isChecked());
        assertTrue(SharedPreferencesHelper.getBoolean("isDark", false));
        followStarted(settings, MainActivity.class);
    }

    /** Rule: each sign-in form refuses one harmless mistake with its error, and signs nobody in. */
    @Test
    public void authFormsRefuseAMistakeAndSignNobodyIn() {
        AuthActivity auth = openAuth(null);
        String email = uniqueEmail();
        // The repeat differs only in its last character; only the repeat field gets the mismatch
        // error.
        fillSignUp(auth, "Ada Lovelace", email, "secret123", "secret124");
        settle();
        assertEquals(auth.getString(R.string.str_input_err_password_match), error(auth, R.id.etNewPasswordRepeat));
        assertNull(error(auth, R.id.etNewPassword));
        // Signing in with that email must not succeed, which shows that the refused form made no
        // account.
        assertFalse(FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret123").isSuccessful());

        click(auth, R.id.layoutLoginClick);
        // An address with no @ must be refused on the login form.
        fillLogin(auth, "ada.mail.example", "secret123");
        settle();
        assertEquals(auth.getString(R.string.str_input_err_email), error(auth, R.id.etEmail));

        click(auth, R.id.txtForgotPassword);
        // Reset with an empty email field gives the email error, keeps the sheet open and shows no
        // toast.
        click(auth, R.id.btnReset);
        settle();
        assertEquals(auth.getString(R.string.str_input_err_email), error(auth, R.id.etForgotEmail));
        assertEquals(View.VISIBLE, auth.findViewById(R.id.frameShadow).getVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());

        assertFalse(auth.isFinishing());
        assertFalse(SharedPreferencesHelper.getBoolean("isLogged", false));
        // The token key must not exist at all after the three refusals.
        assertNull(SharedPreferencesHelper.getString("user_token", null));
    }

    /** Rule: the refusals of the sign-in service (taken email, wrong password, unknown reset email) and of the backend show on the screen. */
    @Test
    public void signInRefusalsShowOnScreen() {
        String email = uniqueEmail();
        createAccount(email);
        AuthActivity auth = openAuth(null);
        // Signing up with an email already taken by createAccount must show the service's
        // taken-email message.
        fillSignUp(auth, "Ada Lovelace", email, "secret123", "secret123");
        waitForText(auth, "The email address is already in use by another account.");

        click(auth, R.id.layoutLoginClick);
        fillLogin(auth, email, "wrong-pass");
        waitForText(auth, "The password is wrong.");
        click(auth, R.id.txtForgotPassword);
        ((EditText) auth.findViewById(R.id.etForgotEmail)).setText(uniqueEmail());
        click(auth, R.id.btnReset);
        waitForText(auth, "There is no account with this email address.");
        assertEquals(View.VISIBLE, auth.findViewById(R.id.frameShadow).getVisibility());
        // No refusal so far has left a current user behind.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        // The backend refuses an account whose email is blank, and no session is stored.
        answerGoogleSignIn(auth, new Intent().putExtra(GoogleSignIn.EXTRA_EMAIL, " ").putExtra(GoogleSignIn.EXTRA_DISPLAY_NAME, "Ada"));
        // The backend's own refusal text is shown as it comes.
        waitForText(auth, "Email is required");
        assertFalse(auth.isFinishing());
        assertFalse(SharedPreferencesHelper.getBoolean("isLogged", false));
        assertNull(SharedPreferencesHelper.getString("user_token", null));

        // An error status from the backend ends the progress with a message.
        useBackend(errorBackend(), null);
        answerGoogleSignIn(auth, new Intent().putExtra(GoogleSignIn.EXTRA_EMAIL, uniqueEmail()).putExtra(GoogleSignIn.EXTRA_DISPLAY_NAME, "Ada"));
        waitForText(auth, auth.getString(R.string.str_err_server_connection));
        // The progress dialog must be closed once the error arrives.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(SharedPreferencesHelper.getBoolean("isLogged", false));
    }

    /** My comments and liked news end loading in the error state on an error status; a recreated screen keeps one fragment. */
    @Test
    public void userScreensShowErrorsAndKeepOneFragmentWhenRecreated() throws Exception {
        TestSupport.signIn(uniqueEmail());
        TestSupport.chooseLanguage("en");
        // The error backend is installed before either screen opens, so their first load fails.
        useBackend(errorBackend(), null);
        for (String fragment : new String[]{"comments", "likes"}) {
            // Both lists must end in their error state, whose retry text is shown.
            waitForText(openFragments(fragment), "Try again");
        }

        Intent intent = new Intent(App.getContext(), FragmentsActivity.class).putExtra("fragment", "contact");
        ActivityController<FragmentsActivity> controller = Robolectric.buildActivity(FragmentsActivity.class, intent).setup();
        // Recreating rebuilds the activity from its saved state; the container must still hold
        // exactly one fragment, not a restored one plus a new one.
        controller.recreate();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.container).count());
        assertTrue(screenTexts(controller.get()).startsWith("Contact us"));
    }

    /** Rule: the contact form refuses a bad email or a short message and sends nothing. */
    @Test
    public void contactFormRefusesAMistakeAndSendsNothing() {
        // The address has no dot after its @, so the email field is refused and a fill-the-form
        // toast is shown.
        FragmentsActivity screen = sendContactForm("ada@mail");
        assertEquals(screen.getString(R.string.str_input_err_email), error(screen, R.id.etEmail));
        assertEquals(screen.getString(R.string.str_fill_form), ShadowToast.getTextOfLatestToast());

        // With the email fixed, a 9-character message is one short of the 10-character minimum.
        type(screen, R.id.etEmail, "ada@mail.example");
        type(screen, R.id.etMessage, "Too short");
        click(screen, R.id.btnSend);
        assertNull(error(screen, R.id.etEmail));
        assertEquals("Enter at least 10 characters", error(screen, R.id.etMessage));
        settle();
        // No dialog means no send was started.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(screen.isFinishing());
    }

    /** Rule: the profile shows the signed-in user; sign out clears the session and restarts main. */
    @Test
    public void signOutClearsTheSession() throws Exception {
        String email = uniqueEmail();
        TestSupport.signIn(email);
        // Stores a local subscription to category "1" so that the test can check that sign-out
        // clears the table.
        new DBHandler(App.getContext()).addToSubscribes(new SubscribeModel("1", "World"));
        MainActivity main = openProfileTab();
        String shown = screenTexts(main);
        // The profile shows the test user's name with the email on the next line.
        assertTrue(shown.contains("Test User\n" + email));
        assertEquals(View.GONE, main.findViewById(R.id.btnSignIn).getVisibility());
        click(main, R.id.layoutLikes);
        assertEquals("likes", shadowOf(main).getNextStartedActivity().getStringExtra("fragment"));

        click(main, R.id.btnSignOut);
        assertTrue(main.isFinishing());
        followStarted(main, MainActivity.class);
        // Each session key must be removed, not merely emptied.
        for (String key : new String[]{"isLogged", "user_token", "user_provider", "user_fullname"}) {
            assertFalse(key, PreferenceManager.getDefaultSharedPreferences(main).contains(key));
        }
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // Sign-out also empties the local subscribes table.
        assertFalse(new DBHandler(App.getContext()).isSubscribed("1"));
    }

    /**
     * Depth-first search of the view tree that returns the first WebView found, or null when there
     * is none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
