/*
 * Chainable builder contract for CfdTradingItemViewModel_: controller code sets ids, span size,
 * lifecycle and visibility listeners, a click callback and three flags, and each method returns
 * the builder so the calls can be chained.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.tradingAccount;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A builder interface to generate proxy model CfdTradingItemViewModel_ to build an EpoxyModel
 * via chained calls.
 */
@EpoxyBuildScope
public interface CfdTradingItemViewModelBuilder {
  /**
   * The id overloads give Epoxy a stable id built from keys or numbers, which it uses when diffing
   * models.
   */
  CfdTradingItemViewModelBuilder id(CharSequence key);

  CfdTradingItemViewModelBuilder id(CharSequence key, long secondaryKey);

  CfdTradingItemViewModelBuilder id(long id);

  CfdTradingItemViewModelBuilder id(long id1, long id2);

  CfdTradingItemViewModelBuilder id(Number... ids);

  CfdTradingItemViewModelBuilder id(CharSequence key, CharSequence... keys);

  CfdTradingItemViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  CfdTradingItemViewModelBuilder onBind(
      OnModelBoundListener<CfdTradingItemViewModel_, CfdTradingItemView> listener);

  /**
   * The callback is a Kotlin function taking two Boolean values and returning Unit; Java code
   * calls it through invoke.
   */
  CfdTradingItemViewModelBuilder clickListener(
      Function2<? super Boolean, ? super Boolean, Unit> clickListener);

  /**
   * These three flags are boxed Booleans, so callers may pass null.
   */
  CfdTradingItemViewModelBuilder demoAccount(Boolean demoAccount);

  CfdTradingItemViewModelBuilder nativeSubscriptionsEnabled(
      Boolean nativeSubscriptionsEnabled);

  CfdTradingItemViewModelBuilder tradingEnabled(Boolean tradingEnabled);

  CfdTradingItemViewModelBuilder onUnbind(
      OnModelUnboundListener<CfdTradingItemViewModel_, CfdTradingItemView> listener);

  CfdTradingItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CfdTradingItemViewModel_, CfdTradingItemView> listener);

  CfdTradingItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CfdTradingItemViewModel_, CfdTradingItemView> listener);
}
