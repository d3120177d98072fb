/*
 * Shows the app settings: the activity sets up its toolbar and puts SettingsFragment in the
 * settings container, and the fragment wires each preference from the preferences XML to an
 * action. The theme switch stores its value through SharedPreferencesHelper and restarts
 * MainActivity in a fresh task. The notification switch turns push delivery on or off. The
 * feedback, privacy and license entries open a mail app, the in-app browser and a licenses dialog.
 * Each listener returns false, so the preference library never stores a value itself.
 */
package ru.garvofen.newsautopublisher.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import com.onesignal.OneSignal;

import ru.garvofen.newsautopublisher.App;
import ru.garvofen.newsautopublisher.R;
import ru.garvofen.newsautopublisher.databinding.ActivitySettingsBinding;
import ru.garvofen.newsautopublisher.ui.fragments.FragmentDialogLicenses;
import ru.garvofen.newsautopublisher.utils.MyUtils;
import ru.garvofen.newsautopublisher.utils.SharedPreferencesHelper;

public class SettingsActivity extends BaseActivity {

    private ActivitySettingsBinding binding;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyUtils.loadTheme();

        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Setup toolbar
        setSupportActionBar(binding.toolbarLayout.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The system title is blanked because the toolbar's own title view shows the screen name.
        setTitle("");
        binding.toolbarLayout.toolbarTitle.setText(getString(R.string.str_activity_settings));

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.settings, new SettingsFragment())
                .commit();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Static, so the fragment manager can recreate it without an outer activity instance.
     */
    public static class SettingsFragment extends PreferenceFragmentCompat {

        private Context ctx;

        @Override public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.preferences, rootKey);
            // Application context, used to build the privacy intent and to read its title string.
            ctx = App.getContext();

            SwitchPreferenceCompat themePref = findPreference("pref_theme");
            // The switch shows the stored "isDark" value, false when it was never set, and not a
            // value saved by the preference library.
            themePref.setChecked(SharedPreferencesHelper.getBoolean("isDark", false));

            // Listener to change theme
            themePref.setOnPreferenceChangeListener((preference, newValue) -> {
                Boolean selected = (Boolean) newValue;
                SharedPreferencesHelper.setBoolean("isDark", selected);
                themePref.setChecked(selected);
                // Go back to the MainActivity to take new theme
                goToMainActivity();
                // Returning false stops the library from saving the value; the switch was set by
                // hand above, and "isDark" is the only stored copy.
                return false;
            });

            SwitchPreferenceCompat notificationPref = findPreference("pref_notification");
            if (notificationPref != null) {
                notificationPref.setOnPreferenceChangeListener((preference, newValue) -> {
                    // Push is disabled when the user switches notifications off.
                    boolean isNotificationEnabled = (Boolean) newValue;
                    notificationPref.setChecked(isNotificationEnabled);
                    // Example: switching notifications off passes true to disablePush, and
                    // switching them on passes false.
                    OneSignal.disablePush(!isNotificationEnabled);
                    return false;
                });
            }

            PreferenceScreen feedbackPref = findPreference("pref_feedback");
            if (feedbackPref != null) {
                feedbackPref.setOnPreferenceClickListener(preference -> {
                    String emailUrl = "mailto:feedback@mail.example";
                    // The mailto URI lets whatever app handles mail links open a new message.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(emailUrl));
                    startActivity(browserIntent);
                    return false;
                });
            }

            PreferenceScreen privacyPref = findPreference("pref_privacy");
            if (privacyPref != null) {
                privacyPref.setOnPreferenceClickListener(preference -> {
                    // BrowserActivity receives the page title and link as extras.
                    Intent intent = new Intent(ctx, BrowserActivity.class);
                    intent.putExtra("title", ctx.getString(R.string.str_privacy_policy));
                    intent.putExtra("link", "https://apps.publisher.example/newsauto/page/privacy_policy");
                    startActivity(intent);
                    return false;
                });
            }

            // Show opensource licenses information
            PreferenceScreen licensePref = findPreference("pref_license");
            if (licensePref != null) {
                licensePref.setOnPreferenceClickListener(preference -> {
                    // The child fragment manager ties the dialog to this fragment rather than to
                    // the activity.
                    FragmentManager fragmentManager = getChildFragmentManager();
                    FragmentDialogLicenses fragment = new FragmentDialogLicenses();
                    fragment.show(fragmentManager, "fragment_dialog_license");
                    return false;
                });
            }
        }

        /**
         * The three flags clear the whole task and start MainActivity as its new root, so screens
         * built with the old theme are discarded and created again.
         */
        private void goToMainActivity() {
            startActivity(new Intent(getContext(), MainActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
