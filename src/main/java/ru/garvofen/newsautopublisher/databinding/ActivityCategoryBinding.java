/*
 * Binds the activity_category layout, giving typed access to an ad container, a news RecyclerView,
 * a StatefulLayout and a SwipeRefreshLayout. Its included loading and toolbar layouts are wrapped
 * in their own bindings. inflate creates the layout and passes it to bind. bind looks up each view
 * in a fixed order and either returns a complete binding or throws a NullPointerException for the
 * first ID it cannot find.
 */
package ru.garvofen.newsautopublisher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.gturedi.views.StatefulLayout;

import ru.garvofen.newsautopublisher.R;

public final class ActivityCategoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * The included loading layout is exposed as a LayoutLoadingBinding, so its inner views are
   * reached through this object.
   */
  @NonNull
  public final LayoutLoadingBinding layoutLoading;

  /**
   * Same layout_toolbar ID as the browser screen, but wrapped in LayoutToolbarScrollBinding
   * instead of LayoutToolbarBinding.
   */
  @NonNull
  public final LayoutToolbarScrollBinding layoutToolbar;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final StatefulLayout stateful;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private, so instances come only from bind once all six views have been found.
   */
  private ActivityCategoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull LayoutLoadingBinding layoutLoading,
      @NonNull LayoutToolbarScrollBinding layoutToolbar, @NonNull RecyclerView rvNews,
      @NonNull StatefulLayout stateful, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.layoutLoading = layoutLoading;
    this.layoutToolbar = layoutToolbar;
    this.rvNews = rvNews;
    this.stateful = stateful;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attaching, when requested, happens through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's ID,
    // skipping the return below.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      View layoutLoading = rootView.findViewById(id);
      if (layoutLoading == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, and nothing here catches an exception it
      // throws.
      LayoutLoadingBinding bindingLayoutLoading = LayoutLoadingBinding.bind(layoutLoading);

      id = R.id.layout_toolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The included toolbar is wrapped as a scrolling-toolbar binding, so its inner views are
      // reached through this nested object.
      LayoutToolbarScrollBinding bindingLayoutToolbar = LayoutToolbarScrollBinding.bind(layoutToolbar);

      id = R.id.rvNews;
      RecyclerView rvNews = rootView.findViewById(id);
      if (rvNews == null) {
        break missingId;
      }

      id = R.id.stateful;
      StatefulLayout stateful = rootView.findViewById(id);
      if (stateful == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Cast without a check, so a root that is not a CoordinatorLayout fails here with
      // ClassCastException even when all IDs were found.
      return new ActivityCategoryBinding((CoordinatorLayout) rootView, adContainer,
          bindingLayoutLoading, bindingLayoutToolbar, rvNews, stateful, swipeRefresh);
    }
    // Reports the first missing ID in lookup order, for example
    // "ru.garvofen.newsautopublisher:id/rvNews" when only the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
