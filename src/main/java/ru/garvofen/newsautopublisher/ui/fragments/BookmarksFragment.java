/*
 * Lists the bookmarked news saved in the local database for the user's language, read once when
 * the view is created. If bookmarks exist, the recycler view gets a BookmarkAdapter with swipe
 * support and item clicks that open the detail screen; if none exist, a custom empty state is
 * shown and no adapter is made. The options menu adds a clear-all action that truncates the news
 * table, empties the shared list and shows the empty state after a short delay.
 */
package ru.garvofen.newsautopublisher.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gturedi.views.CustomStateOptions;
import com.gturedi.views.StatefulLayout;

import github.nisrulz.recyclerviewhelper.RVHItemTouchHelperCallback;

import java.util.List;

import ru.garvofen.newsautopublisher.DBHandler;
import ru.garvofen.newsautopublisher.R;
import ru.garvofen.newsautopublisher.adapters.BookmarkAdapter;
import ru.garvofen.newsautopublisher.databinding.FragmentBookmarksBinding;
import ru.garvofen.newsautopublisher.models.NewsModel;
import ru.garvofen.newsautopublisher.ui.activities.MainActivity;
import ru.garvofen.newsautopublisher.ui.activities.NewsDetailActivity;
import ru.garvofen.newsautopublisher.utils.MyUtils;

public class BookmarksFragment extends Fragment {

    // Objects
    private BookmarkAdapter newsAdapter;
    /**
     * Opened on the view's context in onCreateView and used for the first read and for clear-all.
     */
    private DBHandler db;
    /**
     * The same list object is given to the adapter; clear-all empties it in place so the adapter
     * sees the change.
     */
    private List<NewsModel> newsList;

    // UI Views
    private StatefulLayout mStateful;
    private RecyclerView rvNews;

    private MainActivity activity;
    private Context context;

    private FragmentBookmarksBinding binding;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu adds the clear-all item to the toolbar.
        setHasOptionsMenu(true);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBookmarksBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        context = root.getContext();
        db = new DBHandler(context);
        // The host must be MainActivity, whose toolbar support initViews uses.
        activity = (MainActivity) getActivity();

        initViews();

        return root;
    }

    private void initViews() {
        // Setup Toolbar
        activity.setSupportActionBar(binding.layoutToolbar.toolbar);
        activity.setTitle("");
        binding.layoutToolbar.toolbarTitle.setText(getString(R.string.str_fragment_bookmarks_title));

        mStateful = binding.stateful;
        showLoading();

        // Get list of bookmarks from database
        newsList = db.getAllNews(true, MyUtils.getUserLang());
        rvNews = binding.rvNews;

        // The adapter, swipe helper and click listener are created only when bookmarks exist, so
        // with an empty list newsAdapter stays null.
        if (newsList.size() > 0) {
            newsAdapter = new BookmarkAdapter(context, newsList);
            rvNews.setLayoutManager(new LinearLayoutManager(context));
            rvNews.setHasFixedSize(true);
            rvNews.setNestedScrollingEnabled(false);
            rvNews.setAdapter(newsAdapter);

            // Enable swipe to remove the bookmark
            RVHItemTouchHelperCallback callback = new RVHItemTouchHelperCallback(newsAdapter, false, true, true);
            ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
            mItemTouchHelper.attachToRecyclerView(rvNews);

            mStateful.showContent();
            initListeners();
        } else {
            stateEmpty();
        }
    }

    private void stateEmpty() {
        mStateful.showCustom(new CustomStateOptions()
                .message(getString(R.string.str_bookmark_empty))
                .image(R.drawable.ic_bookmark_empty)
                .hideShimmer());
    }

    private void showLoading() {
        mStateful.showLoading("news");
    }

    private void initListeners() {
        // Bookmarked items open the detail screen with their image, a comment count of "0" and the
        // fromBookmarks flag, which search results do not send.
        newsAdapter.setOnItemClickListener((view, obj, position) -> {
            NewsModel news = (NewsModel) obj;
            Intent intent = new Intent(context, NewsDetailActivity.class);
            intent.putExtra ("newsId", news.getNewsId());
            intent.putExtra("newsType", news.getNewsType());
            intent.putExtra("newsTitle", news.getNewsTitle());
            intent.putExtra("newsDate", news.getNewsDate());
            intent.putExtra("newsImage", news.getNewsImage());
            intent.putExtra("newsCatName", news.getNewsCatName());
            intent.putExtra("newsComments", "0");
            intent.putExtra("fromBookmarks", true);
            startActivity(intent);
        });
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_bookmarks, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Clear bookmarks
        if (id == R.id.action_remove_bookmarks) {
            // An empty list also means no adapter was ever created, so only a toast is shown and
            // newsAdapter is not touched.
            if (newsList.size() == 0) {
                Toast.makeText(getContext(), getString(R.string.str_bookmarks_not_found), Toast.LENGTH_SHORT).show();
            } else {
                mStateful.showLoading();
                // The table is emptied before the list in memory, both on the main thread.
                db.truncateTableNews();
                newsList.clear();
                newsAdapter.notifyDataSetChanged();
                // The empty state is skipped when the user has left the screen meanwhile.
                new Handler().postDelayed(() -> {
                    // After the 500 ms delay the empty message replaces the loading state.
                    if (isAdded()) stateEmpty();
                }, 500);
            }
        }

        return super.onOptionsItemSelected(item);
    }
}
