/*
 * Wraps row_user_comment into a holder of final fields. This RelativeLayout shows a commenter's
 * circular avatar, username, comment text and date, plus a layoutArticle block and a news title.
 * Both inflate overloads load the layout and call bind, which can also be used directly on an
 * existing view. bind looks up the six children in field order and builds the holder only when all
 * are present; otherwise it throws, naming the first missing id.
 */
package ru.garvofen.newsautopublisher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.garvofen.newsautopublisher.R;

public final class RowUserCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field type fixes which class the layout must use for imgAvatar. A plain ImageView with
   * this id would fail the cast in bind.
   */
  @NonNull
  public final CircleImageView imgAvatar;

  /**
   * txtNewsTitle is searched from the root, not from this container, so bind does not require the
   * title to sit inside it.
   */
  @NonNull
  public final LinearLayout layoutArticle;

  @NonNull
  public final TextView txtCommentDate;

  @NonNull
  public final TextView txtCommentText;

  @NonNull
  public final TextView txtNewsTitle;

  @NonNull
  public final TextView txtUsername;

  private RowUserCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imgAvatar, @NonNull LinearLayout layoutArticle,
      @NonNull TextView txtCommentDate, @NonNull TextView txtCommentText,
      @NonNull TextView txtNewsTitle, @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.layoutArticle = layoutArticle;
    this.txtCommentDate = txtCommentDate;
    this.txtCommentText = txtCommentText;
    this.txtNewsTitle = txtNewsTitle;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowUserCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached row: no parent, so no container layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowUserCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_user_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowUserCommentBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // Example: if txtCommentText is absent, the block breaks with id set to R.id.txtCommentText
    // after the avatar, article and date were found. txtNewsTitle and txtUsername are never
    // searched.
    missingId: {
      id = R.id.imgAvatar;
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.layoutArticle;
      LinearLayout layoutArticle = rootView.findViewById(id);
      if (layoutArticle == null) {
        break missingId;
      }

      id = R.id.txtCommentDate;
      TextView txtCommentDate = rootView.findViewById(id);
      if (txtCommentDate == null) {
        break missingId;
      }

      id = R.id.txtCommentText;
      TextView txtCommentText = rootView.findViewById(id);
      if (txtCommentText == null) {
        break missingId;
      }

      id = R.id.txtNewsTitle;
      TextView txtNewsTitle = rootView.findViewById(id);
      if (txtNewsTitle == null) {
        break missingId;
      }

      id = R.id.txtUsername;
      TextView txtUsername = rootView.findViewById(id);
      if (txtUsername == null) {
        break missingId;
      }

      return new RowUserCommentBinding((RelativeLayout) rootView, imgAvatar, layoutArticle,
          txtCommentDate, txtCommentText, txtNewsTitle, txtUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
