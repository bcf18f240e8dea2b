/*
 * Lists the chainable setters for DeleteAccountItemViewModel_: the id overloads, span size
 * override, click callback and the four lifecycle listeners, each returning the builder so calls
 * can be strung together. Callers can configure a row through this interface without depending on
 * the concrete model class.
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
 * @see DeleteAccountItemViewModel_
 */
public interface DeleteAccountItemViewModelBuilder {

  /**
   * Each id overload takes a different key form (longs, char sequences or numbers) for naming the
   * row.
   */
  DeleteAccountItemViewModelBuilder id(long p0);

  DeleteAccountItemViewModelBuilder id(long p0, long p1);

  DeleteAccountItemViewModelBuilder id(CharSequence p0);

  DeleteAccountItemViewModelBuilder id(CharSequence p0, long p1);

  DeleteAccountItemViewModelBuilder id(CharSequence p0, CharSequence... p1);

  DeleteAccountItemViewModelBuilder id(Number... p0);

  DeleteAccountItemViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback p0);

  /**
   * The click callback is a Kotlin no-argument function returning Unit, so Kotlin lambdas can be
   * passed directly.
   */
  DeleteAccountItemViewModelBuilder clickListener(Function0<Unit> p0);

  DeleteAccountItemViewModelBuilder onBind(
      OnModelBoundListener<DeleteAccountItemViewModel_, DeleteAccountItemView> p0);

  DeleteAccountItemViewModelBuilder onUnbind(
      OnModelUnboundListener<DeleteAccountItemViewModel_, DeleteAccountItemView> p0);

  DeleteAccountItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DeleteAccountItemViewModel_, DeleteAccountItemView> p0);

  DeleteAccountItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DeleteAccountItemViewModel_, DeleteAccountItemView> p0);
}
