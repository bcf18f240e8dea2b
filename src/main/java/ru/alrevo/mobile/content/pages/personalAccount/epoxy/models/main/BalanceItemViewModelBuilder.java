/*
 * Declares the chainable setters for a list item model that carries a balance and a bonus balance,
 * each with its own click callback. Every method returns the builder, and the lifecycle listener
 * types tie it to BalanceItemViewModel_ and BalanceItemView.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.main;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@EpoxyBuildScope
public interface BalanceItemViewModelBuilder {
  BalanceItemViewModelBuilder id(long id);

  BalanceItemViewModelBuilder id(long id1, long id2);

  BalanceItemViewModelBuilder id(CharSequence key);

  BalanceItemViewModelBuilder id(CharSequence key1, long id1);

  BalanceItemViewModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  BalanceItemViewModelBuilder id(Number... ids);

  BalanceItemViewModelBuilder onBind(
      OnModelBoundListener<BalanceItemViewModel_, BalanceItemView> listener);

  BalanceItemViewModelBuilder onUnbind(
      OnModelUnboundListener<BalanceItemViewModel_, BalanceItemView> listener);

  BalanceItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BalanceItemViewModel_, BalanceItemView> listener);

  BalanceItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<BalanceItemViewModel_, BalanceItemView> listener);

  /**
   * The balances are boxed Double values, so null can be passed where a primitive double could
   * not.
   */
  BalanceItemViewModelBuilder balance(Double balance);

  BalanceItemViewModelBuilder bonusBalance(Double bonusBalance);

  /**
   * Two separate callbacks are kept, one for the balance and one for the bonus balance, and
   * neither takes any arguments.
   */
  BalanceItemViewModelBuilder balanceClickListener(Function0<Unit> listener);

  BalanceItemViewModelBuilder bonusClickListener(Function0<Unit> listener);

  BalanceItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
