/*
 * Binds the activity_language layout, whose RelativeLayout root must contain a RecyclerView with
 * id rvLanguages and a StatefulLayout with id stateful. inflate builds the tree and hands it to
 * bind. bind checks the two ids in that order and returns an instance only when both are found, so
 * the public fields are never null.
 */
package ru.garvofen.newsautopublisher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gturedi.views.StatefulLayout;

import ru.garvofen.newsautopublisher.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvLanguages;

  @NonNull
  public final StatefulLayout stateful;

  private ActivityLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvLanguages, @NonNull StatefulLayout stateful) {
    this.rootView = rootView;
    this.rvLanguages = rvLanguages;
    this.stateful = stateful;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break out of the labeled block it still holds the
    // id that was not found; if both views are absent, rvLanguages is the one reported.
    int id;
    missingId: {
      id = R.id.rvLanguages;
      RecyclerView rvLanguages = (RecyclerView) rootView.findViewById(id);
      if (rvLanguages == null) {
        break missingId;
      }

      id = R.id.stateful;
      StatefulLayout stateful = (StatefulLayout) rootView.findViewById(id);
      if (stateful == null) {
        break missingId;
      }

      // The root is cast, not looked up: if the layout's top element is not a RelativeLayout, this
      // line fails with ClassCastException even when both children exist.
      return new ActivityLanguageBinding((RelativeLayout) rootView, rvLanguages, stateful);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
