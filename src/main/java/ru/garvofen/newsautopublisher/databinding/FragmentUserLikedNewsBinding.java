/*
 * Binds R.layout.fragment_user_liked_news the same way as the other list screens. Five views are
 * looked up by id, one of them an included layout wrapped in LayoutLoadingBinding, and all are
 * stored as final fields once every lookup succeeds. inflate creates the tree and hands its root
 * to bind. bind can also be called on an existing root, which must be a FrameLayout.
 */
package ru.garvofen.newsautopublisher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.gturedi.views.StatefulLayout;

import ru.garvofen.newsautopublisher.R;

public final class FragmentUserLikedNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Holds the binding of the included layout rather than its bare root view.
   */
  @NonNull
  public final LayoutLoadingBinding layoutLoading;

  @NonNull
  public final RecyclerView rvLikedNews;

  @NonNull
  public final StatefulLayout stateful;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentUserLikedNewsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull LayoutLoadingBinding layoutLoading,
      @NonNull RecyclerView rvLikedNews, @NonNull StatefulLayout stateful,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.layoutLoading = layoutLoading;
    this.rvLikedNews = rvLikedNews;
    this.stateful = stateful;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserLikedNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserLikedNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned root the layout's own top view; if
    // attachToParent is true it is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_user_liked_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserLikedNewsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      View layoutLoading = rootView.findViewById(id);
      if (layoutLoading == null) {
        break missingId;
      }
      // The include is found first as a View and only then bound, so a missing include is reported
      // under R.id.layoutLoading.
      LayoutLoadingBinding binding_layoutLoading = LayoutLoadingBinding.bind(layoutLoading);

      id = R.id.rvLikedNews;
      RecyclerView rvLikedNews = rootView.findViewById(id);
      if (rvLikedNews == null) {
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

      // Casts the root to FrameLayout, which throws ClassCastException for any other root type.
      return new FragmentUserLikedNewsBinding((FrameLayout) rootView, adContainer,
          binding_layoutLoading, rvLikedNews, stateful, swipeRefresh);
    }
    // Only the first missing id is reported, because the break leaves the block before later ids
    // are assigned. For example, if both stateful and swipeRefresh are absent, id still holds
    // R.id.stateful here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
