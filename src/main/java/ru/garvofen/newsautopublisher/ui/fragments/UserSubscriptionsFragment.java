/*
 * Shows the categories the server returns for the user's token and language, each with a switch,
 * and keeps every switch, its model and the local subscribes table in line with the server's
 * answer. onCreateView builds the binding, the DBHandler and the adapter, then either loads the
 * list or shows the offline state. The offline and error states rerun the load through
 * refreshListener. The loaded list lives in subscribeList, which the adapter reads by position and
 * getSubscribes refills in place. A switch tap goes through postAddToSubscribes, which locks the
 * switch until the server answers and then sets it from the model's subscribed flag.
 */
package ru.garvofen.newsautopublisher.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gturedi.views.StatefulLayout;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.garvofen.newsautopublisher.App;
import ru.garvofen.newsautopublisher.DBHandler;
import ru.garvofen.newsautopublisher.R;
import ru.garvofen.newsautopublisher.databinding.FragmentUserSubscriptionsBinding;
import ru.garvofen.newsautopublisher.databinding.RowSubscribeItemBinding;
import ru.garvofen.newsautopublisher.models.RespModel;
import ru.garvofen.newsautopublisher.models.SubscribeModel;
import ru.garvofen.newsautopublisher.utils.MyUtils;

/**
 * Lists the categories of the user's language with a switch each. A switch subscribes to or
 * unsubscribes from its category, and the local subscribes table follows, as in CategoryActivity.
 */
public class UserSubscriptionsFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it holds the views only while they
     * exist.
     */
    private FragmentUserSubscriptionsBinding binding;
    /**
     * The root view's context, used for the database, the layout manager and the toasts.
     */
    private Context ctx;
    private StatefulLayout mStateful;
    /**
     * Local copy of the subscriptions, written only after the server confirms a toggle.
     */
    private DBHandler db;
    /**
     * Shared with the adapter, which reads it by position; it is final and refilled in place, so
     * the adapter always sees the same list object.
     */
    private final List<SubscribeModel> subscribeList = new ArrayList<>();
    private SubscribesAdapter adapter;
    /**
     * Kept so that onDestroyView can cancel a load still in flight; each getSubscribes call
     * replaces it.
     */
    private Call<List<SubscribeModel>> callSubscribes;

    /**
     * Handed to the offline and error states, so tapping retry there runs the whole load again.
     */
    private final View.OnClickListener refreshListener = view -> getSubscribes();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentUserSubscriptionsBinding.inflate(inflater, container, false);
        ctx = binding.getRoot().getContext();
        db = new DBHandler(ctx);
        mStateful = binding.stateful;

        adapter = new SubscribesAdapter();
        binding.rvSubscribes.setLayoutManager(new LinearLayoutManager(ctx));
        binding.rvSubscribes.setAdapter(adapter);

        // The check only picks the first state: while offline no request is sent until retry is
        // tapped.
        if (MyUtils.isNetworkAvailable(ctx)) {
            getSubscribes();
        } else {
            mStateful.showOffline(refreshListener);
        }
        return binding.getRoot();
    }

    /**
     * Shows loading, then asks the server for the categories with the stored token and language,
     * either of which may be null.
     */
    private void getSubscribes() {
        mStateful.showLoading();
        callSubscribes = App.API().getSubscribes(MyUtils.getUserToken(), MyUtils.getUserLang());
        callSubscribes.enqueue(new Callback<List<SubscribeModel>>() {
            @Override
            public void onResponse(Call<List<SubscribeModel>> call, Response<List<SubscribeModel>> response) {
                // A failed HTTP status, a missing body and a list of zero items all end in the
                // empty state; the previous rows stay in subscribeList, hidden behind that state.
                if (response.isSuccessful() && response.body() != null && response.body().size() > 0) {
                    // Clearing before adding replaces the whole list, so a reload never duplicates
                    // rows.
                    subscribeList.clear();
                    subscribeList.addAll(response.body());
                    adapter.notifyDataSetChanged();
                    mStateful.showContent();
                } else {
                    mStateful.showEmpty();
                }
            }

            @Override
            public void onFailure(Call<List<SubscribeModel>> call, Throwable t) {
                mStateful.showError(refreshListener);
            }
        });
    }

    /**
     * Toggles the category on the server; the switch shows the state that the server answers.
     */
    private void postAddToSubscribes(SubscribeModel category, RowSubscribeItemBinding row) {
        // Locks the switch so that a second tap cannot send another toggle while this one is
        // pending; both callbacks unlock it.
        row.switchSubscribe.setEnabled(false);
        // The OneSignal player id goes with the request; it is null while OneSignal has no device
        // state.
        String playerId = OneSignal.getDeviceState() != null ? OneSignal.getDeviceState().getUserId() : null;
        // One endpoint serves both directions, and its status reports which way the category went.
        App.API().postAddToSubscribes(MyUtils.getUserToken(), category.getCategoryId(), playerId)
                .enqueue(new Callback<RespModel>() {
                    @Override
                    public void onResponse(Call<RespModel> call, Response<RespModel> response) {
                        row.switchSubscribe.setEnabled(true);
                        if (response.isSuccessful() && response.body() != null) {
                            // Status 1 means now subscribed and 2 means now unsubscribed; any
                            // other status leaves the model and the table as they were. For
                            // example, status 2 sets subscribed to 0, deletes the row from the
                            // table and shows the unsubscribed toast.
                            int status = response.body().getStatus();
                            if (status == 1) {
                                category.setSubscribed(1);
                                // The isSubscribed check stops a second row being stored when the
                                // server reports a category that is already in the table.
                                if (!db.isSubscribed(category.getCategoryId())) db.addToSubscribes(category);
                                Toast.makeText(ctx, getString(R.string.str_subscribed, category.getCategoryName()), Toast.LENGTH_SHORT).show();
                            } else if (status == 2) {
                                category.setSubscribed(0);
                                db.deleteFromSubscribes(category.getCategoryId());
                                Toast.makeText(ctx, getString(R.string.str_unsubscribed, category.getCategoryName()), Toast.LENGTH_SHORT).show();
                            }
                        }
                        // The tap has already flipped the switch, so this line puts it back to the
                        // model's state. For example, with subscribed at 0, a tap checks the
                        // switch; if the server answers with an error status the model stays 0 and
                        // the switch is unchecked again.
                        row.switchSubscribe.setChecked(category.getSubscribed() == 1);
                    }

                    @Override
                    public void onFailure(Call<RespModel> call, Throwable t) {
                        row.switchSubscribe.setEnabled(true);
                        // A failed call changes no state, so the switch returns to what the model
                        // still holds.
                        row.switchSubscribe.setChecked(category.getSubscribed() == 1);
                        MyUtils.showSnackbar(binding.getRoot(), getString(R.string.str_err_server_connection));
                    }
                });
    }

    /**
     * Binds each row of subscribeList to a name, a switch state and a click handler bound to that
     * row's model.
     */
    private class SubscribesAdapter extends RecyclerView.Adapter<SubscribesAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(RowSubscribeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            SubscribeModel category = subscribeList.get(position);
            holder.row.txtCatName.setText(category.getCategoryName());
            // setChecked does not fire a click listener, so setting the state here never sends a
            // request.
            holder.row.switchSubscribe.setChecked(category.getSubscribed() == 1);
            // A click listener, not a checked-change listener, so only a real tap sends a toggle;
            // rebinding replaces it, so a recycled row acts on its current model.
            holder.row.switchSubscribe.setOnClickListener(v -> postAddToSubscribes(category, holder.row));
        }

        @Override
        public int getItemCount() {
            return subscribeList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final RowSubscribeItemBinding row;

            ViewHolder(RowSubscribeItemBinding row) {
                super(row.getRoot());
                this.row = row;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a list request still in flight before the binding that its callback would use is
        // dropped.
        if (callSubscribes != null) callSubscribes.cancel();
        binding = null;
    }
}
