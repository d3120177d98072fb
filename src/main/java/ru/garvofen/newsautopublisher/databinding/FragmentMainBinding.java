/*
 * Gives typed access to the main fragment's views: an ad container, the item list, a
 * swipe-to-refresh wrapper, a state container and a nested toolbar held as its own binding. The
 * inflate overloads create the layout and pass its root to bind. bind looks each child up once,
 * stores it in a final field and throws naming the first id it cannot find.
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

/**
 * The type Fragment main binding.
 */
public final class FragmentMainBinding implements ViewBinding {
  /**
   * Same object as coordinatorLayout, since both are the root cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Not a raw view: the included toolbar root is wrapped by LayoutToolbarScrollBinding.bind, so
   * its children are reached through that binding.
   */
  @NonNull
  public final LayoutToolbarScrollBinding layoutToolbar;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final StatefulLayout stateful;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LayoutToolbarScrollBinding layoutToolbar, @NonNull RecyclerView rvItems,
      @NonNull StatefulLayout stateful, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.layoutToolbar = layoutToolbar;
    this.rvItems = rvItems;
    this.stateful = stateful;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment main binding.
   *
   * @param inflater the inflater
   * @return the fragment main binding
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment main binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the fragment main binding
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root. Attaching to parent happens
    // below and fails with NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment main binding.
   *
   * @param rootView the root view
   * @return the fragment main binding
   */
  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      // The cast comes after the adContainer lookup, so a missing adContainer is reported before a
      // wrong root type would raise ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.layout_toolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Runs only after layout_toolbar was found, so the nested bind always receives a non-null
      // view.
      LayoutToolbarScrollBinding binding_layoutToolbar = LayoutToolbarScrollBinding.bind(layoutToolbar);

      id = R.id.rvItems;
      RecyclerView rvItems = rootView.findViewById(id);
      if (rvItems == null) {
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

      return new FragmentMainBinding((CoordinatorLayout) rootView, adContainer, coordinatorLayout,
          binding_layoutToolbar, rvItems, stateful, swipeRefresh);
    }
    // Example: with swipeRefresh absent but every earlier view present, id holds R.id.swipeRefresh
    // when the block is left, and getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
