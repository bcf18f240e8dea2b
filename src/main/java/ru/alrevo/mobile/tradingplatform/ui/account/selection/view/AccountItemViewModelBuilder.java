/*
 * Declares the chained setters that describe one account row while an Epoxy list is being built.
 * AccountItemViewModel_ implements it, and each method returns the builder so calls can be strung
 * together. The id overloads set the row's identity used when models are diffed, and props and
 * clickListener carry its content. The remaining methods attach bind, unbind and visibility
 * callbacks or a span override.
 */
package ru.alrevo.mobile.tradingplatform.ui.account.selection.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EpoxyBuildScope
public interface AccountItemViewModelBuilder {

    AccountItemViewModelBuilder id(long id);

    /**
     * Several numbers are combined into a single identity, which keeps ids distinct when no single
     * number is unique on its own.
     */
    AccountItemViewModelBuilder id(Number... ids);

    AccountItemViewModelBuilder id(long id1, long id2);

    AccountItemViewModelBuilder id(CharSequence key);

    AccountItemViewModelBuilder id(CharSequence key1, CharSequence... keys);

    AccountItemViewModelBuilder id(CharSequence key, long id);

    AccountItemViewModelBuilder props(AccountItemView.Props props);

    AccountItemViewModelBuilder clickListener(
            Function1<? super String, Unit> clickListener);

    AccountItemViewModelBuilder onBind(
            OnModelBoundListener<AccountItemViewModel_, AccountItemView>
                    onModelBoundListener);

    AccountItemViewModelBuilder onUnbind(
            OnModelUnboundListener<AccountItemViewModel_, AccountItemView>
                    onModelUnboundListener);

    AccountItemViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<AccountItemViewModel_, AccountItemView>
                    onModelVisibilityStateChangedListener);

    AccountItemViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<AccountItemViewModel_, AccountItemView>
                    onModelVisibilityChangedListener);

    AccountItemViewModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
