/*
 * Binds the activity_news_detail layout: a CoordinatorLayout root whose required children include
 * an AppBarLayout, a CollapsingToolbarLayout, a NestedScrollView, a RecyclerView, a
 * StatefulLayout, a WebView and many LinearLayout, ImageView and TextView views. inflate builds
 * the tree and passes it to bind. bind looks up each view by id in alphabetical order of the field
 * names and wraps the bottomComments child in a BottomCommentsBinding. It calls the private
 * constructor only after every lookup has succeeded. A caller therefore gets either an object
 * whose every field refers into one inflated tree, or a NullPointerException naming the first
 * absent id.
 */
package ru.garvofen.newsautopublisher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.gturedi.views.StatefulLayout;

import ru.garvofen.newsautopublisher.R;

public final class ActivityNewsDetailBinding implements ViewBinding {
  /**
   * This field is kept private and exposed through getRoot(); it is the same view that was passed
   * to bind, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * This field holds a nested binding, not a view: bind finds the child with R.id.bottomComments
   * and hands it to BottomCommentsBinding.bind, so that child's inner views are reached through
   * this object.
   */
  @NonNull
  public final BottomCommentsBinding bottomComments;

  @NonNull
  public final MaterialButton btnReadMore;

  /**
   * Found under R.id.collapsing_toolbar_layout; the snake_case id becomes this camelCase field
   * name, as with the native_ad_* ids further down.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView expandedImage;

  @NonNull
  public final ImageView imgBookmark;

  @NonNull
  public final ImageView imgComments;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgShare;

  /**
   * Found by its own id on the root, separately from the nested bottomComments binding.
   */
  @NonNull
  public final LinearLayout layoutComments;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutLike;

  /**
   * Unlike the LinearLayout fields that share its layout prefix, this is a NestedScrollView; its
   * type comes from the cast in bind.
   */
  @NonNull
  public final NestedScrollView layoutNestedScroll;

  @NonNull
  public final LinearLayout layoutReadMore;

  @NonNull
  public final LinearLayout layoutRelatedNews;

  @NonNull
  public final LinearLayout layoutSave;

  @NonNull
  public final LinearLayout layoutShare;

  /**
   * Each of the four native ad fields, with and without the 2 suffix, has its own id, so all four
   * must exist in the layout for bind to succeed.
   */
  @NonNull
  public final FrameLayout nativeAdContainer;

  @NonNull
  public final FrameLayout nativeAdContainer2;

  @NonNull
  public final LinearLayout nativeAdLayout;

  @NonNull
  public final LinearLayout nativeAdLayout2;

  @NonNull
  public final RecyclerView rvRelatedNews;

  /**
   * A StatefulLayout from the com.gturedi.views library, found by R.id.stateful; the language and
   * search bindings use the same id name.
   */
  @NonNull
  public final StatefulLayout stateful;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtBookmark;

  @NonNull
  public final TextView txtExpandTitle;

  @NonNull
  public final TextView txtLike;

  @NonNull
  public final TextView txtNewsCategoryName;

  @NonNull
  public final TextView txtNewsComments;

  @NonNull
  public final TextView txtNewsDate;

  @NonNull
  public final TextView txtNewsProvider;

  @NonNull
  public final TextView txtNewsTitle;

  @NonNull
  public final TextView txtNewsViewed;

  /**
   * webView is last in the lookup order, so it is checked only after every other view has been
   * found.
   */
  @NonNull
  public final WebView webView;

  /**
   * The constructor is private, so bind is the only way to create an instance. The arguments in
   * the bind call must keep this exact order: many neighbouring parameters share a type, so a swap
   * would still compile but assign views to the wrong fields.
   */
  private ActivityNewsDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull AppBarLayout appBar,
      @NonNull BottomCommentsBinding bottomComments, @NonNull MaterialButton btnReadMore,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull ImageView expandedImage,
      @NonNull ImageView imgBookmark, @NonNull ImageView imgComments, @NonNull ImageView imgLike,
      @NonNull ImageView imgShare, @NonNull LinearLayout layoutComments,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutLike,
      @NonNull NestedScrollView layoutNestedScroll, @NonNull LinearLayout layoutReadMore,
      @NonNull LinearLayout layoutRelatedNews, @NonNull LinearLayout layoutSave,
      @NonNull LinearLayout layoutShare, @NonNull FrameLayout nativeAdContainer,
      @NonNull FrameLayout nativeAdContainer2, @NonNull LinearLayout nativeAdLayout,
      @NonNull LinearLayout nativeAdLayout2, @NonNull RecyclerView rvRelatedNews,
      @NonNull StatefulLayout stateful, @NonNull Toolbar toolbar, @NonNull TextView txtBookmark,
      @NonNull TextView txtExpandTitle, @NonNull TextView txtLike,
      @NonNull TextView txtNewsCategoryName, @NonNull TextView txtNewsComments,
      @NonNull TextView txtNewsDate, @NonNull TextView txtNewsProvider,
      @NonNull TextView txtNewsTitle, @NonNull TextView txtNewsViewed, @NonNull WebView webView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.appBar = appBar;
    this.bottomComments = bottomComments;
    this.btnReadMore = btnReadMore;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.expandedImage = expandedImage;
    this.imgBookmark = imgBookmark;
    this.imgComments = imgComments;
    this.imgLike = imgLike;
    this.imgShare = imgShare;
    this.layoutComments = layoutComments;
    this.layoutContent = layoutContent;
    this.layoutLike = layoutLike;
    this.layoutNestedScroll = layoutNestedScroll;
    this.layoutReadMore = layoutReadMore;
    this.layoutRelatedNews = layoutRelatedNews;
    this.layoutSave = layoutSave;
    this.layoutShare = layoutShare;
    this.nativeAdContainer = nativeAdContainer;
    this.nativeAdContainer2 = nativeAdContainer2;
    this.nativeAdLayout = nativeAdLayout;
    this.nativeAdLayout2 = nativeAdLayout2;
    this.rvRelatedNews = rvRelatedNews;
    this.stateful = stateful;
    this.toolbar = toolbar;
    this.txtBookmark = txtBookmark;
    this.txtExpandTitle = txtExpandTitle;
    this.txtLike = txtLike;
    this.txtNewsCategoryName = txtNewsCategoryName;
    this.txtNewsComments = txtNewsComments;
    this.txtNewsDate = txtNewsDate;
    this.txtNewsProvider = txtNewsProvider;
    this.txtNewsTitle = txtNewsTitle;
    this.txtNewsViewed = txtNewsViewed;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachToRoot
    // stays false and attaching happens below. That step needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the code after the block can read it; each
    // lookup overwrites it first, so after a break it names exactly the view that failed.
    int id;
    // missingId labels a block, not a loop: a break jumps straight to the error code after it,
    // while a full pass ends in the return and never reaches that code. The later String with the
    // same name does not clash, because Java keeps labels and variables in separate namespaces.
    missingId: {
      // Checks run in alphabetical order of the field names and stop at the first absent view; for
      // example, if both imgLike and webView were missing, only imgLike's id would be reported.
      id = R.id.adContainer;
      FrameLayout adContainer = (FrameLayout) rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottomComments;
      // Here the lookup returns a plain View, because the nested binding gives the inner types;
      // the null check runs before BottomCommentsBinding.bind receives the view.
      View bottomComments = rootView.findViewById(id);
      if (bottomComments == null) {
        break missingId;
      }
      BottomCommentsBinding binding_bottomComments = BottomCommentsBinding.bind(bottomComments);

      id = R.id.btnReadMore;
      MaterialButton btnReadMore = (MaterialButton) rootView.findViewById(id);
      if (btnReadMore == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.expandedImage;
      ImageView expandedImage = (ImageView) rootView.findViewById(id);
      if (expandedImage == null) {
        break missingId;
      }

      id = R.id.imgBookmark;
      ImageView imgBookmark = (ImageView) rootView.findViewById(id);
      if (imgBookmark == null) {
        break missingId;
      }

      id = R.id.imgComments;
      ImageView imgComments = (ImageView) rootView.findViewById(id);
      if (imgComments == null) {
        break missingId;
      }

      id = R.id.imgLike;
      ImageView imgLike = (ImageView) rootView.findViewById(id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = (ImageView) rootView.findViewById(id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.layoutComments;
      LinearLayout layoutComments = (LinearLayout) rootView.findViewById(id);
      if (layoutComments == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = (LinearLayout) rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutLike;
      LinearLayout layoutLike = (LinearLayout) rootView.findViewById(id);
      if (layoutLike == null) {
        break missingId;
      }

      id = R.id.layoutNestedScroll;
      NestedScrollView layoutNestedScroll = (NestedScrollView) rootView.findViewById(id);
      if (layoutNestedScroll == null) {
        break missingId;
      }

      id = R.id.layoutReadMore;
      LinearLayout layoutReadMore = (LinearLayout) rootView.findViewById(id);
      if (layoutReadMore == null) {
        break missingId;
      }

      id = R.id.layoutRelatedNews;
      LinearLayout layoutRelatedNews = (LinearLayout) rootView.findViewById(id);
      if (layoutRelatedNews == null) {
        break missingId;
      }

      id = R.id.layoutSave;
      LinearLayout layoutSave = (LinearLayout) rootView.findViewById(id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.layoutShare;
      LinearLayout layoutShare = (LinearLayout) rootView.findViewById(id);
      if (layoutShare == null) {
        break missingId;
      }

      // The id native_ad_container is mapped to the field nativeAdContainer; the same conversion
      // applies to the three ad ids that follow.
      id = R.id.native_ad_container;
      FrameLayout nativeAdContainer = (FrameLayout) rootView.findViewById(id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.native_ad_container2;
      FrameLayout nativeAdContainer2 = (FrameLayout) rootView.findViewById(id);
      if (nativeAdContainer2 == null) {
        break missingId;
      }

      id = R.id.native_ad_layout;
      LinearLayout nativeAdLayout = (LinearLayout) rootView.findViewById(id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = R.id.native_ad_layout2;
      LinearLayout nativeAdLayout2 = (LinearLayout) rootView.findViewById(id);
      if (nativeAdLayout2 == null) {
        break missingId;
      }

      id = R.id.rvRelatedNews;
      RecyclerView rvRelatedNews = (RecyclerView) rootView.findViewById(id);
      if (rvRelatedNews == null) {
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

      id = R.id.txtBookmark;
      TextView txtBookmark = (TextView) rootView.findViewById(id);
      if (txtBookmark == null) {
        break missingId;
      }

      id = R.id.txtExpandTitle;
      TextView txtExpandTitle = (TextView) rootView.findViewById(id);
      if (txtExpandTitle == null) {
        break missingId;
      }

      id = R.id.txtLike;
      TextView txtLike = (TextView) rootView.findViewById(id);
      if (txtLike == null) {
        break missingId;
      }

      id = R.id.txtNewsCategoryName;
      TextView txtNewsCategoryName = (TextView) rootView.findViewById(id);
      if (txtNewsCategoryName == null) {
        break missingId;
      }

      id = R.id.txtNewsComments;
      TextView txtNewsComments = (TextView) rootView.findViewById(id);
      if (txtNewsComments == null) {
        break missingId;
      }

      id = R.id.txtNewsDate;
      TextView txtNewsDate = (TextView) rootView.findViewById(id);
      if (txtNewsDate == null) {
        break missingId;
      }

      id = R.id.txtNewsProvider;
      TextView txtNewsProvider = (TextView) rootView.findViewById(id);
      if (txtNewsProvider == null) {
        break missingId;
      }

      id = R.id.txtNewsTitle;
      TextView txtNewsTitle = (TextView) rootView.findViewById(id);
      if (txtNewsTitle == null) {
        break missingId;
      }

      id = R.id.txtNewsViewed;
      TextView txtNewsViewed = (TextView) rootView.findViewById(id);
      if (txtNewsViewed == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, after every child has been found, so a
      // root of another type shows up as a ClassCastException rather than as the missing-view
      // error.
      return new ActivityNewsDetailBinding((CoordinatorLayout) rootView, adContainer, appBar,
          binding_bottomComments, btnReadMore, collapsingToolbarLayout, expandedImage, imgBookmark,
          imgComments, imgLike, imgShare, layoutComments, layoutContent, layoutLike,
          layoutNestedScroll, layoutReadMore, layoutRelatedNews, layoutSave, layoutShare,
          nativeAdContainer, nativeAdContainer2, nativeAdLayout, nativeAdLayout2, rvRelatedNews,
          stateful, toolbar, txtBookmark, txtExpandTitle, txtLike, txtNewsCategoryName,
          txtNewsComments, txtNewsDate, txtNewsProvider, txtNewsTitle, txtNewsViewed, webView);
    }
    // getResourceName turns the numeric id into the package:type/entry form, such as a name ending
    // in id/webView, which makes the message readable where a raw integer would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
