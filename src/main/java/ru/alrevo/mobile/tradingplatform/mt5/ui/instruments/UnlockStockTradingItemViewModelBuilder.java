/*
 * Declares how an UnlockStockTradingItemViewModel_ is configured from a controller's build code.
 * The calls cover the model's id, a click callback, hooks on the model's bind, unbind and
 * visibility events, and its grid span.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.instruments;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Fluent builder for UnlockStockTradingItemViewModel_; every setter returns this builder.
 */
@EpoxyBuildScope
public interface UnlockStockTradingItemViewModelBuilder {
  /**
   * The id overloads accept a number, a pair of numbers, a string key, a key with a number,
   * several numbers, or a key with further keys.
   */
  UnlockStockTradingItemViewModelBuilder id(long value);

  UnlockStockTradingItemViewModelBuilder id(long mixedId, long secondary);

  UnlockStockTradingItemViewModelBuilder id(CharSequence key);

  UnlockStockTradingItemViewModelBuilder id(CharSequence key, long secondary);

  UnlockStockTradingItemViewModelBuilder id(Number... keys);

  UnlockStockTradingItemViewModelBuilder id(CharSequence key, CharSequence... keys);

  /**
   * The callback takes no arguments, so it receives nothing from the item.
   */
  UnlockStockTradingItemViewModelBuilder clickListener(
      Function0<Unit> clickListener);

  /**
   * Bind, unbind and visibility listeners are typed to the model and its view, so a handler gets
   * both without casting.
   */
  UnlockStockTradingItemViewModelBuilder onBind(
      OnModelBoundListener<UnlockStockTradingItemViewModel_, UnlockStockTradingItemView> listener);

  UnlockStockTradingItemViewModelBuilder onUnbind(
      OnModelUnboundListener<UnlockStockTradingItemViewModel_, UnlockStockTradingItemView> listener);

  UnlockStockTradingItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<UnlockStockTradingItemViewModel_, UnlockStockTradingItemView> listener);

  UnlockStockTradingItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<UnlockStockTradingItemViewModel_, UnlockStockTradingItemView> listener);

  /**
   * Lets the caller choose the grid span for each position instead of the model's default.
   */
  UnlockStockTradingItemViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
