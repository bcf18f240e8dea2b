/*
 * Lists the chained setters WarningInfoItemViewModel_ offers for one warning row of the
 * confirmation list: id overloads, a span size override, the row's Props, and four optional
 * listeners. Each returns the builder, so Kotlin code can fill a row in one chain.
 */
package ru.alrevo.money_transaction_form.ui.dataconfirmation.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to ease constructing {@link ru.alrevo.money_transaction_form.ui.dataconfirmation.epoxy.WarningInfoItemView WarningInfoItemView}s from Kotlin.
 */
public interface WarningInfoItemViewModelBuilder {

  WarningInfoItemViewModelBuilder id(long id);

  WarningInfoItemViewModelBuilder id(long id1, long id2);

  WarningInfoItemViewModelBuilder id(CharSequence key);

  WarningInfoItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  WarningInfoItemViewModelBuilder id(CharSequence key, long id);

  WarningInfoItemViewModelBuilder id(Number... keys);

  WarningInfoItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Props carries all of the row's data, and the model hands it to the view as one object, so a
   * change to any of its parts makes the model unequal and rebinds the row.
   */
  WarningInfoItemViewModelBuilder props(WarningInfoItemView.Props props);

  WarningInfoItemViewModelBuilder onBind(OnModelBoundListener<WarningInfoItemViewModel_, WarningInfoItemView> listener1);

  WarningInfoItemViewModelBuilder onUnbind(OnModelUnboundListener<WarningInfoItemViewModel_, WarningInfoItemView> listener2);

  WarningInfoItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<WarningInfoItemViewModel_, WarningInfoItemView> listener3);

  WarningInfoItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<WarningInfoItemViewModel_, WarningInfoItemView> listener4);
}
