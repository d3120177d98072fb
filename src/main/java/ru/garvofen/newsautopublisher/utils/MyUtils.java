package ru.garvofen.newsautopublisher.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.material.snackbar.Snackbar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import ru.garvofen.newsautopublisher.Config;

/**
 * Static helpers shared by the screens. The ad getters are read by Config's static fields, so
 * they use only Config's DF_ constants, never its computed fields.
 */
public class MyUtils {

    /**
     * The format of the dates that the server sends.
     */
    private static final String SERVER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The chosen language code, null while none is chosen.
     */
    public static String getUserLang() {
        return SharedPreferencesHelper.getString("user_lang", null);
    }

    /**
     * The backend token of the signed-in user, null when signed out.
     */
    public static String getUserToken() {
        return SharedPreferencesHelper.getString("user_token", null);
    }

    public static void loadTheme() {
        AppCompatDelegate.setDefaultNightMode(SharedPreferencesHelper.getBoolean("isDark", false)
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    /**
     * Counts one more step toward the next interstitial.
     */
    public static void incrementInterstitialInterval() {
        SharedPreferencesHelper.setInt("inter_total", SharedPreferencesHelper.getInt("inter_total", 0) + 1);
    }

    /**
     * Shows the ad container only when ads are on.
     */
    public static void showHideAd(FrameLayout adContainer, boolean show) {
        if (adContainer != null) {
            adContainer.setVisibility(show && Config.SHOW_ADS ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The load-more footer.
     */
    public static void showLoading(LinearLayout layoutLoading) {
        layoutLoading.setVisibility(View.VISIBLE);
    }

    public static void hideLoading(LinearLayout layoutLoading) {
        layoutLoading.setVisibility(View.GONE);
    }

    public static void showSnackbar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * A server date as a time relative to now: abbreviated for mode "ago" ("5 min. ago"), in full
     * words for "agofull" ("5 minutes ago"). A date that can't be read is returned as it is.
     */
    public static String timestampToJavaDate(String date, String mode) {
        if (date == null) {
            return "";
        }
        try {
            long time = new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US).parse(date).getTime();
            int flags = "agofull".equals(mode) ? 0 : DateUtils.FORMAT_ABBREV_RELATIVE;
            return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(),
                    DateUtils.MINUTE_IN_MILLIS, flags).toString();
        } catch (ParseException e) {
            return date;
        }
    }

    public static boolean isRTL() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean getShowAds() {
        return SharedPreferencesHelper.getBoolean("show_ads", Config.DF_SHOW_ADS);
    }

    public static int getNativeAdsInterval() {
        return SharedPreferencesHelper.getInt("native_ads_interval", Config.DF_RV_NATIVE_AD_REPEAT_INTERVAL);
    }

    public static int getNativeAdsMainInterval() {
        return SharedPreferencesHelper.getInt("native_ads_interval_main", Config.DF_RV_NATIVE_AD_MAIN_REPEAT_INTERVAL);
    }

    public static int getInterstitialAdClickInterval() {
        return SharedPreferencesHelper.getInt("interstitial_ad_click_interval", Config.DF_INTERSTITIAL_AD_CLICK_INTERVAL);
    }

    public static String getAdMobBannerAdId() {
        return SharedPreferencesHelper.getString("admob_banner_ad_id", "");
    }

    public static String getAdMobNativeAdId() {
        return SharedPreferencesHelper.getString("admob_native_ad_id", "");
    }

    public static String getAdMobInterstitialAdId() {
        return SharedPreferencesHelper.getString("admob_interstitial_ad_id", "");
    }
}
