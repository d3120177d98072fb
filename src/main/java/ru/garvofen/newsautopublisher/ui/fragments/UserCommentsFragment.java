/*
 * Loads the comments tied to the stored user token from the API in pages of PER_PAGE and shows
 * them in a RecyclerView inside a StatefulLayout, which switches between loading, content, empty,
 * offline and error states. onCreateView binds the views, starts an interstitial load and a
 * banner, then requests the first page. After that, the scroll listener calls loadMore for later
 * pages, and a swipe or retry calls refresh, which resets the paging fields and starts over. Every
 * request ends in the one callback inside getComments, which updates the paging fields and appends
 * rows to commentList, the list the adapter shares. Tapping a comment opens its news item and may
 * show the interstitial.
 */
package ru.garvofen.newsautopublisher.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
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
import ru.garvofen.newsautopublisher.adapters.UserCommentsAdapter;
import ru.garvofen.newsautopublisher.databinding.FragmentUserCommentsBinding;
import ru.garvofen.newsautopublisher.models.CommentsModel;
import ru.garvofen.newsautopublisher.ui.activities.FragmentsActivity;
import ru.garvofen.newsautopublisher.ui.activities.NewsDetailActivity;
import ru.garvofen.newsautopublisher.utils.AdHelper;
import ru.garvofen.newsautopublisher.utils.EndlessRecyclerViewScrollListener;
import ru.garvofen.newsautopublisher.utils.MyUtils;
import ru.garvofen.newsautopublisher.utils.SharedPreferencesHelper;

public class UserCommentsFragment extends Fragment {

    private FragmentUserCommentsBinding binding;
    private Context ctx;
    private FragmentsActivity activity;

    private StatefulLayout mStateful;
    private SwipeRefreshLayout swipeRefresh;
    private LinearLayout layoutLoading;
    private RecyclerView rvComments;
    private UserCommentsAdapter adapter;
    private EndlessRecyclerViewScrollListener scrollListener;
    private List<CommentsModel> commentList;
    /**
     * PAGE is an item offset, not a page index: loadMore adds PER_PAGE to it, so it goes 0, 10,
     * 20. TOTAL_ROWS and PAGES are overwritten from the first item of each non-empty response, and
     * REQS counts non-empty responses since the last refresh.
     */
    private int PAGE = 0, PER_PAGE = 10, TOTAL_ROWS = 100, PAGES = 0, REQS = 0;
    /**
     * Holds only the most recent request, so onDestroy cancels just that one.
     */
    private Call<List<CommentsModel>> callComments;
    private InterstitialAd mInterstitialAd = null;
    private FrameLayout adContainer = null;

    /**
     * One listener is shared by the offline and error states, so their retry button runs the same
     * refresh as a swipe.
     */
    private final View.OnClickListener refreshListener = view -> refresh();


    public UserCommentsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentUserCommentsBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        ctx = root.getContext();
        activity = (FragmentsActivity) getActivity();

        initViews();

        loadInterstitialAd();

        AdHelper.showBannerAd(ctx, adContainer, rvComments);

        // Without a network no request is sent, and the offline state replaces the loading state
        // that initViews set.
        if(MyUtils.isNetworkAvailable(ctx)){
            getComments(PAGE);
        } else {
            mStateful.showOffline(refreshListener);
        }

        return root;
    }

    private void initViews() {
        adContainer = binding.adContainer;
        mStateful = binding.stateful;
        swipeRefresh = binding.swipeRefresh;
        layoutLoading = binding.layoutLoading.layoutLoading;
        // Loading is shown before any data arrives, so the first request has a visible state until
        // its callback switches to content, empty or error.
        mStateful.showLoading();

        rvComments = binding.rvComments;
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        rvComments.setLayoutManager(mLayoutManager);
        commentList = new ArrayList<>();
        // The adapter is given commentList itself, so later addAll and clear calls on this field
        // change what it shows once it is notified.
        adapter = new UserCommentsAdapter(getContext(), commentList, false);
        scrollListener = new EndlessRecyclerViewScrollListener(mLayoutManager, PER_PAGE) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                loadMore();
            }
        };
        // Clearing first leaves this endless-scroll listener as the only one that triggers
        // loadMore.
        rvComments.clearOnScrollListeners();
        rvComments.addOnScrollListener(scrollListener);

        // The native-ad wrapper is always built but attached only when Config.SHOW_ADS is true;
        // clicks reach the inner adapter's listener either way.
        RecyclerView.Adapter nativeAdAdapter = AdmobNativeAdAdapter.Builder
                .with(Config.ADMOB_NATIVE_AD_ID, adapter, "small")
                .adItemIterval(Config.RV_NATIVE_AD_REPEAT_INTERVAL)
                .build();
        rvComments.setAdapter(!Config.SHOW_ADS ? adapter : nativeAdAdapter);

        initListeners();
    }

    private void initListeners() {
        adapter.setOnItemClickListener((view, obj, position) -> {
            CommentsModel comment = (CommentsModel) obj;
            Intent intent = new Intent(getContext(), NewsDetailActivity.class);
            intent.putExtra("newsId", comment.getCommentNewsId());
            intent.putExtra("newsType", comment.getNewsType());
            intent.putExtra("newsTitle", comment.getNewsTitle());
            // A fixed 0 is sent for the comment count, unlike the liked-news list, which sends the
            // item's own count.
            intent.putExtra("newsComments", 0);
            startActivity(intent);
            // The ad check runs after the detail screen is started, and showInterstitialAd may
            // return without showing anything.
            showInterstitialAd();
        });

        swipeRefresh.setOnRefreshListener(() -> refresh());
    }

    private void loadMore() {
        // Stops paging once the list holds more items than TOTAL_ROWS or more than 100. Example:
        // with TOTAL_ROWS 25, pages of 10, 10 and 5 give 25 items, which is not more than 25, so
        // one more request at offset 30 is sent. Its empty response changes nothing on screen
        // because mPage is not 0.
        if(commentList.size() > TOTAL_ROWS || commentList.size() > 100)
            return;
        MyUtils.showLoading(layoutLoading);
        // Advances PAGE by PER_PAGE and requests that offset in one step, so 0 becomes 10, then
        // 20.
        getComments(PAGE = PAGE + PER_PAGE);
    }

    private void refresh() {
        if(MyUtils.isNetworkAvailable(ctx)){
            // The list is emptied and REQS and PAGE are zeroed before the request. This keeps the
            // new first page from being appended after stale rows and makes the REQS check count
            // from one again; the scroll listener's state is reset alongside.
            commentList.clear();
            REQS = 0;
            PAGE = 0;
            scrollListener.resetState();
            mStateful.showLoading();
            getComments(PAGE);
        } else {
            mStateful.showOffline(refreshListener);
            // The spinner must be stopped by hand on this path because no callback will run.
            swipeRefresh.setRefreshing(false);
        }
    }

    private void getComments(int mPage){
        Map<String, String> params = new HashMap<>();
        params.put("user_token", MyUtils.getUserToken());
        params.put("lang", MyUtils.getUserLang());

        // The page offset and PER_PAGE go as separate arguments, with the token and language in
        // the params map.
        callComments = App.API().getUserComments(params, mPage, PER_PAGE);
        callComments.enqueue(new Callback<List<CommentsModel>>() {
            @Override
            public void onResponse(Call<List<CommentsModel>> call, Response<List<CommentsModel>> response) {
                Log.d("MYMY", response.raw().toString());
                // A non-success reply is wrapped in an HttpException and passed to onFailure, so
                // both failure kinds share one error path.
                if(response.isSuccessful() && response.body() != null) {
                    // An empty body on the first request (offset 0) means the user has no
                    // comments; an empty later page leaves the list as it is.
                    if(response.body().size() == 0){
                        if(mPage == 0) {
                            mStateful.showEmpty(getString(R.string.str_empty_user_comment));
                            MyUtils.showHideAd(adContainer, false);
                        }
                    } else {
                        // Each row carries the totals, so the first row of each page refreshes
                        // them.
                        TOTAL_ROWS = response.body().get(0).getTotalRows();
                        PAGES = response.body().get(0).getPages();
                        REQS++;
                        // Rows are appended only while the number of non-empty responses does not
                        // exceed PAGES. Example: with PAGES 3, the first three non-empty responses
                        // are added; a fourth raises REQS to 4 and is dropped, though content is
                        // still shown.
                        if(REQS <= PAGES){
                            commentList.addAll(response.body());
                            adapter.notifyDataSetChanged();
                        }
                        mStateful.showContent();

                        if(mPage == 0) {
                            // After the first page the banner container is shown only when the
                            // server reports at least one row.
                            MyUtils.showHideAd(adContainer, TOTAL_ROWS > 0);
                        }
                    }
                    MyUtils.hideLoading(layoutLoading);
                    swipeRefresh.setRefreshing(false);
                } else onFailure(call, new HttpException(response));
            }

            @Override
            public void onFailure(Call<List<CommentsModel>> call, Throwable t) {
                MyUtils.hideLoading(layoutLoading);
                swipeRefresh.setRefreshing(false);

                // Any failure, including one on a later page, replaces the list with the error
                // state, whose retry runs refresh.
                mStateful.showError(refreshListener);
                MyUtils.showHideAd(adContainer, false);
            }
        });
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
                                // Once the ad has shown, the stored "inter_total" counter is reset
                                // and the reference cleared, so that ad object is not shown twice;
                                // a new one is loaded only when onCreateView runs again.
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
        // Shows an ad only when ads are enabled and the stored "inter_total" counter has reached
        // INTERSTITIAL_AD_CLICK_INTERVAL. Example: with an interval of 3 and a stored 2, it
        // returns at once. If no ad has loaded, nothing happens and the counter is left unchanged.
        if(!Config.SHOW_ADS || (SharedPreferencesHelper.getInt("inter_total", 0) < Config.INTERSTITIAL_AD_CLICK_INTERVAL))
            return;
        if (mInterstitialAd != null) {
            mInterstitialAd.show(activity);
            SharedPreferencesHelper.setInt("inter_total", 0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(binding != null){
            // Dropping the binding once the view is destroyed stops this field from holding the
            // old view tree.
            binding = null;
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the pending page request when the fragment itself is destroyed.
        if(callComments != null){
            callComments.cancel();
        }
        super.onDestroy();
    }
}
