/*
 * Declares the chained setters that callers use to configure an expandable search list model.
 * These cover ids, bind and visibility listeners typed to ExpandableSearchListViewModel_ and
 * ExpandableSearchListView, its props, an item-select callback and a span override. Each method
 * returns the builder, so a whole configuration fits in one expression.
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

public interface ExpandableSearchListViewModelBuilder {
  ExpandableSearchListViewModelBuilder id(long id);

  /**
   * The id overloads let a model be keyed by numbers, strings or a string combined with a number.
   */
  ExpandableSearchListViewModelBuilder id(Number... ids);

  ExpandableSearchListViewModelBuilder id(long id1, long id2);

  ExpandableSearchListViewModelBuilder id(CharSequence key);

  ExpandableSearchListViewModelBuilder id(CharSequence key1, CharSequence... keys);

  ExpandableSearchListViewModelBuilder id(CharSequence key, long id);

  ExpandableSearchListViewModelBuilder onBind(
      OnModelBoundListener<ExpandableSearchListViewModel_, ExpandableSearchListView> onModelBoundListener);

  ExpandableSearchListViewModelBuilder onUnbind(
      OnModelUnboundListener<ExpandableSearchListViewModel_, ExpandableSearchListView> onModelUnboundListener);

  ExpandableSearchListViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ExpandableSearchListViewModel_, ExpandableSearchListView> onModelVisibilityStateChangedListener);

  ExpandableSearchListViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ExpandableSearchListViewModel_, ExpandableSearchListView> onModelVisibilityChangedListener);

  ExpandableSearchListViewModelBuilder props(FieldProps.ExpandableSearchListField props);

  /**
   * Called with the field's props and the chosen search item. It returns Kotlin's Unit, so the
   * callback yields no value.
   */
  ExpandableSearchListViewModelBuilder selectSearchClickListener(
      Function2<? super FieldProps, ? super FieldProps.ExpandableSearchListField.Item, Unit> selectSearchClickListener);

  /**
   * Lets a caller decide, per grid, how many spans this row takes.
   */
  ExpandableSearchListViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
