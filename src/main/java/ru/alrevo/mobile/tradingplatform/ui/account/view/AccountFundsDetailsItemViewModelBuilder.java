package ru.alrevo.mobile.tradingplatform.ui.account.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link ru.alrevo.mobile.tradingplatform.ui.account.view.AccountFundsDetailsItemViewModel_}.
 */
@EpoxyBuildScope
public interface AccountFundsDetailsItemViewModelBuilder {
  /**
   * Every id overload sets this model's id and returns the builder for chaining. Ids should differ
   * between models in one controller so that models can be matched across rebuilds.
   */
  AccountFundsDetailsItemViewModelBuilder id(long id);

  /**
   * Both longs are combined into a single id.
   */
  AccountFundsDetailsItemViewModelBuilder id(long id1, long id2);

  AccountFundsDetailsItemViewModelBuilder id(CharSequence id);

  AccountFundsDetailsItemViewModelBuilder id(CharSequence id1, long id2);

  AccountFundsDetailsItemViewModelBuilder id(CharSequence id1, CharSequence... id2);

  /**
   * All of the given numbers together form one id.
   */
  AccountFundsDetailsItemViewModelBuilder id(Number... ids);

  /**
   * Set an onBind listener on this model to be called when the model is bound to a view.
   *
   * @param listener The callback to be triggered when binding happens.
   */
  AccountFundsDetailsItemViewModelBuilder onBind(
      OnModelBoundListener<AccountFundsDetailsItemViewModel_, AccountFundsDetailsItemView> listener);

  /**
   * Set an onUnbind listener on this model to be called when the model is unbound from a view.
   *
   * @param listener The callback to be triggered when unbinding happens.
   */
  AccountFundsDetailsItemViewModelBuilder onUnbind(
      OnModelUnboundListener<AccountFundsDetailsItemViewModel_, AccountFundsDetailsItemView> listener);

  /**
   * A listener that is called when the visible part of a view changes.
   *
   * @param listener The callback to be triggered when visibility changes.
   */
  AccountFundsDetailsItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AccountFundsDetailsItemViewModel_, AccountFundsDetailsItemView> listener);

  /**
   * A listener that is called when the visibility state of a view changes.
   *
   * @param listener The callback to be triggered when state changes.
   */
  AccountFundsDetailsItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AccountFundsDetailsItemViewModel_, AccountFundsDetailsItemView> listener);

  /**
   * Apart from ids, listeners and span size, props is the only value this builder sets. Unlike the
   * account change panel builder, it has no click callback.
   */
  AccountFundsDetailsItemViewModelBuilder props(
      AccountFundsDetailsItemView.Props props);

  /**
   * Set a callback to control how many spans this model occupies in a GridLayoutManager.
   *
   * @param spanSizeCallback The callback that will be used to calculate the number of spans this
   * model occupies.
   */
  AccountFundsDetailsItemViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
