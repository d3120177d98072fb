package ru.garvofen.newsautopublisher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import ru.garvofen.newsautopublisher.api.Api;
import ru.garvofen.newsautopublisher.models.RespModel;
import ru.garvofen.newsautopublisher.utils.SharedPreferencesHelper;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the tests: waiting for the backend's answers on the main looper, reading what a
 * screen shows, and the session state that the app keeps after a sign-in.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Idles the main looper (where Retrofit, Tasks and the ads deliver) until the condition holds.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met within 10 s");
    }

    /**
     * Idles for a while, for requests whose end shows no change.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The texts of the visible TextViews (buttons included) under view, in layout order.
     */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    public static String screenTexts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * Waits until the screen shows the text, and returns the visible view that shows it.
     */
    public static TextView waitForText(Activity activity, String text) {
        TextView[] found = new TextView[1];
        waitUntil(() -> (found[0] = findText(activity.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    public static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Starts, as the system would, the next activity that the given one started.
     */
    public static <T extends Activity> T followStarted(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Takes the device's network away, as the app's connectivity check sees it. */
    public static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /**
     * Chooses the language as the language list does.
     */
    public static void chooseLanguage(String lang) {
        SharedPreferencesHelper.setString("user_lang", lang);
        SharedPreferencesHelper.setString("lang_flag", lang + ".png");
    }

    /**
     * Signs in with email as AuthActivity ends a sign-in: a Firebase account, the backend's
     * user_register, and the session it stores. Returns the backend token.
     */
    public static String signIn(String email) throws Exception {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        if (!auth.createUserWithEmailAndPassword(email, "secret123").isSuccessful()) {
            auth.signInWithEmailAndPassword(email, "secret123");
        }
        Map<String, String> map = new HashMap<>();
        map.put("email", email);
        map.put("fullname", "Test User");
        map.put("photo", "avatar.png");
        map.put("provider", "email");
        map.put("lang", "en");
        RespModel resp = App.API().postRegister(map).execute().body();
        SharedPreferencesHelper.setString("user_token", resp.getUserToken());
        SharedPreferencesHelper.setString("user_provider", "email");
        SharedPreferencesHelper.setString("user_fullname", resp.getUserFullname());
        SharedPreferencesHelper.setBoolean("isLogged", true);
        return resp.getUserToken();
    }

    /** A base URL under which the backend stand-in answers every call with 404. */
    public static String errorBackend() {
        return System.getProperty("api.url") + "missing/";
    }

    /**
     * Points the app's api at baseUrl through a plain client; each request first waits for hold,
     * when given. Returns the api it replaces.
     */
    public static Api useBackend(String baseUrl, CountDownLatch hold) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        if (hold != null) {
            client.addInterceptor(chain -> {
                try {
                    hold.await();
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
                return chain.proceed(chain.request());
            });
        }
        Api previous = App.API();
        useApi(new Retrofit.Builder().baseUrl(baseUrl).client(client.build())
                .addConverterFactory(GsonConverterFactory.create()).build().create(Api.class));
        return previous;
    }

    public static void useApi(Api api) {
        ReflectionHelpers.setStaticField(App.class, "api", api);
    }
}
