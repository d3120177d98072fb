/*
 * Collects a name, email, subject and message from a form, checks them, and posts them through
 * App.API().postWriteUs while a progress dialog is shown. The send button's listener calls isValid
 * first. isValid reads the trimmed text into the name, email, subject and message fields and sets
 * or clears each field's error. sendMessage then sends those same fields, so it depends on that
 * call having just run. A reply with status 1 shows the server's message and finishes the host
 * activity; any other status shows the message and leaves the form open.
 */
package ru.garvofen.newsautopublisher.ui.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.garvofen.newsautopublisher.App;
import ru.garvofen.newsautopublisher.R;
import ru.garvofen.newsautopublisher.databinding.FragmentContactBinding;
import ru.garvofen.newsautopublisher.models.RespModel;

public class ContactFragment extends Fragment {

    private FragmentContactBinding binding;

    private Context ctx;
    private AppCompatEditText etName, etEmail, etSubject, etMessage;
    /**
     * These hold the trimmed values from the most recent isValid call, and sendMessage reads them
     * from here.
     */
    private String name, email, subject, message;
    /**
     * The dialog is built once per view and is cancelable, so the user can close it with back
     * while the request keeps running.
     */
    private ProgressDialog progressDialog;

    private Call<RespModel> callWriteUs = null;

    public ContactFragment() {}

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentContactBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        ctx = root.getContext();

        progressDialog = new ProgressDialog(ctx);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(ctx.getString(R.string.str_loading));

        initViews();

        // Validation runs on every tap, so field errors always reflect the current text.
        binding.btnSend.setOnClickListener(view -> {
            if (isValid()) {
                sendMessage();
            } else
                Toast.makeText(ctx, ctx.getString(R.string.str_fill_form), Toast.LENGTH_SHORT).show();
        });

        return root;
    }

    private void initViews() {
        etName = binding.etName;
        etEmail = binding.etEmail;
        etSubject = binding.etSubject;
        etMessage = binding.etMessage;
    }

    private boolean isValid() {
        boolean valid = true;

        name = etName.getText().toString().trim();
        email = etEmail.getText().toString().trim();
        subject = etSubject.getText().toString().trim();
        message = etMessage.getText().toString().trim();

        // Every check runs even when an earlier one has failed, so all wrong fields show an error
        // at once, and a field that is now correct has its old error cleared.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            etEmail.setError(getString(R.string.str_input_err_email));
            valid = false;
        } else {
            etEmail.setError(null);
        }
        // Length is counted after trimming, so "  ab " has 2 characters and fails the minimum of
        // 3; the minimum is passed as text into the format resource's placeholder.
        if (name.isEmpty() || name.length() < 3) {
            etName.setError(String.format(getString(R.string.str_input_err_length), "3"));
            valid = false;
        } else {
            etName.setError(null);
        }
        if (subject.isEmpty() || subject.length() < 4) {
            etSubject.setError(String.format(getString(R.string.str_input_err_length), "4"));
            valid = false;
        } else {
            etSubject.setError(null);
        }
        if (message.isEmpty() || message.length() < 10) {
            etMessage.setError(String.format(getString(R.string.str_input_err_length), "10"));
            valid = false;
        } else {
            etMessage.setError(null);
        }

        return valid;
    }

    private void sendMessage() {
        progressDialog.show();

        // The four values are sent as a string map under these keys.
        Map<String, String> map = new HashMap<>();
        map.put("email", email);
        map.put("name", name);
        map.put("subject", subject);
        map.put("message", message);

        callWriteUs = App.API().postWriteUs(map);

        callWriteUs.enqueue(new Callback<RespModel>() {
            @Override
            public void onResponse(Call<RespModel> call, Response<RespModel> response) {
                // On an unsuccessful status or a null body nothing is shown, and only the dialog
                // is closed below.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        RespModel respModel = response.body();
                        // Status 1 is the only value treated as success; it is the only case that
                        // closes the screen.
                        if (respModel.getStatus() == 1) {
                            Toast.makeText(ctx, "" + respModel.getMessage(),
                                    Toast.LENGTH_SHORT).show();
                            if (getActivity() != null)
                                getActivity().finish();
                        } else
                            Toast.makeText(ctx, "" + respModel.getMessage(),
                                    Toast.LENGTH_SHORT).show();
                    }
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<RespModel> call, Throwable t) {
                // Concatenating with an empty string turns a null message into the text "null", so
                // makeText always receives a string.
                Toast.makeText(ctx, "" + t.getLocalizedMessage(),
                        Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is dropped to release the views.
        binding = null;
    }

    @Override
    public void onDestroy() {
        // Dismissed here so the dialog is not left showing if the fragment is destroyed while a
        // request is still pending.
        progressDialog.dismiss();
        super.onDestroy();
    }
}
