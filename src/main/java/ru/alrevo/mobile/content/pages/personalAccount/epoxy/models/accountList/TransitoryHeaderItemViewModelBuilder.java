/*
 * Declares the chainable setters a controller uses to configure a header row model for
 * TransitoryHeaderItemView: id overloads, bind, unbind and visibility listeners, span size, and a
 * title string. Every method returns the builder itself so calls can be chained.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.accountList;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Kotlin treats EpoxyBuildScope as a DSL scope marker, so inside nested builder lambdas only the
 * nearest builder's members can be called without a receiver.
 */
@EpoxyBuildScope
public interface TransitoryHeaderItemViewModelBuilder {
  /**
   * The id overloads accept numbers, strings or mixes of them.
   */
  TransitoryHeaderItemViewModelBuilder id(long id);

  TransitoryHeaderItemViewModelBuilder id(long id1, long id2);

  TransitoryHeaderItemViewModelBuilder id(CharSequence key);

  TransitoryHeaderItemViewModelBuilder id(CharSequence key, long id);

  TransitoryHeaderItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  TransitoryHeaderItemViewModelBuilder id(Number... ids);

  TransitoryHeaderItemViewModelBuilder onBind(
      OnModelBoundListener<TransitoryHeaderItemViewModel_, TransitoryHeaderItemView> listener);

  TransitoryHeaderItemViewModelBuilder onUnbind(
      OnModelUnboundListener<TransitoryHeaderItemViewModel_, TransitoryHeaderItemView> listener);

  TransitoryHeaderItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TransitoryHeaderItemViewModel_, TransitoryHeaderItemView> listener);

  TransitoryHeaderItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TransitoryHeaderItemViewModel_, TransitoryHeaderItemView> listener);

  TransitoryHeaderItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The only content property on this builder.
   */
  TransitoryHeaderItemViewModelBuilder title(String title);
}
