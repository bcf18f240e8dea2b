/*
 * Declares the chained setters for configuring a ProgressBarItemViewModel_: six id overloads, four
 * view lifecycle listeners and a span-size override. Each one returns the builder, so calls can be
 * chained one after another.
 */
package ru.alrevo.mobile.tradingplatform.ui.core.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * The EpoxyBuildScope annotation marks this as a builder scope for Kotlin DSL calls.
 */
@EpoxyBuildScope
public interface ProgressBarItemViewModelBuilder {
  ProgressBarItemViewModelBuilder id(long id);

  ProgressBarItemViewModelBuilder id(long id1, long id2);

  ProgressBarItemViewModelBuilder id(CharSequence key);

  ProgressBarItemViewModelBuilder id(CharSequence key1, long id2);

  /**
   * The vararg forms let several keys or numbers together identify one row.
   */
  ProgressBarItemViewModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  ProgressBarItemViewModelBuilder id(Number... otherIds);

  ProgressBarItemViewModelBuilder onBind(
      OnModelBoundListener<ProgressBarItemViewModel_, ProgressBarItemView> listener);

  ProgressBarItemViewModelBuilder onUnbind(
      OnModelUnboundListener<ProgressBarItemViewModel_, ProgressBarItemView> listener);

  ProgressBarItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ProgressBarItemViewModel_, ProgressBarItemView> listener);

  ProgressBarItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProgressBarItemViewModel_, ProgressBarItemView> listener);

  /**
   * This lets a caller decide the span size per row instead of using the model's default.
   */
  ProgressBarItemViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
