/*
 * Binds the order entry layout's views to fields: one ValueInputView, six TextValueBoxView boxes
 * and eight MaterialButtons. The boxes are deviation, execution selection, pending order, stop
 * loss, take profit and trigger price, and the buttons come in primary and secondary pairs for
 * buy, sell, pending buy and pending sell. inflate attaches the layout into the given parent and
 * binds that parent, so the parent is the root. bind resolves all fifteen ids in a fixed order and
 * builds the binding only when every one is found. The first missing id ends the search and is
 * reported in a NullPointerException, so callers either get every typed reference or no binding.
 */
package ru.alrevo.mobile.tradingplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import java.util.Objects;

import ru.alrevo.mobile.tradingplatform.R;
import ru.alrevo.mobile.tradingplatform.ui.components.ValueInputView;
import ru.alrevo.mobile.tradingplatform.ui.core.view.TextValueBoxView;

/**
 * The fifteen public final view fields and the private root all come from one bind call, so they
 * refer to views under the same root.
 */
public final class OpenOrderViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextValueBoxView deviationBox;

  @NonNull
  public final TextValueBoxView executionSelectionBox;

  @NonNull
  public final ValueInputView inputValueView;

  @NonNull
  public final TextValueBoxView pendingOrderBox;

  @NonNull
  public final TextValueBoxView stopLossBox;

  @NonNull
  public final TextValueBoxView takeProfitBox;

  @NonNull
  public final MaterialButton tradingBuyPrimaryButton;

  @NonNull
  public final MaterialButton tradingBuySecondaryButton;

  @NonNull
  public final MaterialButton tradingPendingBuyPrimaryButton;

  @NonNull
  public final MaterialButton tradingPendingBuySecondaryButton;

  @NonNull
  public final MaterialButton tradingPendingSellPrimaryButton;

  @NonNull
  public final MaterialButton tradingPendingSellSecondaryButton;

  @NonNull
  public final MaterialButton tradingSellPrimaryButton;

  @NonNull
  public final MaterialButton tradingSellSecondaryButton;

  @NonNull
  public final TextValueBoxView triggerPriceBox;

  /**
   * Arguments come in the same order as the lookups in bind. When adding a view, the new
   * parameter, assignment, lookup and constructor argument must all line up, because arguments of
   * the same type, such as the eight buttons, could be swapped without any compile error.
   */
  private OpenOrderViewBinding(@NonNull View rootView, @NonNull TextValueBoxView deviationBox,
      @NonNull TextValueBoxView executionSelectionBox, @NonNull ValueInputView inputValueView,
      @NonNull TextValueBoxView pendingOrderBox, @NonNull TextValueBoxView stopLossBox,
      @NonNull TextValueBoxView takeProfitBox, @NonNull MaterialButton tradingBuyPrimaryButton,
      @NonNull MaterialButton tradingBuySecondaryButton,
      @NonNull MaterialButton tradingPendingBuyPrimaryButton,
      @NonNull MaterialButton tradingPendingBuySecondaryButton,
      @NonNull MaterialButton tradingPendingSellPrimaryButton,
      @NonNull MaterialButton tradingPendingSellSecondaryButton,
      @NonNull MaterialButton tradingSellPrimaryButton,
      @NonNull MaterialButton tradingSellSecondaryButton,
      @NonNull TextValueBoxView triggerPriceBox) {
    this.rootView = rootView;
    this.deviationBox = deviationBox;
    this.executionSelectionBox = executionSelectionBox;
    this.inputValueView = inputValueView;
    this.pendingOrderBox = pendingOrderBox;
    this.stopLossBox = stopLossBox;
    this.takeProfitBox = takeProfitBox;
    this.tradingBuyPrimaryButton = tradingBuyPrimaryButton;
    this.tradingBuySecondaryButton = tradingBuySecondaryButton;
    this.tradingPendingBuyPrimaryButton = tradingPendingBuyPrimaryButton;
    this.tradingPendingBuySecondaryButton = tradingPendingBuySecondaryButton;
    this.tradingPendingSellPrimaryButton = tradingPendingSellPrimaryButton;
    this.tradingPendingSellSecondaryButton = tradingPendingSellSecondaryButton;
    this.tradingSellPrimaryButton = tradingSellPrimaryButton;
    this.tradingSellSecondaryButton = tradingSellSecondaryButton;
    this.triggerPriceBox = triggerPriceBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's views to the non-null parent checked just
    // above.
    inflater.inflate(R.layout.open_order_view, parent);
    // parent holds the new views, so it is the root that bind searches and that getRoot returns.
    return bind(parent);
  }

  @NonNull
  public static OpenOrderViewBinding bind(@NonNull View rootView) {
    // The first child view that is missing breaks out with its id.
    int id;
    missingId: {
      // Each step writes id before looking it up, so the value left in id when the block is broken
      // is exactly the view that was not found.
      id = R.id.deviation_box;
      TextValueBoxView deviationBox = ViewBindings.findChildViewById(rootView, id);
      if (deviationBox == null) {
        break missingId;
      }

      id = R.id.execution_selection_box;
      TextValueBoxView executionSelectionBox = ViewBindings.findChildViewById(rootView, id);
      if (executionSelectionBox == null) {
        break missingId;
      }

      id = R.id.input_value_view;
      // The lookup result is cast to ValueInputView at this assignment, so an element with this id
      // of another view class fails with ClassCastException here rather than breaking out.
      ValueInputView inputValueView = ViewBindings.findChildViewById(rootView, id);
      if (inputValueView == null) {
        break missingId;
      }

      id = R.id.pending_order_box;
      TextValueBoxView pendingOrderBox = ViewBindings.findChildViewById(rootView, id);
      if (pendingOrderBox == null) {
        break missingId;
      }

      id = R.id.stop_loss_box;
      TextValueBoxView stopLossBox = ViewBindings.findChildViewById(rootView, id);
      if (stopLossBox == null) {
        break missingId;
      }

      id = R.id.take_profit_box;
      TextValueBoxView takeProfitBox = ViewBindings.findChildViewById(rootView, id);
      if (takeProfitBox == null) {
        break missingId;
      }

      // All eight buttons share the MaterialButton type, so two swapped ids would still compile
      // and bind; only the id on each line ties a field to its button in the layout.
      id = R.id.trading_buy_primary_button;
      MaterialButton tradingBuyPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tradingBuyPrimaryButton == null) {
        break missingId;
      }

      id = R.id.trading_buy_secondary_button;
      MaterialButton tradingBuySecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tradingBuySecondaryButton == null) {
        break missingId;
      }

      id = R.id.trading_pending_buy_primary_button;
      MaterialButton tradingPendingBuyPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tradingPendingBuyPrimaryButton == null) {
        break missingId;
      }

      id = R.id.trading_pending_buy_secondary_button;
      MaterialButton tradingPendingBuySecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tradingPendingBuySecondaryButton == null) {
        break missingId;
      }

      id = R.id.trading_pending_sell_primary_button;
      MaterialButton tradingPendingSellPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tradingPendingSellPrimaryButton == null) {
        break missingId;
      }

      id = R.id.trading_pending_sell_secondary_button;
      MaterialButton tradingPendingSellSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tradingPendingSellSecondaryButton == null) {
        break missingId;
      }

      id = R.id.trading_sell_primary_button;
      MaterialButton tradingSellPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tradingSellPrimaryButton == null) {
        break missingId;
      }

      id = R.id.trading_sell_secondary_button;
      MaterialButton tradingSellSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tradingSellSecondaryButton == null) {
        break missingId;
      }

      // This resource id is written in camel case, unlike the snake-case ids above. R.id carries
      // names as the layout declares them, so renaming the id on only one side stops this line
      // from compiling.
      id = R.id.triggerPriceBox;
      TextValueBoxView triggerPriceBox = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceBox == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null views.
      return new OpenOrderViewBinding(rootView, deviationBox, executionSelectionBox,
          inputValueView, pendingOrderBox, stopLossBox, takeProfitBox, tradingBuyPrimaryButton,
          tradingBuySecondaryButton, tradingPendingBuyPrimaryButton,
          tradingPendingBuySecondaryButton, tradingPendingSellPrimaryButton,
          tradingPendingSellSecondaryButton, tradingSellPrimaryButton, tradingSellSecondaryButton,
          triggerPriceBox);
    }
    // For example, a layout without the stop-loss box gives "Missing required view with ID:
    // ru.alrevo.mobile.tradingplatform:id/stop_loss_box". Only the first missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
