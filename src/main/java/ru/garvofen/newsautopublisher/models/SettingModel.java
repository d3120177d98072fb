/*
 * Holds ad configuration from the settings part of a reply, decoded by Gson from the keys in
 * @SerializedName. It keeps three AdMob unit ids as strings and four int values. An int whose key
 * is absent stays 0, which looks the same as a 0 the server sent. Setters let code fill or
 * override values without a reply.
 */
package ru.garvofen.newsautopublisher.models;

import com.google.gson.annotations.SerializedName;

public class SettingModel {
    @SerializedName("admob_banner_ad_id") private String admobBannerAdId;
    @SerializedName("admob_native_ad_id") private String admobNativeAdId;
    @SerializedName("admob_interstitial_ad_id") private String admobInterstitialAdId;
    @SerializedName("interstitial_ad_click_interval") private int interstitialAdClickInterval;
    @SerializedName("native_ads_interval") private int nativeAdInterval;
    @SerializedName("native_ads_interval_main") private int nativeAdMainInterval;
    /**
     * The JSON key is show_sad while the field and accessors say showAds; only the annotation
     * string is matched against the JSON, so changing it stops this value from decoding.
     */
    @SerializedName("show_sad") private int showAds;

    /**
     * The three interval getters return the raw ints with no default or range check, so a 0 or
     * negative value passes straight through.
     */
    public int getInterstitialAdClickInterval() { return interstitialAdClickInterval; }
    public int getNativeAdInterval() { return nativeAdInterval; }
    public int getNativeAdMainInterval() { return nativeAdMainInterval; }

    public String getAdmobBannerAdId() {
        return admobBannerAdId;
    }

    public String getAdmobInterstitialAdId() {
        return admobInterstitialAdId;
    }

    public String getAdmobNativeAdId() {
        return admobNativeAdId;
    }

    public void setAdmobBannerAdId(String admobBannerAdId) {
        this.admobBannerAdId = admobBannerAdId;
    }

    public void setAdmobInterstitialAdId(String admobInterstitialAdId) {
        this.admobInterstitialAdId = admobInterstitialAdId;
    }

    public void setAdmobNativeAdId(String admobNativeAdId) {
        this.admobNativeAdId = admobNativeAdId;
    }

    public void setInterstitialAdClickInterval(int interstitialAdClickInterval) {
        this.interstitialAdClickInterval = interstitialAdClickInterval;
    }

    public void setNativeAdInterval(int nativeAdInterval) {
        this.nativeAdInterval = nativeAdInterval;
    }

    public void setNativeAdMainInterval(int nativeAdMainInterval) {
        this.nativeAdMainInterval = nativeAdMainInterval;
    }

    public void setShowAds(int showAds) {
        this.showAds = showAds;
    }

    public int getShowAds() {
        return showAds;
    }

    @Override
    public String toString() {
        return "SettingModel{" +
                "admobBannerAdId='" + admobBannerAdId + '\'' +
                ", admobNativeAdId='" + admobNativeAdId + '\'' +
                ", admobInterstitialAdId='" + admobInterstitialAdId + '\'' +
                ", interstitialAdClickInterval=" + interstitialAdClickInterval +
                ", nativeAdInterval=" + nativeAdInterval +
                ", nativeAdMainInterval=" + nativeAdMainInterval +
                ", showAds=" + showAds +
                '}';
    }
}
