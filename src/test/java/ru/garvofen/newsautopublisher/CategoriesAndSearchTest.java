/*
 * Drives the categories tab, CategoryActivity, SearchActivity and the subscriptions screen through
 * Robolectric against the backend that the runner starts. It checks lists, menus and switches
 * against the server and the local DBHandler tables. Small helpers open a category with its id and
 * name extras, count adapter rows, climb from a found text up to its row card, and read the
 * server's subscribed flag through a plain OkHttp client so that the app's response cache plays no
 * part. Some tests swap the Api with useBackend, either to hold requests on a latch or to get
 * error answers, and put the real one back with useApi.
 */
package ru.garvofen.newsautopublisher;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import ru.garvofen.newsautopublisher.api.Api;
import ru.garvofen.newsautopublisher.models.NewsModel;
import ru.garvofen.newsautopublisher.models.SubscribeModel;
import ru.garvofen.newsautopublisher.ui.activities.AuthActivity;
import ru.garvofen.newsautopublisher.ui.activities.CategoryActivity;
import ru.garvofen.newsautopublisher.ui.activities.FragmentsActivity;
import ru.garvofen.newsautopublisher.ui.activities.MainActivity;
import ru.garvofen.newsautopublisher.ui.activities.NewsDetailActivity;
import ru.garvofen.newsautopublisher.ui.activities.SearchActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.garvofen.newsautopublisher.TestSupport.chooseLanguage;
import static ru.garvofen.newsautopublisher.TestSupport.errorBackend;
import static ru.garvofen.newsautopublisher.TestSupport.followStarted;
import static ru.garvofen.newsautopublisher.TestSupport.goOffline;
import static ru.garvofen.newsautopublisher.TestSupport.screenTexts;
import static ru.garvofen.newsautopublisher.TestSupport.settle;
import static ru.garvofen.newsautopublisher.TestSupport.signIn;
import static ru.garvofen.newsautopublisher.TestSupport.useApi;
import static ru.garvofen.newsautopublisher.TestSupport.useBackend;
import static ru.garvofen.newsautopublisher.TestSupport.waitForText;
import static ru.garvofen.newsautopublisher.TestSupport.waitUntil;

/** Jobs 5, 6, 7 and 14 (subscriptions): categories, category news, search, my subscriptions. */
@RunWith(AppTestRunner.class)
public class CategoriesAndSearchTest {

    /** Job 5: the categories tab shows the three built-ins before the server's; a tap opens that category. */
    @Test
    public void categoriesTabListsBuiltInsAndServerCategories() {
        chooseLanguage("en");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.<BottomNavigationView>findViewById(R.id.nav_view).setSelectedItemId(R.id.navigation_cats);
        waitForText(main, "Sport");
        String texts = screenTexts(main);
        // screenTexts joins the visible texts with newlines. The three built-in lists must come
        // first, directly followed by World, Technology and Sport.
        assertTrue(texts, texts.contains("Featured\nPopular\nFor you\nWorld\nTechnology\nSport\n"));

        card(waitForText(main, "Technology")).performClick();
        CategoryActivity cat = followStarted(main, CategoryActivity.class);
        // Technology is category "2" on the server, and it is expected to hold 3 news.
        assertEquals("2", cat.getIntent().getStringExtra("categoryId"));
        waitUntil(() -> rows(cat) == 3);
        card(waitForText(cat, "New phone battery lasts a week")).performClick();
        assertEquals(NewsDetailActivity.class.getName(),
                shadowOf(cat).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 6: a signed-in user subscribes and unsubscribes from the menu; server and local table follow. */
    @Test
    public void categoryMenuSubscribesAndUnsubscribes() throws Exception {
        chooseLanguage("en");
        // The email gets a nanoTime suffix, so every run starts as a new account with no
        // subscriptions.
        String token = signIn("cat-sub-" + System.nanoTime() + "@example.com");
        CategoryActivity a = openCategory("3", "Sport");
        waitUntil(() -> rows(a) == 2);
        DBHandler db = new DBHandler(a);

        tapSubscribe(a);
        // The wait is on the local table first, and the server flag is read after it. Both must
        // agree on the subscription.
        waitUntil(() -> db.isSubscribed("3"));
        assertEquals("Subscribed to Sport", ShadowToast.getTextOfLatestToast());
        assertEquals(1, serverSubscribed(token, "3"));
        // The item is disabled while the request runs. Its checked state is only asserted once it
        // is enabled again.
        waitUntil(() -> subscribeItem(a).isEnabled());
        assertTrue(subscribeItem(a).isChecked());

        tapSubscribe(a);
        waitUntil(() -> !db.isSubscribed("3"));
        assertEquals("Unsubscribed from Sport", ShadowToast.getTextOfLatestToast());
        assertEquals(0, serverSubscribed(token, "3"));
        waitUntil(() -> subscribeItem(a).isEnabled());
        assertFalse(subscribeItem(a).isChecked());
    }

    /** Job 7: search starts at the fourth character, shows results, "Nothing found", and clears. */
    @Test
    public void searchFromFourthCharacterWithEmptyMessageAndClear() {
        chooseLanguage("en");
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText et = a.findViewById(R.id.et_search);
        View clear = a.findViewById(R.id.btnClear);

        // Three characters are one short of the minimum, so the hint shows and no results appear.
        et.setText("fer");
        settle();
        assertTrue(screenTexts(a).contains("Type at least 4 characters to search"));
        assertFalse(screenTexts(a).contains("ferry line"));

        et.setText("ferr");
        card(waitForText(a, "Harbour city opens its new ferry line")).performClick();
        assertEquals("1", shadowOf(a).getNextStartedActivity().getStringExtra("newsId"));
        // The clear button shows whenever the field has text. Clearing hides it and brings the
        // hint back.
        assertEquals(View.VISIBLE, clear.getVisibility());

        clear.performClick();
        assertEquals("", et.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
        assertTrue(screenTexts(a).contains("Type at least 4 characters to search"));

        // A query that matches nothing must end with the "Nothing found" message and not with an
        // empty list.
        et.setText("qqqzzz");
        waitForText(a, "Nothing found");
    }

    /** A newer search cancels the pending one, whose answer would overwrite it. */
    @Test
    public void newerSearchCancelsThePendingOne() {
        chooseLanguage("en");
        CountDownLatch hold = new CountDownLatch(1);
        // The latch passed to useBackend keeps the first request pending. That way it is still in
        // flight when the text changes again.
        useBackend(System.getProperty("api.url"), hold);
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText et = a.findViewById(R.id.et_search);
        et.setText("harb");
        // callNews is the screen's private field for its current request, read here before the
        // newer text replaces it.
        Call<?> older = ReflectionHelpers.getField(a, "callNews");
        et.setText("harbo");
        assertTrue(older.isCanceled());
        // Releasing the latch lets the answers through, and the screen must end up showing the
        // newer search's result.
        hold.countDown();
        waitForText(a, "Harbour city opens its new ferry line");
    }

    /** Offline, a search answers from the app's response cache, even when the cached copy is stale. */
    @Test
    public void offlineSearchAnswersFromStaleCache() throws Exception {
        chooseLanguage("en");
        String title = "Old lighthouse becomes a museum";
        SearchActivity online = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) online.findViewById(R.id.et_search)).setText("lighthouse");
        View row = card(waitForText(online, title));
        // The view count shown online is kept, so the later offline row can be compared with it.
        String views = ((TextView) row.findViewById(R.id.txtNewsVisited)).getText().toString();
        row.performClick();
        String id = shadowOf(online).getNextStartedActivity().getStringExtra("newsId");

        // Two minutes pass for the cached copy, and the server's count moves on.
        Pattern millis = Pattern.compile("(OkHttp-(Sent|Received)-Millis: )(\\d+)");
        // OkHttp's disk cache keeps each entry's headers in a file ending ".0". The Sent and
        // Received millis there record when the response was fetched, so 120000 ms (two minutes)
        // is subtracted from each. A value of 500000 becomes 380000, which makes the copy stale.
        for (File f : new File(RuntimeEnvironment.getApplication().getCacheDir(), "responses").listFiles()) {
            if (!f.getName().endsWith(".0")) continue;
            Matcher m = millis.matcher(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            StringBuffer aged = new StringBuffer();
            while (m.find()) m.appendReplacement(aged, m.group(1) + (Long.parseLong(m.group(3)) - 120000));
            Files.write(f.toPath(), m.appendTail(aged).toString().getBytes(StandardCharsets.UTF_8));
        }
        // Posting a visit changes the server's count. A fresh network answer would therefore
        // differ from the cached row, and that is what the last assertion relies on.
        App.API().postNewsVisited(id).execute();

        goOffline();
        SearchActivity offline = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) offline.findViewById(R.id.et_search)).setText("lighthouse");
        View cached = card(waitForText(offline, title));
        // Offline, the row still shows the count that was seen before aging. The stale cached copy
        // answered.
        assertEquals(views, ((TextView) cached.findViewById(R.id.txtNewsVisited)).getText().toString());
    }

    /** An error status ends loading: the categories tab and a category show the error state, the latter with its retry. */
    @Test
    public void serverErrorStatusEndsLoading() {
        chooseLanguage("en");
        // The error backend answers every request with an error status. Both screens must leave
        // loading and show their error state.
        Api real = useBackend(errorBackend(), null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.<BottomNavigationView>findViewById(R.id.nav_view).setSelectedItemId(R.id.navigation_cats);
        waitForText(main, "Something went wrong");

        CategoryActivity cat = openCategory("1", "World");
        TextView retry = waitForText(cat, "Try again");
        useApi(real);
        retry.performClick();
        // After the real Api is back, the retry loads World's 12 news.
        waitUntil(() -> rows(cat) == 12);
    }

    /** Job 14: my subscriptions lists the categories with switches; a switch toggles server and local table. */
    @Test
    public void subscriptionsSwitchTogglesServerAndLocalTable() throws Exception {
        chooseLanguage("en");
        String token = signIn("my-subs-" + System.nanoTime() + "@example.com");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FragmentsActivity.class)
                .putExtra("fragment", "subscriptions");
        FragmentsActivity a = Robolectric.buildActivity(FragmentsActivity.class, i).setup().get();
        waitForText(a, "My subscriptions");
        // switchOf looks for the switch in the same row as the Technology name. The new account
        // starts unsubscribed.
        SwitchCompat sw = switchOf(waitForText(a, "Technology"));
        DBHandler db = new DBHandler(a);
        assertFalse(sw.isChecked());

        sw.performClick();
        waitUntil(() -> db.isSubscribed("2"));
        // The switch is disabled while its request runs. Waiting for it to be enabled again marks
        // the end of the request.
        waitUntil(sw::isEnabled);
        assertTrue(sw.isChecked());
        assertEquals(1, serverSubscribed(token, "2"));
        // A freshly opened Technology category shows its subscribe item checked, matching the
        // switch.
        assertTrue(subscribeItem(openCategory("2", "Technology")).isChecked());

        sw.performClick();
        waitUntil(() -> !db.isSubscribed("2"));
        waitUntil(sw::isEnabled);
        assertFalse(sw.isChecked());
        assertEquals(0, serverSubscribed(token, "2"));
    }

    /** Paging: World (12 news) fills 10 + 2 distinct rows, stops at the end, and refresh starts over. */
    @Test
    public void pagingStopsAtEndAndRefreshResetsIt() throws Exception {
        chooseLanguage("en");
        CategoryActivity a = openCategory("1", "World");
        RecyclerView rv = a.findViewById(R.id.rvNews);
        View loading = a.findViewById(R.id.layout_loading);
        // World has 12 news: one full page of 10 and a second page of 2. The distinct-id check
        // catches a page that was appended twice.
        waitUntil(() -> rows(a) == 12 && loading.getVisibility() == View.GONE);
        assertEquals(12, distinctIds(a));

        // Scrolling past the last row must not request a third page. The rows stay at 12 and the
        // loading view stays hidden.
        rv.scrollToPosition(11);
        rv.scrollBy(0, 200);
        settle();
        assertEquals(12, rows(a));
        assertEquals(View.GONE, loading.getVisibility());

        // SwipeRefreshLayout keeps its listener in the private field mListener. Calling onRefresh
        // directly starts a refresh without a pull gesture.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(a.findViewById(R.id.swipeRefresh))).onRefresh();
        // Refresh empties the list at once, before the reload fills it again with the same 12
        // distinct rows.
        assertEquals(0, rows(a));
        waitUntil(() -> rows(a) == 12 && loading.getVisibility() == View.GONE);
        assertEquals(12, distinctIds(a));
    }

    /** Offline: the category shows the offline message instead of requesting news. */
    @Test
    public void categoryOfflineShowsOfflineMessage() {
        chooseLanguage("en");
        goOffline();
        CategoryActivity a = openCategory("1", "World");
        settle();
        // Offline, the category shows the message and loads zero rows.
        assertTrue(screenTexts(a).contains("No internet connection"));
        assertEquals(0, rows(a));
    }

    /** Built-in lists (featured, popular, suggested) have no subscribe item. */
    @Test
    public void builtInCategoriesHaveNoSubscribeItem() {
        chooseLanguage("en");
        // The built-in ids are words, not numbers. A numbered category such as "1" does show the
        // item.
        for (String id : new String[]{"featured", "popular", "suggested"}) {
            CategoryActivity a = openCategory(id, id);
            settle();
            assertFalse(id, subscribeItem(a).isVisible());
        }
        assertTrue(subscribeItem(openCategory("1", "World")).isVisible());
    }

    /** Signed out, the subscribe item sends the user to sign-in and subscribes nothing. */
    @Test
    public void signedOutSubscribeGoesToSignIn() {
        chooseLanguage("en");
        CategoryActivity a = openCategory("1", "World");
        waitUntil(() -> rows(a) > 0);
        tapSubscribe(a);
        followStarted(a, AuthActivity.class);
        settle();
        // Tapping subscribe while signed out must leave the local table without category 1.
        assertFalse(new DBHandler(a).isSubscribed("1"));
    }

    private static CategoryActivity openCategory(String id, String name) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class)
                .putExtra("categoryId", id).putExtra("categoryName", name);
        return Robolectric.buildActivity(CategoryActivity.class, i).setup().get();
    }

    private static int rows(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.rvNews)).getAdapter().getItemCount();
    }

    /** The news ids the list shows, counted without repeats. */
    private static int distinctIds(Activity a) throws Exception {
        // newsList is the activity's private list behind the adapter. Repeated ids would make the
        // set smaller than the row count.
        Field f = CategoryActivity.class.getDeclaredField("newsList");
        f.setAccessible(true);
        Set<String> ids = new HashSet<>();
        for (NewsModel n : (List<NewsModel>) f.get(a)) ids.add(n.getNewsId());
        return ids.size();
    }

    private static Menu toolbarMenu(Activity a) {
        // A one-element array lets the lambda pass the menu out. The loop waits because the
        // subscribe item may be added to the toolbar menu after setup.
        Menu[] menu = new Menu[1];
        waitUntil(() -> (menu[0] = ((Toolbar) a.findViewById(R.id.toolbar)).getMenu())
                .findItem(R.id.action_subscribe) != null);
        return menu[0];
    }

    private static android.view.MenuItem subscribeItem(Activity a) {
        return toolbarMenu(a).findItem(R.id.action_subscribe);
    }

    private static void tapSubscribe(Activity a) {
        // performIdentifierAction runs the item's action as a tap on it would.
        toolbarMenu(a).performIdentifierAction(R.id.action_subscribe, 0);
    }

    private static View card(View v) {
        while (v.getId() != R.id.cardView) v = (View) v.getParent();
        return v;
    }

    private static SwitchCompat switchOf(View name) {
        // The switch sits in the same parent view as the category name in its row.
        return ((View) name.getParent()).findViewById(R.id.switchSubscribe);
    }

    /** The server's subscribed flag, asked past the app's response cache. */
    private static int serverSubscribed(String token, String catId) throws Exception {
        // A new OkHttpClient with no cache asks the server directly, so an earlier cached
        // subscribes answer cannot hide the change.
        Request request = new Request.Builder()
                .url(System.getProperty("api.url") + "subscribes?lang=en&user_token=" + token).build();
        String json = new OkHttpClient().newCall(request).execute().body().string();
        for (SubscribeModel s : new Gson().fromJson(json, SubscribeModel[].class)) {
            if (s.getCategoryId().equals(catId)) return s.getSubscribed();
        }
        // Reaching here means the server's list had no such category, which fails the test.
        throw new AssertionError("no category " + catId);
    }
}
