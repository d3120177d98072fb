package ru.garvofen.newsautopublisher;

import ru.garvofen.newsautopublisher.utils.MyUtils;

/**
 * Constants file
 */
public class Config {

    /**
     * This is passed to Retrofit as baseUrl, which must end with "/" or building Retrofit fails.
     * The system property api.url, when set, points the app at another server.
     */
    static final String API_URL = System.getProperty("api.url", "https://newsapp.example/newsauto/api/mobileapi/");
    public static final String SITE_URL = "https://newsapp.example/newsauto/";
    public static final String IMAGE_PATH = "public/uploads/images/";
    public static final String IMAGE_PATH_NEWS = "public/uploads/images/";
    public static final String BANNER_IMAGE_PATH = Config.SITE_URL + Config.IMAGE_PATH;
    public static final String AVATAR_PATH = "https://newsapp.example/newsauto/public/uploads/images/avatar.png";
    public static final String TAG = "MYMY";

    public static final String APPLICATION_ID = "ru.garvofen.newsautopublisher";
    public static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";

    /*
    Time in milliseconds to switch between ads for adBanner
     */
    public static final int BANNER_DELAY_TIME = 5000;

    public static final boolean BANNER_WITH_TITLES = true;


    public static final int NEWS_PER_PAGE = 10; // Number of news per page
    public static final int COMMENTS_TOTAL_ROWS = 15; // Number of comments
    public static final int NEWS_TOTAL_ROWS = 100; // Number of news
    public static final int SPACE_FOR_ADS = 137; // Space in dp for adBanner
    public static final String LINK_PRIVACY = "https://newsapp.example/newsauto/page/privacy_policy";
    public static final String LINK_ABOUT = "https://newsapp.example/newsauto/page/about";
    public static final String CONTACT_EMAIL = "contact@newsapp.example";

    /**
     * These are read once, when Config is first loaded. Later changes behind MyUtils are not
     * reflected in these constants.
     */
    public static final int RV_NATIVE_AD_REPEAT_INTERVAL = MyUtils.getNativeAdsInterval();
    public static final int RV_NATIVE_AD_MAIN_REPEAT_INTERVAL = MyUtils.getNativeAdsMainInterval();
    public static final int INTERSTITIAL_AD_CLICK_INTERVAL = MyUtils.getInterstitialAdClickInterval();

    public static final String ADMOB_BANNER_AD_ID = MyUtils.getAdMobBannerAdId();
    public static final String ADMOB_NATIVE_AD_ID = MyUtils.getAdMobNativeAdId();
    public static final String ADMOB_INTERSTITIAL_AD_ID = MyUtils.getAdMobInterstitialAdId();

    /*
    * Ads settings and their default fallback values
    * */
    public static final boolean SHOW_ADS = MyUtils.getShowAds(); // Do you want show ads
    /**
     * The DF_ values are the defaults that the settings read from MyUtils fall back to.
     */
    public static final boolean DF_SHOW_ADS = true; // Do you want show ads
    /**
     * With 5, a native ad follows every fifth row.
     */
    public static final int DF_RV_NATIVE_AD_REPEAT_INTERVAL = 5; //Repeat native ad after every `X` row
    public static final int DF_RV_NATIVE_AD_MAIN_REPEAT_INTERVAL = 3; //Repeat native ad after every `X` row
    public static final int DF_INTERSTITIAL_AD_CLICK_INTERVAL = 5; //Show interstitial ad after `X` clicks on news



}
