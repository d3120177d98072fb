package ru.garvofen.newsautopublisher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.garvofen.newsautopublisher.R;

/**
 * The type Custom action item binding.
 */
public final class CustomActionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView commentBadge;

  /**
   * Reachable only through bind, which ensures commentBadge is non-null.
   */
  private CustomActionItemBinding(@NonNull FrameLayout rootView, @NonNull TextView commentBadge) {
    this.rootView = rootView;
    this.commentBadge = commentBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate custom action item binding.
   *
   * @param inflater the inflater
   * @return the custom action item binding
   */
  @NonNull
  public static CustomActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate custom action item binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the custom action item binding
   */
  @NonNull
  public static CustomActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached yet, so the layout root, not the parent, becomes the binding root.
    View root = inflater.inflate(R.layout.custom_action_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind custom action item binding.
   *
   * @param rootView the root view
   * @return the custom action item binding
   */
  @NonNull
  public static CustomActionItemBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // The only required view; without it bind throws, naming this id.
      id = R.id.comment_badge;
      TextView commentBadge = rootView.findViewById(id);
      if (commentBadge == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException.
      return new CustomActionItemBinding((FrameLayout) rootView, commentBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
