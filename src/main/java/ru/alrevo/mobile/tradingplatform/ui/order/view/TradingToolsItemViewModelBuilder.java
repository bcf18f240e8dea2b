/*
 * A chained builder for TradingToolsItemViewModel_. Every setter returns the builder, and it
 * covers six id forms, four lifecycle listeners, a span override and one click callback.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@EpoxyBuildScope
public interface TradingToolsItemViewModelBuilder {

  /**
   * The six id overloads accept numbers, character keys or mixes of both, and all of them return
   * the builder for chaining.
   */
  TradingToolsItemViewModelBuilder id(long id);

  TradingToolsItemViewModelBuilder id(long id1, long id2);

  TradingToolsItemViewModelBuilder id(CharSequence key);

  TradingToolsItemViewModelBuilder id(CharSequence key1, CharSequence... other);

  TradingToolsItemViewModelBuilder id(CharSequence key, long id);

  TradingToolsItemViewModelBuilder id(Number... ids);

  TradingToolsItemViewModelBuilder onBind(
      OnModelBoundListener<TradingToolsItemViewModel_, TradingToolsItemView> listener);

  TradingToolsItemViewModelBuilder onUnbind(
      OnModelUnboundListener<TradingToolsItemViewModel_, TradingToolsItemView> listener);

  TradingToolsItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TradingToolsItemViewModel_, TradingToolsItemView> listener);

  TradingToolsItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TradingToolsItemViewModel_, TradingToolsItemView> listener);

  TradingToolsItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The callback is typed as a Kotlin no-argument function returning Unit, so a Kotlin lambda can
   * be passed directly.
   */
  TradingToolsItemViewModelBuilder clickListener(Function0<Unit> clickListener);
}
