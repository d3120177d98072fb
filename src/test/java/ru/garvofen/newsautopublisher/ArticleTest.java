/*
 * Drives the article screen through Robolectric against the backend that the test runner starts,
 * and checks what it shows against direct Api reads made through App.API() and against the local
 * DBHandler database. Each test first picks a language. It then opens NewsDetailActivity with the
 * extras a news row sends and waits for the content layout or a text before asserting. Delayed
 * steps on the paused main looper only run when later() moves its clock. Some tests point the app
 * at a closed port or an error backend with useBackend, and later hand the returned Api back to
 * useApi so that retries and sends reach the real server.
 */
package ru.garvofen.newsautopublisher;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.garvofen.newsautopublisher.api.Api;
import ru.garvofen.newsautopublisher.models.CommentsModel;
import ru.garvofen.newsautopublisher.models.NewsModel;
import ru.garvofen.newsautopublisher.models.SubscribeModel;
import ru.garvofen.newsautopublisher.ui.activities.AuthActivity;
import ru.garvofen.newsautopublisher.ui.activities.BrowserActivity;
import ru.garvofen.newsautopublisher.ui.activities.MainActivity;
import ru.garvofen.newsautopublisher.ui.activities.NewsDetailActivity;
import ru.garvofen.newsautopublisher.ui.fragments.BookmarksFragment;
import ru.garvofen.newsautopublisher.utils.SharedPreferencesHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.garvofen.newsautopublisher.TestSupport.*;

/**
 * Jobs 8-11: the article screen, likes, bookmarks and comments, with the rules they rest on.
 */
@RunWith(AppTestRunner.class)
public class ArticleTest {

    /** Opens the article as a news row does. */
    private static NewsDetailActivity open(String id, boolean fromBookmarks) {
        // Every extra is a string. The title extra is "Title " plus the id, which is why the first
        // test finds that text in the expanded toolbar title while the server's own title fills
        // txtNewsTitle.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
                .putExtra("newsId", id).putExtra("newsTitle", "Title " + id)
                .putExtra("newsCatName", "World").putExtra("newsComments", "0");
        // A plain open carries no fromBookmarks extra at all. Only the bookmark-style opens used
        // by the offline database test add it.
        if (fromBookmarks) {
            intent.putExtra("fromBookmarks", true);
        }
        // setup() runs the activity through create, start and resume, so the article request has
        // been sent when this returns, though the content may still be hidden.
        return Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
    }

    private static NewsDetailActivity openLoaded(String id) {
        NewsDetailActivity a = open(id, false);
        // The content layout turning visible is the sign that the article arrived. Tests that
        // expect an error or offline state use open() instead, because this wait would never end
        // for them.
        waitUntil(() -> a.findViewById(R.id.layoutContent).getVisibility() == View.VISIBLE);
        return a;
    }

    /** Runs the screens' delayed steps (read more, comment list, bookmark clearing: 500 ms). */
    private static void later() {
        // Moves the paused main looper 600 ms ahead, 100 ms past the 500 ms delays, so every task
        // posted for that span runs. Tasks with longer delays stay queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The article as the server has it now; a fresh token each time keeps the HTTP cache out. */
    private static NewsModel serverNews(String id) throws Exception {
        // Each call sends a different token, such as "probe" followed by the nanoTime, so the
        // request URL never repeats and no cached answer can be reused.
        return App.API().getSingleNews(id, "probe" + System.nanoTime()).execute().body();
    }

    private static int userComments(String token) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("user_token", token);
        // Counts at most 100 comments, which is enough here because callers only compare the count
        // with 0 or 1.
        return App.API().getUserComments(map, 0, 100).execute().body().size();
    }

    private static String unique(String name) {
        // The nanoTime part gives every call a new email, so each sign-in makes a fresh account
        // whose likes and comments start from zero.
        return name + System.nanoTime() + "@article.example";
    }

    /**
     * Builds a row in the form the article screen caches. The bookmark string "1" or "0" and the
     * lang value decide which getAllNews(true, lang) call returns the row. The visited value of
     * "7" is the count the offline test expects to see as "7 views".
     */
    private static NewsModel stored(String id, String lang, String bookmark, String title) {
        NewsModel n = new NewsModel();
        n.setNewsId(id);
        n.setNewsTitle(title);
        n.setNewsDescription("<p>" + title + " body</p>");
        n.setNewsCatName("Stored");
        n.setNewsDate("2025-11-01 10:00:00");
        n.setNewsVisited("7");
        n.setNewsProvider("Store");
        n.setNewsSourceLink("https://store.example/" + id);
        n.setNewsLang(lang);
        n.setIsBookmark(bookmark);
        return n;
    }

    /** Job 8: header, HTML body, views, likes, related news, read more, share, local copy. */
    @Test
    public void articleShowsItsPartsAndIsCached() throws Exception {
        chooseLanguage("en");
        // The count is read before opening, because the open itself posts a visit and the screen
        // is expected to show one more than this.
        int views = Integer.parseInt(serverNews("1").getNewsVisited());
        NewsDetailActivity a = openLoaded("1");

        assertEquals("Title 1", text(a, R.id.txtExpandTitle));
        assertEquals("Harbour city opens its new ferry line", text(a, R.id.txtNewsTitle));
        assertEquals("World", text(a, R.id.txtNewsCategoryName));
        assertEquals("Coast Herald", text(a, R.id.txtNewsProvider));
        // The visit is posted asynchronously, so the test waits for the view count instead of
        // asserting it at once. With 41 views on the server beforehand, the screen must reach "42
        // views".
        waitUntil(() -> text(a, R.id.txtNewsViewed).equals((views + 1) + " views"));
        assertEquals(serverNews("1").getNewsLikes(), text(a, R.id.txtLike));
        // The HTML description reaches the WebView through loadDataWithBaseURL, and its last data
        // must keep the bold markup from the server.
        assertTrue(shadowOf((android.webkit.WebView) a.findViewById(R.id.webView))
                .getLastLoadDataWithBaseURL().data.contains("<b>ferry line</b>"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.layoutRelatedNews).getVisibility());
        waitForText(a, "Mountain pass reopens after the storm");

        // Opening an article stores a local copy. That copy has bookmark flag "0" and the language
        // chosen before the open.
        DBHandler db = new DBHandler(a);
        assertTrue(db.existNews("1"));
        assertEquals("0", db.getSingleNews("1").getIsBookmark());
        assertEquals("en", db.getSingleNews("1").getNewsLang());

        // The read-more block only appears after the screen's 500 ms delay, so the looper is
        // advanced before checking it.
        later();
        assertEquals(View.VISIBLE, a.findViewById(R.id.layoutReadMore).getVisibility());
        a.findViewById(R.id.btnReadMore).performClick();
        // getNextStartedActivity takes the intent off the queue, so the share click below gets
        // back its own intent and not the browser's.
        Intent browser = shadowOf(a).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://coast-herald.example/ferry-line", browser.getStringExtra("link"));

        a.findViewById(R.id.layoutShare).performClick();
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Harbour city opens its new ferry line"));

        RecyclerView related = a.findViewById(R.id.rvRelatedNews);
        related.findViewHolderForAdapterPosition(0).itemView.performClick();
        // followStarted brings up the NewsDetailActivity that the related-news row started. That
        // new screen must load the related article.
        NewsDetailActivity next = followStarted(a, NewsDetailActivity.class);
        waitForText(next, "Mountain pass reopens after the storm");
    }

    /** Job 9: signed out the like button leads to sign-in; signed in it toggles the like. */
    @Test
    public void likeNeedsSignInThenToggles() throws Exception {
        chooseLanguage("en");
        NewsDetailActivity a = openLoaded("6");
        a.findViewById(R.id.layoutLike).performClick();
        Intent auth = shadowOf(a).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), auth.getComponent().getClassName());
        // The "from" extra records which screen sent the user to sign in. Here it is news_detail,
        // while the comments test expects "comments".
        assertEquals("news_detail", auth.getStringExtra("from"));

        // Sign-in happens after the screen is open, so the next click must see the signed-in state
        // as it is at click time.
        String token = signIn(unique("like"));
        int likes = Integer.parseInt(text(a, R.id.txtLike));
        a.findViewById(R.id.layoutLike).performClick();
        // The test treats the listener being back on the like button as the sign that the like
        // request finished, and only then compares the counts.
        waitUntil(() -> a.findViewById(R.id.layoutLike).hasOnClickListeners());
        assertEquals(String.valueOf(likes + 1), text(a, R.id.txtLike));
        assertEquals(String.valueOf(likes + 1), serverNews("6").getNewsLikes());
        Map<String, String> map = new HashMap<>();
        map.put("user_token", token);
        // The account is new, so the article it just liked is the only one, and it is first in
        // page 0.
        assertEquals("6", App.API().getLikedNews(map, 0, 10).execute().body().get(0).getNewsId());

        // A second click removes the like. The screen and the server both return to the starting
        // count.
        a.findViewById(R.id.layoutLike).performClick();
        waitUntil(() -> a.findViewById(R.id.layoutLike).hasOnClickListeners());
        assertEquals(String.valueOf(likes), text(a, R.id.txtLike));
        assertEquals(String.valueOf(likes), serverNews("6").getNewsLikes());
    }

    /** Job 10: bookmark on the article; the tab lists, opens, swipes one away, clears all. */
    @Test
    public void bookmarksTabListsOpensSwipesAndClears() throws Exception {
        chooseLanguage("en");
        for (String id : new String[]{"4", "5"}) {
            NewsDetailActivity a = openLoaded(id);
            a.findViewById(R.id.layoutSave).performClick();
            // The toast is checked inside the loop, once for each bookmarked article.
            assertEquals("Added to bookmarks", ShadowToast.getTextOfLatestToast());
        }
        DBHandler db = new DBHandler(RuntimeEnvironment.getApplication());
        // getAllNews(true, "en") returns only bookmarked English rows, so these two saves give
        // exactly 2.
        assertEquals(2, db.getAllNews(true, "en").size());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_bookmarks);
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main);
        // Tab navigation completes asynchronously. The test waits until the host's primary
        // fragment is BookmarksFragment before it reads that fragment's view.
        waitUntil(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof BookmarksFragment);
        Fragment tab = host.getChildFragmentManager().getPrimaryNavigationFragment();
        waitForText(main, "Farmers' market moves to the main square");
        waitForText(main, "Old lighthouse becomes a museum");

        RecyclerView rv = tab.getView().findViewById(R.id.rvNews);
        // Position 1 holds article 5, so the tab lists the bookmarks in the order they were saved.
        // The click goes to the row's cardView, which carries the listener.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cardView).performClick();
        NewsDetailActivity opened = followStarted(main, NewsDetailActivity.class);
        assertEquals("5", opened.getIntent().getStringExtra("newsId"));
        assertTrue(opened.getIntent().getBooleanExtra("fromBookmarks", false));

        // ItemTouchHelper keeps its callback in the private field mCallback. The helper is the
        // list's first item decoration, so calling onSwiped on it directly replaces a drag
        // gesture.
        Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        ItemTouchHelper.Callback swipe = (ItemTouchHelper.Callback) field.get(rv.getItemDecorationAt(0));
        swipe.onSwiped(rv.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        settle();
        // Swiping row 0 (article 4) removes it from the adapter. It also resets its flag to "0",
        // but the database row is kept, because getSingleNews("4") still finds it.
        assertEquals(1, rv.getAdapter().getItemCount());
        List<NewsModel> left = db.getAllNews(true, "en");
        assertEquals(1, left.size());
        assertEquals("5", left.get(0).getNewsId());
        assertEquals("0", db.getSingleNews("4").getIsBookmark());

        assertNotNull(shadowOf(main).getOptionsMenu().findItem(R.id.action_remove_bookmarks));
        // The clear-all menu item empties the bookmarks. The empty message only shows after the
        // delayed step that later() runs.
        shadowOf(main).clickMenuItem(R.id.action_remove_bookmarks);
        later();
        waitForText(main, "No bookmarks yet");
        assertEquals(0, db.getAllNews(true, "en").size());

        // Clearing and leaving at once: the delayed empty state finds the screen gone.
        db.addNews(stored("9", "en", "1", "Kept for a moment"));
        // A fresh screen is needed because the bookmarks tab above is already empty. Article 9
        // gives the clear-all action something to remove.
        ActivityController<MainActivity> gone = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationView) gone.get().findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_bookmarks);
        waitForText(gone.get(), "Kept for a moment");
        shadowOf(gone.get()).clickMenuItem(R.id.action_remove_bookmarks);
        // The activity is destroyed before the delayed empty-state step runs. The test passes as
        // long as running that step afterwards throws nothing.
        gone.pause().stop().destroy();
        later();
    }

    /** An unreachable server shows the article's error state, whose retry loads it; a refused comment keeps the send button. */
    @Test
    public void articleFailureRetriesAndRefusedCommentKeepsSend() throws Exception {
        chooseLanguage("en");
        int closed;
        // Binding port 0 gets a free loopback port. Try-with-resources closes the socket again, so
        // connecting to that port is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = socket.getLocalPort();
        }
        Api real = useBackend("http://127.0.0.1:" + closed + "/", null);
        // Uses open() and not openLoaded(), because against the closed port the content never
        // turns visible.
        NewsDetailActivity a = open("3", false);
        TextView retry = waitForText(a, "Try again");
        // The real Api goes back before the retry, so the retry reaches the working server and the
        // content appears.
        useApi(real);
        retry.performClick();
        waitUntil(() -> a.findViewById(R.id.layoutContent).getVisibility() == View.VISIBLE);
        waitForText(a, "River festival draws record crowds");

        signIn(unique("refused"));
        // With the error backend the comment send fails. The test expects the failure toast, and a
        // second send must still work once the real Api is back.
        useBackend(errorBackend(), null);
        ((EditText) a.findViewById(R.id.etCommentText)).setText("Refused by the server");
        a.findViewById(R.id.cardCommentSend).performClick();
        waitUntil(() -> "Could not reach the server".equals(ShadowToast.getTextOfLatestToast()));
        useApi(real);
        ((EditText) a.findViewById(R.id.etCommentText)).setText("Accepted this time");
        a.findViewById(R.id.cardCommentSend).performClick();
        waitUntil(() -> "Comment sent".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Job 11: the sheet pages the comments; signed out sends go to sign-in, signed in they post. */
    @Test
    public void commentsPageAndSignedInUserPosts() throws Exception {
        chooseLanguage("en");
        Map<String, String> seed = new HashMap<>();
        seed.put("email", unique("seed"));
        seed.put("fullname", "Seeder");
        seed.put("user_token", App.API().postRegister(seed).execute().body().getUserToken());
        seed.put("news_id", "17");
        // Each direct read takes another per_page, so that the HTTP cache never answers it.
        List<CommentsModel> all = App.API().getComments("17", 0, 1000).execute().body();
        for (int i = all.size(); i < 12; i++) {
            seed.put("comment", "Seeded comment number " + i);
            App.API().postComment(seed).execute();
        }
        // The total can be above 12 when earlier runs left comments, so the expectations below are
        // built from it and not from a fixed number.
        int total = App.API().getComments("17", 0, 1001).execute().body().get(0).getTotalRows();

        NewsDetailActivity a = openLoaded("17");
        // The comments entry is an action view in the toolbar menu. Clicking that view opens the
        // comment sheet.
        View action = ((Toolbar) a.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_comments).getActionView();
        action.performClick();
        RecyclerView rv = a.findViewById(R.id.rvComments);
        // The first page is expected to hold 10 comments. later() then runs the sheet's delayed
        // step, after which two pages are expected: a total of 13 gives 13 rows, and a total of 25
        // gives 20.
        waitUntil(() -> rv.getAdapter().getItemCount() >= 10);
        later();
        waitUntil(() -> rv.getAdapter().getItemCount() == Math.min(total, 20));
        assertEquals(String.valueOf(total), text(a, R.id.txtBottomTotalComments));
        // The badge is capped at 99, so a total of 150 reads "99".
        assertEquals(String.valueOf(Math.min(total, 99)), texts(action).trim());
        // The app bar is expected to be hidden while the comment sheet is open.
        assertEquals(View.GONE, a.findViewById(R.id.appBar).getVisibility());

        a.findViewById(R.id.cardCommentSend).performClick();
        Intent auth = shadowOf(a).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), auth.getComponent().getClassName());
        assertEquals("comments", auth.getStringExtra("from"));

        String token = signIn(unique("comment"));
        ((EditText) a.findViewById(R.id.etCommentText)).setText("Nice read!");
        a.findViewById(R.id.cardCommentSend).performClick();
        waitUntil(() -> "Comment sent".equals(ShadowToast.getTextOfLatestToast()));
        // The new account has exactly one comment, and the article's total has grown by one. That
        // total is read with per_page 1002 so the cache cannot answer.
        assertEquals(1, userComments(token));
        assertEquals(total + 1, (int) App.API().getComments("17", 0, 1002).execute().body().get(0).getTotalRows());
    }

    /** A comment under 10 characters is refused with a message and nothing is sent. */
    @Test
    public void shortCommentIsRefusedAndNotSent() throws Exception {
        chooseLanguage("en");
        NewsDetailActivity a = openLoaded("2");
        String token = signIn(unique("short"));
        ((EditText) a.findViewById(R.id.etCommentText)).setText("Too short");
        a.findViewById(R.id.cardCommentSend).performClick();
        assertEquals("The comment must have at least 10 characters", ShadowToast.getTextOfLatestToast());
        // The progress bar staying hidden and the zero count after settle() both show that no
        // request was made.
        assertEquals(View.GONE, a.findViewById(R.id.pbCommentSend).getVisibility());
        settle();
        assertEquals(0, userComments(token));
    }

    /** news_visited is posted once per article id: reopening the same article is not counted. */
    @Test
    public void visitIsCountedOncePerArticle() throws Exception {
        chooseLanguage("en");
        int views = Integer.parseInt(serverNews("7").getNewsVisited());
        openLoaded("7");
        // The id of the last visited article is kept in the visitedId preference. Waiting for it
        // marks the first visit as posted.
        waitUntil(() -> "7".equals(SharedPreferencesHelper.getString("visitedId", null)));
        NewsDetailActivity again = openLoaded("7");
        settle();
        // The server count rose by one only. The second screen shows the count the server sent,
        // with no extra one added for a visit, because the visit was not posted again.
        assertEquals(views + 1, Integer.parseInt(serverNews("7").getNewsVisited()));
        assertEquals(views + " views", text(again, R.id.txtNewsViewed));
    }

    /** Offline, an article not opened from bookmarks shows the offline state, even when cached. */
    @Test
    public void offlineArticleShowsOfflineState() {
        chooseLanguage("en");
        // The article is opened once online so a local copy exists. Offline, that copy must still
        // not be shown without fromBookmarks.
        openLoaded("3");
        goOffline();
        NewsDetailActivity a = open("3", false);
        settle();
        waitForText(a, "No internet connection");
        assertEquals(View.GONE, a.findViewById(R.id.layoutContent).getVisibility());
        // findText returning null means the article title appears nowhere in the view tree.
        assertNull(findText(a.getWindow().getDecorView(), "River festival draws record crowds"));
    }

    /** Offline, a bookmarked article opens from the database, with the like button off. */
    @Test
    public void bookmarkedArticleOpensOfflineFromDatabase() {
        chooseLanguage("en");
        // The stored copy is a bookmark, with flag "1", in English, and it can only come from the
        // database because the device is offline.
        new DBHandler(RuntimeEnvironment.getApplication()).addNews(stored("8", "en", "1", "Stored copy title"));
        goOffline();
        NewsDetailActivity a = open("8", true);
        settle();
        waitForText(a, "Stored copy title");
        assertEquals(View.VISIBLE, a.findViewById(R.id.layoutContent).getVisibility());
        assertEquals("7 views", text(a, R.id.txtNewsViewed));
        assertTrue(shadowOf((android.webkit.WebView) a.findViewById(R.id.webView))
                .getLastLoadDataWithBaseURL().data.contains("Stored copy title body"));
        // The like button is turned off, since a like cannot be sent offline.
        assertFalse(a.findViewById(R.id.layoutLike).isEnabled());
        assertNull(findText(a.getWindow().getDecorView(), "No internet connection"));
    }

    /**
     * DBHandler: the bookmark flag and language filter of getAllNews, existNews, updates by
     * news_id, and the subscribes table.
     */
    @Test
    public void dbHandlerRules() {
        DBHandler db = new DBHandler(RuntimeEnvironment.getApplication());
        // Three rows: an English bookmark, a Russian bookmark and an English row that is only
        // cached.
        db.addNews(stored("a", "en", "1", "English bookmark"));
        db.addNews(stored("b", "ru", "1", "Russian bookmark"));
        db.addNews(stored("c", "en", "0", "English cached"));

        List<NewsModel> en = db.getAllNews(true, "en");
        assertEquals(1, en.size());
        assertEquals("a", en.get(0).getNewsId());
        assertEquals("English bookmark", en.get(0).getNewsTitle());
        assertEquals("b", db.getAllNews(true, "ru").get(0).getNewsId());
        // Without the bookmark filter all 3 rows come back even though one is Russian, so the
        // language is applied only together with the bookmark flag.
        assertEquals(3, db.getAllNews(false, "en").size());

        assertTrue(db.existNews("c"));
        assertFalse(db.existNews("zz"));

        NewsModel c = db.getSingleNews("c");
        c.setIsBookmark("1");
        c.setNewsTitle("English cached, renamed");
        // Updating by news_id changes row c only. It now counts as a bookmark, giving 2, and row a
        // keeps its title and flag.
        db.updateNewsSingle(c);
        assertEquals(2, db.getAllNews(true, "en").size());
        assertEquals("English cached, renamed", db.getSingleNews("c").getNewsTitle());
        assertEquals("English bookmark", db.getSingleNews("a").getNewsTitle());
        assertEquals("1", db.getSingleNews("a").getIsBookmark());

        // Subscriptions live in their own table, keyed by category id. Deleting category 2 makes
        // isSubscribed("2") false again.
        db.addToSubscribes(new SubscribeModel("2", "Technology"));
        assertTrue(db.isSubscribed("2"));
        assertFalse(db.isSubscribed("3"));
        db.deleteFromSubscribes("2");
        assertFalse(db.isSubscribed("2"));
    }
}
