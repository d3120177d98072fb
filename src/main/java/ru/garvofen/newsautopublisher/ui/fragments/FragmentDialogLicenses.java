/*
 * Shows the bundled licenses page in a WebView inside an alert dialog with a title and an OK
 * button that only closes it. newInstance returns a plain instance with no arguments.
 */
package ru.garvofen.newsautopublisher.ui.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import ru.garvofen.newsautopublisher.R;

public class FragmentDialogLicenses extends DialogFragment {

    public static FragmentDialogLicenses newInstance() {
        return new FragmentDialogLicenses();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        WebView view = (WebView) LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_license_dialog, null);

        // The page is read from the app's assets folder, so no network is needed.
        view.loadUrl("file:///android_asset/licenses.html");

        return new AlertDialog.Builder(getActivity(),
                R.style.Theme_AppCompat_DayNight_Dialog_Alert)
                .setTitle(getString(R.string.str_opensource_license))
                .setView(view)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
