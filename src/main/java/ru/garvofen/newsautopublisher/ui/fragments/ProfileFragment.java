/*
 * Shows the profile screen: sign-in state, the user's name, email and avatar, and rows that open
 * other screens. isLogged is true only when FirebaseAuth has a current user and the "isLogged"
 * preference is set. It decides which of the sign-in and sign-out buttons is visible, and whether
 * the comments, likes and subscriptions rows open FragmentsActivity or AuthActivity. An
 * interstitial ad is loaded with the view and may be shown after opening comments or likes,
 * depending on Config.SHOW_ADS and a stored "inter_total" count. Sign-out clears the auth session,
 * the stored user keys and the subscribes table, then restarts MainActivity in a new task.
 */
package ru.garvofen.newsautopublisher.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.auth.FirebaseAuth;

import ru.garvofen.newsautopublisher.Config;
import ru.garvofen.newsautopublisher.DBHandler;
import ru.garvofen.newsautopublisher.R;
import ru.garvofen.newsautopublisher.databinding.FragmentProfileBinding;
import ru.garvofen.newsautopublisher.ui.activities.AuthActivity;
import ru.garvofen.newsautopublisher.ui.activities.BrowserActivity;
import ru.garvofen.newsautopublisher.ui.activities.FragmentsActivity;
import ru.garvofen.newsautopublisher.ui.activities.LanguageActivity;
import ru.garvofen.newsautopublisher.ui.activities.MainActivity;
import ru.garvofen.newsautopublisher.ui.activities.SettingsActivity;
import ru.garvofen.newsautopublisher.utils.SharedPreferencesHelper;

public class ProfileFragment extends Fragment {

    private FragmentProfileBinding binding;

    private Context ctx;
    private DBHandler db;
    private MainActivity activity;

    /**
     * This is computed once in onCreateView and does not change until the view is created again.
     */
    private boolean isLogged = false;
    private FirebaseAuth mAuth;
    /**
     * A provider containing "email" selects the stored full name and a fixed avatar instead of the
     * auth profile's name and photo.
     */
    private String provider;
    /**
     * This stays null until a load succeeds, and is set back to null once the ad shows or fails to
     * show, so each loaded ad is shown at most once.
     */
    private InterstitialAd mInterstitialAd;

    public ProfileFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentProfileBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        ctx = root.getContext();
        // The DBHandler is created per view and used by sign-out to empty the subscribes table.
        db = new DBHandler(ctx);
        // The cast requires the host to be MainActivity; it is the activity the interstitial is
        // shown on.
        activity = (MainActivity) getActivity();

        mAuth = FirebaseAuth.getInstance();

        if (mAuth.getCurrentUser() != null && SharedPreferencesHelper.getBoolean("isLogged", false)) {
            isLogged = true;
        }
        provider = SharedPreferencesHelper.getString("user_provider", "");

        // Runs after ctx is set, because the ad load uses it.
        loadInterstitialAd();

        initViews();

        return root;
    }

    private void initViews() {
        // The flag image is loaded from the server's uploads folder by the file name stored under
        // lang_flag.
        Glide.with(ctx)
                .load("https://news-portal.example/newsauto/public/uploads/images/"
                + SharedPreferencesHelper.getString("lang_flag", ""))
                .into(binding.imgLangFlag);

        if (isLogged) {
            binding.btnSignIn.setVisibility(View.GONE);
            binding.btnSignOut.setVisibility(View.VISIBLE);

            // Checked again because isLogged also depends on the preference, and the name and
            // email below need a non-null user.
            if (mAuth.getCurrentUser() != null) {
                // Email sign-ins show the stored full name; other providers show the auth display
                // name.
                binding.txtUserFullname.setText(
                        provider.contains("email") ?
                                SharedPreferencesHelper.getString("user_fullname", "") :
                                mAuth.getCurrentUser().getDisplayName());
                binding.txtUserEmail.setText(mAuth.getCurrentUser().getEmail());
                // The cast to Object gives the two branches, a String and a Uri, a common type so
                // one load call accepts either.
                Glide.with(this)
                        .load(provider.contains("email") ?
                                "https://news-portal.example/newsauto/public/uploads/images/avatar.png" :
                                (Object) mAuth.getCurrentUser().getPhotoUrl())
                        .into(binding.imgAvatar);
            }
        } else {
            binding.btnSignOut.setVisibility(View.GONE);
            binding.btnSignIn.setVisibility(View.VISIBLE);
        }

        initListeners();
    }

    private void initListeners() {
        binding.layoutComments.setOnClickListener((v) -> {
            if (isLogged) {
                // The target screen is started first, then the interstitial may be shown over it.
                startActivity(
                        new Intent(ctx, FragmentsActivity.class)
                                .putExtra("fragment", "comments")
                );

                // show ad
                showInterstitialAd();
            } else
                startActivity(
                        new Intent(ctx, AuthActivity.class)
                );
        });

        binding.layoutLikes.setOnClickListener((v) -> {
            if (isLogged) {
                startActivity(
                        new Intent(ctx, FragmentsActivity.class)
                                .putExtra("fragment", "likes")
                );
                // show ad
                showInterstitialAd();
            } else startActivity(
                            new Intent(ctx, AuthActivity.class)
                    );
        });

        // Unlike comments and likes, this row never triggers an interstitial.
        binding.layoutSubscriptions.setOnClickListener((v) -> {
            if (isLogged) {
                startActivity(
                        new Intent(ctx, FragmentsActivity.class)
                                .putExtra("fragment", "subscriptions")
                );
            } else startActivity(
                            new Intent(ctx, AuthActivity.class)
                    );
        });

        binding.btnSignIn.setOnClickListener((v) -> startActivity(
                      new Intent(ctx, AuthActivity.class)
              )
        );
        // Sign-out clears the auth session, then the stored user keys, then the local subscribes
        // table, before restarting.
        binding.btnSignOut.setOnClickListener((v) -> {
                    FirebaseAuth.getInstance().signOut();
                    SharedPreferencesHelper.remove("isLogged");
                    SharedPreferencesHelper.remove("user_provider");
                    SharedPreferencesHelper.remove("user_fullname");
                    SharedPreferencesHelper.remove("user_token");
                    db.truncateTableSubscribes();
                    // These flags clear the current task and start MainActivity fresh, so the next
                    // screen rebuilds with the signed-out state.
                    startActivity(new Intent(getActivity(), MainActivity.class)
                            .setFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                    Intent.FLAG_ACTIVITY_NEW_TASK
                            )
                    );
                    if (getActivity() != null) getActivity().finish();
                }
        );

        binding.layoutLanguage.setOnClickListener((v) -> startActivity(
                    new Intent(ctx, LanguageActivity.class)
                )
        );
        binding.layoutSettings.setOnClickListener((v) -> startActivity(
                    new Intent(ctx, SettingsActivity.class)
                )
        );
        binding.layoutContact.setOnClickListener((v) -> startActivity(
                    new Intent(ctx, FragmentsActivity.class)
                            .putExtra("fragment", "contact")
                )
        );
        // BrowserActivity receives the page title and link through the "title" and "link" extras.
        binding.layoutAbout.setOnClickListener((v) -> {
                Intent intent = new Intent(ctx, BrowserActivity.class);
                intent.putExtra("title", ctx.getString(R.string.str_profile_about));
                intent.putExtra("link", "https://news-portal.example/newsauto/page/about");
                startActivity(intent);
            }
        );
    }

    private void loadInterstitialAd() {
        // interstitial ad
        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad unit id comes from Config, and the loaded ad is kept in mInterstitialAd for
        // showInterstitialAd.
        InterstitialAd.load(ctx, Config.ADMOB_INTERSTITIAL_AD_ID, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        // The callbacks release the ad after it shows or fails to show, so a stale
                        // ad is never reused.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d("MYMY", "ad interstitiall failed fullscreen: " + adError);
                                mInterstitialAd = null;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("MYMY", "ad interstitial showed fullscreen");
                                // The count goes back to 0 once an ad is actually on screen.
                                SharedPreferencesHelper.setInt("inter_total", 0);
                                mInterstitialAd = null;
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d("MYMY", "ad interstitial dismissed fullscreen");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("MYMY", "ad interstitial error: " + loadAdError);
                        mInterstitialAd = null;
                    }
                });
    }

    private void showInterstitialAd() {
        if (Config.SHOW_ADS) {
            int interTotalCounted = SharedPreferencesHelper.getInt("inter_total", 0);
            // The ad shows only when the stored count has reached the interval: with an interval
            // of 3, a count of 3 shows the ad and resets the count to 0, while a count of 2 does
            // nothing.
            if (interTotalCounted >= Config.INTERSTITIAL_AD_CLICK_INTERVAL) {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(activity);
                    SharedPreferencesHelper.setInt("inter_total", 0);
                }
            }
        }
    }
}
