// Stand-in for Google Mobile Ads' AdRequest: an ad request that carries nothing.
package com.google.android.gms.ads;

/**
 * One ad request. The stand-in ad service answers every request with no fill.
 */
public final class AdRequest {
    /** Error code of a request that found no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;
    /** Error domain of the ad service's errors. */
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private AdRequest() {
    }

    /**
     * Builds a request.
     */
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
