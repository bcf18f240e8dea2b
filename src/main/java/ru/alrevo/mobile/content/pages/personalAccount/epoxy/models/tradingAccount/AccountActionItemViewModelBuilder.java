/*
 * Fluent builder interface listing the setters available for AccountActionItemViewModel_. Every
 * method returns the builder, so calls chain. It sets the action value, the account type, the
 * action and a click listener, then offers id overloads, bind, unbind and visibility listeners,
 * and a span size override.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.tradingAccount;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models.AccountActions;
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType;

/**
 * A builder interface for {@link AccountActionItemViewModel_}.
 */
@EpoxyBuildScope
public interface AccountActionItemViewModelBuilder {

    AccountActionItemViewModelBuilder actionValue(String actionValue);

    AccountActionItemViewModelBuilder accountType(TradingAccountType accountType);

    AccountActionItemViewModelBuilder action(AccountActions action);

    /**
     * The listener receives an AccountActions value, presumably the one set through action().
     */
    AccountActionItemViewModelBuilder clickListener(Function1<? super AccountActions, Unit> clickListener);

    /**
     * The id overloads each give the model a stable id; long, string and mixed key forms are all
     * accepted.
     */
    AccountActionItemViewModelBuilder id(long id);

    AccountActionItemViewModelBuilder id(long id1, long id2);

    AccountActionItemViewModelBuilder id(CharSequence key);

    AccountActionItemViewModelBuilder id(CharSequence key, long id);

    AccountActionItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

    AccountActionItemViewModelBuilder id(Number... ids);

    AccountActionItemViewModelBuilder onBind(OnModelBoundListener<AccountActionItemViewModel_, AccountActionItemView> listener);

    AccountActionItemViewModelBuilder onUnbind(OnModelUnboundListener<AccountActionItemViewModel_, AccountActionItemView> listener);

    AccountActionItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AccountActionItemViewModel_, AccountActionItemView> listener);

    AccountActionItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AccountActionItemViewModel_, AccountActionItemView> listener);

    /**
     * Lets the caller choose the span width instead of the model's own span size.
     */
    AccountActionItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
