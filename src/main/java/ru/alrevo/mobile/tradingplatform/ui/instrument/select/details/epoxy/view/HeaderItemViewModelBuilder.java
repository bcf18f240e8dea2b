/*
 * Declares the chained configuration calls for HeaderItemViewModel_: the id overloads, the bind,
 * unbind and visibility listeners, props and a span-size override. Each call returns the builder
 * so that calls can be strung together. HeaderItemViewModel_ implements every method by returning
 * itself, so a caller holding only this interface still configures that single model.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrument.select.details.epoxy.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface HeaderItemViewModelBuilder {
  /**
   * The id overloads set the model's id from a number, several numbers, strings, or a string with
   * a number; the library uses that id to match rows across diffs.
   */
  HeaderItemViewModelBuilder id(long id);

  HeaderItemViewModelBuilder id(Number... ids);

  HeaderItemViewModelBuilder id(long key1, long key2);

  HeaderItemViewModelBuilder id(CharSequence key);

  HeaderItemViewModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  HeaderItemViewModelBuilder id(CharSequence key, long id);

  HeaderItemViewModelBuilder onBind(
      OnModelBoundListener<HeaderItemViewModel_, HeaderItemView> listener);

  HeaderItemViewModelBuilder onUnbind(
      OnModelUnboundListener<HeaderItemViewModel_, HeaderItemView> listener);

  HeaderItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HeaderItemViewModel_, HeaderItemView> listener);

  HeaderItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HeaderItemViewModel_, HeaderItemView> listener);

  /**
   * @param props Argument for property 'props'.
   */
  HeaderItemViewModelBuilder props(HeaderItemView.Props props);

  HeaderItemViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
