/*
 * Declares the chained setters for the loading row, which carries no data of its own: only ids, a
 * span override, and bind, unbind and visibility listeners.
 */
package ru.alrevo.common.toolsFragments.fragments.contacts.epoxymodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Chained builder for LoadingItemViewModel_; every call returns the builder.
 */
public interface LoadingItemViewModelBuilder {
  /**
   * With no attributes, the id alone tells one loading row from another, so a constant such as
   * id("loading") fits.
   */
  LoadingItemViewModelBuilder id(long id);

  LoadingItemViewModelBuilder id(long id1, long id2);

  LoadingItemViewModelBuilder id(CharSequence key);

  LoadingItemViewModelBuilder id(CharSequence key, long id);

  LoadingItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  LoadingItemViewModelBuilder id(Number... ids);

  /**
   * Overrides how many grid spans the row takes.
   */
  LoadingItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Listener types carry LoadingItemViewModel_ and LoadingItemView, so callbacks need no casts.
   */
  LoadingItemViewModelBuilder onBind(OnModelBoundListener<LoadingItemViewModel_, LoadingItemView> listener);

  LoadingItemViewModelBuilder onUnbind(OnModelUnboundListener<LoadingItemViewModel_, LoadingItemView> listener);

  LoadingItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LoadingItemViewModel_, LoadingItemView> listener);

  LoadingItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LoadingItemViewModel_, LoadingItemView> listener);
}
