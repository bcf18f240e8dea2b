/*
 * Binds the change-pending-order-price dialog layout, whose root is an OrderPropertyInputView, the
 * same view class used by the order properties dialog binding but inflated from a different
 * layout. The root and orderPropertyView refer to one object. inflate creates it unattached and
 * adds it to the parent on request, and bind validates and casts it.
 */
package ru.alrevo.mobile.tradingplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.alrevo.mobile.tradingplatform.R;
import ru.alrevo.mobile.tradingplatform.ui.components.OrderPropertyInputView;

public final class ChangePendingOrderPriceDialogBinding implements ViewBinding {
  @NonNull
  private final OrderPropertyInputView rootView;

  @NonNull
  public final OrderPropertyInputView orderPropertyView;

  private ChangePendingOrderPriceDialogBinding(@NonNull OrderPropertyInputView rootView,
      @NonNull OrderPropertyInputView orderPropertyView) {
    this.rootView = rootView;
    this.orderPropertyView = orderPropertyView;
  }

  @Override
  @NonNull
  public OrderPropertyInputView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePendingOrderPriceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePendingOrderPriceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.change_pending_order_price_dialog, parent, false);
    // Attaching after inflation keeps inflate's return value as the dialog's own root; inflating
    // with attachToRoot true would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePendingOrderPriceDialogBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly with the message "rootView", because casting null would succeed
    // and pass null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of another class makes this cast throw ClassCastException.
    OrderPropertyInputView orderPropertyView = (OrderPropertyInputView) rootView;

    return new ChangePendingOrderPriceDialogBinding((OrderPropertyInputView) rootView,
        orderPropertyView);
  }
}
