/*
 * Shows the news of one category as a paged list with pull-to-refresh, native ads mixed into the
 * list, a banner and an interstitial, plus a menu action that toggles the user's subscription to
 * the category. onCreate reads the category from the intent, builds the views and listeners, and
 * fetches the first page. After that, the scroll listener calls loadMore, which moves the PAGE
 * offset and calls getNews again, while refresh resets that paging state and starts over. getNews
 * appends each page to newsList, which NewsAdapter shows, and switches the stateful layout between
 * loading, content, empty and error. Tapping an item opens NewsDetailActivity and may show the
 * interstitial loaded in onCreate.
 */
package ru.garvofen.newsautopublisher.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.ads.rvadapter.AdmobNativeAdAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.gturedi.views.CustomStateOptions;
import com.gturedi.views.StatefulLayout;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import ru.garvofen.newsautopublisher.App;
import ru.garvofen.newsautopublisher.Config;
import ru.garvofen.newsautopublisher.DBHandler;
import ru.garvofen.newsautopublisher.R;
import ru.garvofen.newsautopublisher.adapters.NewsAdapter;
import ru.garvofen.newsautopublisher.databinding.ActivityCategoryBinding;
import ru.garvofen.newsautopublisher.models.NewsModel;
import ru.garvofen.newsautopublisher.models.RespModel;
import ru.garvofen.newsautopublisher.models.SubscribeModel;
import ru.garvofen.newsautopublisher.utils.AdHelper;
import ru.garvofen.newsautopublisher.utils.EndlessRecyclerViewScrollListener;
import ru.garvofen.newsautopublisher.utils.MyUtils;
import ru.garvofen.newsautopublisher.utils.SharedPreferencesHelper;

public class CategoryActivity extends BaseActivity {

    /**
     * Same object as this, kept so callbacks inside anonymous classes and lambdas can pass the
     * activity as a Context.
     */
    private CategoryActivity activity;
    private ActivityCategoryBinding binding;

    private List<NewsModel> newsList;
    private NewsAdapter newsAdapter;
    private SwipeRefreshLayout mSwipeRefresh;

    private String mOneSignalPlayerId;
    private RecyclerView rvNews;
    /**
     * Kept so onDestroy can cancel the page request.
     */
    private Call<List<NewsModel>> callNews = null;
    private DBHandler db;
    private LinearLayout layoutLoading;
    private StatefulLayout mStateful;
    private View parentLayout;
    private String categoryId;
    private String categoryName;
    private Intent intent;
    /**
     * Starts at the config limit and is replaced by the total row count the server reports with
     * each non-empty page; loadMore compares the list size against it.
     */
    private int TOTAL_ROWS = Config.NEWS_TOTAL_ROWS;
    /**
     * Offset of the last requested page, not a page number: it grows by PER_PAGE with each
     * loadMore and returns to 0 on refresh.
     */
    private int PAGE = 0;
    private int PER_PAGE = Config.NEWS_PER_PAGE;
    /**
     * Page count reported by the server; together with REQS it decides whether a response is
     * appended.
     */
    private int PAGES = 0;
    /**
     * Number of non-empty responses received since the last refresh.
     */
    private int REQS = 0;
    private EndlessRecyclerViewScrollListener scrollListener;
    private Call<RespModel> callPostSubscribe = null;
    /**
     * True when the category id starts with a digit; only then is the subscribe menu item visible.
     */
    private boolean isNormalCategory = false;

    private FrameLayout adContainer = null;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyUtils.incrementInterstitialInterval();
        binding = ActivityCategoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;

        db = new DBHandler(this);
        intent = getIntent();
        categoryId = intent.getStringExtra("categoryId");
        categoryName = intent.getStringExtra("categoryName");
        // categoryId must be a non-empty string here, because charAt(0) throws on an empty string
        // and a null id throws before that.
        isNormalCategory = Character.isDigit(categoryId.charAt(0));
        // The player id stays null when OneSignal has no device state, and is then sent as null
        // with a subscribe request.
        if (OneSignal.getDeviceState() != null) {
            mOneSignalPlayerId = OneSignal.getDeviceState().getUserId();
        }
        initViews();
        // The interstitial is loaded only here; once it has been shown or has failed, the field is
        // cleared and this screen loads no other ad.
        loadInterstitialAd();
        AdHelper.showBannerAd(this, adContainer, rvNews);
        // Without a network no page is requested and the offline state is shown instead; refresh
        // checks the network again before loading.
        if (MyUtils.isNetworkAvailable(this)) {
            getNews(PAGE);
        } else {
            mStateful.showCustom(new CustomStateOptions()
                    .message(getResources().getString(R.string.stfOfflineMessage))
                    .image(R.drawable.stf_ic_offline));
        }
    }

    private void initViews() {
        adContainer = binding.adContainer;
        setSupportActionBar(binding.layoutToolbar.toolbar);
        // Clears the default title so only the toolbar's own text view shows the category name.
        setTitle("");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.layoutToolbar.toolbarTitle.setText(categoryName);

        rvNews = binding.rvNews;
        mStateful = binding.stateful;
        // Shows the loading state and hides the ad container until the first page answers.
        stateShowLoading();
        mSwipeRefresh = binding.swipeRefresh;
        layoutLoading = binding.layoutLoading.layoutLoading;

        parentLayout = binding.getRoot();
        newsList = new ArrayList<>();
        newsAdapter = new NewsAdapter(activity, newsList, "");
        rvNews.setAdapter(newsAdapter);

        newsList = new ArrayList<>();
        newsAdapter = new NewsAdapter(activity, newsList, "");
        LinearLayoutManager llm = new LinearLayoutManager(this);
        rvNews.setLayoutManager(llm);
        rvNews.setHasFixedSize(true);

        // The onLoadMore override ignores its page and count arguments; paging is tracked by PAGE
        // and loadMore instead.
        scrollListener = new EndlessRecyclerViewScrollListener(llm, PER_PAGE) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                loadMore();
            }
        };
        // Removes any earlier scroll listeners so only this one can trigger loadMore.
        rvNews.clearOnScrollListeners();
        rvNews.addOnScrollListener(scrollListener);

        // Wraps newsAdapter so native ads appear every RV_NATIVE_AD_REPEAT_INTERVAL items; item
        // clicks and notifyDataSetChanged calls in this class go to newsAdapter whether or not it
        // is wrapped.
        AdmobNativeAdAdapter adapter = AdmobNativeAdAdapter.Builder.with(Config.ADMOB_NATIVE_AD_ID, newsAdapter, "custom")
                .adItemIterval(Config.RV_NATIVE_AD_REPEAT_INTERVAL)
                .build();
        // With SHOW_ADS false the list shows newsAdapter directly.
        rvNews.setAdapter(Config.SHOW_ADS ? adapter : newsAdapter);

        initListeners();
    }

    private void initListeners() {

        mSwipeRefresh.setOnRefreshListener(this::refresh);

        // The listener receives the item as a plain object, so it is cast back to NewsModel; the
        // detail screen gets the id, title, date, category name and comment count as extras.
        newsAdapter.setOnItemClickListener((v, news, pos) -> {
            NewsModel newsModel = (NewsModel) news;
            Intent nIntent = new Intent(activity, NewsDetailActivity.class);
            nIntent.putExtra("newsId", newsModel.getNewsId());
            nIntent.putExtra("newsTitle", newsModel.getNewsTitle());
            nIntent.putExtra("newsDate", newsModel.getNewsDate());
            nIntent.putExtra("newsCatName", newsModel.getNewsCatName());
            nIntent.putExtra("newsComments", newsModel.getNewsCommentsCnt());
            startActivity(nIntent);
            // Runs after the detail screen has been started, and shows an ad only when ads are on,
            // the click counter has reached its interval and an ad is loaded.
            showInterstitialAd();
        });
    }

    /**
     * mPage is sent together with a fixed size of PER_PAGE. loadMore advances PAGE by PER_PAGE, so
     * successive calls send 0, 10, 20 and so on.
     */
    private void getNews(int mPage) {
        // Category and language are always sent; the user token only when one is stored.
        Map<String, String> params = new HashMap<>();
        params.put("category_id", categoryId);
        params.put("lang", MyUtils.getUserLang());
        if (MyUtils.getUserToken() != null) {
            params.put("user_token", MyUtils.getUserToken());
        }

        callNews = App.API().getNewsByCat(params, mPage, PER_PAGE);
        callNews.enqueue(new Callback<List<NewsModel>>() {
            @Override
            public void onResponse(Call<List<NewsModel>> call, Response<List<NewsModel>> response) {
                Log.d("MYMY", response.raw().toString());
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().size() != 0) {
                            // Total rows and page count come from the first item of each page, so
                            // every non-empty page overwrites them with the server's latest
                            // figures.
                            TOTAL_ROWS = response.body().get(0).getTotalRows();
                            PAGES = response.body().get(0).getPages();
                            REQS++;
                            // Pages beyond the reported count are dropped: with PAGES = 3, the
                            // fourth non-empty response raises REQS to 4 and is not appended,
                            // though the content state is still shown.
                            if (REQS <= PAGES) {
                                newsList.addAll(response.body());
                                newsAdapter.notifyDataSetChanged();
                            }
                            mStateful.showContent();
                            // Only the first page decides whether the ad container is shown, and
                            // only if the server reports any rows.
                            if (mPage == 0) {
                                MyUtils.showHideAd(adContainer, TOTAL_ROWS > 0);
                            }
                        } else if (mPage == 0) {
                            mStateful.showEmpty();
                            MyUtils.showHideAd(adContainer, false);
                        }
                        mSwipeRefresh.setRefreshing(false);
                        MyUtils.hideLoading(layoutLoading);
                    } else {
                        mStateful.showEmpty();
                    }
                } else onFailure(call, new HttpException(response));
            }

            @Override
            public void onFailure(Call<List<NewsModel>> call, Throwable t) {
                mSwipeRefresh.setRefreshing(false);
                MyUtils.hideLoading(layoutLoading);
                // The error state's retry button runs refresh through refreshListener.
                mStateful.showError(refreshListener);
                MyUtils.showHideAd(adContainer, false);
            }
        });

    }

    private View.OnClickListener refreshListener = v -> {
        refresh();
    };

    private void refresh() {
        // Without a network the current list stays as it is and only the pull-to-refresh spinner
        // is stopped.
        if (!MyUtils.isNetworkAvailable(this)) {
            MyUtils.showSnackbar(parentLayout, getString(R.string.str_err_network_connection));
            mSwipeRefresh.setRefreshing(false);
        } else {
            // Paging state returns to the start, the list is emptied and the scroll listener's
            // state is reset, so the next request asks for offset 0.
            REQS = 0;
            PAGE = 0;
            newsList.clear();
            newsAdapter.notifyDataSetChanged();
            scrollListener.resetState();
            stateShowLoading();
            getNews(PAGE);
        }
    }

    private void loadMore() {
        // Loading stops once the list holds more than TOTAL_ROWS items or more than
        // NEWS_TOTAL_ROWS (100). At exactly 100 items, 100 > 100 is false, so one more page is
        // requested.
        if (newsList.size() > TOTAL_ROWS || newsList.size() > Config.NEWS_TOTAL_ROWS) {
            return;
        } else {
            MyUtils.showLoading(layoutLoading);
            // The offset is advanced before the request is sent, so PAGE already holds the offset
            // of the page being fetched.
            PAGE += PER_PAGE;
            getNews(PAGE);
        }
    }

    private void stateShowLoading() {
        // Every loading state also hides the ad container.
        mStateful.showLoading("news");
        MyUtils.showHideAd(adContainer, false);
    }

    //Начало interstitial ad
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, Config.ADMOB_INTERSTITIAL_AD_ID, adRequest, new InterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        Log.d("MYMY", "ad interstitiall failed fullscreen: " + adError);
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("MYMY", "ad interstitial showed fullscreen");
                        // The click counter is reset when the ad actually appears, as well as
                        // right after show() in showInterstitialAd.
                        SharedPreferencesHelper.setInt("inter_total", 0);
                        // Clearing the field keeps this ad from being shown twice; no new ad is
                        // loaded afterwards.
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("MYMY", "ad interstitial dismissed fullscreen");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d("MYMY", "ad interstitial error: " + loadAdError);
                mInterstitialAd = null;
            }
        });
    }

    private void showInterstitialAd() {
        // The "inter_total" preference must reach INTERSTITIAL_AD_CLICK_INTERVAL before an ad is
        // shown, for example 3 when the interval is 3, and is set back to 0 once an ad is shown.
        if (Config.SHOW_ADS &&
                SharedPreferencesHelper.getInt("inter_total", 0) >= Config.INTERSTITIAL_AD_CLICK_INTERVAL) {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(activity);
                SharedPreferencesHelper.setInt("inter_total", 0);
            }
        }
    }
    //Конец interstitial ad


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (callNews != null) {
            callNews.cancel();
        }
        if (mInterstitialAd != null) {
            mInterstitialAd = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Up navigation calls incrementInterstitialInterval before closing, as onCreate does when
        // the screen opens.
        if (itemId == android.R.id.home) {
            MyUtils.incrementInterstitialInterval();
            finish();
        } else if (itemId == R.id.action_subscribe) {
            // Subscribing needs a stored user token; without one the login screen opens with
            // "from" set to "category".
            if (MyUtils.getUserToken() != null) {
                postAddToSubscribes(item);
            } else {
                startActivity(new Intent(this, AuthActivity.class)
                        .putExtra("from", "category"));
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cats, menu);
        MenuItem item = menu.findItem(R.id.action_subscribe);
        // The item is hidden for ids that do not start with a digit, but its icon and check state
        // are still set below.
        if (!isNormalCategory) {
            item.setVisible(false);
        }
        // The icon reflects the subscription stored in the local database, not the server's state.
        if (db.isSubscribed(categoryId)) {
            item.setIcon(R.drawable.ic_action_notification);
            item.setChecked(true);
        } else {
            item.setIcon(R.drawable.ic_action_notification_empty);
        }
        return true;
    }

    private void postAddToSubscribes(final MenuItem menuItem) {
        // Disabled while the request runs so repeated taps cannot send overlapping requests; every
        // outcome enables it again.
        menuItem.setEnabled(false);
        // The same request both subscribes and unsubscribes; the server's status says which one
        // happened.
        callPostSubscribe = App.API().postAddToSubscribes(MyUtils.getUserToken(), categoryId, mOneSignalPlayerId);
        callPostSubscribe.enqueue(new Callback<RespModel>() {
            @Override
            public void onResponse(Call<RespModel> call, Response<RespModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    int status = response.body().getStatus();
                    // Status 1 means now subscribed and status 2 means now unsubscribed, and each
                    // updates the toast, icon, check state and local database to match; any other
                    // status changes nothing but the enabled flag.
                    if (status == 1) {
                        Toast.makeText(activity, activity.getString(R.string.str_subscribed, categoryName), Toast.LENGTH_SHORT).show();
                        db.addToSubscribes(new SubscribeModel(categoryId, categoryName));
                        menuItem.setIcon(R.drawable.ic_action_notification);
                        menuItem.setChecked(true);
                    }
                    if (status == 2) {
                        Toast.makeText(activity, activity.getString(R.string.str_unsubscribed, categoryName), Toast.LENGTH_SHORT).show();
                        menuItem.setIcon(R.drawable.ic_action_notification_empty);
                        menuItem.setChecked(false);
                        db.deleteFromSubscribes(categoryId);
                    }
                    menuItem.setEnabled(true);
                } else onFailure(call, new HttpException(response));
            }

            @Override
            public void onFailure(Call<RespModel> call, Throwable t) {
                menuItem.setEnabled(true);
                if (parentLayout != null) {
                    MyUtils.showSnackbar(parentLayout, getString(R.string.str_err_server_connection));
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (mInterstitialAd != null) {
            mInterstitialAd = null;
        }
        super.onBackPressed();
    }
}
