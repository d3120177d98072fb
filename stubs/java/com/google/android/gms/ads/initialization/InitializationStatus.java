// Stand-in for Google Mobile Ads' InitializationStatus: the ad service's state after start.
package com.google.android.gms.ads.initialization;

/**
 * State of the started ad service. The stand-in has no mediation adapters to report.
 */
public class InitializationStatus {
    @Override
    public String toString() {
        return "InitializationStatus{adapters=[]}";
    }
}
