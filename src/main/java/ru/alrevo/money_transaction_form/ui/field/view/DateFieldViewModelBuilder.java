/*
 * Declares the chained setters for a date-field model: its FieldProps.Date props, a value-change
 * callback, a date-selection click callback, the bind, unbind and visibility listeners, the id
 * overloads and a span-size override. Each returns the builder, so calls can be chained in one
 * expression before the model is added.
 */
package ru.alrevo.money_transaction_form.ui.field.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.alrevo.money_transaction_form.ui.field.view.entity.FieldProps;

/**
 * A builder interface for creating {@link DateFieldViewModel_} instances.
 */
public interface DateFieldViewModelBuilder {
  DateFieldViewModelBuilder props(FieldProps.Date props);

  /**
   * The callback takes the wider FieldProps type plus a String, so a handler shared with other
   * field kinds can be passed.
   */
  DateFieldViewModelBuilder valueChangeListener(
      Function2<? super FieldProps, ? super String, Unit> valueChangeListener);

  /**
   * The callback receives only the field's props, typed as FieldProps, and its Unit result is not
   * used here.
   */
  DateFieldViewModelBuilder onDateSelectionClickListener(
      Function1<? super FieldProps, Unit> onDateSelectionClickListener);

  DateFieldViewModelBuilder onBind(
      OnModelBoundListener<DateFieldViewModel_, DateFieldView> onModelBoundListener);

  DateFieldViewModelBuilder onUnbind(
      OnModelUnboundListener<DateFieldViewModel_, DateFieldView> onModelUnboundListener);

  DateFieldViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DateFieldViewModel_, DateFieldView> onVisibilityChanged);

  DateFieldViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DateFieldViewModel_, DateFieldView> onVisibilityStateChanged);

  DateFieldViewModelBuilder id(long id);

  DateFieldViewModelBuilder id(long id1, long id2);

  DateFieldViewModelBuilder id(CharSequence id);

  DateFieldViewModelBuilder id(CharSequence key, long id);

  DateFieldViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  DateFieldViewModelBuilder id(Number... otherIds);

  DateFieldViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
