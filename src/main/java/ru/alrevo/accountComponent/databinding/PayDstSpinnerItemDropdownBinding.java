/*
 * Binds the two text views of the pay_dst_spinner_item_dropdown layout, which has the same shape
 * as the spinner item binding minus its tv_dst_label view. The inflate overloads create the layout
 * detached from any parent and add it to the parent only when asked. They then pass the root to
 * bind, which looks up both children in turn and returns a holder, or throws when one is absent.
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

public final class PayDstSpinnerItemDropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBalancePayment;

  @NonNull
  public final TextView tvSrcPayment;

  private PayDstSpinnerItemDropdownBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBalancePayment, @NonNull TextView tvSrcPayment) {
    this.rootView = rootView;
    this.tvBalancePayment = tvBalancePayment;
    this.tvSrcPayment = tvSrcPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayDstSpinnerItemDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayDstSpinnerItemDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pay_dst_spinner_item_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayDstSpinnerItemDropdownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs are checked in this order, so if both children are absent only tv_balance_payment is
      // reported.
      id = R.id.tv_balance_payment;
      TextView tvBalancePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvBalancePayment == null) {
        break missingId;
      }

      id = R.id.tv_src_payment;
      TextView tvSrcPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvSrcPayment == null) {
        break missingId;
      }

      return new PayDstSpinnerItemDropdownBinding((LinearLayout) rootView, tvBalancePayment,
          tvSrcPayment);
    }
    // getResourceName turns the numeric ID stored in id into its full package:type/entry name,
    // which is appended to the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
