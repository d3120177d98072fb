/*
 * Binds the user comments layout. inflate builds R.layout.fragment_user_comments and passes its
 * root to bind, which checks five views by id and stores them in a new instance. One of them is an
 * included layout, so instead of a plain view it is kept as its own LayoutLoadingBinding. A
 * missing view stops binding with a NullPointerException naming its id.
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

public final class FragmentUserCommentsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Typed as a nested binding rather than a View, so callers reach the included layout's views
   * through this object.
   */
  @NonNull
  public final LayoutLoadingBinding layoutLoading;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final StatefulLayout stateful;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentUserCommentsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull LayoutLoadingBinding layoutLoading,
      @NonNull RecyclerView rvComments, @NonNull StatefulLayout stateful,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.layoutLoading = layoutLoading;
    this.rvComments = rvComments;
    this.stateful = stateful;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; when attachToParent is true the root is added afterwards, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserCommentsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      // Looked up as a plain View because only its presence is checked here; the typed wrapper is
      // made from it in the next step.
      View layoutLoading = rootView.findViewById(id);
      if (layoutLoading == null) {
        break missingId;
      }
      // Delegates to LayoutLoadingBinding.bind on the found subtree, so the included layout is
      // bound after its own id check but before rvComments is looked up.
      LayoutLoadingBinding binding_layoutLoading = LayoutLoadingBinding.bind(layoutLoading);

      id = R.id.rvComments;
      RecyclerView rvComments = rootView.findViewById(id);
      if (rvComments == null) {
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

      // The root must be a FrameLayout; otherwise the cast throws ClassCastException.
      return new FragmentUserCommentsBinding((FrameLayout) rootView, adContainer,
          binding_layoutLoading, rvComments, stateful, swipeRefresh);
    }
    // Names only the first view found missing, e.g. "ru.garvofen.newsautopublisher:id/rvComments".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
