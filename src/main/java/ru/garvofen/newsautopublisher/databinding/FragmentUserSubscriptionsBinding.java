/*
 * Binds R.layout.fragment_user_subscriptions, whose three looked-up views are a RecyclerView, a
 * StatefulLayout and a TextView. inflate creates the tree and passes its root to bind. bind either
 * returns a binding holding all three views plus the root, or throws a NullPointerException naming
 * the first id it could not find.
 */
package ru.garvofen.newsautopublisher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gturedi.views.StatefulLayout;

import ru.garvofen.newsautopublisher.R;

public final class FragmentUserSubscriptionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvSubscribes;

  @NonNull
  public final StatefulLayout stateful;

  @NonNull
  public final TextView txtSubscribeInfo;

  private FragmentUserSubscriptionsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvSubscribes, @NonNull StatefulLayout stateful,
      @NonNull TextView txtSubscribeInfo) {
    this.rootView = rootView;
    this.rvSubscribes = rvSubscribes;
    this.stateful = stateful;
    this.txtSubscribeInfo = txtSubscribeInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflating keeps the returned root the layout's own top view; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserSubscriptionsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The labelled block lets every lookup share one error path: a break skips the return, and id
    // still names the failed lookup.
    missingId: {
      id = R.id.rvSubscribes;
      RecyclerView rvSubscribes = rootView.findViewById(id);
      if (rvSubscribes == null) {
        break missingId;
      }

      id = R.id.stateful;
      StatefulLayout stateful = rootView.findViewById(id);
      if (stateful == null) {
        break missingId;
      }

      id = R.id.txtSubscribeInfo;
      TextView txtSubscribeInfo = rootView.findViewById(id);
      if (txtSubscribeInfo == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; otherwise the cast throws ClassCastException.
      return new FragmentUserSubscriptionsBinding((FrameLayout) rootView, rvSubscribes, stateful,
          txtSubscribeInfo);
    }
    // If rvSubscribes is found but stateful is not, id holds R.id.stateful here and the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
