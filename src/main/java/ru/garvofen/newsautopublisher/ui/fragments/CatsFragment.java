/*
 * Shows news categories in a two-column grid. If the network is available when the view is
 * created, it requests the categories for the user's language; otherwise it shows the offline
 * state and sends no request. A successful answer is placed after three fixed entries, and a click
 * on any entry opens CategoryActivity with that entry's id and name. The one request is kept in
 * callCats and cancelled when the fragment is destroyed.
 */
package ru.garvofen.newsautopublisher.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gturedi.views.StatefulLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import ru.garvofen.newsautopublisher.App;
import ru.garvofen.newsautopublisher.R;
import ru.garvofen.newsautopublisher.adapters.CatsAdapter;
import ru.garvofen.newsautopublisher.databinding.FragmentCatsBinding;
import ru.garvofen.newsautopublisher.models.CategoryModel;
import ru.garvofen.newsautopublisher.ui.activities.CategoryActivity;
import ru.garvofen.newsautopublisher.ui.activities.MainActivity;
import ru.garvofen.newsautopublisher.utils.MyUtils;

public class CatsFragment extends Fragment {

    // Objects
    private CatsAdapter catsAdapter;
    private List<CategoryModel> catList;
    /**
     * Set only when getCats runs; it stays null if the fragment opened offline, which onDestroy
     * checks.
     */
    private Call<List<CategoryModel>> callCats;

    // UI Views
    private StatefulLayout mStateful;
    private RecyclerView rvCats;

    // Activities
    private MainActivity activity;
    private Context ctx;

    private FragmentCatsBinding binding;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCatsBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        
        ctx = root.getContext();
        activity = (MainActivity) getActivity();

        initViews();

        // Connectivity is checked only once, when the view is created.
        if (MyUtils.isNetworkAvailable(ctx)) getCats();
        else mStateful.showOffline(null);

        return root;
    }

    private void initViews() {
        // Setup Toolbar
        activity.setSupportActionBar(binding.layoutToolbar.toolbar);
        activity.setTitle("");
        binding.layoutToolbar.toolbarTitle.setText(getString(R.string.str_fragment_cats_title));

        mStateful = binding.stateful;
        showLoading();

        // Set RecyclerView settings
        rvCats = binding.rvCats;

        // Initialize categories array and adapter
        catList = new ArrayList<>();
        // A new list is made each time the view is created, so entries are not duplicated when the
        // view is rebuilt.
        catsAdapter = new CatsAdapter(ctx, catList);
        // With two columns, the first row holds Featured and Popular, and the second starts with
        // For you followed by the first backend category.
        rvCats.setLayoutManager(new GridLayoutManager(ctx, 2));
        rvCats.setAdapter(catsAdapter);

        initListeners();
    }

    private void initListeners() {
        catsAdapter.setOnItemClickListener((view, obj, position) -> {
            CategoryModel category = (CategoryModel) obj;
            Intent intent = new Intent(ctx, CategoryActivity.class);
            // The three fixed entries pass the ids "featured", "popular" and "suggested" in place
            // of backend ids, and CategoryActivity gets them under the same extra.
            intent.putExtra ("categoryId", category.getCategoryId());
            intent.putExtra("categoryName", category.getCategoryName());
            startActivity(intent);
        });
    }

    private void showLoading() {
        mStateful.showLoading("cats");
    }

    private void getCats() {
        callCats = App.API().getCats(MyUtils.getUserLang());
        callCats.enqueue(new Callback<List<CategoryModel>>() {
            @Override public void onResponse(Call<List<CategoryModel>> call, Response<List<CategoryModel>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Featured, Popular, Suggested items onTop
                    catList.add(new CategoryModel("featured", "Featured"));
                    catList.add(new CategoryModel("popular", "Popular"));
                    catList.add(new CategoryModel("suggested", "For you"));
                    // Categories array from backend
                    catList.addAll(response.body());
                    catsAdapter.notifyDataSetChanged();
                    if (catList.size() > 0) {
                        mStateful.showContent();
                    } else mStateful.showEmpty();
                } else onFailure(call, new HttpException(response));
            }

            // Network errors and unsuccessful HTTP answers, which onResponse forwards here, both
            // show the error state.
            @Override public void onFailure(Call<List<CategoryModel>> call, Throwable t) {
                mStateful.showError(null);
            }
        });
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    // On destroy actions
    @Override public void onDestroy() {
        super.onDestroy();
        // The pending request is cancelled when the fragment goes away, so its callback does not
        // touch the fragment's views afterward.
        if (callCats != null) callCats.cancel();
    }
}
