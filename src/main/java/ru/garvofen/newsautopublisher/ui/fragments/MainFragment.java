/*
 * Builds the home screen: a RecyclerView of sections filled by one App.API().getMainData call,
 * inside a StatefulLayout that switches between loading, content, empty, offline and error states,
 * with pull-to-refresh. onCreateView wires the views through initViews, shows a banner ad and
 * starts the first load when the network is up. Each response appends Subject sections to the
 * subjects list that SubjectAdapter renders, and saves the server's ad settings in shared
 * preferences. refresh cancels the pending call and clears that list before loading again. The
 * options menu opens search, settings, share and rate.
 */
package ru.garvofen.newsautopublisher.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.gturedi.views.StatefulLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import ru.garvofen.newsautopublisher.App;
import ru.garvofen.newsautopublisher.Config;
import ru.garvofen.newsautopublisher.R;
import ru.garvofen.newsautopublisher.adapters.SubjectAdapter;
import ru.garvofen.newsautopublisher.databinding.FragmentMainBinding;
import ru.garvofen.newsautopublisher.models.ItemType;
import ru.garvofen.newsautopublisher.models.RespModel;
import ru.garvofen.newsautopublisher.models.SettingModel;
import ru.garvofen.newsautopublisher.models.Subject;
import ru.garvofen.newsautopublisher.ui.activities.MainActivity;
import ru.garvofen.newsautopublisher.ui.activities.SearchActivity;
import ru.garvofen.newsautopublisher.ui.activities.SettingsActivity;
import ru.garvofen.newsautopublisher.utils.AdHelper;
import ru.garvofen.newsautopublisher.utils.MyUtils;
import ru.garvofen.newsautopublisher.utils.SharedPreferencesHelper;

public class MainFragment extends Fragment {

    private FragmentMainBinding binding;

    private Context ctx;
    private StatefulLayout mStateful;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * The same list object is handed to SubjectAdapter, so adding to it and then calling
     * notifyDataSetChanged updates the screen.
     */
    private ArrayList<Subject> subjects;
    private RecyclerView rvItems;
    private SubjectAdapter subjectAdapter;
    private MainActivity activity;

    /**
     * This is the latest main-data request, kept so refresh and onDestroyView can cancel it.
     */
    private Call<RespModel> callData = null;
    private InterstitialAd mInterstitialAd;
    private FrameLayout adContainer = null;

    public MainFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentMainBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        ctx = root.getContext();
        // The cast requires the host to be MainActivity; initViews uses it to install the toolbar.
        activity = (MainActivity) getActivity();

        MobileAds.initialize(ctx, initializationStatus -> {
            Log.d("MYMY", "ad status: " + initializationStatus);
        });

        // Must run before the banner call, because adContainer and rvItems stay null until
        // initViews assigns them.
        initViews();

        AdHelper.showBannerAd(ctx, adContainer, rvItems);

        if (MyUtils.isNetworkAvailable(ctx)) {
            getAllData();
        } else {
            // No click listener is given here; the swipe listener installed in initViews still
            // lets the user retry.
            mStateful.showOffline(null);
        }

        return root;
    }

    private void initViews() {
        adContainer = binding.adContainer;

        activity.setSupportActionBar(binding.layoutToolbar.toolbar);
        activity.setTitle("");
        binding.layoutToolbar.toolbarTitle.setText(getString(R.string.str_fragment_main));

        mStateful = binding.stateful;
        // Called before swipeRefresh and rvItems are assigned; it only needs mStateful and
        // adContainer, which are set above.
        showLoading();
        swipeRefresh = binding.swipeRefresh;
        rvItems = binding.rvItems;

        subjects = new ArrayList<>();
        subjectAdapter = new SubjectAdapter(subjects, ctx);
        LinearLayoutManager layoutManager = new LinearLayoutManager(ctx);
        rvItems.setLayoutManager(layoutManager);
        rvItems.setAdapter(subjectAdapter);

        // Needs swipeRefresh, which is assigned above.
        initListeners();
    }

    private void showLoading() {
        mStateful.showLoading("main");
        // The ad container stays hidden while loading and is shown again only when content
        // appears.
        MyUtils.showHideAd(adContainer, false);
    }

    private void getAllData() {
        // The string "none" is sent when there is no stored user token.
        String token = MyUtils.getUserToken() == null ? "none" : MyUtils.getUserToken();
        callData = App.API().getMainData(MyUtils.getUserLang(), token);

        callData.enqueue(new Callback<RespModel>() {
            @Override
            public void onResponse(Call<RespModel> call, Response<RespModel> response) {
                Log.d("MYMY", response.raw().toString());
                // An unsuccessful HTTP status is passed to onFailure as an HttpException, so it
                // ends in the same error state.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // banners slider
                        if (response.body().getBannerList().size() > 0) {
                            // Sections are appended in the fixed order banner, featured, popular,
                            // suggested, and each one is added only when its list has items.
                            subjects.add(new Subject(ItemType.BANNER, response.body().getBannerList()));
                        }

                        // featured
                        if (response.body().getFeaturedNewsList().size() > 0) {
                            subjects.add(new Subject(ItemType.RVVertical, "featured", getString(R.string.str_main_featured_title), response.body().getFeaturedNewsList()));
                        }

                        // popular news
                        if (response.body().getPopularNewsList().size() > 0) {
                            subjects.add(new Subject(ItemType.RVHorizontal, "popular", getString(R.string.str_main_popular_title), response.body().getPopularNewsList()));
                        }

                        // suggested news
                        if (response.body().getSuggestedNewsList().size() > 0) {
                            subjects.add(new Subject(ItemType.RVVertical, "suggested", getString(R.string.str_main_suggested_title), response.body().getSuggestedNewsList()));
                        } else {
                            // With no suggested items and no stored user token, a BLOCK item with
                            // an empty list is appended in their place.
                            if (MyUtils.getUserToken() == null)
                                subjects.add(new Subject(ItemType.BLOCK, new ArrayList<>()));
                        }

                        // settings
                        if (response.body().getSettings() != null) {
                            SettingModel settings = response.body().getSettings();
                            // Ad settings are saved only when the banner ad id is non-null;
                            // show_ads is saved as true only when the server sends 1.
                            if (settings.getAdmobBannerAdId() != null) {
                                SharedPreferencesHelper.setBoolean("show_ads", settings.getShowAds() == 1);
                                SharedPreferencesHelper.setInt("native_ads_interval", settings.getNativeAdInterval());
                                SharedPreferencesHelper.setInt("native_ads_interval_main", settings.getNativeAdMainInterval());
                                SharedPreferencesHelper.setInt("interstitial_ad_click_interval", settings.getInterstitialAdClickInterval());

                                SharedPreferencesHelper.setString("admob_native_ad_id", settings.getAdmobNativeAdId());
                                SharedPreferencesHelper.setString("admob_banner_ad_id", settings.getAdmobBannerAdId());
                                SharedPreferencesHelper.setString("admob_interstitial_ad_id", settings.getAdmobInterstitialAdId());
                            }
                        }

                        // The empty state depends only on the banner, featured and popular lists,
                        // so a reply with suggested items alone still leads to showEmpty.
                        if (response.body().getPopularNewsList().size() == 0
                                && response.body().getFeaturedNewsList().size() == 0
                                && response.body().getBannerList().size() == 0
                        ) {
                            mStateful.showEmpty();
                            MyUtils.showHideAd(adContainer, false);

                        } else {
                            // The list was changed in place, so the adapter must be told before
                            // the content is shown.
                            subjectAdapter.notifyDataSetChanged();
                            mStateful.showContent();
                            MyUtils.showHideAd(adContainer, true);
                        }
                    }
                    // Reached for any successful status, including a null body, so the refresh
                    // spinner always stops.
                    swipeRefresh.setRefreshing(false);
                } else onFailure(call, new HttpException(response));
            }

            @Override
            public void onFailure(Call<RespModel> call, Throwable t) {
                // A call cancelled by a refresh or by the view's end leaves the screen as it is.
                if (call.isCanceled()) return;
                // The error view's retry calls refresh, which reloads from an empty list.
                mStateful.showError(refreshListener);
                swipeRefresh.setRefreshing(false);
                MyUtils.showHideAd(adContainer, false);
            }
        });
    }

    private void initListeners() {
        swipeRefresh.setOnRefreshListener(
                () -> {
                    // When offline, the offline view gets a retry that runs refresh again.
                    if (MyUtils.isNetworkAvailable(ctx)) {
                        refresh();
                    } else {
                        mStateful.showOffline(view -> refresh());
                    }
                }
        );
    }

    /**
     * The shared retry handler for the error and offline views.
     */
    private View.OnClickListener refreshListener = view -> refresh();

    private void refresh() {
        if (MyUtils.isNetworkAvailable(ctx)) {
            // Cleared before reloading, and a pending request cancelled, so the sections are not
            // appended a second time.
            if (callData != null) callData.cancel();
            subjects.clear();
            // showLoading also hides the ad until the new content arrives.
            showLoading();
            getAllData();
        } else {
            mStateful.showOffline(refreshListener);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        // Every branch starts an activity, and every item, handled or not, falls through to the
        // super call.
        if (id == R.id.action_search) {
            startActivity(new Intent(ctx, SearchActivity.class));
        } else if (id == R.id.action_settings) {
            startActivity(new Intent(ctx, SettingsActivity.class));
        } else if (id == R.id.action_share) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The shared text is the app name followed by the store page link.
            shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " " +
                    "https://play.google.com/store/apps/details?id=ru.garvofen.newsautopublisher"
            );
            shareIntent.setType("text/plain");
            startActivity(shareIntent);
        } else if (id == R.id.action_rate
                && getActivity() != null && getActivity().getApplication() != null) {
            Uri uri;
            // prefer the store app when available, otherwise fall back to the web page
            try {
                // If this lookup of the store app throws NameNotFoundException, the rate link falls
                // back to the https store page.
                ctx.getPackageManager().getPackageInfo("com.android.vending", 0);
                // The market scheme opens the store app directly.
                uri = Uri.parse("market://details?id=" + Config.APPLICATION_ID);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                uri = Uri.parse("https://play.google.com/store/apps/details?id=" + Config.APPLICATION_ID);
            }

            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }

        // The super result is returned for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A reply that comes after the view is gone has no screen to fill.
        if (callData != null) callData.cancel();
        // The request is cancelled before the binding is dropped, so a late reply finds its call
        // cancelled and returns early.
        binding = null;
    }
}
