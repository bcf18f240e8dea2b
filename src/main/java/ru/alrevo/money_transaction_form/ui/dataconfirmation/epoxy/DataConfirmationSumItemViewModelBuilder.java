/*
 * Declares chained setters for configuring a sum item row model before it goes into a list. Each
 * setter returns the builder, so calls can be chained in any order. They cover the id overloads,
 * the bound, unbound and visibility listeners, the props shown by the view, and a span size
 * callback.
 */
package ru.alrevo.money_transaction_form.ui.dataconfirmation.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface DataConfirmationSumItemViewModelBuilder {
  /**
   * Each id overload sets the stable identity used to match the row across list updates.
   */
  DataConfirmationSumItemViewModelBuilder id(CharSequence key);

  DataConfirmationSumItemViewModelBuilder id(CharSequence key1, CharSequence... key2Array);

  DataConfirmationSumItemViewModelBuilder id(CharSequence key1, long id);

  DataConfirmationSumItemViewModelBuilder id(long id);

  DataConfirmationSumItemViewModelBuilder id(Number... ids);

  DataConfirmationSumItemViewModelBuilder id(long id1, long id2);

  DataConfirmationSumItemViewModelBuilder onBind(
      OnModelBoundListener<DataConfirmationSumItemViewModel_, DataConfirmationSumItemView> listener);

  DataConfirmationSumItemViewModelBuilder onUnbind(
      OnModelUnboundListener<DataConfirmationSumItemViewModel_, DataConfirmationSumItemView> listener);

  DataConfirmationSumItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DataConfirmationSumItemViewModel_, DataConfirmationSumItemView> listener);

  DataConfirmationSumItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DataConfirmationSumItemViewModel_, DataConfirmationSumItemView> listener);

  /**
   * Sets the props that the item view will display when bound.
   */
  DataConfirmationSumItemViewModelBuilder props(DataConfirmationSumItemView.Props props);

  /**
   * Callback that chooses the row's span count in a grid layout.
   */
  DataConfirmationSumItemViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
