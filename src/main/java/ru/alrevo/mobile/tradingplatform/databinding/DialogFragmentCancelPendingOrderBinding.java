/*
 * Wraps a layout whose root view is itself a ConfirmDialogView, so binding needs no child lookups.
 * bind only checks the root for null and casts it, and the two inflate overloads create the layout
 * and hand its root to bind.
 */
package ru.alrevo.mobile.tradingplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.alrevo.mobile.tradingplatform.R;
import ru.alrevo.mobile.tradingplatform.ui.components.ConfirmDialogView;

public final class DialogFragmentCancelPendingOrderBinding implements ViewBinding {
  @NonNull
  private final ConfirmDialogView rootView;

  /**
   * Refers to the same object as rootView; both are set from the one cast root.
   */
  @NonNull
  public final ConfirmDialogView confirmDialogView;

  private DialogFragmentCancelPendingOrderBinding(@NonNull ConfirmDialogView rootView,
      @NonNull ConfirmDialogView confirmDialogView) {
    this.rootView = rootView;
    this.confirmDialogView = confirmDialogView;
  }

  @Override
  @NonNull
  public ConfirmDialogView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCancelPendingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCancelPendingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent without attaching supplies layout params for parent's type. addView attaches
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_cancel_pending_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCancelPendingOrderBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming rootView; a root of another view type fails at
    // the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    ConfirmDialogView confirmDialogView = (ConfirmDialogView) rootView;

    return new DialogFragmentCancelPendingOrderBinding((ConfirmDialogView) rootView,
        confirmDialogView);
  }
}
