/*
 * Shows the page given by the "link" extra in a WebView, with the "title" extra in the toolbar, or
 * the app name when it is missing. A progress dialog stays up until a page finishes loading, and
 * that also reveals the ad container. A banner ad is placed next to the WebView. An interstitial
 * is loaded only when ads are enabled and the stored "inter_total" counter has reached
 * Config.INTERSTITIAL_AD_CLICK_INTERVAL. It is shown as soon as it loads and the counter is reset
 * when it appears. The up button calls MyUtils.incrementInterstitialInterval before finishing.
 */
package ru.garvofen.newsautopublisher.ui.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ru.garvofen.newsautopublisher.Config;
import ru.garvofen.newsautopublisher.R;
import ru.garvofen.newsautopublisher.databinding.ActivityBrowserBinding;
import ru.garvofen.newsautopublisher.utils.AdHelper;
import ru.garvofen.newsautopublisher.utils.MyUtils;
import ru.garvofen.newsautopublisher.utils.SharedPreferencesHelper;

public class BrowserActivity extends BaseActivity {

    private ActivityBrowserBinding binding;
    private WebView webView;
    private ProgressDialog progressDialog;
    private Intent intent;
    private String webLink;
    private String title;
    private FrameLayout adContainer;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBrowserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        intent = getIntent();

        adContainer = binding.adContainer;

        setSupportActionBar(binding.layoutToolbar.toolbar);
        setTitle("");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        webLink = intent.getStringExtra("link");
        title = intent.getStringExtra("title");
        TextView toolbarTitle = binding.layoutToolbar.toolbarTitle;
        toolbarTitle.setText(title==null ? getResources().getString(R.string.app_name) : title);
        webView = binding.webView;

        progressDialog = new ProgressDialog(this);
        // Cancelable, so the user can dismiss it on a slow page without leaving the screen.
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.str_loading));
        progressDialog.show();


        loadInterstitialAd();
        AdHelper.showBannerAd(this, adContainer, webView);

        webView.getSettings().setJavaScriptEnabled(true);
        // 0 is a fully transparent colour, so the layout background shows behind the page.
        webView.setBackgroundColor(0);
        webView.getSettings().setDefaultFontSize(16);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs only while the dialog is up, so the ad container is revealed once. If the
                // user already cancelled the dialog, this branch is skipped and the container is
                // not revealed here.
                if(progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    MyUtils.showHideAd(adContainer, true);
                }
            }
        });
        // Loads from the network every time and ignores cached copies.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.loadUrl(webLink);

    }

    private void loadInterstitialAd() {

        // Example: with an interval of 5, a stored total of 5 or more loads an ad, and 4 loads
        // none.
        int currentTotal = SharedPreferencesHelper.getInt("inter_total", 0);
        if(Config.SHOW_ADS && currentTotal >= Config.INTERSTITIAL_AD_CLICK_INTERVAL) {

            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, Config.ADMOB_INTERSTITIAL_AD_ID, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    // Shown as soon as it loads, whether or not the page has finished.
                    interstitialAd.show(BrowserActivity.this);
                    mInterstitialAd = interstitialAd;
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {

                            Log.d("MYMY", "ad interstitial " + "dismissed fullscreen");
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.d("MYMY", "ad interstitiall " + "failed fullscreen: "+adError);
                            // Clears the reference after a failed show so onDestroy finds nothing
                            // to release.
                            mInterstitialAd = null;
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.d("MYMY", "ad interstitial " + "showed fullscreen");
                            // Reset the click counter once the ad has been shown.
                            SharedPreferencesHelper.setInt("inter_total", 0);
                            mInterstitialAd = null;
                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.d("MYMY", "ad interstitial error: "+loadAdError);
                    mInterstitialAd = null;
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==android.R.id.home){
            MyUtils.incrementInterstitialInterval();
            finish();
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        if (mInterstitialAd != null) {
            mInterstitialAd = null;
        }
        // Dismisses a dialog still on screen so it does not outlive the activity's window.
        if(progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
