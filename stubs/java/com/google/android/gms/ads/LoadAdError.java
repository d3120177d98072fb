// Stand-in for Google Mobile Ads' LoadAdError: the error a failed ad load reports.
package com.google.android.gms.ads;

/**
 * A failed ad load.
 */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The answer of the stand-in ad service to every load. */
    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", AdRequest.ERROR_DOMAIN);
    }
}
