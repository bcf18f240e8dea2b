/*
 * Binds the pay_type_item layout, a ConstraintLayout root with an icon and a payment-type label.
 * Inflation is detached unless attachToParent is true, in which case the root is also added to the
 * parent. Either way, bind then checks the two children and returns the holder, or throws an
 * exception naming the first absent ID.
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

public final class PayTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPaymentItem;

  /**
   * Holds the root itself under a second name, so llPaymentItem and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout llPaymentItem;

  @NonNull
  public final TextView tvPaymentType;

  private PayTypeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPaymentItem,
      @NonNull ConstraintLayout llPaymentItem, @NonNull TextView tvPaymentType) {
    this.rootView = rootView;
    this.ivPaymentItem = ivPaymentItem;
    this.llPaymentItem = llPaymentItem;
    this.tvPaymentType = tvPaymentType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pay_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayTypeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_payment_item;
      ImageView ivPaymentItem = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentItem == null) {
        break missingId;
      }

      // Taken from rootView by a cast, not by a lookup, since the lookup searches only children.
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout llPaymentItem = (ConstraintLayout) rootView;

      // Reassigning id before each lookup keeps the error message pointed at this view if it is
      // absent.
      id = R.id.tv_payment_type;
      TextView tvPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentType == null) {
        break missingId;
      }

      return new PayTypeItemBinding((ConstraintLayout) rootView, ivPaymentItem, llPaymentItem,
          tvPaymentType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
