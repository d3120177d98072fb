/*
 * Searches news as the user types. Each change that leaves more than three characters in the box
 * shows a loading state and sends the text to the backend, and the returned items replace the list
 * shown in the recycler view inside a stateful layout. Only one search call is kept in callNews,
 * and starting a new search, pausing or destroying the activity cancels it. A search cancelled by
 * onPause is remembered in searchCancelled and sent again from onResume with the text saved in
 * filter. Tapping a result opens the detail screen with the item's fields as extras.
 */
package ru.garvofen.newsautopublisher.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import ru.garvofen.newsautopublisher.R;
import ru.garvofen.newsautopublisher.adapters.NewsAdapter;
import ru.garvofen.newsautopublisher.databinding.ActivitySearchBinding;
import ru.garvofen.newsautopublisher.models.NewsModel;
import ru.garvofen.newsautopublisher.utils.AdHelper;
import ru.garvofen.newsautopublisher.utils.MyUtils;

public class SearchActivity extends BaseActivity {
    // Call
    private Call<List<NewsModel>> callNews = null;
    // Set when onPause cancelled the latest search before its answer came; onResume sends it again.
    private boolean searchCancelled = false;

    private ActivitySearchBinding binding;

    // Objects
    private NewsAdapter newsAdapter;
    /**
     * The same list object is handed to newsAdapter and is only cleared and refilled, never
     * reassigned, so notifying the adapter is enough to show new results.
     */
    private List<NewsModel> newsList;
    /**
     * Request parameters for the search call; only the "text" key is ever set, and it keeps the
     * last searched string so onResume can send it again.
     */
    private Map<String, String> filter;

    // UI Views
    private FrameLayout adContainer;
    private StatefulLayout mStateful;
    private RecyclerView rvNews;
    private EditText etSearch;
    private ImageView btnClear;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must run before the text watcher and any search, because it creates newsList, filter and
        // the adapter they use.
        initViews();

        // The hint state comes first because the list starts empty.
        stateEnterText();

        AdHelper.showBannerAd(this, adContainer, rvNews);

        // Watch for the search string changes
        etSearch.addTextChangedListener(new TextWatcher()
        {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // Call request if search string contains more than 3 symbols
                if (s.length() > 3) {
                    // Example: typing "war" sends nothing yet; a fourth character, as in "wars",
                    // shows loading and searches, and each further keystroke sends a new search
                    // that cancels the one before.
                    stateShowLoading();
                    getSearch(String.valueOf(s));
                }
                // Show hint or list of news
                if (s.length() <= 3) {
                    // With three characters or fewer no request is made; results already loaded
                    // stay visible, otherwise the hint returns.
                    if (newsList.size() == 0) stateEnterText();
                    else mStateful.showContent();

                }
            }
        });
    }

    private void initViews() {
        adContainer = binding.adContainer;
        mStateful = binding.stateful;
        etSearch = binding.etSearch;
        btnClear = binding.btnClear;

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);

        // Set RecyclerView settings
        rvNews = findViewById(R.id.rvNews);
        rvNews.setLayoutManager(new LinearLayoutManager(this));

        // Initialize objects and request params
        filter = new HashMap<>();
        newsList = new ArrayList<>();
        newsAdapter = new NewsAdapter(this, newsList, "");
        rvNews.setAdapter(newsAdapter);

        initListeners();
    }

    /**
     * Cancelling here makes the latest call's onFailure set searchCancelled, so the query is not
     * lost while the screen is hidden.
     */
    @Override protected void onPause() {
        super.onPause();
        cancelRequests();
    }

    /**
     * The flag is cleared before resending, so a single pause leads to one resend of the text
     * stored in filter.
     */
    @Override protected void onResume() {
        super.onResume();
        if (searchCancelled) {
            searchCancelled = false;
            getSearch(filter.get("text"));
        }
    }

    private void stateShowLoading() {
        mStateful.showLoading("news");
    }

    private void initListeners() {
        newsAdapter.setOnItemClickListener((view, obj, position) -> {
            NewsModel news = (NewsModel) obj;
            Intent intent = new Intent(this, NewsDetailActivity.class);
            intent.putExtra ("newsId", news.getNewsId());
            intent.putExtra("newsType", news.getNewsType());
            intent.putExtra("newsTitle", news.getNewsTitle());
            intent.putExtra("newsDate", news.getNewsDate());
            intent.putExtra("newsCatName", news.getNewsCatName());
            intent.putExtra("newsComments", news.getNewsCommentsCnt());
            startActivity(intent);
        });

        // Cancel input and hide/show buttons
        btnClear.setOnClickListener(view -> clearInput());
    }

    /**
     * Emptying the box fires afterTextChanged with length 0, which may show the old list;
     * stateEnterText then forces the hint, and the clear button stays hidden until a search
     * returns results.
     */
    private void clearInput() {
        etSearch.setText("");
        stateEnterText();
        btnClear.setVisibility(View.GONE);
    }

    private void stateEnterText() {
        mStateful.showCustom(new CustomStateOptions()
                .image(R.drawable.ic_action_search)
                .message(getString(R.string.str_input_search_info))
                .hideShimmer());
    }

    private void getSearch(String search) {
        // A newer search cancels the pending one, whose answer would overwrite it.
        cancelRequests();
        // The text is stored before sending so that onResume can repeat the same query.
        filter.put("text", search);
        callNews = App.API().getSearch(filter);
        callNews.enqueue(new Callback<List<NewsModel>>() {
            @Override public void onResponse(Call<List<NewsModel>> call, Response<List<NewsModel>> response) {
                // Only a successful response with a body changes the list; any other answer is a
                // failure.
                if (response.isSuccessful() && response.body() != null) {
                    // Old results are replaced, not appended.
                    newsList.clear();
                    newsList.addAll(response.body());
                    if (newsList.size() > 0) {
                        mStateful.showContent();
                        newsAdapter.notifyDataSetChanged();
                        btnClear.setVisibility(View.VISIBLE);
                        MyUtils.showHideAd(adContainer, true);
                    } else {
                        // A successful but empty answer shows the no-results message and hides the
                        // ad, and the clear button is left as it was.
                        mStateful.showEmpty(getString(R.string.str_err_search_result));
                        MyUtils.showHideAd(adContainer, false);
                    }
                } else onFailure(call, new HttpException(response));
            }

            @Override public void onFailure(Call<List<NewsModel>> call, Throwable t) {
                // A cancelled search is no failure.
                if (call.isCanceled()) {
                    // Only the latest call sets the flag: getSearch has already reassigned
                    // callNews when an older cancelled call's callback runs, so that older query
                    // is not resent.
                    if (call == callNews) searchCancelled = true;
                    return;
                }
                // Any other failure shows the offline state and hides the ad.
                mStateful.showOffline(null);
                MyUtils.showHideAd(adContainer, false);
            }
        });
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Leaving through the toolbar's home button counts toward the interstitial interval
            // before the screen closes; other items fall through to the default handling.
            MyUtils.incrementInterstitialInterval();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void cancelRequests() {
        if (callNews != null) callNews.cancel();
    }

    /**
     * Cancelling before teardown keeps a late answer from updating views of a finished activity.
     */
    @Override protected void onDestroy() {
        cancelRequests();
        super.onDestroy();
    }
}
