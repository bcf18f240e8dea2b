/*
 * A chaining interface for a loading row model. Each method returns the builder so calls can be
 * strung together. Only ids, the four lifecycle listeners and span size can be set, as the row
 * carries no props of its own.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.common;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface LoadingItemViewModelBuilder {
  /**
   * The id overloads give the same model id from a number, several numbers, a pair, a key, keys,
   * or a key with a number.
   */
  LoadingItemViewModelBuilder id(long id);

  LoadingItemViewModelBuilder id(Number... ids);

  LoadingItemViewModelBuilder id(long id1, long id2);

  LoadingItemViewModelBuilder id(CharSequence key);

  LoadingItemViewModelBuilder id(CharSequence key, CharSequence... others);

  LoadingItemViewModelBuilder id(CharSequence key, long id);

  /**
   * Each listener type is given the model and view classes, so a callback receives them already
   * typed.
   */
  LoadingItemViewModelBuilder onBind(
      OnModelBoundListener<LoadingItemViewModel_, LoadingItemView> listener);

  LoadingItemViewModelBuilder onUnbind(
      OnModelUnboundListener<LoadingItemViewModel_, LoadingItemView> listener);

  LoadingItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LoadingItemViewModel_, LoadingItemView> listener);

  LoadingItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<LoadingItemViewModel_, LoadingItemView> listener);

  /**
   * Replaces the default span for this row in grid layouts.
   */
  LoadingItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
