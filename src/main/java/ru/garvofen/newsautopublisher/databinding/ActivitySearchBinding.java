/*
 * Binds the activity_search layout: a CoordinatorLayout root that must contain a FrameLayout, an
 * AppBarLayout, an ImageButton, an EditText, a RecyclerView, a StatefulLayout and a Toolbar.
 * inflate creates the tree and passes it to bind, which looks up each view by id and stops at the
 * first one that is absent. Otherwise bind builds the instance through the private constructor, so
 * every field refers to a view in one tree and getRoot() returns the view given to bind.
 */
package ru.garvofen.newsautopublisher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.gturedi.views.StatefulLayout;

import ru.garvofen.newsautopublisher.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Spelled appbar here but appBar in the news detail binding, because each field follows its own
   * layout's id: R.id.appbar here, R.id.appBar there.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton btnClear;

  /**
   * Found under R.id.et_search; the underscore in the id is dropped in the field name.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final StatefulLayout stateful;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull AppBarLayout appbar,
      @NonNull ImageButton btnClear, @NonNull EditText etSearch, @NonNull RecyclerView rvNews,
      @NonNull StatefulLayout stateful, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.appbar = appbar;
    this.btnClear = btnClear;
    this.etSearch = etSearch;
    this.rvNews = rvNews;
    this.stateful = stateful;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params; the addView below runs
    // only when attachToParent is true, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // The block's label and the String declared after it share a name without conflict, because
    // Java keeps labels and variables in separate namespaces.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = (FrameLayout) rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnClear;
      ImageButton btnClear = (ImageButton) rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      // The lookup order (adContainer, appbar, btnClear, et_search, rvNews, stateful, toolbar)
      // decides which id is reported when several are missing: with both btnClear and toolbar
      // absent, the error names btnClear.
      id = R.id.et_search;
      EditText etSearch = (EditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rvNews;
      RecyclerView rvNews = (RecyclerView) rootView.findViewById(id);
      if (rvNews == null) {
        break missingId;
      }

      id = R.id.stateful;
      StatefulLayout stateful = (StatefulLayout) rootView.findViewById(id);
      if (stateful == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySearchBinding((CoordinatorLayout) rootView, adContainer, appbar, btnClear,
          etSearch, rvNews, stateful, toolbar);
    }
    // This runs only after a break, when id still holds the id of the failed lookup;
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
