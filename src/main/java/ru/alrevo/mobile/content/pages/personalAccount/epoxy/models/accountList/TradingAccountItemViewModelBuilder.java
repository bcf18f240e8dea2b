/*
 * Lists the chainable setters that configure a trading account list item model, each returning the
 * builder so that calls can chain. They cover ids, four lifecycle listeners, the account's number,
 * currency, type name, pammAcc flag and equity, a click callback and a span override.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.accountList;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate epoxy models from TradingAccountItemViewModel_.
 */
@EpoxyBuildScope
public interface TradingAccountItemViewModelBuilder {
  /**
   * The id overloads accept numbers, strings or a mix of both.
   */
  TradingAccountItemViewModelBuilder id(long id);

  TradingAccountItemViewModelBuilder id(long id1, long id2);

  TradingAccountItemViewModelBuilder id(CharSequence key);

  TradingAccountItemViewModelBuilder id(CharSequence key, long id);

  TradingAccountItemViewModelBuilder id(CharSequence key, CharSequence... other);

  TradingAccountItemViewModelBuilder id(Number... ids);

  /**
   * Each listener receives the concrete TradingAccountItemViewModel_ and its
   * TradingAccountItemView.
   */
  TradingAccountItemViewModelBuilder onBind(
      OnModelBoundListener<TradingAccountItemViewModel_, TradingAccountItemView> listener);

  TradingAccountItemViewModelBuilder onUnbind(
      OnModelUnboundListener<TradingAccountItemViewModel_, TradingAccountItemView> listener);

  TradingAccountItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TradingAccountItemViewModel_, TradingAccountItemView> listener);

  TradingAccountItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TradingAccountItemViewModel_, TradingAccountItemView> listener);

  /**
   * The account number and the other texts are passed as plain strings.
   */
  TradingAccountItemViewModelBuilder accNumber(String accNumber);

  TradingAccountItemViewModelBuilder currency(String currency);

  TradingAccountItemViewModelBuilder typeName(String typeName);

  TradingAccountItemViewModelBuilder pammAcc(boolean pammAcc);

  TradingAccountItemViewModelBuilder equity(double equity);

  /**
   * The callback receives a String and returns Unit, so Kotlin lambdas can be passed directly.
   */
  TradingAccountItemViewModelBuilder clickListener(
      Function1<? super String, Unit> clickListener);

  TradingAccountItemViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
