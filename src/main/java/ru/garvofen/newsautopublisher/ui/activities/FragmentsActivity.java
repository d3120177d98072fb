/*
 * Hosts one of four user screens (comments, contact, liked news or subscriptions) in a single
 * container, chosen by the "fragment" intent extra, and sets the toolbar title to match. onCreate
 * sets up the toolbar first so the title view exists before the switch writes to it, and adds the
 * fragment only on a first start.
 */
package ru.garvofen.newsautopublisher.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.auth.FirebaseAuth;

import ru.garvofen.newsautopublisher.R;
import ru.garvofen.newsautopublisher.databinding.ActivityFragmentsBinding;
import ru.garvofen.newsautopublisher.ui.fragments.ContactFragment;
import ru.garvofen.newsautopublisher.ui.fragments.UserCommentsFragment;
import ru.garvofen.newsautopublisher.ui.fragments.UserLikedNewsFragment;
import ru.garvofen.newsautopublisher.ui.fragments.UserSubscriptionsFragment;
import ru.garvofen.newsautopublisher.utils.MyUtils;

public class FragmentsActivity extends BaseActivity {

    private ActivityFragmentsBinding binding;

    private String frag;
    private FragmentsActivity activity;
    private FirebaseAuth mAuth;
    private TextView txtToolbarTitle;
    private Intent intent;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called on every start of this screen, and again on Up navigation in
        // onOptionsItemSelected.
        MyUtils.incrementInterstitialInterval();
        binding = ActivityFragmentsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;
        mAuth = FirebaseAuth.getInstance();

        intent = getIntent();
        frag = intent.getStringExtra("fragment");
        // initViews must run before the switch, which writes to txtToolbarTitle.
        initViews();
        FragmentManager fr = getSupportFragmentManager();
        // The "fragment" extra must be present, since switching on a null string throws. An
        // unknown value leaves the container empty and the title blank. A recreated screen keeps
        // the fragment that the fragment manager restores.
        switch (frag) {
            case "comments":
                // Each fragment is added under its own tag, so it can be found again through the
                // fragment manager after the screen is recreated.
                if (savedInstanceState == null) fr.beginTransaction().add(R.id.container, new UserCommentsFragment(), "comments").commit();
                txtToolbarTitle.setText(R.string.str_fragment_comments_title);
                break;
            case "contact":
                txtToolbarTitle.setText(R.string.str_contact_title);
                if (savedInstanceState == null) fr.beginTransaction().add(R.id.container, new ContactFragment(), "contact").commit();
                break;
            case "likes":
                txtToolbarTitle.setText(R.string.str_fragment_liked_title);
                if (savedInstanceState == null) fr.beginTransaction().add(R.id.container, new UserLikedNewsFragment(), "liked_news").commit();
                break;
            case "subscriptions":
                txtToolbarTitle.setText(R.string.str_fragment_subscription_title);
                if (savedInstanceState == null) fr.beginTransaction().add(R.id.container, new UserSubscriptionsFragment(), "subscriptions").commit();
                break;
        }
    }

    private void initViews() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        // Clears the default title so only the custom toolbar text view shows a title.
        setTitle("");
        txtToolbarTitle = binding.toolbarLayout.toolbarTitle;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes this screen; every other item goes to the default handling.
        if (item.getItemId() == android.R.id.home) {
            MyUtils.incrementInterstitialInterval();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (mInterstitialAd != null) {
            mInterstitialAd = null;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (mInterstitialAd != null) {
            mInterstitialAd = null;
        }
        super.onDestroy();
    }
}
