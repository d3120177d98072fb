/*
 * Wraps the row_news_popular layout, whose CardView root holds one image and one title text, into
 * a holder with final fields. The inflate overloads load the layout and hand it to bind. bind
 * checks the two children in order and throws a NullPointerException naming the first absent id.
 */
package ru.garvofen.newsautopublisher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ru.garvofen.newsautopublisher.R;

public final class RowNewsPopularBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgNews;

  @NonNull
  public final TextView txtNewsTitle;

  private RowNewsPopularBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView imgNews, @NonNull TextView txtNewsTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgNews = imgNews;
    this.txtNewsTitle = txtNewsTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNewsPopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNewsPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_news_popular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNewsPopularBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The card is the root itself, so unlike the children it needs no id lookup and can never be
      // reported missing. A root that is not a CardView throws ClassCastException instead.
      CardView cardView = (CardView) rootView;

      id = R.id.imgNews;
      ImageView imgNews = rootView.findViewById(id);
      if (imgNews == null) {
        break missingId;
      }

      id = R.id.txtNewsTitle;
      TextView txtNewsTitle = rootView.findViewById(id);
      if (txtNewsTitle == null) {
        break missingId;
      }

      return new RowNewsPopularBinding((CardView) rootView, cardView, imgNews, txtNewsTitle);
    }
    // id holds the last id tried, which is the one that failed, because each break directly
    // follows its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
