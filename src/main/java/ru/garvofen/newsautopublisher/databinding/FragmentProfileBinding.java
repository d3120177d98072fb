/*
 * Holds direct references to the views of the profile screen layout, so callers can reach them
 * without repeated lookups. inflate builds R.layout.fragment_profile and hands its root to bind,
 * and bind can also be called on a root the caller already has. bind looks up seventeen child
 * views by id in a fixed order. If all are present, it passes them with the root to the private
 * constructor; the first absent id ends the lookup with a NullPointerException naming that id.
 * Every field is final and set once, so a binding always reflects the tree it was bound to.
 */
package ru.garvofen.newsautopublisher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.garvofen.newsautopublisher.R;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Kept private and typed as CoordinatorLayout; bind casts the root to this type, and getRoot
   * returns it unchanged.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field is non-null once construction finishes, because bind reaches the
   * constructor only after every lookup has succeeded.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnSignIn;

  @NonNull
  public final MaterialButton btnSignOut;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView imageHeader;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imgLangFlag;

  @NonNull
  public final RelativeLayout layoutAbout;

  @NonNull
  public final RelativeLayout layoutComments;

  @NonNull
  public final RelativeLayout layoutContact;

  @NonNull
  public final RelativeLayout layoutLanguage;

  @NonNull
  public final RelativeLayout layoutLikes;

  @NonNull
  public final RelativeLayout layoutSettings;

  @NonNull
  public final RelativeLayout layoutSubscriptions;

  @NonNull
  public final NestedScrollView nestedContent;

  @NonNull
  public final TextView txtUserEmail;

  @NonNull
  public final TextView txtUserFullname;

  /**
   * Private, so a binding can only be built through bind, which has already found every argument
   * in the tree; the constructor itself stores the references without checking them.
   */
  private FragmentProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton btnSignIn,
      @NonNull MaterialButton btnSignOut, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ImageView imageHeader, @NonNull CircleImageView imgAvatar,
      @NonNull ImageView imgLangFlag, @NonNull RelativeLayout layoutAbout,
      @NonNull RelativeLayout layoutComments, @NonNull RelativeLayout layoutContact,
      @NonNull RelativeLayout layoutLanguage, @NonNull RelativeLayout layoutLikes,
      @NonNull RelativeLayout layoutSettings, @NonNull RelativeLayout layoutSubscriptions,
      @NonNull NestedScrollView nestedContent, @NonNull TextView txtUserEmail,
      @NonNull TextView txtUserFullname) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnSignIn = btnSignIn;
    this.btnSignOut = btnSignOut;
    this.collapsingToolbar = collapsingToolbar;
    this.imageHeader = imageHeader;
    this.imgAvatar = imgAvatar;
    this.imgLangFlag = imgLangFlag;
    this.layoutAbout = layoutAbout;
    this.layoutComments = layoutComments;
    this.layoutContact = layoutContact;
    this.layoutLanguage = layoutLanguage;
    this.layoutLikes = layoutLikes;
    this.layoutSettings = layoutSettings;
    this.layoutSubscriptions = layoutSubscriptions;
    this.nestedContent = nestedContent;
    this.txtUserEmail = txtUserEmail;
    this.txtUserFullname = txtUserFullname;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same root reference that was bound, so changes made through it and through the
    // view fields affect one and the same tree.
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the layout is inflated without parent layout parameters and left
    // unattached, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the parent only
    // supplies layout parameters. Attaching is done separately below, so the returned root is
    // always the layout's own top view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // attachToParent true requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Labelled block: each failed lookup breaks out of it, skipping the return, and leaves id
    // holding the id that was not found.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the error names the
      // first one in the sequence, for example app_bar_layout before btnSignIn.
      id = R.id.app_bar_layout;
      // findViewById searches rootView and all its descendants, so a matching id anywhere in the
      // tree satisfies the check, not only on a direct child.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnSignIn;
      MaterialButton btnSignIn = rootView.findViewById(id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.btnSignOut;
      MaterialButton btnSignOut = rootView.findViewById(id);
      if (btnSignOut == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.image_header;
      ImageView imageHeader = rootView.findViewById(id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgLangFlag;
      ImageView imgLangFlag = rootView.findViewById(id);
      if (imgLangFlag == null) {
        break missingId;
      }

      id = R.id.layoutAbout;
      RelativeLayout layoutAbout = rootView.findViewById(id);
      if (layoutAbout == null) {
        break missingId;
      }

      id = R.id.layoutComments;
      RelativeLayout layoutComments = rootView.findViewById(id);
      if (layoutComments == null) {
        break missingId;
      }

      id = R.id.layoutContact;
      RelativeLayout layoutContact = rootView.findViewById(id);
      if (layoutContact == null) {
        break missingId;
      }

      id = R.id.layoutLanguage;
      RelativeLayout layoutLanguage = rootView.findViewById(id);
      if (layoutLanguage == null) {
        break missingId;
      }

      id = R.id.layoutLikes;
      RelativeLayout layoutLikes = rootView.findViewById(id);
      if (layoutLikes == null) {
        break missingId;
      }

      id = R.id.layoutSettings;
      RelativeLayout layoutSettings = rootView.findViewById(id);
      if (layoutSettings == null) {
        break missingId;
      }

      id = R.id.layoutSubscriptions;
      RelativeLayout layoutSubscriptions = rootView.findViewById(id);
      if (layoutSubscriptions == null) {
        break missingId;
      }

      id = R.id.nested_content;
      NestedScrollView nestedContent = rootView.findViewById(id);
      if (nestedContent == null) {
        break missingId;
      }

      id = R.id.txtUserEmail;
      TextView txtUserEmail = rootView.findViewById(id);
      if (txtUserEmail == null) {
        break missingId;
      }

      id = R.id.txtUserFullname;
      TextView txtUserFullname = rootView.findViewById(id);
      if (txtUserFullname == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type makes
      // it throw ClassCastException, after all lookups have already succeeded.
      return new FragmentProfileBinding((CoordinatorLayout) rootView, appBarLayout, btnSignIn,
          btnSignOut, collapsingToolbar, imageHeader, imgAvatar, imgLangFlag, layoutAbout,
          layoutComments, layoutContact, layoutLanguage, layoutLikes, layoutSettings,
          layoutSubscriptions, nestedContent, txtUserEmail, txtUserFullname);
    }
    // Gives the full name in "package:type/entry" form, e.g.
    // "ru.garvofen.newsautopublisher:id/btnSignIn".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break; throwing instead of returning null means callers never receive
    // a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
