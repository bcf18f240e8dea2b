package ru.alrevo.money_transaction_form.ui.field.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import ru.alrevo.money_transaction_form.ui.field.view.entity.FieldProps;

/**
 * Builder interface for {@link TextFieldViewModel_}.
 */
public interface TextFieldViewModelBuilder {
  /**
   * Set an ID for this model.
   */
  TextFieldViewModelBuilder id(long id);

  /**
   * Set an ID for this model.
   */
  TextFieldViewModelBuilder id(long id1, long id2);

  /**
   * Set an ID for this model.
   */
  TextFieldViewModelBuilder id(CharSequence key);

  /**
   * Set an ID for this model.
   */
  TextFieldViewModelBuilder id(CharSequence key1, CharSequence... keys2);

  /**
   * Set an ID for this model.
   */
  TextFieldViewModelBuilder id(CharSequence key, long id);

  /**
   * Set an ID for this model.
   */
  TextFieldViewModelBuilder id(Number... ids);

  /**
   * This is the only content setter. Every other method sets an id, span size or lifecycle
   * listener and returns the builder so calls can be chained. Unlike TextAreaFieldViewModel_, this
   * builder offers no valueChangeListener setter.
   */
  TextFieldViewModelBuilder props(FieldProps.TextField props);

  /**
   * Register a listener that will be called when this model is bound to a view.
   */
  TextFieldViewModelBuilder onBind(
      OnModelBoundListener<TextFieldViewModel_, TextFieldView> listener);

  /**
   * Register a listener that will be called when this model is unbound from a view.
   */
  TextFieldViewModelBuilder onUnbind(
      OnModelUnboundListener<TextFieldViewModel_, TextFieldView> listener);

  /**
   * Register a listener that will be called when this model visibility state has changed.
   */
  TextFieldViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TextFieldViewModel_, TextFieldView> listener);

  /**
   * Register a listener that will be called when this model visibility has changed.
   */
  TextFieldViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TextFieldViewModel_, TextFieldView> listener);

  /**
   * Override the number of spans this model takes up in a grid.
   */
  TextFieldViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
