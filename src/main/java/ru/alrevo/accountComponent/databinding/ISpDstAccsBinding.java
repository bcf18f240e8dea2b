/*
 * Wraps the i_sp_dst_accs layout, whose root is a ConstraintLayout, and exposes its five required
 * child views as final fields next to the root. An instance is obtained either through inflate,
 * which builds the view tree and then hands it to bind, or by calling bind on a tree already
 * inflated elsewhere. The constructor is private, so bind is the only place where the views are
 * checked. Once built, the object keeps the same view references for its lifetime and does no
 * further lookups.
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

public final class ISpDstAccsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvBalancePayment;

  @NonNull
  public final TextView tvDstLabel;

  @NonNull
  public final TextView tvSrcPayment;

  private ISpDstAccsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrowDown,
      @NonNull View lineView, @NonNull TextView tvBalancePayment, @NonNull TextView tvDstLabel,
      @NonNull TextView tvSrcPayment) {
    this.rootView = rootView;
    this.ivArrowDown = ivArrowDown;
    this.lineView = lineView;
    this.tvBalancePayment = tvBalancePayment;
    this.tvDstLabel = tvDstLabel;
    this.tvSrcPayment = tvSrcPayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ISpDstAccsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ISpDstAccsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // is the view bind needs. A given parent only supplies layout params, and attaching happens
    // just below. With attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.i_sp_dst_accs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ISpDstAccsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the id being looked up, so after a break it names the first view not found.
    // Lookups run in field order, so if both line_view and tv_dst_label are missing, the message
    // names line_view.
    missingId: {
      id = R.id.iv_arrow_down;
      ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_balance_payment;
      TextView tvBalancePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvBalancePayment == null) {
        break missingId;
      }

      id = R.id.tv_dst_label;
      TextView tvDstLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDstLabel == null) {
        break missingId;
      }

      id = R.id.tv_src_payment;
      TextView tvSrcPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvSrcPayment == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout,
      // even after all five children were found.
      return new ISpDstAccsBinding((ConstraintLayout) rootView, ivArrowDown, lineView,
          tvBalancePayment, tvDstLabel, tvSrcPayment);
    }
    // getResourceName turns the numeric id into a "package:id/entry" string, so the exception
    // names the view, for example ending in id/tv_src_payment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
