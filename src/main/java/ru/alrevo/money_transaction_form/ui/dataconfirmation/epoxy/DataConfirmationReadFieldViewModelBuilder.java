/*
 * Declares the chainable setters for a read-field row model: the id overloads, span override,
 * props, and the bound, unbound and visibility listeners. Each setter returns the builder, so
 * calls can be chained.
 */
package ru.alrevo.money_transaction_form.ui.dataconfirmation.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to ease constructing {@link ru.alrevo.money_transaction_form.ui.dataconfirmation.epoxy.DataConfirmationReadFieldView DataConfirmationReadFieldView}s from Kotlin.
 */
public interface DataConfirmationReadFieldViewModelBuilder {

  /**
   * Each id overload sets the model's identity in a different form; a list normally expects ids to
   * be unique among its models.
   */
  DataConfirmationReadFieldViewModelBuilder id(long id);

  DataConfirmationReadFieldViewModelBuilder id(long id1, long id2);

  DataConfirmationReadFieldViewModelBuilder id(CharSequence key);

  DataConfirmationReadFieldViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  DataConfirmationReadFieldViewModelBuilder id(CharSequence key, long id);

  DataConfirmationReadFieldViewModelBuilder id(Number... keys);

  DataConfirmationReadFieldViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Takes the view's own Props type, so the row's content is supplied as one value.
   */
  DataConfirmationReadFieldViewModelBuilder props(DataConfirmationReadFieldView.Props props);

  /**
   * The listener types are bound to DataConfirmationReadFieldViewModel_ and its view, so callbacks
   * receive that concrete model.
   */
  DataConfirmationReadFieldViewModelBuilder onBind(OnModelBoundListener<DataConfirmationReadFieldViewModel_, DataConfirmationReadFieldView> listener1);

  DataConfirmationReadFieldViewModelBuilder onUnbind(OnModelUnboundListener<DataConfirmationReadFieldViewModel_, DataConfirmationReadFieldView> listener2);

  DataConfirmationReadFieldViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DataConfirmationReadFieldViewModel_, DataConfirmationReadFieldView> listener3);

  DataConfirmationReadFieldViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DataConfirmationReadFieldViewModel_, DataConfirmationReadFieldView> listener4);
}
