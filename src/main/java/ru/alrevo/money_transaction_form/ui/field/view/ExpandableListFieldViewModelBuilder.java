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
 * A EpoxyModelBuilder for ExpandableListFieldViewModel.
 */
public interface ExpandableListFieldViewModelBuilder {

  /**
   * Each id overload gives the model the stable identity Epoxy uses when diffing; ids should
   * differ between models built by the same controller.
   */
  ExpandableListFieldViewModelBuilder id(long id);

  /**
   * Both longs are combined into a single id.
   */
  ExpandableListFieldViewModelBuilder id(long id1, long id2);

  /**
   * The key is hashed to a long, so the text itself is not kept as the id.
   */
  ExpandableListFieldViewModelBuilder id(CharSequence id);

  /**
   * The key and the number are combined into one id, useful for a repeated key with an index.
   */
  ExpandableListFieldViewModelBuilder id(CharSequence id1, long id2);

  /**
   * All keys are combined into one id.
   */
  ExpandableListFieldViewModelBuilder id(CharSequence id1, CharSequence... id2);

  /**
   * All numbers are combined into one id.
   */
  ExpandableListFieldViewModelBuilder id(Number... id);

  /**
   * @param value Property of type ExpandableListField.
   * @return This Builder object to be used for chaining of calls
   */
  ExpandableListFieldViewModelBuilder props(FieldProps.ExpandableListField value);

  /**
   * @param value Property of type Function2<? super FieldProps, ? super Item, Unit>.
   * @return This Builder object to be used for chaining of calls
   */
  ExpandableListFieldViewModelBuilder selectClickListener(Function2<? super FieldProps, ? super FieldProps.ExpandableListField.Item, Unit> value);

  /**
   * @param listener called when the model is bound.
   * @return This Builder object to be used for chaining of calls
   */
  ExpandableListFieldViewModelBuilder onBind(
      OnModelBoundListener<ExpandableListFieldViewModel_, ExpandableListFieldView> listener);

  /**
   * @param listener called when the model is unbound.
   * @return This Builder object to be used for chaining of calls
   */
  ExpandableListFieldViewModelBuilder onUnbind(
      OnModelUnboundListener<ExpandableListFieldViewModel_, ExpandableListFieldView> listener);

  /**
   * @param listener called whenever the visibility state of the model's view changes.
   * @return This Builder object to be used for chaining of calls
   */
  ExpandableListFieldViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ExpandableListFieldViewModel_, ExpandableListFieldView> listener);

  /**
   * @param listener called whenever the visibility of the model's view changes.
   * @return This Builder object to be used for chaining of calls
   */
  ExpandableListFieldViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ExpandableListFieldViewModel_, ExpandableListFieldView> listener);

  /**
   * @param customizeSpanSize callback that decides the span size the item takes up.
   * @return This Builder object to be used for chaining of calls
   */
  ExpandableListFieldViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback customizeSpanSize);

}
