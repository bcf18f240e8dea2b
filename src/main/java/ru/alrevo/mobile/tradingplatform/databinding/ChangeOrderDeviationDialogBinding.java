/*
 * Binds the change-order-deviation dialog layout, whose root is itself an OrderDeviationInputView,
 * so the binding's root and its one field are the same object. The one-argument inflate passes no
 * parent. The three-argument form inflates without attaching and adds the view to the parent
 * afterwards only when asked. bind checks for null and then casts the root view.
 */
package ru.alrevo.mobile.tradingplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.alrevo.mobile.tradingplatform.R;
import ru.alrevo.mobile.tradingplatform.ui.components.OrderDeviationInputView;

public final class ChangeOrderDeviationDialogBinding implements ViewBinding {
  @NonNull
  private final OrderDeviationInputView rootView;

  @NonNull
  public final OrderDeviationInputView orderDeviationView;

  private ChangeOrderDeviationDialogBinding(@NonNull OrderDeviationInputView rootView,
      @NonNull OrderDeviationInputView orderDeviationView) {
    this.rootView = rootView;
    this.orderDeviationView = orderDeviationView;
  }

  @Override
  @NonNull
  public OrderDeviationInputView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeOrderDeviationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout parameters declared on the layout's root element are not applied,
    // and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeOrderDeviationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.change_order_deviation_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeOrderDeviationDialogBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if rootView is not an OrderDeviationInputView, for
    // example when a different layout's root is passed in.
    OrderDeviationInputView orderDeviationView = (OrderDeviationInputView) rootView;

    return new ChangeOrderDeviationDialogBinding((OrderDeviationInputView) rootView,
        orderDeviationView);
  }
}
