/*
 * Declares the chained setters for a fund buttons row model: the id overloads, the bind, unbind
 * and visibility listener hooks, a span-size override, and two click callbacks. Each method
 * returns the builder itself, so calls can be strung together. @EpoxyBuildScope marks these
 * setters as one builder scope.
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
public interface FundButtonsItemViewModelBuilder {
  FundButtonsItemViewModelBuilder id(long id);

  FundButtonsItemViewModelBuilder id(long id1, long id2);

  FundButtonsItemViewModelBuilder id(CharSequence key);

  FundButtonsItemViewModelBuilder id(CharSequence key, long id);

  FundButtonsItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  FundButtonsItemViewModelBuilder id(Number... ids);

  FundButtonsItemViewModelBuilder onBind(
      OnModelBoundListener<FundButtonsItemViewModel_, FundButtonsItemView> listener);

  FundButtonsItemViewModelBuilder onUnbind(
      OnModelUnboundListener<FundButtonsItemViewModel_, FundButtonsItemView> listener);

  FundButtonsItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<FundButtonsItemViewModel_, FundButtonsItemView> listener);

  FundButtonsItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FundButtonsItemViewModel_, FundButtonsItemView> listener);

  /**
   * The callback supplies a custom span size in place of the model's own.
   */
  FundButtonsItemViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Takes no arguments and returns Unit.
   */
  FundButtonsItemViewModelBuilder fundsClickListener(Function0<Unit> listener);

  /**
   * Takes the same shape of callback as the funds setter, but for the operations button.
   */
  FundButtonsItemViewModelBuilder operationsClickListener(Function0<Unit> listener);
}
