package ru.alrevo.mobile.tradingplatform.ui.main.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder interface for setting the values of an instrument toolbar item model.
 */
@EpoxyBuildScope
public interface InstrumentToolbarItemViewModelBuilder {

    /**
     * Sets values for props.
     *
     * @param props value to set
     */
    InstrumentToolbarItemViewModelBuilder props(InstrumentToolbarItemView.Props props);

    /**
     * Sets whether the item is active.
     *
     * @param active to set.
     */
    InstrumentToolbarItemViewModelBuilder active(Boolean active);

    /**
     * Sets whether the item can be closed.
     *
     * @param closeable to set.
     */
    InstrumentToolbarItemViewModelBuilder closeable(Boolean closeable);

    /**
     * Sets the listener invoked when the item's close control is clicked.
     *
     * @param closeClickListener to set.
     */
    InstrumentToolbarItemViewModelBuilder closeClickListener(Function1<? super InstrumentToolbarItemView.Props, Unit> closeClickListener);

    /**
     * Sets the listener invoked when the item is clicked.
     *
     * @param clickListener to set.
     */
    InstrumentToolbarItemViewModelBuilder clickListener(Function1<? super InstrumentToolbarItemView.Props, Unit> clickListener);

    /**
     * Overloads for the stable id Epoxy uses to match this item between model builds; each returns
     * the builder so calls can be chained.
     */
    InstrumentToolbarItemViewModelBuilder id(long id);

    InstrumentToolbarItemViewModelBuilder id(long id1, long id2);

    InstrumentToolbarItemViewModelBuilder id(CharSequence key);

    InstrumentToolbarItemViewModelBuilder id(CharSequence key, long id);

    InstrumentToolbarItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

    InstrumentToolbarItemViewModelBuilder id(Number... ids);

    /**
     * Bind, unbind and visibility listeners receive this model and its view; setting one also
     * changes the model's equality, which counts only whether a listener is set.
     */
    InstrumentToolbarItemViewModelBuilder onBind(OnModelBoundListener<InstrumentToolbarItemViewModel_, InstrumentToolbarItemView> listener);

    InstrumentToolbarItemViewModelBuilder onUnbind(OnModelUnboundListener<InstrumentToolbarItemViewModel_, InstrumentToolbarItemView> listener);

    InstrumentToolbarItemViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<InstrumentToolbarItemViewModel_, InstrumentToolbarItemView> listener);

    InstrumentToolbarItemViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<InstrumentToolbarItemViewModel_, InstrumentToolbarItemView> listener);

    /**
     * Without a callback the item spans every column, since the model's own span size is always
     * the total span count.
     */
    InstrumentToolbarItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
