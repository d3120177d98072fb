package ru.garvofen.newsautopublisher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gturedi.views.StatefulLayout;

import ru.garvofen.newsautopublisher.R;

/**
 * The type Fragment cats binding.
 */
public final class FragmentCatsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Identical to the root view; both come from the same cast in bind.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LayoutToolbarScrollBinding layoutToolbar;

  @NonNull
  public final RecyclerView rvCats;

  @NonNull
  public final StatefulLayout stateful;

  private FragmentCatsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LayoutToolbarScrollBinding layoutToolbar,
      @NonNull RecyclerView rvCats, @NonNull StatefulLayout stateful) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.layoutToolbar = layoutToolbar;
    this.rvCats = rvCats;
    this.stateful = stateful;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment cats binding.
   *
   * @param inflater the inflater
   * @return the fragment cats binding
   */
  @NonNull
  public static FragmentCatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment cats binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the fragment cats binding
   */
  @NonNull
  public static FragmentCatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout root; the parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.fragment_cats, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment cats binding.
   *
   * @param rootView the root view
   * @return the fragment cats binding
   */
  @NonNull
  public static FragmentCatsBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // The root is reused as coordinatorLayout. Any other root type throws ClassCastException
      // here, ahead of the lookups.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.layout_toolbar;
      // The included toolbar is found as a generic View and then given its own binding.
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Reached only with a non-null include view.
      LayoutToolbarScrollBinding binding_layoutToolbar = LayoutToolbarScrollBinding.bind(layoutToolbar);

      id = R.id.rvCats;
      RecyclerView rvCats = rootView.findViewById(id);
      if (rvCats == null) {
        break missingId;
      }

      id = R.id.stateful;
      StatefulLayout stateful = rootView.findViewById(id);
      if (stateful == null) {
        break missingId;
      }

      return new FragmentCatsBinding((CoordinatorLayout) rootView, coordinatorLayout,
          binding_layoutToolbar, rvCats, stateful);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the first missing id in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
