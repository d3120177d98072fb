/*
 * Shows one news article and the actions around it. onCreate reads the extras and shows a locally
 * stored copy if one exists. It then fetches the article from the API; populateData renders the
 * result into the header, counters and a WebView, and inserts or updates the local row. Bookmarks,
 * likes, sharing, the paged comments bottom sheet and interstitial, banner and native ads all run
 * off fields that the async callbacks share. onCreate must call initViews, initBottomComments and
 * initListeners in that order, because the listeners use adapters and views the first two create.
 */
package ru.garvofen.newsautopublisher.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.ads.rvadapter.AdmobNativeAdAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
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
import ru.garvofen.newsautopublisher.DBHandler;
import ru.garvofen.newsautopublisher.R;
import ru.garvofen.newsautopublisher.adapters.NewsAdapter;
import ru.garvofen.newsautopublisher.adapters.UserCommentsAdapter;
import ru.garvofen.newsautopublisher.databinding.ActivityNewsDetailBinding;
import ru.garvofen.newsautopublisher.models.CommentsModel;
import ru.garvofen.newsautopublisher.models.NewsModel;
import ru.garvofen.newsautopublisher.models.RespModel;
import ru.garvofen.newsautopublisher.utils.AdHelper;
import ru.garvofen.newsautopublisher.utils.EndlessRecyclerViewScrollListener;
import ru.garvofen.newsautopublisher.utils.MyUtils;
import ru.garvofen.newsautopublisher.utils.SharedPreferencesHelper;

/**
 * Holds all screen state in fields, because Retrofit and ad callbacks run later on the main thread
 * and read or replace it.
 */
public class NewsDetailActivity extends BaseActivity {

    private DBHandler db;
    private ActivityNewsDetailBinding binding;
    private Intent intent;
    /**
     * Lets anonymous listeners and callbacks, where this is the callback object, reach the
     * activity as a Context.
     */
    private NewsDetailActivity activity;
    private String newsId;
    private String newsTitle;
    /**
     * Replaced in onCreate by the extra, which is null when the launching intent did not set it.
     */
    private String newsCatName = "";
    private String newsImage;
    private String newsDate;

    private BottomSheetBehavior mBottomSheetBehavior;
    private StatefulLayout statefulComments;
    private CardView cardCommentSend;
    private ProgressBar pbCommentSend;
    private ImageView imgCommentSend;
    private EditText etCommentText;

    /**
     * Article the detail actions read. It starts as the stored copy, if any, and is replaced by
     * the API body; openNewsInBrowser and postNewsVisited dereference it.
     */
    private NewsModel news = null;
    private StatefulLayout mStateful;

    private boolean isBookmark = false;
    /**
     * Stored copy as loaded. populateData compares its date with fresh data to decide whether the
     * row needs rewriting.
     */
    private NewsModel newsDb;
    /**
     * Decides whether the bookmark button updates an existing row or inserts a new one.
     */
    private boolean isExistInDb = false;
    /**
     * True whenever a "from" extra is present, whatever its value. It changes title handling and
     * what back and home do.
     */
    private boolean fromNotification = false;
    private boolean fromBookmarks = false;
    private boolean isLiked = false;
    /**
     * Like count as last confirmed. It is parsed from the article and moved by one on each like
     * response.
     */
    private int newsLikes;
    /**
     * Working copy whose bookmark flag the save button writes to the database.
     */
    private NewsModel newsObj;
    /**
     * While true, back and home close the comments sheet instead of leaving the screen.
     */
    private boolean bsCommentsOpened = false;

    /**
     * Kept so cancelRequests can cancel the request when the screen is left.
     */
    private Call<NewsModel> callNews = null;
    private Call<Void> callVisitedPost = null;
    private Call<RespModel> callAddToLiked = null;

    //related
    private RecyclerView rvRelated;
    /**
     * Same list instance the related adapter reads, so addAll plus notifyDataSetChanged updates
     * the row.
     */
    private List<NewsModel> relatedList;
    private NewsAdapter relatedAdapter;

    //admob interstitialAd
    private InterstitialAd mInterstitialAd;
    private FrameLayout adContainer;

    //comments
    private TextView txtActionComments;
    /**
     * Comment total shown on the counter and menu badge. It is seeded from the "newsComments"
     * extra and replaced by the server total once the first page arrives.
     */
    private int mActionTotalComments = 0;

    private RecyclerView rvComments;
    private List<CommentsModel> commentsList;
    private UserCommentsAdapter commentsAdapter;
    private Call<List<CommentsModel>> callComments = null;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Offset, not page index. It goes 0, 10, 20 as loadMore adds PER_PAGE, and is sent to the API
     * as the page argument.
     */
    private int PAGE = 0;
    /**
     * Page size, passed both to the API and to the endless scroll listener.
     */
    private int PER_PAGE = 10;
    /**
     * Placeholder upper bound until the first non-empty response reports the real row count.
     */
    private int TOTAL_ROWS = 100;
    /**
     * Page count the server reports in the first item of each non-empty response.
     */
    private int PAGES = 0;
    /**
     * Counts non-empty comment responses. Results are appended only while it stays at or below
     * PAGES.
     */
    private int REQS = 0;

    private Call<RespModel> callPostComment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding is inflated before setContentView so the root view exists when it is set.
        binding = ActivityNewsDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Runs before loadInterstitialAd below, which checks the stored inter_total count.
        MyUtils.incrementInterstitialInterval();

        db = new DBHandler(this);

        activity = this;
        intent = getIntent();
        newsId = intent.getStringExtra("newsId");
        newsTitle = intent.getStringExtra("newsTitle");
        newsCatName = intent.getStringExtra("newsCatName");
        newsImage = intent.getStringExtra("newsImage");
        newsDate = intent.getStringExtra("newsDate");

        fromBookmarks = intent.getBooleanExtra("fromBookmarks", false);
        fromNotification = intent.getStringExtra("from") != null;
        String newsComments = intent.getStringExtra("newsComments");
        // A missing extra leaves the count at 0. A non-numeric value makes Integer.parseInt throw
        // NumberFormatException.
        if (newsComments != null)
            mActionTotalComments = Integer.parseInt(newsComments);

        MobileAds.initialize(this,
                initializationStatus -> Log.d("MYMY", "ad status: " + initializationStatus));

        initViews();
        initBottomComments();
        initListeners();
        // Loading stays until getSingleNews or the offline branches below replace it.
        mStateful.showLoading("detail");

        // The stored copy is read first, so the bookmark icon is right before any network reply
        // and the offline bookmarks branch has data. news is also set, so the browser buttons have
        // a source link.
        if (db.existNews(newsId)) {
            isExistInDb = true;
            newsObj  = db.getSingleNews(newsId);
            newsDb = newsObj;
            news = newsObj;
            if (newsDb.getIsBookmark().equals("1")){
                isBookmark = true;
                binding.imgBookmark.setImageDrawable(getResources()
                        .getDrawable(R.drawable.ic_news_bookmark));
            }
        }
        loadInterstitialAd();

        AdHelper.showBannerAd(this, adContainer, null);

        // Three outcomes: online fetches the article and shows native ads, offline from bookmarks
        // renders the stored copy, and any other offline case shows the offline state.
        if (MyUtils.isNetworkAvailable(this)) {
            getSingleNews();
            AdHelper.showNativeAd(this, "medium", R.id.native_ad_container);
            AdHelper.showNativeAd(this, "small", R.id.native_ad_container2);
        }else if (fromBookmarks){
            populateData(newsObj);
            mStateful.showContent();
        }
        else{
            mStateful.showOffline(null);
        }
    }

    private void initViews() {

        adContainer = binding.adContainer;

        // Both home-as-up calls give the toolbar a back arrow that onOptionsItemSelected handles
        // as android.R.id.home.
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setTitle("");
        // The collapsed toolbar shows the category name. Its expanded title is made transparent,
        // so the large txtExpandTitle text is what shows while expanded.
        binding.collapsingToolbarLayout.setTitle(newsCatName);
        binding.collapsingToolbarLayout.setCollapsedTitleTextColor(Color.WHITE);
        binding.collapsingToolbarLayout.setCollapsedTitleTypeface(binding.txtNewsTitle.getTypeface());
        binding.collapsingToolbarLayout.setExpandedTitleColor(Color.TRANSPARENT);

        binding.txtExpandTitle.setText(newsTitle);
        // Shows the count from the extras until the comments API reports the real total.
        binding.txtNewsComments.setText("" + mActionTotalComments);

        mStateful = binding.stateful;

        relatedList = new ArrayList<>();
        rvRelated = binding.rvRelatedNews;
        // Horizontal related list. Nested scrolling is off so it does not fight the outer
        // scrolling layout.
        rvRelated.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvRelated.setHasFixedSize(true);
        rvRelated.setNestedScrollingEnabled(false);
        relatedAdapter = new NewsAdapter(this, relatedList, "popular");
        rvRelated.setAdapter(relatedAdapter);
    }

    private void initBottomComments() {

        // Non-draggable sheet, so it opens and closes only through bsCommentsState and
        // onBackPressed.
        mBottomSheetBehavior = BottomSheetBehavior.from(binding.bottomComments.bottomSheet);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        mBottomSheetBehavior.setDraggable(false);

        LinearLayoutManager llm = new LinearLayoutManager(this);

        statefulComments = binding.bottomComments.stateful;
        cardCommentSend = binding.bottomComments.cardCommentSend;
        pbCommentSend = binding.bottomComments.pbCommentSend;
        imgCommentSend = binding.bottomComments.imgCommentSend;
        etCommentText = binding.bottomComments.etCommentText;

        rvComments = binding.bottomComments.rvComments;
        rvComments.setLayoutManager(llm);
        commentsList = new ArrayList<>();
        commentsAdapter = new UserCommentsAdapter(this, commentsList, true);

        // onLoadMore ignores the listener's own page number. loadMore keeps its own offset in
        // PAGE.
        scrollListener = new EndlessRecyclerViewScrollListener(llm, PER_PAGE) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                loadMore();
            }
        };
        // Clears earlier listeners so only one endless listener triggers loads.
        rvComments.clearOnScrollListeners();
        rvComments.addOnScrollListener(scrollListener);

        // The native-ad wrapper is always built but is used only when Config.SHOW_ADS is set. It
        // mixes small native ads into the comment list at the configured repeat interval.
        RecyclerView.Adapter nativeAds = AdmobNativeAdAdapter
                .Builder
                .with(Config.ADMOB_NATIVE_AD_ID, commentsAdapter, "small")
                .adItemIterval(Config.RV_NATIVE_AD_REPEAT_INTERVAL)
                .build();

        rvComments.setAdapter(!Config.SHOW_ADS ? commentsAdapter : nativeAds);
    }

    private void initListeners() {

        // Three cases. A stored, bookmarked article is unbookmarked. A stored, unbookmarked one is
        // bookmarked. An article not yet stored is inserted with the flag "1".
        binding.layoutSave.setOnClickListener(view -> {
            if (isExistInDb) {
                if (isBookmark) {
                    binding.imgBookmark.setImageDrawable(getResources()
                            .getDrawable(R.drawable.ic_news_bookmark_empty));
                    Toast.makeText(activity, getString(R.string.str_bookmark_deleted), Toast.LENGTH_SHORT).show();

                    newsObj.setIsBookmark("0");
                    db.updateNewsSingle(newsObj);
                    isBookmark = false;
                } else {
                    binding.imgBookmark.setImageDrawable(getResources()
                            .getDrawable(R.drawable.ic_news_bookmark));
                    Toast.makeText(activity, getString(R.string.str_bookmark_added), Toast.LENGTH_SHORT).show();
                    newsObj.setIsBookmark("1");
                    db.updateNewsSingle(newsObj);
                    isBookmark = true;
                }
            } else {
                newsObj.setIsBookmark("1");
                db.addNews(newsObj);
                binding.imgBookmark.setImageDrawable(getResources().getDrawable(R.drawable.ic_news_bookmark));
            }
        });

        binding.txtNewsProvider.setOnClickListener(view -> openNewsInBrowser());

        binding.btnReadMore.setOnClickListener(view -> openNewsInBrowser());

        // Opens another instance of this activity with the same extras onCreate reads. No "from"
        // extra is set, so that instance behaves as not coming from a notification.
        relatedAdapter.setOnItemClickListener((view, obj, position) -> {
            NewsModel model = (NewsModel) obj;
            Intent intent = new Intent(activity, NewsDetailActivity.class);
            intent.putExtra("newsId", model.getNewsId());
            intent.putExtra("newsTitle", model.getNewsTitle());
            intent.putExtra("newsDate", model.getNewsDate());
            intent.putExtra("newsCatName", model.getNewsCatName());
            intent.putExtra("newsImage", model.getNewsImage());
            intent.putExtra("newsComments", model.getNewsCommentsCnt());
            startActivity(intent);
        });

        binding.bottomComments.imgCommentsClose.setOnClickListener(view -> {
           bsCommentsState(false);
        });

        binding.layoutComments.setOnClickListener(view -> {
           bsCommentsState(true);
        });

        // Same listener field that postSendComment removes while posting and puts back afterwards.
        binding.bottomComments.cardCommentSend.setOnClickListener(sendCommentListener);

        // Reused field, so addToLikedNews can detach it during a request and reattach it after.
        binding.layoutLike.setOnClickListener(likeListener);

        binding.layoutShare.setOnClickListener(view -> {
            actionShare();
        });
    }

    private void getSingleNews() {

        // Sends the literal "none" instead of a null token when no user is signed in.
        String token = MyUtils.getUserToken() == null ? "none" : MyUtils.getUserToken();

        callNews = App.API().getSingleNews(newsId, token);
        callNews.enqueue(new Callback<NewsModel>() {
            @Override
            public void onResponse(Call<NewsModel> call, Response<NewsModel> response) {
                Log.d("MYMY", response.raw().toString());
                // Only a successful response with a body leaves the loading state; any other
                // answer shows the error state.
                if (response.isSuccessful()) {
                    if (response.body() != null) {

                        news = response.body();
                        // populateData runs first. For an article without an id it has already
                        // shown the empty state, and returning here keeps that state instead of
                        // showing content.
                        populateData(news);
                        if (news.getNewsId() == null)
                            return;

                        // Related items are added only when the list is non-empty; otherwise the
                        // section stays hidden.
                        if (news.getRelatedNews() != null && news.getRelatedNews().size() > 0) {
                            relatedList.addAll(news.getRelatedNews());
                            relatedAdapter.notifyDataSetChanged();
                            binding.layoutRelatedNews.setVisibility(View.VISIBLE);
                        }
                        // A visit is reported only for an article that exists.
                        postNewsVisited();
                        mStateful.showContent();
                    }
                } else onFailure(call, new HttpException(response));
            }

            @Override
            public void onFailure(Call<NewsModel> call, Throwable t) {
                // The error state's retry sends the request again.
                mStateful.showError(view -> {
                    mStateful.showLoading("detail");
                    getSingleNews();
                });
            }
        });
    }

    /**
     * Renders an article from either the API or the database. It also syncs the local row, so it
     * must run after onCreate has set newsId.
     */
    private void populateData(NewsModel newsModel) {

        // Rebinds the bookmark working copy to whatever is being shown.
        newsObj = newsModel;
        // A null id means the article does not exist: show the empty message and hide the banner.
        if (newsModel.getNewsId() == null) {
            mStateful.showEmpty(getString(R.string.str_article_not_exist));
            MyUtils.showHideAd(adContainer, false);
        } else {

            // Notification launches may not carry a title extra, so the expanded title is filled
            // from the article.
            if (fromNotification)
                binding.txtExpandTitle.setText(newsModel.getNewsTitle());

            binding.txtNewsTitle.setText(newsModel.getNewsTitle());
            binding.txtNewsViewed.setText(String.format(getString(R.string.str_news_visited), newsModel.getNewsVisited()));
            binding.txtNewsProvider.setText(newsModel.getNewsProvider());
            binding.txtNewsComments.setText(
                    newsModel.getNewsCommentsCnt() == null ? "0" : newsModel.getNewsCommentsCnt());
            binding.txtLike.setText(newsModel.getNewsLikes() != null ? newsModel.getNewsLikes() : "0");

            // Likes are live only for non-bookmark launches. From bookmarks the like control is
            // disabled and detached, and the stored count is shown as is.
            if (!fromBookmarks) {
                // Missing likes count as 0; e.g. null gives newsLikes 0.
                newsLikes = Integer.parseInt(newsModel.getNewsLikes() != null ? newsModel.getNewsLikes() : "0");
                // An article already liked by this user gets the filled icon and the like flag, so
                // the next tap removes the like.
                if (newsModel.getNewsLikedByUser() == 1) {
                    isLiked = true;
                    addLike();
                }
            }else {
                binding.layoutLike.setEnabled(false);
                binding.layoutLike.setOnClickListener(null);
            }

            binding.txtNewsDate.setText(MyUtils.timestampToJavaDate(newsModel.getNewsDate(), "agofull"));
            binding.txtNewsCategoryName.setText("" + newsModel.getNewsCatName());
            newsTitle = newsModel.getNewsTitle();

            Glide.with(this)
                    .load("https://media.example/newsauto/public/uploads/images/" + newsModel.getNewsImage())
                    .centerCrop()
                    .into(binding.expandedImage);

            // Picks the night stylesheet when the stored "isDark" preference is true.
            String cssFile = SharedPreferencesHelper.getBoolean("isDark", false) ? "styles-night.css" : "styles.css";
            String direction = MyUtils.isRTL() ? "rtl;" : "ltr;";
            // Masking with 0x00ffffff drops the alpha byte so the hex is plain RGB; e.g.
            // 0xFF333333 becomes "#333333".
            String colorText = "#" + Integer.toHexString(ContextCompat.getColor(activity, R.color.colorNewsDetailText) & 0x00ffffff);
            // Page order: a text colour and direction rule for every element, then the stylesheet
            // link, then a font-face from the app's assets, then the article HTML with "&#39;"
            // turned back into an apostrophe.
            String htmlData = "<style>* {color: " + colorText+ "; direction: " + direction + "}</style>"
                    + "<link rel=\"stylesheet\" type=\"text/css\" href=" + cssFile + " />"
                    + "<style>@font-face{font-family: 'PTSans';src: url(\"file:///android_asset/fonts/PTSans/PTSans-Regular.ttf\")}</style>"
                    + newsModel.getNewsDescription()
                    .replaceAll("&#39;", "'");

            // The asset base URL makes the bare stylesheet name and the font path resolve inside
            // the app's assets.
            binding.webView.loadDataWithBaseURL("file:///android_asset/", htmlData, "text/html", "UTF-8", null);
            binding.webView.setBackgroundColor(Color.TRANSPARENT);

            binding.layoutContent.setVisibility(View.VISIBLE);
            MyUtils.showHideAd(adContainer, true);

            // An existing row is rewritten only when the stored date differs from the fresh one,
            // and it keeps the stored bookmark flag. A missing row is inserted, and the flags
            // switch only once the insert is confirmed by a fresh lookup.
            if (db.existNews(newsId)) {
                if (!newsDb.getNewsDate().equals(newsModel.getNewsDate())) {
                    newsModel.setIsBookmark(newsDb.getIsBookmark());
                    db.updateNewsSingle(newsModel);
                }
            } else {
                db.addNews(newsModel);
                if (db.existNews(newsId)) {
                    isExistInDb = true;
                    newsDb = newsModel;
                    newsObj = newsModel;
                }
            }

            // The read-more block appears 500 ms after rendering.
            new Handler().postDelayed(() -> {
                binding.layoutReadMore.setVisibility(View.VISIBLE);
            }, 500);
        }
    }

    /**
     * page is the row offset (0, 10, 20...). The method also clears the input and hides the
     * keyboard after queuing the request.
     */
    private void getComments(int page) {
        etCommentText.setText("");

        callComments = App.API().getComments(newsId, page, PER_PAGE);
        callComments.enqueue(new Callback<List<CommentsModel>>() {
            @Override
            public void onResponse(Call<List<CommentsModel>> call, Response<List<CommentsModel>> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().size() != 0) {
                            // Totals travel on every item. The first item supplies them for the
                            // whole response.
                            TOTAL_ROWS = response.body().get(0).getTotalRows();
                            PAGES = response.body().get(0).getPages();
                            REQS++;

                            // Only the first page updates the counters and the menu badge.
                            if (page == 0) {
                                binding.bottomComments.txtBottomTotalComments.setText("" + TOTAL_ROWS);
                                binding.txtNewsComments.setText("" + TOTAL_ROWS);
                                mActionTotalComments = TOTAL_ROWS;
                                setupBadge();
                            }

                            // Appends while responses so far do not exceed the page count; e.g.
                            // with PAGES 2, the first two non-empty responses are appended and a
                            // third is dropped.
                            if (REQS <= PAGES){
                                commentsList.addAll(response.body());
                                commentsAdapter.notifyDataSetChanged();
                            }
                            // Content is shown 500 ms later, so the loading state is visible
                            // briefly even on fast replies.
                            new Handler().postDelayed(() -> statefulComments.showContent(), 500);
                        } else {
                            // An empty first page shows the empty state. An empty later page
                            // leaves the current list untouched.
                            if (page == 0)
                                statefulComments.showEmpty();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<List<CommentsModel>> call, Throwable t) {
                MyUtils.showSnackbar(binding.getRoot(), getString(R.string.str_err_server_connection));
                statefulComments.showOffline(null);
            }
        });

        // Drops focus and hides the keyboard so the user sees the list after sending or loading.
        etCommentText.clearFocus();
        InputMethodManager ims = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (ims != null)
            ims.hideSoftInputFromWindow(etCommentText.getWindowToken(), 0);
    }

    private void postSendComment(final Map<String, String> map) {
        // Detaches the send button and swaps its icon for a spinner, so one comment cannot be
        // posted twice while waiting.
        cardCommentSend.setOnClickListener(null);
        imgCommentSend.setVisibility(View.GONE);
        pbCommentSend.setVisibility(View.VISIBLE);

        callPostComment = App.API().postComment(map);
        callPostComment.enqueue(new Callback<RespModel>() {
            @Override
            public void onResponse(Call<RespModel> call, Response<RespModel> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        //Refresh comments
                        commentsList.clear();
                        statefulComments.showLoading();
                        PAGE = 0;
                        PAGES = 0;
                        REQS = 0;
                        getComments(PAGE);
                        // Status 1 gets the success text. Any other status shows the server's
                        // message.
                        if (response.body().getStatus() == 1)
                            Toast.makeText(activity, getString(R.string.str_comment_send_success), Toast.LENGTH_SHORT).show();
                        else
                            Toast.makeText(activity, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, getString(R.string.str_err_server_connection), Toast.LENGTH_SHORT).show();
                }
                // Reattached after any response, success or not, so the user can send again.
                cardCommentSend.setOnClickListener(sendCommentListener);
                pbCommentSend.setVisibility(View.GONE);
                imgCommentSend.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<RespModel> call, Throwable t) {
                cardCommentSend.setOnClickListener(sendCommentListener);
                pbCommentSend.setVisibility(View.GONE);
                imgCommentSend.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Only the last reported article id is stored. Opening A twice in a row posts once, while A,
     * B, A posts three times.
     */
    private void postNewsVisited() {

        // Skips the request when this article was the last one reported.
        if (SharedPreferencesHelper.getString("visitedId", "").equals(newsId))
            return;

        callVisitedPost = App.API().postNewsVisited(newsId);
        callVisitedPost.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    SharedPreferencesHelper.setString("visitedId", newsId);
                    // Shows the stored view count plus one locally instead of refetching the
                    // article.
                    int newsVis = Integer.parseInt(news.getNewsVisited()) + 1;
                    binding.txtNewsViewed.setText(newsVis + " views");
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
            }
        });
    }

    /**
     * Updates the UI before the server answers. The shown count moves by one while newsLikes stays
     * at the confirmed value until the response; e.g. newsLikes 5, not liked: 6 is shown at once,
     * and status 1 makes newsLikes 6.
     */
    private void addToLikedNews() {

        if (isLiked) {
            removeLike();
            int likes = newsLikes == 0 ? 0 : newsLikes - 1;
            binding.txtLike.setText("" + likes);
            isLiked = false;
        } else {
            // addLike writes newsLikes to the text first. The next lines then overwrite it with
            // the optimistic count.
            addLike();
            int likes = newsLikes + 1;
            binding.txtLike.setText("" + likes);
            isLiked = true;
        }
        // Detached until the request finishes, so taps cannot overlap requests.
        binding.layoutLike.setOnClickListener(null);

        callAddToLiked = App.API().postAddToLikedNews(newsId, MyUtils.getUserToken());
        callAddToLiked.enqueue(new Callback<RespModel>() {
            @Override
            public void onResponse(@NonNull Call<RespModel> call, @NonNull Response<RespModel> response) {
                Log.d("MYMY", response.raw().toString());
                if (response.isSuccessful() && response.body() != null) {
                    // Status 1 counts as a like added and status 0 as removed, floored at 0. Other
                    // statuses only reattach the listener.
                    if (response.body().getStatus() == 1) {
                        newsLikes = newsLikes + 1;
                        addLike();
                    } else if (response.body().getStatus() == 0) {
                        newsLikes = newsLikes == 0 ? 0 : newsLikes - 1;
                        removeLike();
                    }
                }
                binding.layoutLike.setOnClickListener(likeListener);
            }

            @Override
            public void onFailure(Call<RespModel> call, Throwable t) {
                binding.layoutLike.setOnClickListener(likeListener);
            }
        });
    }

    /**
     * Filled icon plus the confirmed count.
     */
    private void addLike() {
        binding.imgLike.setImageDrawable(getResources().getDrawable(R.drawable.ic_like));
        binding.txtLike.setText("" + newsLikes);
    }

    /**
     * Empty icon plus the confirmed count, shown as "0" when it is 0.
     */
    private void removeLike() {
        binding.imgLike.setImageDrawable(getResources().getDrawable(R.drawable.ic_like_empty));
        binding.txtLike.setText(newsLikes == 0 ? "0" : ("" + newsLikes));
    }

    private void loadMore() {
        // Only loads more while the list has no more than TOTAL_ROWS and no more than
        // COMMENTS_TOTAL_ROWS (15) rows.
        // With PER_PAGE 10, offsets 0 and 10 load; after that the list holds 20 and scrolling
        // stops requesting.
        if (commentsList.size() <= TOTAL_ROWS && commentsList.size() <= Config.COMMENTS_TOTAL_ROWS) {
            // Advances the offset by one page; e.g. 0 becomes 10.
            PAGE = PAGE + PER_PAGE;
            getComments(PAGE);
        }
    }

    /**
     * Opening hides the app bar and expands the sheet. Comments load only when the list is empty,
     * so reopening reuses what was loaded.
     */
    private void bsCommentsState(boolean isOpened) {
        if (isOpened) {
            binding.appBar.setVisibility(View.GONE);
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            bsCommentsOpened = true;
            if (commentsList.size() == 0) {
                binding.bottomComments.stateful.showLoading();
                getComments(PAGE);
            }
        } else {
            binding.appBar.setVisibility(View.VISIBLE);
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            bsCommentsOpened = false;
        }
    }

    private void openNewsInBrowser() {
        // Reads the source link and provider from news, the stored copy or the latest API body.
        Intent intent = new Intent(activity, BrowserActivity.class);
        intent.putExtra("link", news.getNewsSourceLink());
        intent.putExtra("title", news.getNewsProvider());
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_news_detail, menu);
        // The comments item uses a custom action view holding the badge TextView.
        final MenuItem menuItem = menu.findItem(R.id.action_comments);

        View actionView = menuItem.getActionView();
        txtActionComments = actionView.findViewById(R.id.comment_badge);

        // The comments response can arrive before the menu exists, so the badge is refreshed here
        // too.
        setupBadge();
        // Custom action views do not route taps to onOptionsItemSelected by themselves, so this
        // listener forwards them.
        actionView.setOnClickListener(v -> onOptionsItemSelected(menuItem));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home first closes an open sheet. Otherwise a notification launch starts MainActivity
        // with clear-top, and any other launch finishes this screen.
        if (id == android.R.id.home) {
            if (bsCommentsOpened)
                bsCommentsState(false);
            else {
                if (fromNotification) {
                    MyUtils.incrementInterstitialInterval();
                    startActivity(new Intent(activity, MainActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                } else {
                    MyUtils.incrementInterstitialInterval();
                    finish();
                }
            }
        } else if (id == R.id.action_share) {
            actionShare();
        } else if (id == R.id.action_comments) {
            bsCommentsState(true);
        }
        // The superclass call also runs for the cases handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Does nothing until the menu has created the badge view.
     */
    private void setupBadge() {
        if (txtActionComments != null) {
            // A zero total hides the badge. Otherwise the number is capped; e.g. 150 shows as 99.
            if (mActionTotalComments == 0) {
                if (txtActionComments.getVisibility() != View.GONE) {
                    txtActionComments.setVisibility(View.GONE);
                }
            } else {
                txtActionComments.setText(String.valueOf(Math.min(mActionTotalComments, 99)));
                if (txtActionComments.getVisibility() != View.VISIBLE) {
                    txtActionComments.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Shares the current title, the app name and a store listing link for this package as plain
     * text.
     */
    private void actionShare() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, newsTitle + " in " + getString(R.string.app_name)
                + " https://play.google.com/store/apps/details?id=" + getPackageName());
        sendIntent.setType("text/plain");

        // The exception is caught, so a device with no app for ACTION_SEND does not crash the
        // screen.
        try {
            startActivity(sendIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads only when ads are on and the stored total has reached the interval. With an interval
     * of 3, a total of 2 skips loading and 3 loads.
     */
    private void loadInterstitialAd() {
        if (Config.SHOW_ADS) {
            int clicks = SharedPreferencesHelper.getInt("inter_total", 0);
            if (clicks >= Config.INTERSTITIAL_AD_CLICK_INTERVAL) {
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(this, Config.ADMOB_INTERSTITIAL_AD_ID,
                        adRequest, new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                // The ad is shown as soon as it loads, so it appears right after
                                // the screen opens.
                                interstitialAd.show(activity);
                                mInterstitialAd = interstitialAd;
                                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        Log.d("MYMY", "ad interstitiall failed fullscreen: " + adError);
                                        mInterstitialAd = null;
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        Log.d("MYMY", "ad interstitial showed fullscreen");
                                        // The stored total is reset to 0 only once the ad has
                                        // actually shown, so a failed show keeps counting toward
                                        // the next attempt.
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
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                Log.d("MYMY", "ad interstitial error: " + loadAdError);
                                mInterstitialAd = null;
                            }
                        });
            }
        }
    }



    /**
     * Cancels the article, visit, comments and comment-post requests that have been started.
     */
    private void cancelRequests(){
        if (callNews != null)
            callNews.cancel();

        if (callVisitedPost != null)
            callVisitedPost.cancel();

        if (callComments != null)
            callComments.cancel();

        if (callPostComment != null)
            callPostComment.cancel();
    }

    /**
     * Signed-out users are sent to AuthActivity with "from" set to "comments". Signed-in users
     * must enter at least 10 characters; e.g. a 5-character comment only shows the length error.
     */
    private View.OnClickListener sendCommentListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String token = MyUtils.getUserToken();
            if (token == null){
                Intent intent = new Intent(activity, AuthActivity.class);
                intent.putExtra("from", "comments");
                startActivity(intent);

            }else {

                Map<String, String> map = new HashMap<>();
                boolean formValid = true;
                String comment = etCommentText.getText().toString();

                map.put("news_id", newsId);
                map.put("user_token", MyUtils.getUserToken());
                map.put("comment", comment);

                if (comment.length() < 10) {
                    Toast.makeText(activity, getString(R.string.str_input_err_comment_length), Toast.LENGTH_SHORT).show();
                    formValid = false;
                }

                if (formValid) {
                    // Network is checked before posting, so offline sends only show a toast and
                    // the button is never disabled.
                    if (MyUtils.isNetworkAvailable(activity)) {
                        postSendComment(map);
                    } else
                        Toast.makeText(activity, getString(R.string.str_err_network_connection), Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * Signed-in users toggle the like; others are sent to AuthActivity tagged "news_detail".
     */
    private View.OnClickListener likeListener = view -> {
        if (MyUtils.getUserToken() != null)
            addToLikedNews();
        else
            startActivity(new Intent(activity, AuthActivity.class)
                    .putExtra("from", "news_detail"));
    };

    @Override
    public void onBackPressed() {
        // The first back press only closes an open comments sheet.
        if (bsCommentsOpened){
            binding.appBar.setVisibility(View.VISIBLE);
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            bsCommentsOpened = false;
        }else {
            if (mInterstitialAd != null)
                mInterstitialAd = null;

            // Cancels outstanding requests before the activity goes away.
            cancelRequests();
            // A notification launch starts MainActivity with clear-top and clear-task before this
            // screen finishes, so back lands in the app instead of outside it.
            if (fromNotification) {
                startActivity(new Intent(this, MainActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels requests so their callbacks do not act on views after the screen is destroyed.
        cancelRequests();
        if (mInterstitialAd != null)
            mInterstitialAd = null;
        super.onDestroy();
    }
}
