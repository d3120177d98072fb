/*
 * Binds a small native ad template whose views are inflated straight into a caller's container
 * rather than under a separate root. inflate requires that container, adds the layout's views to
 * it, and binds the container itself, so getRoot then returns the parent that was passed in. bind
 * looks up twelve views by id, including a NativeAdView, a RatingBar and an AppCompatButton. It
 * throws a NullPointerException naming the first id it cannot find.
 */
package ru.garvofen.newsautopublisher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

import ru.garvofen.newsautopublisher.R;

public final class GntCustomSmallTemplateViewBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the views were placed into, so bind
   * needs no cast, unlike bindings with a fixed root type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView adNotificationView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatButton cta;

  @NonNull
  public final LinearLayout headline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView primary;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final TextView secondary;

  /**
   * Private; instances come only from bind after all twelve lookups succeed.
   */
  private GntCustomSmallTemplateViewBinding(@NonNull View rootView,
      @NonNull TextView adNotificationView, @NonNull ConstraintLayout background,
      @NonNull CardView cardView, @NonNull ConstraintLayout content, @NonNull AppCompatButton cta,
      @NonNull LinearLayout headline, @NonNull ImageView icon, @NonNull NativeAdView nativeAdView,
      @NonNull TextView primary, @NonNull RatingBar ratingBar, @NonNull LinearLayout rowTwo,
      @NonNull TextView secondary) {
    this.rootView = rootView;
    this.adNotificationView = adNotificationView;
    this.background = background;
    this.cardView = cardView;
    this.content = content;
    this.cta = cta;
    this.headline = headline;
    this.icon = icon;
    this.nativeAdView = nativeAdView;
    this.primary = primary;
    this.ratingBar = ratingBar;
    this.rowTwo = rowTwo;
    this.secondary = secondary;
  }

  @Override
  @NonNull
  public View getRoot() {
    // For a binding made by inflate, this is the caller's parent, not a view created from the
    // layout.
    return rootView;
  }

  @NonNull
  public static GntCustomSmallTemplateViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is not enforced at runtime; this class offers no
    // overload without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, since attachToRoot defaults
    // to true for a non-null root; its return value, the parent itself, is not needed.
    inflater.inflate(R.layout.gnt_custom_small_template_view, parent);
    // Binding on parent means findViewById searches every child of the container; if it already
    // held views with these ids, for example from an earlier inflate into it, each lookup takes
    // the first match found.
    return bind(parent);
  }

  @NonNull
  public static GntCustomSmallTemplateViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Twelve lookups share this block; a break jumps past the constructor call with id set to the
    // missing view's id.
    missingId: {
      id = R.id.ad_notification_view;
      TextView adNotificationView = rootView.findViewById(id);
      if (adNotificationView == null) {
        break missingId;
      }

      id = R.id.background;
      ConstraintLayout background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cta;
      AppCompatButton cta = rootView.findViewById(id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.headline;
      LinearLayout headline = rootView.findViewById(id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      NativeAdView nativeAdView = rootView.findViewById(id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.primary;
      TextView primary = rootView.findViewById(id);
      if (primary == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.row_two;
      LinearLayout rowTwo = rootView.findViewById(id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.secondary;
      TextView secondary = rootView.findViewById(id);
      if (secondary == null) {
        break missingId;
      }

      // rootView is passed through uncast, so any View type is accepted as the root.
      return new GntCustomSmallTemplateViewBinding(rootView, adNotificationView, background,
          cardView, content, cta, headline, icon, nativeAdView, primary, ratingBar, rowTwo,
          secondary);
    }
    // The resource name has the form "package:id/entry", e.g.
    // "ru.garvofen.newsautopublisher:id/cta".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
