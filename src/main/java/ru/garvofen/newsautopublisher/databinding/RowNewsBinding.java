/*
 * Loads or wraps the row_news layout and keeps its card, image and text views in final fields, so
 * a news row can be filled without repeated lookups. Both inflate overloads end in bind. bind
 * finds each required child by id. It then either builds the holder through the private
 * constructor or throws, naming the first missing id. The root is itself a CardView and is exposed
 * twice: through getRoot and as the cardView field.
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

public final class RowNewsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardImage;

  /**
   * Same object as rootView, because bind passes the cast root for both, so anything set through
   * either field acts on the one card.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgNews;

  @NonNull
  public final ImageView imgNewsComments;

  @NonNull
  public final ImageView imgNewsViews;

  @NonNull
  public final TextView txtNewsCategoryName;

  @NonNull
  public final TextView txtNewsComments;

  @NonNull
  public final TextView txtNewsDate;

  @NonNull
  public final TextView txtNewsDescription;

  @NonNull
  public final TextView txtNewsTitle;

  @NonNull
  public final TextView txtNewsVisited;

  private RowNewsBinding(@NonNull CardView rootView, @NonNull CardView cardImage,
      @NonNull CardView cardView, @NonNull ImageView imgNews, @NonNull ImageView imgNewsComments,
      @NonNull ImageView imgNewsViews, @NonNull TextView txtNewsCategoryName,
      @NonNull TextView txtNewsComments, @NonNull TextView txtNewsDate,
      @NonNull TextView txtNewsDescription, @NonNull TextView txtNewsTitle,
      @NonNull TextView txtNewsVisited) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.cardView = cardView;
    this.imgNews = imgNews;
    this.imgNewsComments = imgNewsComments;
    this.imgNewsViews = imgNewsViews;
    this.txtNewsCategoryName = txtNewsCategoryName;
    this.txtNewsComments = txtNewsComments;
    this.txtNewsDate = txtNewsDate;
    this.txtNewsDescription = txtNewsDescription;
    this.txtNewsTitle = txtNewsTitle;
    this.txtNewsVisited = txtNewsVisited;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached row. With no parent there is no container to build layout params
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching. Attaching, if asked for, happens just below and needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.row_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNewsBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the view that was missing.
    // For example, if imgNews is absent the block exits at R.id.imgNews, and the later image and
    // text views are never searched.
    missingId: {
      id = R.id.cardImage;
      CardView cardImage = rootView.findViewById(id);
      if (cardImage == null) {
        break missingId;
      }

      // The card is the root itself, so it is cast rather than looked up. A root that is not a
      // CardView throws ClassCastException here, before the remaining lookups.
      CardView cardView = (CardView) rootView;

      id = R.id.imgNews;
      ImageView imgNews = rootView.findViewById(id);
      if (imgNews == null) {
        break missingId;
      }

      id = R.id.imgNewsComments;
      ImageView imgNewsComments = rootView.findViewById(id);
      if (imgNewsComments == null) {
        break missingId;
      }

      id = R.id.imgNewsViews;
      ImageView imgNewsViews = rootView.findViewById(id);
      if (imgNewsViews == null) {
        break missingId;
      }

      id = R.id.txtNewsCategoryName;
      TextView txtNewsCategoryName = rootView.findViewById(id);
      if (txtNewsCategoryName == null) {
        break missingId;
      }

      id = R.id.txtNewsComments;
      TextView txtNewsComments = rootView.findViewById(id);
      if (txtNewsComments == null) {
        break missingId;
      }

      id = R.id.txtNewsDate;
      TextView txtNewsDate = rootView.findViewById(id);
      if (txtNewsDate == null) {
        break missingId;
      }

      id = R.id.txtNewsDescription;
      TextView txtNewsDescription = rootView.findViewById(id);
      if (txtNewsDescription == null) {
        break missingId;
      }

      id = R.id.txtNewsTitle;
      TextView txtNewsTitle = rootView.findViewById(id);
      if (txtNewsTitle == null) {
        break missingId;
      }

      id = R.id.txtNewsVisited;
      TextView txtNewsVisited = rootView.findViewById(id);
      if (txtNewsVisited == null) {
        break missingId;
      }

      return new RowNewsBinding((CardView) rootView, cardImage, cardView, imgNews, imgNewsComments,
          imgNewsViews, txtNewsCategoryName, txtNewsComments, txtNewsDate, txtNewsDescription,
          txtNewsTitle, txtNewsVisited);
    }
    // Reached only through a break. getResourceName turns the int id into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
