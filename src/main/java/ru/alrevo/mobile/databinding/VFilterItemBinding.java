/*
 * Binds the filter item layout, a FrameLayout root with a check box and a text view. bind looks up
 * the two children by id and reuses the root itself as containerFilter. As a result, the binding
 * exposes the same FrameLayout twice, once through getRoot and once through that field. A missing
 * child makes bind throw with the resource name of its id.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;

public final class VFilterItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox chbFilter;

  /**
   * Always the same object as rootView, because bind takes it from the root and not from a child
   * lookup.
   */
  @NonNull
  public final FrameLayout containerFilter;

  @NonNull
  public final TextView tvFilterName;

  private VFilterItemBinding(@NonNull FrameLayout rootView, @NonNull CheckBox chbFilter,
      @NonNull FrameLayout containerFilter, @NonNull TextView tvFilterName) {
    this.rootView = rootView;
    this.chbFilter = chbFilter;
    this.containerFilter = containerFilter;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent only shapes the root's layout
    // parameters, and addView below attaches when asked, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.v_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VFilterItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chb_filter;
      CheckBox chbFilter = ViewBindings.findChildViewById(rootView, id);
      if (chbFilter == null) {
        break missingId;
      }

      // The container is the root view, so it is taken by cast and not by an id lookup among the
      // children; this cast fails with ClassCastException if the root is not a FrameLayout.
      FrameLayout containerFilter = (FrameLayout) rootView;

      id = R.id.tv_filter_name;
      TextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      return new VFilterItemBinding((FrameLayout) rootView, chbFilter, containerFilter,
          tvFilterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
