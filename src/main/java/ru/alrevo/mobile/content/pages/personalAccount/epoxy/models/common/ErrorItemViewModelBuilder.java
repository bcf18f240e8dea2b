/*
 * Declares the chained calls for configuring an ErrorItemViewModel_ inside Epoxy's model-building
 * scope: ids, the four lifecycle listeners, a click action and a span-size override. Each call
 * returns the builder so calls can be chained.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.common;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@EpoxyBuildScope
public interface ErrorItemViewModelBuilder {
  ErrorItemViewModelBuilder id(long id);

  ErrorItemViewModelBuilder id(Number... ids);

  ErrorItemViewModelBuilder id(long id1, long id2);

  ErrorItemViewModelBuilder id(CharSequence key);

  ErrorItemViewModelBuilder id(CharSequence key, CharSequence... others);

  ErrorItemViewModelBuilder id(CharSequence key, long id);

  ErrorItemViewModelBuilder onBind(
      OnModelBoundListener<ErrorItemViewModel_, ErrorItemView> listener);

  ErrorItemViewModelBuilder onUnbind(
      OnModelUnboundListener<ErrorItemViewModel_, ErrorItemView> listener);

  ErrorItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ErrorItemViewModel_, ErrorItemView> listener);

  ErrorItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ErrorItemViewModel_, ErrorItemView> listener);

  /**
   * Takes a Kotlin no-argument function returning Unit, so Kotlin callers can pass a lambda as the
   * action.
   */
  ErrorItemViewModelBuilder actionClickListener(final Function0<Unit> listener);

  ErrorItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
