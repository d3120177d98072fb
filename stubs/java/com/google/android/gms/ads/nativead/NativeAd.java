// Stand-in for Google Mobile Ads' NativeAd: a loaded native ad, which never comes.
package com.google.android.gms.ads.nativead;

/**
 * A loaded native ad. The stand-in ad service never fills, so no instance is ever handed out.
 */
public abstract class NativeAd {
    /**
     * Told when a native ad has loaded.
     */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
