/*
 * Lets the user pick an interface language from a list fetched from the server. onCreate shows a
 * loading state and requests the list, or shows an offline state with a retry. A tap stores the
 * chosen language code and flag in shared preferences and restarts MainActivity as the only screen
 * of a new task.
 */
package ru.garvofen.newsautopublisher.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gturedi.views.StatefulLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import ru.garvofen.newsautopublisher.App;
import ru.garvofen.newsautopublisher.adapters.LanguageAdapter;
import ru.garvofen.newsautopublisher.databinding.ActivityLanguageBinding;
import ru.garvofen.newsautopublisher.models.LanguageModel;
import ru.garvofen.newsautopublisher.utils.MyUtils;
import ru.garvofen.newsautopublisher.utils.SharedPreferencesHelper;

public class LanguageActivity extends BaseActivity {

    private ActivityLanguageBinding binding;

    private LanguageActivity activity;
    private StatefulLayout mStateful;
    private List<LanguageModel> langList;
    private LanguageAdapter langAdapter;
    private Call<List<LanguageModel>> callLanguages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;

        initViews();
        if (MyUtils.isNetworkAvailable(this)) {
            getLanguages();
        } else {
            // The retry button of the offline state runs refresh, which checks the network again.
            mStateful.showOffline(refreshListener);
        }
    }

    private void initViews() {
        mStateful = binding.stateful;
        mStateful.showLoading();
        langList = new ArrayList<>();
        langAdapter = new LanguageAdapter(this, langList);
        binding.rvLanguages.setAdapter(langAdapter);
        binding.rvLanguages.setHasFixedSize(true);
        binding.rvLanguages.setNestedScrollingEnabled(false);

        initListeners();
    }

    private void initListeners() {

        langAdapter.setOnItemClickListener((view, lang, position) -> {
            LanguageModel languageModel = (LanguageModel) lang;
            // Both values are stored before the restart so the new MainActivity can read them.
            SharedPreferencesHelper.setString("user_lang", languageModel.getLangCode());
            SharedPreferencesHelper.setString("lang_flag", languageModel.getLangFlag());
            Intent mainActivityIntent = new Intent(activity, MainActivity.class);
            // CLEAR_TASK with NEW_TASK removes every activity of the old task, this one included,
            // so Back does not return to the language list.
            mainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mainActivityIntent);
        });
    }

    private View.OnClickListener refreshListener = v -> {
        refresh();
    };

    private void refresh() {
        if (!MyUtils.isNetworkAvailable(this)) {
            mStateful.showOffline(refreshListener);
        } else {
            // The list is emptied before the reload so the new response is not appended to the old
            // entries.
            langList.clear();
            mStateful.showLoading();
            getLanguages();
        }
    }

    private void getLanguages() {
        callLanguages = App.API().getLanguages();
        callLanguages.enqueue(new Callback<List<LanguageModel>>() {
            @Override
            public void onResponse(Call<List<LanguageModel>> call, Response<List<LanguageModel>> response) {
                // A failed HTTP status or a null body is handled like a network failure and shows
                // the error state with a retry.
                if (response.isSuccessful() && response.body() != null) {
                    langList.addAll(response.body());
                    langAdapter.notifyDataSetChanged();
                    mStateful.showContent();
                } else onFailure(call, new HttpException(response));
            }

            @Override
            public void onFailure(Call<List<LanguageModel>> call, Throwable t) {
                mStateful.showError(refreshListener);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the language request if it is still pending when the screen closes.
        if (callLanguages != null) {
            callLanguages.cancel();
        }
    }
}
