/*
 * Declares the chained setters for configuring an InputFieldViewModel_, each returning the builder
 * so calls can be chained. They cover the item id in several key forms, the FieldProps.Input to
 * show, a value-change callback, the bound, unbound and visibility listeners, and a span-size
 * override. The lifecycle listener types are tied to InputFieldViewModel_ and InputFieldView.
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

public interface InputFieldViewModelBuilder {

  InputFieldViewModelBuilder id(long id);

  InputFieldViewModelBuilder id(long id1, long id2);

  InputFieldViewModelBuilder id(CharSequence key);

  InputFieldViewModelBuilder id(CharSequence key1, long id2);

  InputFieldViewModelBuilder id(CharSequence key1, CharSequence... keys);

  InputFieldViewModelBuilder id(Number... ids);

  InputFieldViewModelBuilder props(FieldProps.Input props);

  /**
   * The callback receives a FieldProps and a String and returns Unit.
   */
  InputFieldViewModelBuilder valueChangeListener(
      Function2<? super FieldProps, ? super String, Unit> valueChangeListener);

  InputFieldViewModelBuilder onBind(
      OnModelBoundListener<InputFieldViewModel_, InputFieldView> listener);

  InputFieldViewModelBuilder onUnbind(
      OnModelUnboundListener<InputFieldViewModel_, InputFieldView> listener);

  InputFieldViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InputFieldViewModel_, InputFieldView> listener);

  InputFieldViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<InputFieldViewModel_, InputFieldView> listener);

  InputFieldViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
