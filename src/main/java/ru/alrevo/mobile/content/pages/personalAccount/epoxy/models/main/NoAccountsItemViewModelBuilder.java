/*
 * Lists the chainable setters a controller uses to configure a no-accounts row model: the id
 * overloads for identity, bind and visibility listeners, a span-size override and one click
 * callback. Every method returns the builder interface, so a configuration reads as a single call
 * chain.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.main;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@EpoxyBuildScope
public interface NoAccountsItemViewModelBuilder {
    NoAccountsItemViewModelBuilder id(long id);

    NoAccountsItemViewModelBuilder id(long id1, long id2);

    NoAccountsItemViewModelBuilder id(CharSequence key);

    NoAccountsItemViewModelBuilder id(CharSequence key, long id);

    NoAccountsItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

    NoAccountsItemViewModelBuilder id(Number... ids);

    NoAccountsItemViewModelBuilder onBind(OnModelBoundListener<NoAccountsItemViewModel_, NoAccountsItemView> listener);

    NoAccountsItemViewModelBuilder onUnbind(OnModelUnboundListener<NoAccountsItemViewModel_, NoAccountsItemView> listener);

    NoAccountsItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<NoAccountsItemViewModel_, NoAccountsItemView> listener);

    NoAccountsItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<NoAccountsItemViewModel_, NoAccountsItemView> listener);

    NoAccountsItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * The one row-specific property; the other methods cover identity, listeners and span size.
     */
    NoAccountsItemViewModelBuilder clickListener(Function0<Unit> clickListener);
}
