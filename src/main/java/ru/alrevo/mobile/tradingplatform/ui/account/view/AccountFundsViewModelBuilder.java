/*
 * Chainable setter contract for AccountFundsViewModel_. Each method returns the builder, so ids,
 * span size, Props and the bind, unbind and visibility listeners can be set in one expression.
 * EpoxyBuildScope marks it as a scope for Kotlin builder blocks.
 */
package ru.alrevo.mobile.tradingplatform.ui.account.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to ease constructing AccountFundsViewModel instances in a chain.
 */
@EpoxyBuildScope
public interface AccountFundsViewModelBuilder {
  AccountFundsViewModelBuilder id(long id);

  AccountFundsViewModelBuilder id(long id1, long id2);

  AccountFundsViewModelBuilder id(CharSequence key);

  AccountFundsViewModelBuilder id(CharSequence key, long id);

  AccountFundsViewModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  /**
   * Several numbers are combined into one id.
   */
  AccountFundsViewModelBuilder id(Number... idNumbers);

  AccountFundsViewModelBuilder spanSizeOverride(EpoxyModel
      .SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The only data the view receives.
   */
  AccountFundsViewModelBuilder props(AccountFundsView.Props props);
  /**
   * Listener types name AccountFundsViewModel_ and AccountFundsView, so callbacks receive the
   * concrete model and view without casts.
   */
  AccountFundsViewModelBuilder onBind(
      OnModelBoundListener<AccountFundsViewModel_, AccountFundsView> listener);
  AccountFundsViewModelBuilder onUnbind(
      OnModelUnboundListener<AccountFundsViewModel_, AccountFundsView> listener);
  AccountFundsViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AccountFundsViewModel_, AccountFundsView> listener);
  AccountFundsViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AccountFundsViewModel_, AccountFundsView> listener);
}
