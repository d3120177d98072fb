/*
 * Wraps the bottom-comments layout so callers reach its header, comment list, state container and
 * send controls through typed fields instead of repeated id lookups. Either inflate overload
 * creates the layout and hands the new root to bind, while callers that already hold an inflated
 * root call bind directly. bind resolves each child once and keeps it in a final field. A missing
 * child id stops construction with an exception naming that id, so an instance always holds every
 * view.
 */
package ru.garvofen.newsautopublisher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gturedi.views.StatefulLayout;

import ru.garvofen.newsautopublisher.R;

/**
 * The type Bottom comments binding.
 */
public final class BottomCommentsBinding implements ViewBinding {
  /**
   * Same object as bottomSheet, since bind casts the one root to LinearLayout for both fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final CardView cardCommentSend;

  @NonNull
  public final EditText etCommentText;

  @NonNull
  public final ImageView imgCommentSend;

  @NonNull
  public final ImageView imgCommentsClose;

  @NonNull
  public final LinearLayout layoutCommentsHeader;

  @NonNull
  public final ProgressBar pbCommentSend;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final StatefulLayout stateful;

  @NonNull
  public final TextView txtBottomTotalComments;

  /**
   * Private, so every instance comes from bind, which has already checked each looked-up argument
   * for null.
   */
  private BottomCommentsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull CardView cardCommentSend,
      @NonNull EditText etCommentText, @NonNull ImageView imgCommentSend,
      @NonNull ImageView imgCommentsClose, @NonNull LinearLayout layoutCommentsHeader,
      @NonNull ProgressBar pbCommentSend, @NonNull RecyclerView rvComments,
      @NonNull StatefulLayout stateful, @NonNull TextView txtBottomTotalComments) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.cardCommentSend = cardCommentSend;
    this.etCommentText = etCommentText;
    this.imgCommentSend = imgCommentSend;
    this.imgCommentsClose = imgCommentsClose;
    this.layoutCommentsHeader = layoutCommentsHeader;
    this.pbCommentSend = pbCommentSend;
    this.rvComments = rvComments;
    this.stateful = stateful;
    this.txtBottomTotalComments = txtBottomTotalComments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate bottom comments binding.
   *
   * @param inflater the inflater
   * @return the bottom comments binding
   */
  @NonNull
  public static BottomCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached and the inflater has no container to build layout
    // params from.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate bottom comments binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the bottom comments binding
   */
  @NonNull
  public static BottomCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself rather than the
    // parent. A non-null parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.bottom_comments, parent, false);
    // attachToParent set to true with a null parent fails on addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind bottom comments binding.
   *
   * @param rootView the root view
   * @return the bottom comments binding
   */
  @NonNull
  public static BottomCommentsBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view error.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      // findViewById searches the root and all its descendants, so how deeply these views are
      // nested does not matter. The order of checks only decides which id is reported when several
      // are absent.
      id = R.id.cardCommentSend;
      CardView cardCommentSend = rootView.findViewById(id);
      if (cardCommentSend == null) {
        break missingId;
      }

      id = R.id.etCommentText;
      EditText etCommentText = rootView.findViewById(id);
      if (etCommentText == null) {
        break missingId;
      }

      id = R.id.imgCommentSend;
      ImageView imgCommentSend = rootView.findViewById(id);
      if (imgCommentSend == null) {
        break missingId;
      }

      id = R.id.imgCommentsClose;
      ImageView imgCommentsClose = rootView.findViewById(id);
      if (imgCommentsClose == null) {
        break missingId;
      }

      id = R.id.layoutCommentsHeader;
      LinearLayout layoutCommentsHeader = rootView.findViewById(id);
      if (layoutCommentsHeader == null) {
        break missingId;
      }

      id = R.id.pbCommentSend;
      ProgressBar pbCommentSend = rootView.findViewById(id);
      if (pbCommentSend == null) {
        break missingId;
      }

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

      id = R.id.txtBottomTotalComments;
      TextView txtBottomTotalComments = rootView.findViewById(id);
      if (txtBottomTotalComments == null) {
        break missingId;
      }

      return new BottomCommentsBinding((LinearLayout) rootView, bottomSheet, cardCommentSend,
          etCommentText, imgCommentSend, imgCommentsClose, layoutCommentsHeader, pbCommentSend,
          rvComments, stateful, txtBottomTotalComments);
    }
    // Example: if the layout lacks rvComments but has the views checked before it, id still holds
    // R.id.rvComments at the break, and the message ends with its full resource name in
    // package:id/rvComments form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
