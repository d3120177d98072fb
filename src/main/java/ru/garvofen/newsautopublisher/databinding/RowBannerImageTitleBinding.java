/*
 * Binds a banner item laid out in a RelativeLayout with a title TextView and an ImageView. The
 * inflate overloads inflate the layout unattached, add it to a parent when asked, and pass it to
 * bind. bind finds both children and returns a fixed set of references to them, or throws if one
 * is missing.
 */
package ru.garvofen.newsautopublisher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.garvofen.newsautopublisher.R;

public final class RowBannerImageTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final ImageView image;

  private RowBannerImageTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bannerTitle, @NonNull ImageView image) {
    this.rootView = rootView;
    this.bannerTitle = bannerTitle;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBannerImageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBannerImageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the RelativeLayout itself; attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.row_banner_image_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBannerImageTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bannerTitle is looked up before image, so when both are missing the exception names
      // R.id.bannerTitle.
      id = R.id.bannerTitle;
      TextView bannerTitle = rootView.findViewById(R.id.bannerTitle);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      return new RowBannerImageTitleBinding((RelativeLayout) rootView, bannerTitle, image);
    }
    // The message is built from the resource name rather than the raw integer, so it shows the id
    // as the layout declares it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
