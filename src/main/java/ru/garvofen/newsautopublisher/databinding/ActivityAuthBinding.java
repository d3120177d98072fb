/*
 * Ties the views of the activity_auth layout to typed final fields, so screen code can reach the
 * login, registration and forgot-password controls without looking them up. A caller either
 * inflates the layout through inflate or passes an existing root to bind, and both routes end in
 * bind. bind finds each required view by ID and builds the object through the private constructor.
 * If any view is missing, it throws a NullPointerException that names the first absent ID, so a
 * half-filled binding is never returned.
 */
package ru.garvofen.newsautopublisher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import ru.garvofen.newsautopublisher.R;

public final class ActivityAuthBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A nested binding for the included bottom_forgot layout rather than a plain view, so its inner
   * views are reached through this object.
   */
  @NonNull
  public final BottomForgotBinding bottomForgot;

  @NonNull
  public final MaterialButton btnGoogle;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton btnSignUp;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etFullname;

  @NonNull
  public final TextInputEditText etNewEmail;

  @NonNull
  public final TextInputEditText etNewPassword;

  @NonNull
  public final TextInputEditText etNewPasswordRepeat;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final FrameLayout frameShadow;

  @NonNull
  public final LinearLayout layoutLogin;

  @NonNull
  public final LinearLayout layoutLoginClick;

  @NonNull
  public final LinearLayout layoutRegister;

  @NonNull
  public final LinearLayout layoutRegisterClick;

  @NonNull
  public final NestedScrollView nestedContent;

  @NonNull
  public final TextView txtAuthTitle;

  @NonNull
  public final TextView txtForgotPassword;

  @NonNull
  public final TextView txtFormError;

  @NonNull
  public final TextView txtLogin;

  @NonNull
  public final TextView txtRegister;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found;
   * all fields are final and set once here.
   */
  private ActivityAuthBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull BottomForgotBinding bottomForgot, @NonNull MaterialButton btnGoogle,
      @NonNull MaterialButton btnLogin, @NonNull MaterialButton btnSignUp,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etFullname, @NonNull TextInputEditText etNewEmail,
      @NonNull TextInputEditText etNewPassword, @NonNull TextInputEditText etNewPasswordRepeat,
      @NonNull TextInputEditText etPassword, @NonNull FrameLayout frameShadow,
      @NonNull LinearLayout layoutLogin, @NonNull LinearLayout layoutLoginClick,
      @NonNull LinearLayout layoutRegister, @NonNull LinearLayout layoutRegisterClick,
      @NonNull NestedScrollView nestedContent, @NonNull TextView txtAuthTitle,
      @NonNull TextView txtForgotPassword, @NonNull TextView txtFormError, @NonNull TextView txtLogin,
      @NonNull TextView txtRegister) {
    // Plain assignments only; all lookups and checks have already happened in bind.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomForgot = bottomForgot;
    this.btnGoogle = btnGoogle;
    this.btnLogin = btnLogin;
    this.btnSignUp = btnSignUp;
    this.collapsingToolbar = collapsingToolbar;
    this.etEmail = etEmail;
    this.etFullname = etFullname;
    this.etNewEmail = etNewEmail;
    this.etNewPassword = etNewPassword;
    this.etNewPasswordRepeat = etNewPasswordRepeat;
    this.etPassword = etPassword;
    this.frameShadow = frameShadow;
    this.layoutLogin = layoutLogin;
    this.layoutLoginClick = layoutLoginClick;
    this.layoutRegister = layoutRegister;
    this.layoutRegisterClick = layoutRegisterClick;
    this.nestedContent = nestedContent;
    this.txtAuthTitle = txtAuthTitle;
    this.txtForgotPassword = txtForgotPassword;
    this.txtFormError = txtFormError;
    this.txtLogin = txtLogin;
    this.txtRegister = txtRegister;
  }

  /**
   * Returns the same CoordinatorLayout that was given to the constructor, which is the view to
   * pass to setContentView or to attach elsewhere.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so the root's layout_* attributes have no parent to be resolved
   * against.
   */
  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added by hand if asked, so the parent only
    // supplies layout params and the returned root is the inflated view itself, not the parent.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and binding share one path, so a freshly inflated layout is checked exactly like a
    // root passed to bind directly.
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up; after a break it still names the view that was not
    // found, which the message below reports.
    int id;
    // Any failed lookup breaks out of this labeled block, skips the constructor call and falls
    // through to the exception; only a complete set of views reaches the return.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_forgot;
      // Looked up as a plain View because it is the root of an included layout, and then wrapped
      // by BottomForgotBinding.bind.
      View bottomForgot = rootView.findViewById(id);
      if (bottomForgot == null) {
        break missingId;
      }
      // Nothing here catches an exception from this nested bind, so any such exception leaves the
      // method before the remaining lookups run.
      BottomForgotBinding bindingBottomForgot = BottomForgotBinding.bind(bottomForgot);

      // Lookups run in a fixed order, so when several views are missing, the error names the
      // earliest one in this sequence.
      id = R.id.btnGoogle;
      MaterialButton btnGoogle = rootView.findViewById(id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      MaterialButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      MaterialButton btnSignUp = rootView.findViewById(id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFullname;
      TextInputEditText etFullname = rootView.findViewById(id);
      if (etFullname == null) {
        break missingId;
      }

      id = R.id.etNewEmail;
      TextInputEditText etNewEmail = rootView.findViewById(id);
      if (etNewEmail == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      TextInputEditText etNewPassword = rootView.findViewById(id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.etNewPasswordRepeat;
      TextInputEditText etNewPasswordRepeat = rootView.findViewById(id);
      if (etNewPasswordRepeat == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.frameShadow;
      FrameLayout frameShadow = rootView.findViewById(id);
      if (frameShadow == null) {
        break missingId;
      }

      id = R.id.layoutLogin;
      LinearLayout layoutLogin = rootView.findViewById(id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = R.id.layoutLoginClick;
      LinearLayout layoutLoginClick = rootView.findViewById(id);
      if (layoutLoginClick == null) {
        break missingId;
      }

      id = R.id.layoutRegister;
      LinearLayout layoutRegister = rootView.findViewById(id);
      if (layoutRegister == null) {
        break missingId;
      }

      id = R.id.layoutRegisterClick;
      LinearLayout layoutRegisterClick = rootView.findViewById(id);
      if (layoutRegisterClick == null) {
        break missingId;
      }

      id = R.id.nested_content;
      NestedScrollView nestedContent = rootView.findViewById(id);
      if (nestedContent == null) {
        break missingId;
      }

      id = R.id.txtAuthTitle;
      TextView txtAuthTitle = rootView.findViewById(id);
      if (txtAuthTitle == null) {
        break missingId;
      }

      id = R.id.txtForgotPassword;
      TextView txtForgotPassword = rootView.findViewById(id);
      if (txtForgotPassword == null) {
        break missingId;
      }

      id = R.id.txtFormError;
      TextView txtFormError = rootView.findViewById(id);
      if (txtFormError == null) {
        break missingId;
      }

      id = R.id.txtLogin;
      TextView txtLogin = rootView.findViewById(id);
      if (txtLogin == null) {
        break missingId;
      }

      id = R.id.txtRegister;
      TextView txtRegister = rootView.findViewById(id);
      if (txtRegister == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a CoordinatorLayout throws
      // ClassCastException here even when every ID was found.
      return new ActivityAuthBinding((CoordinatorLayout) rootView, appBarLayout, bindingBottomForgot,
          btnGoogle, btnLogin, btnSignUp, collapsingToolbar, etEmail, etFullname, etNewEmail,
          etNewPassword, etNewPasswordRepeat, etPassword, frameShadow, layoutLogin, layoutLoginClick,
          layoutRegister, layoutRegisterClick, nestedContent, txtAuthTitle, txtForgotPassword,
          txtFormError, txtLogin, txtRegister);
    }
    // Produces a full name such as "ru.garvofen.newsautopublisher:id/btnLogin". It throws
    // Resources.NotFoundException for an ID unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, so a missing etEmail is
    // reported under its full id/etEmail name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
