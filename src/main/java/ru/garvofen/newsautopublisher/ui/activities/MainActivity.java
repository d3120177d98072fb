/*
 * Main screen: applies the saved theme, sends the user to language selection when no language is
 * set, and binds the bottom navigation view to the navigation host fragment.
 */
package ru.garvofen.newsautopublisher.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import ru.garvofen.newsautopublisher.R;
import ru.garvofen.newsautopublisher.databinding.ActivityMainBinding;
import ru.garvofen.newsautopublisher.utils.MyUtils;

public class MainActivity extends BaseActivity {

    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the theme is in place before any view is created.
        MyUtils.loadTheme();
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (MyUtils.getUserLang() == null) {
            startActivity(new Intent(this, LanguageActivity.class));
            // finish does not return from onCreate, so the navigation setup below still runs for
            // this closing activity.
            finish();
        }

        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);
        NavigationUI.setupWithNavController(binding.navView, navController);
    }

}
