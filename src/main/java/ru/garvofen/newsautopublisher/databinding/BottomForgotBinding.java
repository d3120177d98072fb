package ru.garvofen.newsautopublisher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import ru.garvofen.newsautopublisher.R;

/**
 * The type Bottom forgot binding.
 */
public final class BottomForgotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final TextInputEditText etForgotEmail;

  @NonNull
  public final TextView txtFormError;

  private BottomForgotBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomSheet,
      @NonNull MaterialButton btnReset, @NonNull TextInputEditText etForgotEmail,
      @NonNull TextView txtFormError) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnReset = btnReset;
    this.etForgotEmail = etForgotEmail;
    this.txtFormError = txtFormError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate bottom forgot binding.
   *
   * @param inflater the inflater
   * @return the bottom forgot binding
   */
  @NonNull
  public static BottomForgotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate bottom forgot binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the bottom forgot binding
   */
  @NonNull
  public static BottomForgotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; the parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.bottom_forgot, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind bottom forgot binding.
   *
   * @param rootView the root view
   * @return the bottom forgot binding
   */
  @NonNull
  public static BottomForgotBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // The root doubles as the bottom sheet. A root that is not a LinearLayout fails this cast
      // with ClassCastException before any lookup.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      // Checked in this order; only the first missing view is named in the exception.
      id = R.id.btnReset;
      MaterialButton btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.etForgotEmail;
      TextInputEditText etForgotEmail = rootView.findViewById(id);
      if (etForgotEmail == null) {
        break missingId;
      }

      id = R.id.txtFormError;
      TextView txtFormError = rootView.findViewById(id);
      if (txtFormError == null) {
        break missingId;
      }

      return new BottomForgotBinding((LinearLayout) rootView, bottomSheet, btnReset, etForgotEmail,
          txtFormError);
    }
    // The message carries the resource name of the missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
