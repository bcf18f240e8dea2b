/*
 * Declares the chained setters for a leverage row model, each returning the builder, covering ids,
 * listeners, span size, title, selected state, a click callback and a request id.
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

@EpoxyBuildScope
public interface LeverageItemViewModelBuilder {
    LeverageItemViewModelBuilder id(long id);

    /**
     * The id overloads build a stable key from numbers, a pair of longs, text, or text combined
     * with more text or a number.
     */
    LeverageItemViewModelBuilder id(Number... ids);

    LeverageItemViewModelBuilder id(long id1, long id2);

    LeverageItemViewModelBuilder id(CharSequence key);

    LeverageItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

    LeverageItemViewModelBuilder id(CharSequence key, long id);

    LeverageItemViewModelBuilder onBind(OnModelBoundListener<LeverageItemViewModel_, LeverageItemView> listener);

    LeverageItemViewModelBuilder onUnbind(OnModelUnboundListener<LeverageItemViewModel_, LeverageItemView> listener);

    LeverageItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LeverageItemViewModel_, LeverageItemView> listener);

    LeverageItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LeverageItemViewModel_, LeverageItemView> listener);

    LeverageItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    LeverageItemViewModelBuilder title(String simpleString);

    LeverageItemViewModelBuilder leverageSelected(boolean leverageSelected);

    /**
     * Takes an Integer and returns Unit, so a Kotlin lambda of type (Int) -> Unit can be passed
     * directly.
     */
    LeverageItemViewModelBuilder clickListener(Function1<? super Integer, Unit> clickListener);

    LeverageItemViewModelBuilder requestId(int requestId);
}
