/*
 * Binds the children of a trading tools bottom sheet layout whose root is a LinearLayout holding
 * two MaterialButtons, so callers read typed fields instead of searching by id. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each required child, casts the
 * root and builds one immutable instance, or throws if a child is missing instead of returning a
 * partial binding.
 */
package ru.alrevo.mobile.tradingplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.alrevo.mobile.tradingplatform.R;

/**
 * A view binding for the trading tools bottom sheet dialog layout.
 */
public final class TradingToolsBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton pivotPointsButton;

  @NonNull
  public final MaterialButton tradingSignalsButton;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null once built.
   */
  private TradingToolsBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton pivotPointsButton, @NonNull MaterialButton tradingSignalsButton) {
    this.rootView = rootView;
    this.pivotPointsButton = pivotPointsButton;
    this.tradingSignalsButton = tradingSignalsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradingToolsBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without attaching, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradingToolsBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so that the layout's own root comes back rather than the
    // parent, and attaching is done below. When attachToParent is true the parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.trading_tools_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradingToolsBottomSheetDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.pivot_points_button;
      MaterialButton pivotPointsButton = ViewBindings.findChildViewById(rootView, id);
      if (pivotPointsButton == null) {
        break missingId;
      }

      id = R.id.trading_signals_button;
      MaterialButton tradingSignalsButton = ViewBindings.findChildViewById(rootView, id);
      if (tradingSignalsButton == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, and any other root type throws
      // ClassCastException here.
      return new TradingToolsBottomSheetDialogBinding((LinearLayout) rootView, pivotPointsButton,
          tradingSignalsButton);
    }
    // This line is reached only through a break, so id holds the first missing child's id, and
    // getResourceName turns it into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
