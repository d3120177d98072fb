/*
 * Wraps row_subject into a holder with final fields: a LinearLayout holding a subject name, a
 * click label and a nested RecyclerView of chapters. Callers either inflate, which loads the
 * layout and optionally adds it to a parent, or call bind on a view they already have. Both paths
 * end in the same id checks, which stop at the first missing child and throw, naming it.
 */
package ru.garvofen.newsautopublisher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.garvofen.newsautopublisher.R;

public final class RowSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested list inside the row. This class only exposes it and sets no adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView rvChapters;

  @NonNull
  public final TextView tvSubjectName;

  @NonNull
  public final TextView txtClick;

  private RowSubjectBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvChapters,
      @NonNull TextView tvSubjectName, @NonNull TextView txtClick) {
    this.rootView = rootView;
    this.rvChapters = rvChapters;
    this.tvSubjectName = tvSubjectName;
    this.txtClick = txtClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSubjectBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run in the order rvChapters, tvSubjectName, txtClick. If both text views were
    // missing, only tvSubjectName would be reported.
    missingId: {
      id = R.id.rvChapters;
      RecyclerView rvChapters = rootView.findViewById(id);
      if (rvChapters == null) {
        break missingId;
      }

      id = R.id.tvSubjectName;
      TextView tvSubjectName = rootView.findViewById(id);
      if (tvSubjectName == null) {
        break missingId;
      }

      id = R.id.txtClick;
      TextView txtClick = rootView.findViewById(id);
      if (txtClick == null) {
        break missingId;
      }

      return new RowSubjectBinding((LinearLayout) rootView, rvChapters, tvSubjectName, txtClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
