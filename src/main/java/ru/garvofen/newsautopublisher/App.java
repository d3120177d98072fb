/*
 * Sets up app-wide services when the process starts: it stores the application context, starts
 * Firebase, applies the saved theme, configures OneSignal push, sets a default font, and builds a
 * cached OkHttp client behind a Retrofit Api. The static context, retrofit and api fields stay
 * null until onCreate runs. The cache interceptor and the notification handler both read that
 * context later, so network calls and notification opens depend on onCreate having finished. Other
 * code reaches the shared Api through API().
 */
package ru.garvofen.newsautopublisher;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.io.File;
import java.io.IOException;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.garvofen.newsautopublisher.api.Api;
import ru.garvofen.newsautopublisher.ui.activities.MainActivity;
import ru.garvofen.newsautopublisher.ui.activities.NewsDetailActivity;
import ru.garvofen.newsautopublisher.utils.MyUtils;

public class App extends Application {
    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";

    /**
     * Rewrite response header to force use of cache
     */
    private static final Interceptor REWRITE_CACHE_CONTROL_INTERCEPTOR = new Interceptor() {
        // Registered as a network interceptor, it rewrites the responses fetched from the server:
        // the Cache-Control it sets decides how OkHttp caches them, whatever the server sent.
        // Registered as an application interceptor too, it makes a request sent while offline
        // answer from the cache alone.
        @Override
        public Response intercept(Chain chain) throws IOException {
            // Reads the static context assigned in onCreate, so this client must only be used
            // after onCreate has run.
            if (MyUtils.isNetworkAvailable(context)) {
                Response originalResponse = chain.proceed(chain.request());
                int maxAge = 60; // read from cache for 1 minute
                // As a network interceptor, this header replaces the server's before OkHttp stores
                // the response, so a cached copy counts as fresh for 60 seconds and repeat
                // requests in that window are answered from disk.
                return originalResponse.newBuilder()
                        .header("Cache-Control", "public, max-age=" + maxAge)
                        .build();
            } else {
                // 60 * 60 * 24 * 14 = 1,209,600 seconds; only-if-cached forbids the network,
                // max-stale accepts an entry up to that long past expiry, and OkHttp answers 504
                // when nothing usable is cached.
                int maxStale = 60 * 60 * 24 * 14; // tolerate 2-weeks stale
                return chain.proceed(chain.request().newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .build());
            }
        }
    };
    private static Api api;
    private static Retrofit retrofit;
    /**
     * Application context, written at the start of onCreate and read later through getContext().
     */
    private static Context context;

    public static Context getContext() {
        return App.context;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        context = getApplicationContext();

        FirebaseApp.initializeApp(context);

        /*
         Set dark mode if enabled
         */
        MyUtils.loadTheme();


        OneSignal.initWithContext(this);

        OneSignal.setAppId(ONESIGNAL_APP_ID);

        /*
         * OneSignal notification handler
         */
        OneSignal.setNotificationOpenedHandler(result -> {
            JSONObject data = result.getNotification().getAdditionalData();
            if (data != null) {
                // With a null fallback, a payload without a newsId key yields null, which the
                // check below treats like an empty string.
                String newsId = data.optString("newsId", null);


                /*
                 * If only notification is sent, then newsId will be null
                 */
                if (newsId == null || newsId.equals("")) {
                    Intent intent = new Intent(getContext(), MainActivity.class);
                    // NEW_TASK is required because the activity is started from the application
                    // context, not from an activity; REORDER_TO_FRONT brings a running instance
                    // forward instead of stacking a new one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    getContext().startActivity(intent);
                } else {
                /*
                 *Open NewsDetailActivity and pass newsId
                 */
                    Intent intent = new Intent(getContext(), NewsDetailActivity.class);
                    intent.putExtra("newsId", newsId);
                    intent.putExtra("from", "notification");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    getContext().startActivity(intent);
                    Log.i("OneSignalExample", "NewsId: " + data.optString("newsId"));
                }
            }
        });
        OneSignal.setNotificationWillShowInForegroundHandler(new OneSignal.OSNotificationWillShowInForegroundHandler() {
            @Override
            public void notificationWillShowInForeground(OSNotificationReceivedEvent notificationReceivedEvent) {
                Log.d(Config.TAG, "data will foreground: " + notificationReceivedEvent.getNotification().getAdditionalData());
            }
        });
        // Push subscription follows the system notification setting, in-app messages stay paused,
        // and location is not shared with OneSignal.
        OneSignal.unsubscribeWhenNotificationsAreDisabled(true);
        OneSignal.pauseInAppMessages(true);
        OneSignal.setLocationShared(false);


        /*
         * Set default font
         */
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/PTSans/PTSans-Regular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());

        /*
         OkHttp setup
         */
        int cacheSize = 10 * 1024 * 1024; // 10 MiB
        File cacheDir = new File(getCacheDir(), "responses");
        Cache cache = new Cache(cacheDir, cacheSize);
        // Application interceptors run before the cache lookup, so offline the cache-only header
        // is in place before OkHttp checks the cache.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(REWRITE_CACHE_CONTROL_INTERCEPTOR)
                .addNetworkInterceptor(REWRITE_CACHE_CONTROL_INTERCEPTOR)
                .cache(cache)
                .build();
        // Lenient parsing accepts slightly malformed JSON, such as unquoted names, that strict
        // Gson rejects.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        /*
         * Initialize Retrofit
         */
        retrofit = new Retrofit.Builder()
                .baseUrl(Config.API_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();

        /*
         * Create api
         */
        api = retrofit.create(Api.class);
    }

    /*
     * Primary method to use Retrofit api
     */
    public static Api API() {
        // Null until onCreate has built Retrofit; after that every caller shares this one Api
        // instance.
        return api;
    }
}
