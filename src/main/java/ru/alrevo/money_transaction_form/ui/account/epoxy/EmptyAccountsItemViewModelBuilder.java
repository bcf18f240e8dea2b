/*
 * Defines the chained setters for configuring the empty-accounts row model: id overloads, a
 * no-argument click callback, lifecycle and visibility listeners typed to
 * EmptyAccountsItemViewModel_ and EmptyAccountsItemView, and a span size override, each returning
 * the builder so calls can be chained.
 */
package ru.alrevo.money_transaction_form.ui.account.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface EmptyAccountsItemViewModelBuilder {
    /**
     * Each id overload gives the row a stable key that the list diffing uses to match it across
     * updates.
     */
    EmptyAccountsItemViewModelBuilder id(long id);

    EmptyAccountsItemViewModelBuilder id(Number... ids);

    EmptyAccountsItemViewModelBuilder id(long id1, long id2);

    EmptyAccountsItemViewModelBuilder id(CharSequence key);

    EmptyAccountsItemViewModelBuilder id(CharSequence key1, CharSequence... otherKeys);

    EmptyAccountsItemViewModelBuilder id(CharSequence key, long id);

    EmptyAccountsItemViewModelBuilder onBind(
            OnModelBoundListener<EmptyAccountsItemViewModel_, EmptyAccountsItemView> listener);

    /**
     * The callback takes no argument, unlike the account row callback, which receives the row's
     * Props.
     */
    EmptyAccountsItemViewModelBuilder clickListener(
            Function0<Unit> clickListener);

    EmptyAccountsItemViewModelBuilder onUnbind(
            OnModelUnboundListener<EmptyAccountsItemViewModel_, EmptyAccountsItemView> listener);

    EmptyAccountsItemViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<EmptyAccountsItemViewModel_, EmptyAccountsItemView> listener);

    EmptyAccountsItemViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<EmptyAccountsItemViewModel_, EmptyAccountsItemView> listener);

    /**
     * Lets the caller choose how many grid columns the row spans.
     */
    EmptyAccountsItemViewModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
