/*
 * Looks up the default SharedPreferences of App's context on every call and reads or writes one
 * key. The setters and remove use apply, which updates the in-memory values at once and writes
 * them to disk in the background.
 */
package ru.garvofen.newsautopublisher.utils;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import ru.garvofen.newsautopublisher.App;

/**
 * Static access to the app's default preferences, reached through App.getContext(), so it works
 * only once App.onCreate has run.
 */
public class SharedPreferencesHelper {

    /**
     * Each call fetches the preferences again, so this helper keeps no reference of its own.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(App.getContext());
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void setBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void setInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void setString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
