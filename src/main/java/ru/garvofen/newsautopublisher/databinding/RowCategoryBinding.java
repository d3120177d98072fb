/*
 * Binds a category row whose CardView root is exposed both by getRoot and as cardView, with an
 * icon ImageView and a name TextView beneath it. Callers inflate through the overloads or call
 * bind on an existing view. bind casts the root, finds the two children, and returns a binding
 * whose fields never change afterwards.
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

public final class RowCategoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtCatName;

  private RowCategoryBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView imgIcon, @NonNull TextView txtCatName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgIcon = imgIcon;
    this.txtCatName = txtCatName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so placing the returned view is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is the root itself rather than a child lookup, so a root that is not a CardView
      // throws ClassCastException before any id is checked.
      CardView cardView = (CardView) rootView;

      // id names each view just before its lookup; if txtCatName is missing while imgIcon exists,
      // the message names R.id.txtCatName.
      id = R.id.imgIcon;
      ImageView imgIcon = rootView.findViewById(R.id.imgIcon);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txtCatName;
      TextView txtCatName = rootView.findViewById(R.id.txtCatName);
      if (txtCatName == null) {
        break missingId;
      }

      return new RowCategoryBinding((CardView) rootView, cardView, imgIcon, txtCatName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
