/*
 * Declares the chained setters a caller uses to fill one funds row model from Kotlin: several id
 * overloads, optional lifecycle and visibility listeners, a span size override, and the two values
 * the row shows, a nullable amount and a currency text. FundsItemViewModel_ implements it, and
 * each call returns the same builder so the calls chain.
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

/**
 * Chained builder for FundsItemViewModel_; every call returns the builder. The build-scope
 * marker keeps nested Kotlin builder blocks from calling setters of an outer builder implicitly.
 */
@EpoxyBuildScope
public interface FundsItemViewModelBuilder {
    FundsItemViewModelBuilder id(long id);

    /**
     * Each id overload folds its arguments into the model's single id, which lets list diffing
     * match this row to its counterpart in the previous build.
     */
    FundsItemViewModelBuilder id(Number... ids);

    FundsItemViewModelBuilder id(long id1, long id2);

    FundsItemViewModelBuilder id(CharSequence key);

    FundsItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

    FundsItemViewModelBuilder id(CharSequence key, long id);

    FundsItemViewModelBuilder onBind(OnModelBoundListener<FundsItemViewModel_, FundsItemView> listener);

    FundsItemViewModelBuilder onUnbind(OnModelUnboundListener<FundsItemViewModel_, FundsItemView> listener);

    FundsItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<FundsItemViewModel_, FundsItemView> listener);

    FundsItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FundsItemViewModel_, FundsItemView> listener);

    FundsItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    FundsItemViewModelBuilder funds(Double funds);

    FundsItemViewModelBuilder currency(String currency);
}
