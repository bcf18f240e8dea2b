/*
 * Holds typed references to the three text views of the pay_dst_spinner_item layout, so callers
 * can set them without repeated lookups. Either inflate overload creates the layout detached, adds
 * it to a parent only when asked, and then hands the root to bind. bind finds each required child
 * and builds the holder, or stops with an exception naming the first missing ID.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.accountComponent.R;

public final class PayDstSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBalancePayment;

  @NonNull
  public final TextView tvDstLabel;

  @NonNull
  public final TextView tvSrcPayment;

  private PayDstSpinnerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBalancePayment, @NonNull TextView tvDstLabel,
      @NonNull TextView tvSrcPayment) {
    this.rootView = rootView;
    this.tvBalancePayment = tvBalancePayment;
    this.tvDstLabel = tvDstLabel;
    this.tvSrcPayment = tvSrcPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayDstSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayDstSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent shape the root's layout params, but
    // leaves attachment to the explicit addView below, so bind always receives the item's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.pay_dst_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayDstSpinnerItemBinding bind(@NonNull View rootView) {
    // Records the ID being checked at each step, so the code after the block can name whichever
    // view was missing first; IDs after a failed one are not checked.
    int id;
    missingId: {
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

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new PayDstSpinnerItemBinding((LinearLayout) rootView, tvBalancePayment, tvDstLabel,
          tvSrcPayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
