/*
 * Shows a row with a button that opens `AuthActivity`.
 */
package ru.garvofen.newsautopublisher.holders;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import ru.garvofen.newsautopublisher.R;
import ru.garvofen.newsautopublisher.ui.activities.AuthActivity;

public class PromoteVH extends RecyclerView.ViewHolder {
    private Context ctx;
    private MaterialButton btnGoToLogin;

    public PromoteVH(View itemView) {
        super(itemView);
        ctx = itemView.getContext();
        btnGoToLogin = itemView.findViewById(R.id.btnGoToLogin);
    }

    /**
     * The activity is started with the context passed in by the caller, not the one stored in the
     * constructor. The click listener is set again on every bind.
     */
    public void bind(Context context) {
        btnGoToLogin.setOnClickListener(view -> context.startActivity(new Intent(context, AuthActivity.class)));
    }
}
