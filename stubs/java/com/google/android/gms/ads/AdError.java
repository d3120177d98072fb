// Stand-in for Google Mobile Ads' AdError: code, message and domain of an ad failure.
package com.google.android.gms.ads;

/**
 * Why an ad could not be loaded or shown.
 */
public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    @Override
    public String toString() {
        return domain + " error " + code + ": " + message;
    }
}
