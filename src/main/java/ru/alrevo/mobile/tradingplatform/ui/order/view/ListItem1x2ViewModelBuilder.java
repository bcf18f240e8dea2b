/*
 * Declares the chainable setters that a list-building scope uses to configure a row shown by
 * ListItem1x2View, and every method returns the builder so calls can be strung together.
 * ListItem1x2ViewModel_ implements it and narrows each return type to itself.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EpoxyBuildScope
public interface ListItem1x2ViewModelBuilder {
    /**
     * The id overloads combine longs, strings or numbers into the row's identity, which the list
     * uses to tell rows apart between updates.
     */
    ListItem1x2ViewModelBuilder id(long id);

    ListItem1x2ViewModelBuilder id(long id, long id2);

    ListItem1x2ViewModelBuilder id(CharSequence id);

    ListItem1x2ViewModelBuilder id(CharSequence id, long id2);

    ListItem1x2ViewModelBuilder id(CharSequence id, CharSequence... idN);

    ListItem1x2ViewModelBuilder id(Number... id);

    ListItem1x2ViewModelBuilder props(ListItem1x2View.Props props);

    /**
     * The listener receives the row's Props, so a handler can act on the clicked row's data.
     */
    ListItem1x2ViewModelBuilder clickListener(
            Function1<? super ListItem1x2View.Props, Unit> clickListener);

    ListItem1x2ViewModelBuilder onBind(
            OnModelBoundListener<ListItem1x2ViewModel_, ListItem1x2View> listener);

    ListItem1x2ViewModelBuilder onUnbind(
            OnModelUnboundListener<ListItem1x2ViewModel_, ListItem1x2View> listener);

    ListItem1x2ViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ListItem1x2ViewModel_, ListItem1x2View> listener);

    ListItem1x2ViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ListItem1x2ViewModel_, ListItem1x2View> listener);

    ListItem1x2ViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
