/*
 * Robolectric tests for the app's launch routing, language choice, home feed and its menu, the web
 * page screen, opened pushes, relative dates, saved ad settings and the interstitial counter. The
 * helpers wrap the home screen: home picks a language, starts MainActivity and waits for the feed,
 * while sections and section read that feed's adapter and rows. Started activities are read from
 * the activity's shadow one intent at a time, so each click is followed by exactly one read. State
 * is shared through saved preferences (language, ad settings, inter_total) and through the backend
 * swapped by useBackend and useApi, so the order of those calls decides whether a load fails or
 * succeeds.
 */
package ru.garvofen.newsautopublisher;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.onesignal.OneSignal;
import com.youth.banner.Banner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import ru.garvofen.newsautopublisher.adapters.BannerSlideAdapter;
import ru.garvofen.newsautopublisher.api.Api;
import ru.garvofen.newsautopublisher.models.BannerModel;
import ru.garvofen.newsautopublisher.models.ItemType;
import ru.garvofen.newsautopublisher.ui.activities.AuthActivity;
import ru.garvofen.newsautopublisher.ui.activities.BrowserActivity;
import ru.garvofen.newsautopublisher.ui.activities.CategoryActivity;
import ru.garvofen.newsautopublisher.ui.activities.LanguageActivity;
import ru.garvofen.newsautopublisher.ui.activities.MainActivity;
import ru.garvofen.newsautopublisher.ui.activities.NewsDetailActivity;
import ru.garvofen.newsautopublisher.ui.activities.SearchActivity;
import ru.garvofen.newsautopublisher.ui.activities.SettingsActivity;
import ru.garvofen.newsautopublisher.ui.fragments.BookmarksFragment;
import ru.garvofen.newsautopublisher.ui.fragments.CatsFragment;
import ru.garvofen.newsautopublisher.ui.fragments.MainFragment;
import ru.garvofen.newsautopublisher.ui.fragments.ProfileFragment;
import ru.garvofen.newsautopublisher.utils.MyUtils;
import ru.garvofen.newsautopublisher.utils.SharedPreferencesHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.garvofen.newsautopublisher.TestSupport.*;

/**
 * Jobs 1-4, 17 and 18: start, language choice, home feed and its menu, web page, opened push.
 */
@RunWith(AppTestRunner.class)
public class StartAndHomeTest {

    /** Opens the main screen in lang and waits for the home feed. */
    private static MainActivity home(String lang) {
        // The language must be saved before MainActivity is built; without it the main screen
        // redirects to LanguageActivity and finishes, as the first test shows, and the feed would
        // never fill.
        chooseLanguage(lang);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The feed is filled after setup returns, so waiting for a non-zero count makes later
        // lookups see the server's sections rather than an empty adapter.
        waitUntil(() -> feed(main).getAdapter().getItemCount() > 0);
        return main;
    }

    private static RecyclerView feed(Activity main) {
        return main.findViewById(R.id.rvItems);
    }

    /** The ItemTypes of the home feed's sections, in order. */
    private static List<ItemType> sections(Activity main) {
        List<ItemType> types = new ArrayList<>();
        RecyclerView.Adapter<?> adapter = feed(main).getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // This relies on the adapter using an ItemType ordinal as its view type; a view type
            // of 2 maps to ItemType.values()[2], and a value outside the enum's range would throw
            // ArrayIndexOutOfBoundsException.
            types.add(ItemType.values()[adapter.getItemViewType(i)]);
        }
        return types;
    }

    /** The section row whose heading is the given text, scrolled into view. */
    private static View section(Activity main, String heading) {
        RecyclerView rv = feed(main);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Rows are bound only once they are on screen, so each position is scrolled to and
            // settled before the search; the heading is found at the first position that brings it
            // into view.
            rv.scrollToPosition(i);
            settle();
            TextView found = findText(rv, heading);
            if (found != null) {
                // The row is taken to be two parents above the heading text, which ties this
                // helper to the section layout's nesting; a different nesting would return the
                // wrong view.
                return (View) found.getParent().getParent();
            }
        }
        // Reached when every position has been tried without a match, and at once when the adapter
        // is empty.
        throw new AssertionError("no section " + heading);
    }

    private static Intent nextStarted(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so repeated calls step through
        // started activities in order and give null once none are left.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String component(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** Job 1: App.onCreate sets up theme, push, font and api; main sends to languages or shows four tabs. */
    @Test
    public void startGoesToLanguagesOrShowsFourTabs() {
        // These check app-wide setup that is done before any activity starts: night mode forced
        // off, push device state present and the API object created.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertNotNull(OneSignal.getDeviceState());
        assertNotNull(App.API());

        // No language is saved yet, so this first launch starts LanguageActivity and finishes
        // itself instead of showing tabs.
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(LanguageActivity.class.getName(), component(nextStarted(first)));
        assertTrue(first.isFinishing());

        MainActivity main = home("en");
        // Null here means the main screen started nothing and stayed open once a language was
        // saved.
        assertNull(nextStarted(main));
        TextView title = main.findViewById(R.id.toolbar_title);
        assertEquals("fonts/PTSans/PTSans-Regular.ttf",
                shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        assertEquals(4, nav.getMenu().size());
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main);
        // Home comes last so that every selection is a real change from the tab shown before; the
        // two arrays are paired by index.
        int[] tabs = {R.id.navigation_cats, R.id.navigation_bookmarks, R.id.navigation_profile, R.id.navigation_home};
        Class<?>[] screens = {CatsFragment.class, BookmarksFragment.class, ProfileFragment.class, MainFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            nav.setSelectedItemId(tabs[i]);
            settle();
            // The navigation host marks the current destination as its child manager's primary
            // navigation fragment, so this is the screen the tab opened.
            Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
            assertEquals(screens[i], shown.getClass());
            assertTrue(shown.isResumed());
        }
    }

    /** Job 2: the language list comes from the server; a tap saves the choice and opens main in a cleared task. */
    @Test
    public void languageTapSavesChoiceAndOpensMain() {
        // The error backend goes in first so the list load fails and shows the retry text; the
        // real Api it returns is put back before the click, so the retried load succeeds.
        Api real = useBackend(errorBackend(), null);
        LanguageActivity languages = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        TextView retry = waitForText(languages, "Try again");
        useApi(real);
        retry.performClick();
        waitForText(languages, "English");
        RecyclerView list = languages.findViewById(R.id.rvLanguages);
        // The backend used by these tests offers three languages.
        assertEquals(3, list.getAdapter().getItemCount());
        ((View) waitForText(languages, "Deutsch").getParent().getParent()).performClick();

        // One tap saves both the language code and the flag file name.
        assertEquals("de", MyUtils.getUserLang());
        assertEquals("flag_de.png", SharedPreferencesHelper.getString("lang_flag", null));
        int clearTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with both flags passes only when both are set, whatever other flags the intent
        // carries; peek leaves the intent queued so it can still be followed next.
        assertEquals(clearTask, shadowOf(languages).peekNextStartedActivity().getFlags() & clearTask);
        MainActivity main = followStarted(languages, MainActivity.class);
        assertFalse(main.isFinishing());
        // A German heading shows that the new main screen loaded its feed in the saved language.
        waitForText(main, "Unser Newsletter");
    }

    /** Job 3: the feed's sections, saved ad settings, refresh, and where "more", rows and banners lead. */
    @Test
    public void homeFeedShowsSectionsAndOpensThem() throws Exception {
        MainActivity main = home("en");
        // The four section types and their order for the test server's home data.
        assertEquals(List.of(ItemType.BANNER, ItemType.RVVertical, ItemType.RVHorizontal, ItemType.BLOCK),
                sections(main));

        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeRefresh);
        // The refresh listener is read by reflection and called directly because no swipe gesture
        // is made; refreshing is switched on first so waiting for it to turn off waits for the
        // reload to finish.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        waitUntil(() -> !swipe.isRefreshing());
        // Still four sections after the reload, so reloaded sections replace the old ones instead
        // of being appended (which would give eight).
        assertEquals(4, sections(main).size());

        // txtClick is the section's "more" control; it opens the category screen with the
        // section's id and its display name.
        section(main, "Featured").findViewById(R.id.txtClick).performClick();
        Intent more = nextStarted(main);
        assertEquals(CategoryActivity.class.getName(), component(more));
        assertEquals("featured", more.getStringExtra("categoryId"));
        assertEquals("Featured", more.getStringExtra("categoryName"));

        View popular = section(main, "Popular");
        // The search is limited to the Popular row, so a headline shown in another section cannot
        // match.
        TextView top = findText(popular, "Local club wins the cup final");
        ((View) top.getParent().getParent()).performClick();
        Intent row = nextStarted(main);
        assertEquals(NewsDetailActivity.class.getName(), component(row));
        assertEquals("16", row.getStringExtra("newsId"));

        // Scrolling back to the top binds the banner row again before its views are looked up.
        feed(main).scrollToPosition(0);
        settle();
        Banner<?, ?> banner = main.findViewById(R.id.banner);
        ((View) waitForText(main, "Ride the new ferry").getParent()).performClick();
        Intent news = nextStarted(main);
        assertEquals(NewsDetailActivity.class.getName(), component(news));
        assertEquals("1", news.getStringExtra("newsId"));
        // Moves the carousel without animation to the slide whose title is awaited next; that
        // banner carries a link instead of a news id.
        banner.setCurrentItem(2, false);
        ((View) waitForText(main, "Our weekly newsletter").getParent()).performClick();
        Intent link = nextStarted(main);
        // A link banner opens the link with ACTION_VIEW instead of the detail screen.
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://coast-herald.example/newsletter", link.getDataString());

        // A slide that showed no title shows the title of the next banner it is bound to.
        BannerModel untitled = new BannerModel();
        untitled.setBannerImage("plain.jpg");
        BannerModel titled = new BannerModel();
        titled.setBannerImage("titled.jpg");
        titled.setBannerTitle("Harbour news");
        BannerSlideAdapter slides = new BannerSlideAdapter(List.of(untitled, titled), main);
        // A single holder is reused for both binds, which is what carries the title view's state
        // from the untitled slide to the titled one.
        BannerSlideAdapter.ImageTitleHolder holder = slides.onCreateHolder(new FrameLayout(main), 0);
        slides.onBindView(holder, untitled, 0, 2);
        // The last argument 2 is the slide count and matches the list size.
        slides.onBindView(holder, titled, 1, 2);
        assertEquals(View.VISIBLE, holder.title.getVisibility());
        assertEquals("Harbour news", holder.title.getText().toString());
    }

    /** Home: an error status shows the error state and its retry; leaving before the reply is safe. */
    @Test
    public void homeFeedErrorAndLeaving() {
        chooseLanguage("en");
        // Same order as in the language test: failing backend first, real one restored before
        // retry.
        Api real = useBackend(errorBackend(), null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView retry = waitForText(main, "Try again");
        useApi(real);
        retry.performClick();
        // Exactly four sections after the retry, the same as a load that never failed.
        waitUntil(() -> sections(main).size() == 4);

        CountDownLatch hold = new CountDownLatch(1);
        // The latch is counted down only after destroy, so a backend that waits on it answers
        // after the activity is gone; the test has no assertion and passes if handling that late
        // reply throws nothing.
        useBackend(System.getProperty("api.url"), hold);
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
        left.pause().stop().destroy();
        hold.countDown();
        settle();
    }

    /** Job 4: the home menu opens search and settings, shares the store link, and rates in the store app or else on the web. */
    @Test
    public void homeMenuOpensSearchSettingsShareAndRate() {
        MainActivity main = home("en");
        // The rate item must be present in the options menu before it is clicked below.
        assertNotNull(shadowOf(main).getOptionsMenu().findItem(R.id.action_rate));

        shadowOf(main).clickMenuItem(R.id.action_search);
        assertEquals(SearchActivity.class.getName(), component(nextStarted(main)));
        shadowOf(main).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(), component(nextStarted(main)));
        shadowOf(main).clickMenuItem(R.id.action_share);
        Intent share = nextStarted(main);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is the app name, one space, then the store page link built from the
        // package name.
        assertEquals("News Autopublisher https://play.google.com/store/apps/details?id=ru.garvofen.newsautopublisher",
                share.getStringExtra(Intent.EXTRA_TEXT));
        // With no store app installed, rating falls back to the store's web page.
        shadowOf(main).clickMenuItem(R.id.action_rate);
        Intent web = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=ru.garvofen.newsautopublisher", web.getDataString());
        // Installing a package with the store app's name in the shadow package manager makes the
        // next rate click use the market scheme instead.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(main.getPackageManager()).installPackage(store);
        shadowOf(main).clickMenuItem(R.id.action_rate);
        Intent rate = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=ru.garvofen.newsautopublisher", rate.getDataString());
    }

    /** Job 17: the web page loads the given link under the given title; Up closes it. */
    @Test
    public void browserShowsTheGivenLink() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra("link", "https://coast-herald.example/ferry-line").putExtra("title", "Coast Herald");
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        WebView web = browser.findViewById(R.id.webView);
        // The WebView's last loaded URL equals the link extra, so the page was loaded from the
        // intent.
        assertEquals("https://coast-herald.example/ferry-line", shadowOf(web).getLastLoadedUrl());
        assertNotNull(findText(browser.findViewById(R.id.toolbar), "Coast Herald"));
        // android.R.id.home is the id of the Up button.
        browser.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(browser.isFinishing());
    }

    /** Job 18: an opened push with a newsId opens that article (or says it does not exist), without one the main screen. */
    @Test
    public void openedPushOpensArticleOrMain() throws Exception {
        chooseLanguage("en");
        // Each delivered payload starts one activity from the application context, so it is read
        // from the application's shadow rather than an activity's.
        assertTrue(OneSignal.deliverNotification(new JSONObject().put("newsId", "3")));
        Intent article = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), component(article));
        assertEquals("3", article.getStringExtra("newsId"));
        // An activity started from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, which is
        // why this flag is checked.
        assertTrue((article.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, article).setup().get();
        waitForText(detail, "River festival draws record crowds");

        // Id 999 is one the test server has no article for.
        assertTrue(OneSignal.deliverNotification(new JSONObject().put("newsId", "999")));
        Intent removed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NewsDetailActivity missing = Robolectric.buildActivity(NewsDetailActivity.class, removed).setup().get();
        waitForText(missing, "This article does not exist");
        // Checked again after settling, so the message is still on the decor view once all pending
        // work has run.
        settle();
        assertNotNull(findText(missing.getWindow().getDecorView(), "This article does not exist"));

        // A payload without newsId opens the main screen instead.
        assertTrue(OneSignal.deliverNotification(new JSONObject().put("title", "Morning news")));
        Intent plain = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), component(plain));
        assertTrue((plain.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /** Server dates read as relative times: abbreviated for "ago", in words for "agofull". */
    @Test
    public void serverDatesReadAsRelativeTimes() {
        SimpleDateFormat server = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // The server format drops milliseconds, which can push the parsed time up to 999 ms later
        // and make an exact 300 s gap read as 299 s; the extra 5 s keeps it at 305 s, i.e. 5
        // minutes.
        String fiveMinutes = server.format(new Date(System.currentTimeMillis() - 5 * 60000L - 5000));
        String threeHours = server.format(new Date(System.currentTimeMillis() - 3 * 3600000L - 5000));
        assertEquals("5 min. ago", MyUtils.timestampToJavaDate(fiveMinutes, "ago"));
        assertEquals("5 minutes ago", MyUtils.timestampToJavaDate(fiveMinutes, "agofull"));
        assertEquals("3 hr. ago", MyUtils.timestampToJavaDate(threeHours, "ago"));
        assertEquals("3 hours ago", MyUtils.timestampToJavaDate(threeHours, "agofull"));
        // Text that does not parse as a server date comes back unchanged, and null gives an empty
        // string.
        assertEquals("yesterday", MyUtils.timestampToJavaDate("yesterday", "ago"));
        assertEquals("", MyUtils.timestampToJavaDate(null, "ago"));
    }

    /** The ad getters give the DF_ defaults until the home feed saves the server's settings under their keys. */
    @Test
    public void adSettingsFallBackUntilHomeSavesThem() {
        // Before anything is saved, each getter returns its Config default and the native ad id is
        // empty.
        assertEquals(Config.DF_SHOW_ADS, MyUtils.getShowAds());
        assertEquals(Config.DF_RV_NATIVE_AD_REPEAT_INTERVAL, MyUtils.getNativeAdsInterval());
        assertEquals(Config.DF_RV_NATIVE_AD_MAIN_REPEAT_INTERVAL, MyUtils.getNativeAdsMainInterval());
        assertEquals(Config.DF_INTERSTITIAL_AD_CLICK_INTERVAL, MyUtils.getInterstitialAdClickInterval());
        assertEquals("", MyUtils.getAdMobNativeAdId());

        // These values differ from the server's, so the checks after home show that the feed
        // overwrote them under the same keys.
        SharedPreferencesHelper.setBoolean("show_ads", false);
        SharedPreferencesHelper.setInt("native_ads_interval", 9);
        SharedPreferencesHelper.setInt("native_ads_interval_main", 9);
        SharedPreferencesHelper.setInt("interstitial_ad_click_interval", 9);
        home("en");
        assertTrue(MyUtils.getShowAds());
        assertEquals(5, MyUtils.getNativeAdsInterval());
        assertEquals(3, MyUtils.getNativeAdsMainInterval());
        assertEquals(5, MyUtils.getInterstitialAdClickInterval());
        // The ad unit ids are saved by the same home load.
        assertEquals("ca-app-pub-3940256099942544/2247696110", MyUtils.getAdMobNativeAdId());
        assertEquals("ca-app-pub-3940256099942544/1033173712", MyUtils.getAdMobInterstitialAdId());
    }

    /** inter_total counts opened screens and Up, and keeps counting past the interval while no ad fills. */
    @Test
    public void interstitialCounterCountsScreens() {
        MainActivity main = home("en");
        section(main, "Featured").findViewById(R.id.txtClick).performClick();
        followStarted(main, CategoryActivity.class);
        // Opening the category screen adds one to the counter.
        assertEquals(1, SharedPreferencesHelper.getInt("inter_total", 0));

        // Starting from the interval itself, the browser screen and its Up leave the count exactly
        // one higher, so it is not reset while no ad fills.
        SharedPreferencesHelper.setInt("inter_total", Config.INTERSTITIAL_AD_CLICK_INTERVAL);
        Intent intent = new Intent(main, BrowserActivity.class).putExtra("link", "https://coast-herald.example/");
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        settle();
        browser.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(Config.INTERSTITIAL_AD_CLICK_INTERVAL + 1, SharedPreferencesHelper.getInt("inter_total", 0));
    }

    /** Signed in, the feed shows suggested news and no promo; signed out, the promo block that leads to sign-in. */
    @Test
    public void homeFeedSuggestsWhenSignedInElsePromotesSignIn() throws Exception {
        MainActivity out = home("en");
        // Scrolling to the BLOCK position binds the promo row, so its sign-in button can be found.
        feed(out).scrollToPosition(sections(out).indexOf(ItemType.BLOCK));
        settle();
        out.findViewById(R.id.btnGoToLogin).performClick();
        assertEquals(AuthActivity.class.getName(), component(nextStarted(out)));

        // nanoTime makes the address different on each run.
        signIn("home-" + System.nanoTime() + "@mail.example");
        MainActivity in = home("en");
        // Signed in, the feed has no promo block at all, not just a hidden one.
        assertFalse(sections(in).contains(ItemType.BLOCK));
        assertNotNull(findText(section(in, "Suggested"), "New phone battery lasts a week"));
    }
}
