/*
 * Declares the chain of setters a controller uses to set up one MessengerItemView row before
 * adding it to an Epoxy controller. Each method returns the builder so that calls can be chained.
 * The listener setters attach bind, unbind and visibility callbacks, and props and clickListener
 * set the row's data and its tap handler. The id overloads give the row the identity Epoxy uses to
 * match models across rebuilds.
 */
package ru.alrevo.money_transaction_form.ui.bank_transfer_details;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder of {@link MessengerItemViewModel_} for adding the model to an epoxy controller.
 */
public interface MessengerItemViewModelBuilder {

    MessengerItemViewModelBuilder onBind(OnModelBoundListener<MessengerItemViewModel_, MessengerItemView> listener);

    MessengerItemViewModelBuilder onUnbind(OnModelUnboundListener<MessengerItemViewModel_, MessengerItemView> listener);

    MessengerItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MessengerItemViewModel_, MessengerItemView> listener);

    MessengerItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MessengerItemViewModel_, MessengerItemView> listener);

    MessengerItemViewModelBuilder props(MessengerItemView.Props props);

    /**
     * The handler's argument type is the row's Props.
     */
    MessengerItemViewModelBuilder clickListener(Function1<? super MessengerItemView.Props, Unit> clickListener);

    MessengerItemViewModelBuilder id(long id);

    MessengerItemViewModelBuilder id(long id1, long id2);

    MessengerItemViewModelBuilder id(CharSequence id);

    MessengerItemViewModelBuilder id(CharSequence id1, long id2);

    /**
     * All the keys together form one id, so two rows built from the same keys get the same
     * identity.
     */
    MessengerItemViewModelBuilder id(CharSequence id1, CharSequence... idN);

    MessengerItemViewModelBuilder id(Number... ids);

    /**
     * Overrides the span count the row would otherwise take in a grid.
     */
    MessengerItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

}
