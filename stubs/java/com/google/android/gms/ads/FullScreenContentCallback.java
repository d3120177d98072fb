// Stand-in for Google Mobile Ads' FullScreenContentCallback: events of a full-screen ad.
package com.google.android.gms.ads;

/**
 * Told when a full-screen ad is shown, dismissed or fails to show. Override what is needed.
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
