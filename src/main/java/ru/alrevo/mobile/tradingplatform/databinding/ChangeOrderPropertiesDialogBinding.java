/*
 * Binds the change-order-properties dialog layout, whose root view is an OrderPropertyInputView
 * that is also the single bound field. Inflation happens without attaching. The root is then added
 * to the parent only if attachToParent is true. bind turns the root into the binding after a null
 * check and a cast.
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

public final class ChangeOrderPropertiesDialogBinding implements ViewBinding {
  @NonNull
  private final OrderPropertyInputView rootView;

  @NonNull
  public final OrderPropertyInputView orderPropertyView;

  private ChangeOrderPropertiesDialogBinding(@NonNull OrderPropertyInputView rootView,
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
  public static ChangeOrderPropertiesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); attachToParent is false, so the null parent
    // never reaches addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeOrderPropertiesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.change_order_properties_dialog, parent, false);
    // Passing true with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeOrderPropertiesDialogBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view of this class is accepted as the root; a view of another class makes the cast throw
    // ClassCastException.
    OrderPropertyInputView orderPropertyView = (OrderPropertyInputView) rootView;

    return new ChangeOrderPropertiesDialogBinding((OrderPropertyInputView) rootView,
        orderPropertyView);
  }
}
