/*
 * Lists the news items liked by the user behind the stored token, paging them from the API into a
 * RecyclerView inside a StatefulLayout with loading, content, custom empty, offline and error
 * states. onCreateView binds the views, starts an interstitial load and a banner, then requests
 * offset 0. The endless scroll listener then calls loadMore, while swipe and retry call refresh,
 * which clears the shared newsList and the paging counters before asking again. All responses
 * arrive in the callback inside getLikedNews, which updates TOTAL_ROWS, PAGES and REQS and appends
 * rows. The fragment also adds a search menu item and opens detail screens with a possible
 * interstitial.
 */
package ru.garvofen.newsautopublisher.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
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
import ru.garvofen.newsautopublisher.R;
import ru.garvofen.newsautopublisher.adapters.NewsAdapter;
import ru.garvofen.newsautopublisher.databinding.FragmentUserLikedNewsBinding;
import ru.garvofen.newsautopublisher.models.NewsModel;
import ru.garvofen.newsautopublisher.ui.activities.FragmentsActivity;
import ru.garvofen.newsautopublisher.ui.activities.NewsDetailActivity;
import ru.garvofen.newsautopublisher.ui.activities.SearchActivity;
import ru.garvofen.newsautopublisher.utils.AdHelper;
import ru.garvofen.newsautopublisher.utils.EndlessRecyclerViewScrollListener;
import ru.garvofen.newsautopublisher.utils.MyUtils;
import ru.garvofen.newsautopublisher.utils.SharedPreferencesHelper;

public class UserLikedNewsFragment extends Fragment {

    private FragmentUserLikedNewsBinding binding;
    private Context ctx;
    private FragmentsActivity activity;

    private StatefulLayout mStateful;
    private SwipeRefreshLayout mSwipeRefresh;
    private LinearLayout layoutLoading;
    private RecyclerView rvLikedNews;
    private NewsAdapter newsAdapter;
    private EndlessRecyclerViewScrollListener scrollListener;
    private InterstitialAd mInterstitialAd = null;

    /**
     * TOTAL_ROWS starts at Config.NEWS_TOTAL_ROWS and is replaced by the server figure after each
     * non-empty response. PAGE is an item offset that grows by PER_PAGE, PAGES is the server's
     * page count, and REQS counts non-empty responses since the last refresh.
     */
    private int TOTAL_ROWS = Config.NEWS_TOTAL_ROWS, PER_PAGE = Config.NEWS_PER_PAGE, PAGE = 0, PAGES = 0, REQS = 0;
    private List<NewsModel> newsList;

    /**
     * Only the most recent request is kept, and that is the one onDestroy cancels.
     */
    private Call<List<NewsModel>> callLikedNews = null;
    private FrameLayout adContainer = null;

    /**
     * Shared by the offline and error states, so their retry action runs refresh.
     */
    private final View.OnClickListener refreshListener = view -> refresh();


    public UserLikedNewsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu and onOptionsItemSelected are called for the search item.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentUserLikedNewsBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        ctx = root.getContext();
        activity = (FragmentsActivity) getActivity();

        initViews();

        loadInterstitialAd();

        AdHelper.showBannerAd(ctx, adContainer, rvLikedNews);

        // With no network the first request is skipped and the offline state replaces the loading
        // state.
        if(MyUtils.isNetworkAvailable(ctx)){
            getLikedNews(PAGE);
        } else {
            mStateful.showOffline(refreshListener);
        }

        return root;
    }

    private void initViews() {
        adContainer = binding.adContainer;
        mStateful = binding.stateful;
        // Loading is shown as soon as the StatefulLayout is bound, before the list is set up.
        stateShowLoading();
        mSwipeRefresh = binding.swipeRefresh;
        layoutLoading = binding.layoutLoading.layoutLoading;
        rvLikedNews = binding.rvLikedNews;
        // The adapter receives the same list instance that this fragment later fills and clears.
        newsList = new ArrayList<>();
        newsAdapter = new NewsAdapter(ctx, newsList, "");
        LinearLayoutManager layoutManager = new LinearLayoutManager(ctx);
        rvLikedNews.setLayoutManager(layoutManager);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // relayout of itself when rows change.
        rvLikedNews.setHasFixedSize(true);
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager, PER_PAGE) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                loadMore();
            }
        };
        // Clearing first leaves this listener as the only one that can trigger loadMore.
        rvLikedNews.clearOnScrollListeners();
        rvLikedNews.addOnScrollListener(scrollListener);

        // The wrapper is always built but attached only when Config.SHOW_ADS is true.
        RecyclerView.Adapter nativeAdAdapter = AdmobNativeAdAdapter.Builder
                .with(Config.ADMOB_NATIVE_AD_ID, newsAdapter, "small")
                .adItemIterval(Config.RV_NATIVE_AD_REPEAT_INTERVAL)
                .build();
        rvLikedNews.setAdapter(!Config.SHOW_ADS ? newsAdapter : nativeAdAdapter);

        initListeners();
    }

    private void initListeners(){
        mSwipeRefresh.setOnRefreshListener(() -> refresh());

        // The click listener is set on newsAdapter itself, so taps work whether or not the ad
        // wrapper is attached.
        newsAdapter.setOnItemClickListener((view, obj, position) -> {
            NewsModel news = (NewsModel) obj;
            Intent intent = new Intent(ctx, NewsDetailActivity.class);
            intent.putExtra("newsId", news.getNewsId());
            intent.putExtra("newsType", news.getNewsType());
            intent.putExtra("newsTitle", news.getNewsTitle());
            intent.putExtra("newsDate", news.getNewsDate());
            intent.putExtra("newsCatName", news.getNewsCatName());
            // Unlike the comments list, the tapped item's real comment count is passed to the
            // detail screen.
            intent.putExtra("newsComments", news.getNewsCommentsCnt());
            startActivity(intent);
            showInterstitialAd();
        });
    }

    private void stateShowLoading() {
        // Uses the loading overload that takes the "news" message.
        mStateful.showLoading("news");
    }

    private void getLikedNews(int mPage) {
       Map<String, String> params = new HashMap<>();
       params.put("user_token", MyUtils.getUserToken());
       params.put("lang", MyUtils.getUserLang());

       callLikedNews = App.API().getLikedNews(params, mPage, PER_PAGE);
       callLikedNews.enqueue(new Callback<List<NewsModel>>() {
           @Override
           public void onResponse(Call<List<NewsModel>> call, @NonNull Response<List<NewsModel>> response) {
               Log.d("MYMY", response.raw().toString());
               // A non-success reply is wrapped in an HttpException and handed to onFailure, so
               // every failure shares one path.
               if(response.isSuccessful() && response.body() != null) {
                   // An empty body at offset 0 means nothing is liked; an empty later page changes
                   // nothing on screen.
                   if (response.body().size() == 0){
                       if(mPage == 0) {
                           stateEmpty();
                           MyUtils.showHideAd(adContainer, false);
                       }
                   }else {
                       // The totals are read from the first row of every non-empty page.
                       TOTAL_ROWS = response.body().get(0).getTotalRows();
                       PAGES = response.body().get(0).getPages();
                       REQS++;
                       // Rows are added only while REQS stays within PAGES. Example: with PAGES 2,
                       // a third non-empty response raises REQS to 3 and its rows are dropped, but
                       // content stays visible.
                       if(REQS <= PAGES) {
                           newsList.addAll(response.body());
                           newsAdapter.notifyDataSetChanged();
                       }
                       mStateful.showContent();

                       // The banner container is shown after the first page only when the server
                       // reports at least one row.
                       if(mPage == 0) {
                           MyUtils.showHideAd(adContainer, TOTAL_ROWS > 0);
                       }
                   }
                   // Both the swipe spinner and the bottom loading row are stopped on every
                   // successful reply, empty or not.
                   mSwipeRefresh.setRefreshing(false);
                   MyUtils.hideLoading(layoutLoading);
               } else onFailure(call, new HttpException(response));
           }

           @Override
           public void onFailure(Call<List<NewsModel>> call, @NonNull Throwable t) {
               mSwipeRefresh.setRefreshing(false);
               MyUtils.hideLoading(layoutLoading);
               // A failure on any page swaps the whole list for the error state.
               mStateful.showError(refreshListener);
               MyUtils.showHideAd(adContainer, false);
           }
       });
    }

    private void stateEmpty() {
        // The empty case uses a custom state with its own message and image instead of the default
        // empty view.
        mStateful.showCustom(new CustomStateOptions()
                .message(getString(R.string.str_liked_empty))
                .image(R.drawable.ic_like_empty));
    }

    private void refresh(){
        // Offline, it returns early with the spinner stopped, leaving the list and the counters
        // untouched.
        if(!MyUtils.isNetworkAvailable(ctx)){
            mStateful.showOffline(refreshListener);
            mSwipeRefresh.setRefreshing(false);
            return;
        }

        // The counters are reset and the list cleared before the request, so the new first page is
        // not appended after stale rows and REQS counts from one again.
        REQS = 0;
        PAGE = 0;
        newsList.clear();
        scrollListener.resetState();
        stateShowLoading();
        getLikedNews(PAGE);
    }

    private void loadMore() {
        // Loading stops only once the list holds more than TOTAL_ROWS items or more than
        // NEWS_TOTAL_ROWS (100). A list of exactly 100 items still asks for one more page.
        if(newsList.size() > TOTAL_ROWS || newsList.size() > Config.NEWS_TOTAL_ROWS)
            return;
        MyUtils.showLoading(layoutLoading);
        // Advances the offset and requests it in one step. Example: with PER_PAGE 10, successive
        // calls ask for offsets 10, 20 and 30.
        getLikedNews(PAGE = PAGE + PER_PAGE);
    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loads one interstitial per created view; mInterstitialAd stays null until the load
        // succeeds.
        InterstitialAd.load(ctx, Config.ADMOB_INTERSTITIAL_AD_ID, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d("MYMY", "ad interstitiall failed fullscreen: " + adError);
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("MYMY", "ad interstitial showed fullscreen");
                        // After the ad shows, the counter is reset and the reference cleared, so
                        // that ad object is never shown again; another is loaded only when
                        // onCreateView runs again.
                        SharedPreferencesHelper.setInt("inter_total", 0);
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("MYMY", "ad interstitial dismissed fullscreen");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                Log.d("MYMY", "ad interstitial error: " + adError);
                mInterstitialAd = null;
            }
        });
    }

    private void showInterstitialAd() {
        // Returns unless ads are enabled and the stored "inter_total" counter has reached
        // INTERSTITIAL_AD_CLICK_INTERVAL. Example: with an interval of 3 and a stored 3, an ad
        // shows if one has loaded; otherwise the counter is kept.
        if(!Config.SHOW_ADS || (SharedPreferencesHelper.getInt("inter_total", 0) < Config.INTERSTITIAL_AD_CLICK_INTERVAL))
            return;
        if (mInterstitialAd != null) {
            mInterstitialAd.show(activity);
            SharedPreferencesHelper.setInt("inter_total", 0);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the search item to the host's options menu.
        inflater.inflate(R.menu.menu_search, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            // Only the search item is handled here; every selection is still passed to super, and
            // its result is returned.
            startActivity(new Intent(ctx, SearchActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(binding != null){
            // Dropping the binding after the view is gone stops this field from keeping the old
            // view tree.
            binding = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending request when the fragment is destroyed.
        if(callLikedNews != null){
            callLikedNews.cancel();
        }
    }
}
