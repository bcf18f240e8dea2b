/*
 * Declares chained setters for an Epoxy model that shows an operation label: its identity, bind
 * and visibility callbacks, grid span, and the displayed text. Each setter returns the builder, so
 * calls chain.
 */
package ru.alrevo.money_transaction_form.ui.dataconfirmation.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface OperationLabelItemViewModelBuilder {
    /**
     * Epoxy combines these ids into the model's id for diffing, so it should stay stable and
     * unique within the list.
     */
    OperationLabelItemViewModelBuilder id(long id1, long id2);

    OperationLabelItemViewModelBuilder id(CharSequence key);

    OperationLabelItemViewModelBuilder id(CharSequence key1, CharSequence... key2);

    OperationLabelItemViewModelBuilder id(CharSequence key, long id);

    OperationLabelItemViewModelBuilder id(long id);

    OperationLabelItemViewModelBuilder id(Number... ids);

    /**
     * Listeners receive the model together with its OperationLabelItemView.
     */
    OperationLabelItemViewModelBuilder onBind(
            OnModelBoundListener<OperationLabelItemViewModel_, OperationLabelItemView> l);

    OperationLabelItemViewModelBuilder onUnbind(
            OnModelUnboundListener<OperationLabelItemViewModel_, OperationLabelItemView> l);

    OperationLabelItemViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<OperationLabelItemViewModel_, OperationLabelItemView> l);

    OperationLabelItemViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<OperationLabelItemViewModel_, OperationLabelItemView> l);

    OperationLabelItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

    /**
     * Text comes from a string resource, a formatted resource, or a literal CharSequence.
     */
    OperationLabelItemViewModelBuilder value(int stringRes);

    OperationLabelItemViewModelBuilder value(int stringRes, Object... formatArgs);

    OperationLabelItemViewModelBuilder value(CharSequence value);

    /**
     * The quantity selects the plural form of pluralRes, and formatArgs then fill that form.
     */
    OperationLabelItemViewModelBuilder valueQuantityRes(int pluralRes, int quantity,
            Object... formatArgs);
}
