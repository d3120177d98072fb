/*
 * Wraps row_subscribe_item, a LinearLayout pairing a category name with a subscribe switch, into a
 * holder of final fields. inflate loads the layout, optionally attaches it, and passes it to bind.
 * bind finds both children by id and throws a NullPointerException with the resource name of the
 * first one absent.
 */
package ru.garvofen.newsautopublisher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import ru.garvofen.newsautopublisher.R;

public final class RowSubscribeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findViewById's generic result is cast to this field's type on assignment. The view with this
   * id must therefore be a SwitchCompat or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat switchSubscribe;

  @NonNull
  public final TextView txtCatName;

  private RowSubscribeItemBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat switchSubscribe, @NonNull TextView txtCatName) {
    this.rootView = rootView;
    this.switchSubscribe = switchSubscribe;
    this.txtCatName = txtCatName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSubscribeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSubscribeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. When attachToParent is true it must not be null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.row_subscribe_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSubscribeItemBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.switchSubscribe;
      SwitchCompat switchSubscribe = rootView.findViewById(id);
      if (switchSubscribe == null) {
        break missingId;
      }

      id = R.id.txtCatName;
      TextView txtCatName = rootView.findViewById(id);
      if (txtCatName == null) {
        break missingId;
      }

      return new RowSubscribeItemBinding((LinearLayout) rootView, switchSubscribe, txtCatName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
