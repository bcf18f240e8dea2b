/*
 * Gives typed fields for the views of the rates list header layout, wrapping an included
 * sub-layout in its own VDividerBinding. The inflate overloads create the tree and pass its root
 * to bind. bind checks each required child by id in order and either builds the binding or throws,
 * naming the first missing id.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;

public final class IRatesRvHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VDividerBinding divider;

  @NonNull
  public final Guideline guideline2;

  /**
   * The same object as rootView, exposed as a public field; no lookup is made for it.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView tvHeadFrom;

  @NonNull
  public final TextView tvHeadToToday;

  @NonNull
  public final TextView tvHeadToTomorrow;

  private IRatesRvHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull VDividerBinding divider,
      @NonNull Guideline guideline2, @NonNull ConstraintLayout rootContainer,
      @NonNull TextView tvHeadFrom, @NonNull TextView tvHeadToToday,
      @NonNull TextView tvHeadToTomorrow) {
    this.rootView = rootView;
    this.divider = divider;
    this.guideline2 = guideline2;
    this.rootContainer = rootContainer;
    this.tvHeadFrom = tvHeadFrom;
    this.tvHeadToToday = tvHeadToToday;
    this.tvHeadToTomorrow = tvHeadToTomorrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IRatesRvHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IRatesRvHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.i_rates_rv_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IRatesRvHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.divider;
      // The included view is checked for null first, so VDividerBinding.bind only ever receives a
      // view that was found.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      VDividerBinding binding_divider = VDividerBinding.bind(divider);

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // The root is cast here, before the three text views are looked up, so a root that is not a
      // ConstraintLayout fails with ClassCastException even if text views are missing too.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.tv_head_from;
      TextView tvHeadFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadFrom == null) {
        break missingId;
      }

      id = R.id.tv_head_to_today;
      TextView tvHeadToToday = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadToToday == null) {
        break missingId;
      }

      id = R.id.tv_head_to_tomorrow;
      TextView tvHeadToTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadToTomorrow == null) {
        break missingId;
      }

      return new IRatesRvHeaderBinding((ConstraintLayout) rootView, binding_divider, guideline2,
          rootContainer, tvHeadFrom, tvHeadToToday, tvHeadToTomorrow);
    }
    // id holds whichever lookup broke out of the block, for example R.id.tv_head_to_today when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
