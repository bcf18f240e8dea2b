/*
 * Declares the chained setters for the error row: ids, a span override, the retry callback, and
 * bind, unbind and visibility listeners.
 */
package ru.alrevo.common.toolsFragments.fragments.contacts.epoxymodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Chained builder for ErrorItemViewModel_; every call returns the builder.
 */
public interface ErrorItemViewModelBuilder {
  /**
   * Same id overloads as the other rows, so the error row can be keyed by a constant string such
   * as id("error").
   */
  ErrorItemViewModelBuilder id(long id);

  ErrorItemViewModelBuilder id(long id1, long id2);

  ErrorItemViewModelBuilder id(CharSequence key);

  ErrorItemViewModelBuilder id(CharSequence key, long id);

  ErrorItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ErrorItemViewModelBuilder id(Number... ids);

  ErrorItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The no-argument callback that ErrorItemViewModel_ hands to the view on bind and clears on
   * unbind.
   */
  ErrorItemViewModelBuilder actionClickListener(Function0<Unit> actionClickListener);

  /**
   * Listeners receive ErrorItemViewModel_ and ErrorItemView, not the builder type.
   */
  ErrorItemViewModelBuilder onBind(OnModelBoundListener<ErrorItemViewModel_, ErrorItemView> listener);

  ErrorItemViewModelBuilder onUnbind(OnModelUnboundListener<ErrorItemViewModel_, ErrorItemView> listener);

  ErrorItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ErrorItemViewModel_, ErrorItemView> listener);

  ErrorItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ErrorItemViewModel_, ErrorItemView> listener);
}
