/*
 * Declares the chainable setters a controller uses to configure a text-area row: the id variants,
 * the four bind and visibility listeners, the FieldProps.TextArea props, the value-change callback
 * and a span-size override. Each method returns the builder, so calls can be chained, and the
 * listener types are tied to TextAreaFieldViewModel_ and TextAreaFieldView.
 */
package ru.alrevo.money_transaction_form.ui.field.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.alrevo.money_transaction_form.ui.field.view.entity.FieldProps;

/**
 * A builder interface for creating {@link com.airbnb.epoxy.EpoxyModel}s from
 * {@link TextAreaFieldView}.
 */
public interface TextAreaFieldViewModelBuilder {
  TextAreaFieldViewModelBuilder id(long id);

  TextAreaFieldViewModelBuilder id(long id1, long id2);

  TextAreaFieldViewModelBuilder id(CharSequence key);

  TextAreaFieldViewModelBuilder id(CharSequence key, long id);

  /**
   * Builds the id from one key followed by any number of further keys.
   */
  TextAreaFieldViewModelBuilder id(CharSequence key1, CharSequence... key2);

  /**
   * Builds the id from any count of numbers.
   */
  TextAreaFieldViewModelBuilder id(Number... ids);

  TextAreaFieldViewModelBuilder onBind(
      OnModelBoundListener<TextAreaFieldViewModel_, TextAreaFieldView> listener);

  TextAreaFieldViewModelBuilder onUnbind(
      OnModelUnboundListener<TextAreaFieldViewModel_, TextAreaFieldView> listener);

  TextAreaFieldViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TextAreaFieldViewModel_, TextAreaFieldView> listener);

  TextAreaFieldViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TextAreaFieldViewModel_, TextAreaFieldView> listener);

  /**
   * Props here are the TextArea variant of FieldProps.
   */
  TextAreaFieldViewModelBuilder props(FieldProps.TextArea props);

  /**
   * The callback receives the field props and the new string value.
   */
  TextAreaFieldViewModelBuilder valueChangeListener(
      Function2<? super FieldProps, ? super String, Unit> valueChangeListener);

  TextAreaFieldViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
