/*
 * Declares the chained setters for a list row model over ButtonsItemView: two flags, for trading
 * enabled and demo account, and two no-argument click callbacks, for funds and trade, besides the
 * usual id, span and lifecycle listener methods. Each method returns the builder so calls chain
 * inside a controller's build code.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.tradingAccount;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@EpoxyBuildScope
public interface ButtonsItemViewModelBuilder {
  /**
   * These overloads build the model's id from a number, two numbers, strings or mixed keys.
   */
  ButtonsItemViewModelBuilder id(long id);

  ButtonsItemViewModelBuilder id(long id1, long id2);

  ButtonsItemViewModelBuilder id(CharSequence key);

  ButtonsItemViewModelBuilder id(CharSequence key, long id);

  ButtonsItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ButtonsItemViewModelBuilder id(Number... ids);

  ButtonsItemViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  ButtonsItemViewModelBuilder isTradingEnabled(boolean isTradingEnabled);

  ButtonsItemViewModelBuilder isDemoAccount(boolean isDemoAccount);

  /**
   * These callbacks take no argument, unlike the account action callback, which receives the
   * AccountActions value.
   */
  ButtonsItemViewModelBuilder fundsClickListener(Function0<Unit> fundsClickListener);

  ButtonsItemViewModelBuilder tradeClickListener(Function0<Unit> tradeClickListener);

  /**
   * The lifecycle listeners are typed to ButtonsItemViewModel_ and ButtonsItemView, so they
   * receive the concrete model and view.
   */
  ButtonsItemViewModelBuilder onBind(
      OnModelBoundListener<ButtonsItemViewModel_, ButtonsItemView> listener);

  ButtonsItemViewModelBuilder onUnbind(
      OnModelUnboundListener<ButtonsItemViewModel_, ButtonsItemView> listener);

  ButtonsItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ButtonsItemViewModel_, ButtonsItemView> listener);

  ButtonsItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ButtonsItemViewModel_, ButtonsItemView> listener);
}
