/*
 * Gives typed access to the views of the activity_fragments layout: a CoordinatorLayout root with
 * two FrameLayout children and an included toolbar layout. The inflate overloads build the view
 * tree and pass it to bind. bind looks up each child by id, wraps the toolbar child in a
 * LayoutToolbarBinding, and only then calls the private constructor, so every field refers into
 * the same tree. If a child is missing, bind throws a NullPointerException that names the first
 * absent id.
 */
package ru.garvofen.newsautopublisher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import ru.garvofen.newsautopublisher.R;

public final class ActivityFragmentsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  private ActivityFragmentsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull FrameLayout container,
      @NonNull LayoutToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.container = container;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for it, while false stops it from
    // attaching; the view is attached below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_fragments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = (FrameLayout) rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      return new ActivityFragmentsBinding((CoordinatorLayout) rootView, adContainer, container,
          binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
