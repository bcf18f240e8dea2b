/*
 * Binds the change-order-execution dialog layout, whose root view is an
 * OrderExecutionSelectionView; getRoot and orderExecutionSelectView return that same view. Both
 * inflate overloads create the view detached. The three-argument overload adds it to the parent
 * only when attachToParent is set, and then bind checks and casts it.
 */
package ru.alrevo.mobile.tradingplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.alrevo.mobile.tradingplatform.R;
import ru.alrevo.mobile.tradingplatform.ui.components.OrderExecutionSelectionView;

public final class ChangeOrderExecutionDialogBinding implements ViewBinding {
  @NonNull
  private final OrderExecutionSelectionView rootView;

  @NonNull
  public final OrderExecutionSelectionView orderExecutionSelectView;

  private ChangeOrderExecutionDialogBinding(@NonNull OrderExecutionSelectionView rootView,
      @NonNull OrderExecutionSelectionView orderExecutionSelectView) {
    this.rootView = rootView;
    this.orderExecutionSelectView = orderExecutionSelectView;
  }

  @Override
  @NonNull
  public OrderExecutionSelectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeOrderExecutionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeOrderExecutionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is passed so the root gets layout parameters suited to it, while
    // attaching waits for the flag check.
    View root = inflater.inflate(R.layout.change_order_execution_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeOrderExecutionDialogBinding bind(@NonNull View rootView) {
    // The explicit null check gives a NullPointerException with the message "rootView" before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens because the root itself is the bound view; a root of another type
    // fails this cast.
    OrderExecutionSelectionView orderExecutionSelectView = (OrderExecutionSelectionView) rootView;

    return new ChangeOrderExecutionDialogBinding((OrderExecutionSelectionView) rootView,
        orderExecutionSelectView);
  }
}
