// Stand-in for Google Mobile Ads' OnInitializationCompleteListener.
package com.google.android.gms.ads.initialization;

/**
 * Told when the ad service has started.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
