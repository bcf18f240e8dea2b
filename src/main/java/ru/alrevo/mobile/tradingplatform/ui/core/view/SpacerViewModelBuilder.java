/*
 * Declares the chaining setters that SpacerViewModel_ implements to build a spacer row: id
 * overloads, four listener setters, the spacer size and a span override. Each method returns the
 * builder, so a whole row can be described in one chained expression.
 */
package ru.alrevo.mobile.tradingplatform.ui.core.view;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface SpacerViewModelBuilder {

  /**
   * The id overloads accept numbers, strings or a mix; SpacerViewModel_ passes each to the base
   * class's matching id method.
   */
  SpacerViewModelBuilder id(long id);

  SpacerViewModelBuilder id(long id1, long id2);

  SpacerViewModelBuilder id(@Nullable CharSequence key);

  SpacerViewModelBuilder id(@Nullable CharSequence key, long id);

  SpacerViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  SpacerViewModelBuilder id(@Nullable Number... ids);

  /**
   * The bound listener is called after each bind with the model, the view and the position.
   */
  SpacerViewModelBuilder onBind(
      OnModelBoundListener<SpacerViewModel_, SpacerView> listener);

  SpacerViewModelBuilder onUnbind(
      OnModelUnboundListener<SpacerViewModel_, SpacerView> listener);

  SpacerViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SpacerViewModel_, SpacerView> listener);

  SpacerViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SpacerViewModel_, SpacerView> listener);

  /**
   * The value SpacerViewModel_ hands to SpacerView.setSizeDp on bind; it starts at 0 and reset
   * restores 0.
   */
  SpacerViewModelBuilder sizeDp(int sizeDp);

  /**
   * The annotation allows null; SpacerViewModel_ still reports the full span from getSpanSize.
   */
  SpacerViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback arg0);
}
