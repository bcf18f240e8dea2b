/*
 * Fluent builder for the confirm-button list item model. Every method returns the builder, so
 * calls chain. The `id` overloads give the item its identity in the list, and `clickListener` sets
 * the one view attribute. The remaining methods attach bind, unbind and visibility hooks or change
 * the column span.
 */
package ru.alrevo.money_transaction_form.ui.dataconfirmation.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ConfirmButtonItemViewModelBuilder {
  /**
   * The `id` overloads all set the same item identity from different key shapes, longs, strings or
   * numbers. Items in one list need distinct ids.
   */
  ConfirmButtonItemViewModelBuilder id(long id);

  ConfirmButtonItemViewModelBuilder id(long id1, long id2);

  ConfirmButtonItemViewModelBuilder id(CharSequence key);

  ConfirmButtonItemViewModelBuilder id(CharSequence key, long id);

  ConfirmButtonItemViewModelBuilder id(CharSequence key, CharSequence... keys);

  ConfirmButtonItemViewModelBuilder id(Number... keys);

  /**
   * No-argument Kotlin callback handed to the button view on bind. If it is never set, the view
   * receives null.
   */
  ConfirmButtonItemViewModelBuilder clickListener(Function0<Unit> clickListener);

  /**
   * The listener receives both the model and the view, typed to this model and
   * ConfirmButtonItemView.
   */
  ConfirmButtonItemViewModelBuilder onBind(
      OnModelBoundListener<ConfirmButtonItemViewModel_, ConfirmButtonItemView> listener);

  ConfirmButtonItemViewModelBuilder onUnbind(
      OnModelUnboundListener<ConfirmButtonItemViewModel_, ConfirmButtonItemView> listener);

  ConfirmButtonItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ConfirmButtonItemViewModel_, ConfirmButtonItemView> listener
      );

  ConfirmButtonItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ConfirmButtonItemViewModel_, ConfirmButtonItemView> listener);

  ConfirmButtonItemViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
