package ru.alrevo.mobile.tradingplatform.ui.instrument.select.details.epoxy.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate the creation of a new AccountTypeViewModel model
 */
@EpoxyBuildScope
public interface AccountTypeViewModelBuilder {
  /**
   * Every id overload sets the model's identity, which Epoxy uses to match models across rebuilds.
   * Ids must be unique within one build, and the multi-part forms are combined into a single id.
   */
  AccountTypeViewModelBuilder id(long id);

  AccountTypeViewModelBuilder id(long id1, long id2);

  AccountTypeViewModelBuilder id(CharSequence id);

  AccountTypeViewModelBuilder id(CharSequence id, long id2);

  AccountTypeViewModelBuilder id(CharSequence id, CharSequence... idSuffixes);

  AccountTypeViewModelBuilder id(Number... ids);

  /**
   * Props that the model hands to AccountTypeView when the model is bound.
   */
  AccountTypeViewModelBuilder props(AccountTypeView.Props props);

  /**
   * Lets the model set its own span count when shown in a grid layout.
   */
  AccountTypeViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Register a listener that will be called when this model is bound to a view.
   */
  AccountTypeViewModelBuilder onBind(
      OnModelBoundListener<AccountTypeViewModel_, AccountTypeView> listener);

  /**
   * Register a listener that will be called when this model is unbound from a view.
   */
  AccountTypeViewModelBuilder onUnbind(
      OnModelUnboundListener<AccountTypeViewModel_, AccountTypeView> listener);

  /**
   * Register a listener that will be called when the visibility of this model's view changes.
   */
  AccountTypeViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AccountTypeViewModel_, AccountTypeView> listener);

  /**
   * Register a listener that will be called when the visibility state of this model's view changes.
   */
  AccountTypeViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AccountTypeViewModel_, AccountTypeView> listener);
}
