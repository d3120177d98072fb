/*
 * Loads banner and native ads into their containers: each method hides its container first and
 * reveals it only from the ad's success callback, so a skipped or failed load leaves the container
 * hidden. The banner path builds an AdView with the banner size and the configured unit id, puts
 * it into the container and loads it. The native path uses an AdLoader that inflates the small
 * template for the loaded ad. Both read Config.SHOW_ADS and their unit ids from Config.
 */
package ru.garvofen.newsautopublisher.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import ru.garvofen.newsautopublisher.Config;
import ru.garvofen.newsautopublisher.databinding.GntSmallTemplateViewBinding;

/**
 * Loads the banner and the native ads into their containers. A container shows only once its ad
 * has loaded, and nothing is requested while Config.SHOW_ADS is off.
 */
public class AdHelper {

    /**
     * Loads a banner into adContainer; once it shows, content gets room for it at its bottom.
     */
    public static void showBannerAd(Context context, FrameLayout adContainer, View content) {
        // A null container makes the call do nothing: no view is hidden and no ad is requested.
        if (adContainer == null) {
            return;
        }
        // The container is hidden before the SHOW_ADS check, so with ads off it stays gone.
        adContainer.setVisibility(View.GONE);
        if (!Config.SHOW_ADS) {
            return;
        }
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(Config.ADMOB_BANNER_AD_ID);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adContainer.setVisibility(View.VISIBLE);
                if (content != null) {
                    // The bottom padding becomes the container's height when the ad loads, so the
                    // end of the content can scroll clear of the banner; the other three paddings
                    // are kept.
                    content.setPadding(content.getPaddingLeft(), content.getPaddingTop(),
                            content.getPaddingRight(), adContainer.getHeight());
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                adContainer.setVisibility(View.GONE);
            }
        });
        // Emptying the container first means repeated calls hold one banner, not a stack of them.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads a native ad into the container of the given id, shown in the small template.
     */
    public static void showNativeAd(Activity activity, String template, int containerId) {
        // A container id that the activity's layout does not hold ends the call quietly.
        FrameLayout container = activity.findViewById(containerId);
        if (container == null) {
            return;
        }
        container.setVisibility(View.GONE);
        if (!Config.SHOW_ADS) {
            return;
        }
        new AdLoader.Builder(activity, Config.ADMOB_NATIVE_AD_ID)
                .forNativeAd(nativeAd -> {
                    // Each loaded ad inflates a fresh template with the activity's inflater and
                    // replaces the container's content before revealing it.
                    GntSmallTemplateViewBinding ad = GntSmallTemplateViewBinding.inflate(activity.getLayoutInflater());
                    ad.nativeAdView.setNativeAd(nativeAd);
                    container.removeAllViews();
                    container.addView(ad.getRoot());
                    container.setVisibility(View.VISIBLE);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError error) {
                        container.setVisibility(View.GONE);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
