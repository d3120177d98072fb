/*
 * Binds a layout whose root is itself a WebView, so the webview field and getRoot give the same
 * view; inflate passes the inflated view to bind, which only checks it and casts it.
 */
package ru.garvofen.newsautopublisher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.garvofen.newsautopublisher.R;

public final class LayoutLicenseDialogBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView webview;

  private LayoutLicenseDialogBinding(@NonNull WebView rootView, @NonNull WebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLicenseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLicenseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_license_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLicenseDialogBinding bind(@NonNull View rootView) {
    // Rejects a null root up front with a message naming the argument, since no child lookup
    // exists that would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById is needed because the WebView is the root; a root of any other type throws
    // ClassCastException here.
    WebView webview = (WebView) rootView;

    return new LayoutLicenseDialogBinding((WebView) rootView, webview);
  }
}
