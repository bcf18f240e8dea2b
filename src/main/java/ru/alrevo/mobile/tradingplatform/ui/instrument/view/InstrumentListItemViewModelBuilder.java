/*
 * Declares the chaining API for building an instrument list item model: each method sets one value
 * or callback and returns the builder, so calls can follow one another. @EpoxyBuildScope marks it
 * for use inside Epoxy's Kotlin building blocks.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrument.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder API for InstrumentListItemViewModel_.
 */
@EpoxyBuildScope
public interface InstrumentListItemViewModelBuilder {

    /**
     * The id overloads take numbers, text or a mix of both, so items can be keyed by whatever
     * identifies them.
     */
    InstrumentListItemViewModelBuilder id(long id);

    InstrumentListItemViewModelBuilder id(long id1, long id2);

    InstrumentListItemViewModelBuilder id(CharSequence id);

    InstrumentListItemViewModelBuilder id(CharSequence id1, long id2);

    InstrumentListItemViewModelBuilder id(CharSequence id1, CharSequence... id2);

    InstrumentListItemViewModelBuilder id(Number... ids);

    /**
     * The four hook methods take listeners typed to the item model and its view.
     */
    InstrumentListItemViewModelBuilder onBind(
            OnModelBoundListener<InstrumentListItemViewModel_, InstrumentListItemView> listener
    );

    InstrumentListItemViewModelBuilder onUnbind(
            OnModelUnboundListener<InstrumentListItemViewModel_, InstrumentListItemView> listener
    );

    InstrumentListItemViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<InstrumentListItemViewModel_, InstrumentListItemView> listener
    );

    InstrumentListItemViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<InstrumentListItemViewModel_, InstrumentListItemView> listener
    );

    InstrumentListItemViewModelBuilder props(InstrumentListItemView.Props props);

    /**
     * These three flags take boxed Boolean values, so null can be passed as well as true or false.
     */
    InstrumentListItemViewModelBuilder selectorVisible(Boolean selectorVisible);

    InstrumentListItemViewModelBuilder favorite(Boolean favorite);

    InstrumentListItemViewModelBuilder checked(Boolean checked);

    /**
     * All four item callbacks receive the item's Props, the same type as the callbacks the group
     * model holds.
     */
    InstrumentListItemViewModelBuilder markAsFavouriteClickListener(Function1<? super InstrumentListItemView.Props, Unit> markAsFavouriteClickListener);

    InstrumentListItemViewModelBuilder detailsClickListener(Function1<? super InstrumentListItemView.Props, Unit> detailsClickListener);

    InstrumentListItemViewModelBuilder selectListener(Function1<? super InstrumentListItemView.Props, Unit> selectListener);

    InstrumentListItemViewModelBuilder itemLongClickListener(Function1<? super InstrumentListItemView.Props, Unit> itemLongClickListener);

    /**
     * Lets the caller choose how many grid columns the item takes.
     */
    InstrumentListItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
