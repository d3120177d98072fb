/*
 * Wraps row_promote_auth, a RelativeLayout with one login button, into a holder that exposes that
 * button. inflate loads the layout and defers to bind, which finds btnGoToLogin or throws with its
 * resource name.
 */
package ru.garvofen.newsautopublisher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.garvofen.newsautopublisher.R;

public final class RowPromoteAuthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnGoToLogin;

  private RowPromoteAuthBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnGoToLogin) {
    this.rootView = rootView;
    this.btnGoToLogin = btnGoToLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPromoteAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPromoteAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. addView below attaches the row when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.row_promote_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPromoteAuthBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnGoToLogin;
      MaterialButton btnGoToLogin = rootView.findViewById(id);
      if (btnGoToLogin == null) {
        break missingId;
      }

      // The root cast expects the layout's top element to be a RelativeLayout; any other root type
      // fails with ClassCastException.
      return new RowPromoteAuthBinding((RelativeLayout) rootView, btnGoToLogin);
    }
    // With a single lookup, the only id this message can ever name is btnGoToLogin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
