/*
 * Wraps the pay_history_item layout, a ConstraintLayout holding a status icon, an amount shown in
 * a CurrencyTextView, and date, label and status texts. Inflation is detached by default; with
 * attachToParent true the root is added to the given parent before binding. bind looks up the five
 * children one by one and throws an exception naming the first one that is absent. Otherwise it
 * returns a holder whose final fields stay fixed for its lifetime.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.accountComponent.R;
import ru.alrevo.common.widget.CurrencyTextView;

public final class PayHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView; bind assigns both from the one root view.
   */
  @NonNull
  public final ConstraintLayout clHistoryItemRoot;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final CurrencyTextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvStatus;

  private PayHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHistoryItemRoot, @NonNull ImageView ivStatus,
      @NonNull CurrencyTextView tvAmount, @NonNull TextView tvDate, @NonNull TextView tvLabel,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.clHistoryItemRoot = clHistoryItemRoot;
    this.ivStatus = ivStatus;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvLabel = tvLabel;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pay_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken directly rather than searched for, because findChildViewById looks only
      // below rootView and would not find the root itself.
      ConstraintLayout clHistoryItemRoot = (ConstraintLayout) rootView;

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      // The generic lookup casts to the variable's type, CurrencyTextView. If the view with this
      // ID is some other class, the assignment throws ClassCastException instead of taking the
      // missing-ID path.
      CurrencyTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new PayHistoryItemBinding((ConstraintLayout) rootView, clHistoryItemRoot, ivStatus,
          tvAmount, tvDate, tvLabel, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
