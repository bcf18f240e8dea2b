/*
 * Fluent builder for the data-confirmation list item model. Each method returns the builder for
 * chaining. The `id` overloads set the item's list identity, and `props` supplies the view's whole
 * state as one `DataConfirmationItemView.Props` value. The other methods attach lifecycle or
 * visibility listeners or override the column span.
 */
package ru.alrevo.money_transaction_form.ui.dataconfirmation.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface DataConfirmationItemViewModelBuilder {
  /**
   * Six overloads that all set one item identity from different key types. Each item in a list
   * needs its own id.
   */
  DataConfirmationItemViewModelBuilder id(long id);

  DataConfirmationItemViewModelBuilder id(long id1, long id2);

  DataConfirmationItemViewModelBuilder id(CharSequence key);

  DataConfirmationItemViewModelBuilder id(CharSequence key, long id);

  DataConfirmationItemViewModelBuilder id(CharSequence key, CharSequence... keys);

  DataConfirmationItemViewModelBuilder id(Number... keys);

  /**
   * The single data attribute. Text and state for the row arrive together in one Props object
   * rather than as separate setters.
   */
  DataConfirmationItemViewModelBuilder props(DataConfirmationItemView.Props state);

  /**
   * Listeners are typed to DataConfirmationItemViewModel_ and DataConfirmationItemView, so
   * callbacks get the concrete model and view.
   */
  DataConfirmationItemViewModelBuilder onBind(
      OnModelBoundListener<DataConfirmationItemViewModel_, DataConfirmationItemView> listener);

  DataConfirmationItemViewModelBuilder onUnbind(
      OnModelUnboundListener<DataConfirmationItemViewModel_, DataConfirmationItemView> listener);

  DataConfirmationItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DataConfirmationItemViewModel_, DataConfirmationItemView> listener
      );

  DataConfirmationItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DataConfirmationItemViewModel_, DataConfirmationItemView> listener);

  DataConfirmationItemViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
