/*
 * Binds a language row with a CardView root, a flag ImageView and a language-name TextView. The
 * two inflate overloads lead into bind, which casts the root to CardView and looks up the flag and
 * then the name. It throws on the first child it cannot find, and cardView and getRoot are the
 * same object.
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

public final class RowLanguageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgLangFlag;

  @NonNull
  public final TextView txtLangName;

  private RowLanguageBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView imgLangFlag, @NonNull TextView txtLangName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgLangFlag = imgLangFlag;
    this.txtLangName = txtLangName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only when attachToParent is true; in
    // that case parent must not be null.
    View root = inflater.inflate(R.layout.row_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      CardView cardView = (CardView) rootView;

      // Storing id before each lookup lets the code after the labeled block report which child was
      // absent; when imgLangFlag is missing, the lookup for txtLangName is never made.
      id = R.id.imgLangFlag;
      ImageView imgLangFlag = rootView.findViewById(R.id.imgLangFlag);
      if (imgLangFlag == null) {
        break missingId;
      }

      id = R.id.txtLangName;
      TextView txtLangName = rootView.findViewById(R.id.txtLangName);
      if (txtLangName == null) {
        break missingId;
      }

      return new RowLanguageBinding((CardView) rootView, cardView, imgLangFlag, txtLangName);
    }
    // getResourceName gives the id in its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
