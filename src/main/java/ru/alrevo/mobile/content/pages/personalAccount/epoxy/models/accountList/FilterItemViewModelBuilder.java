/*
 * Declares the chained setters a caller uses to configure a FilterItemViewModel_ row: its account
 * type, its check callback, id, lifecycle listeners and span size. Every method returns the
 * builder, so calls can be chained in any order within the scope that EpoxyBuildScope marks.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.accountList;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts.AccountType;

@EpoxyBuildScope
public interface FilterItemViewModelBuilder {

    /**
     * Sets the callback that receives an AccountType when the filter is checked.
     */
    FilterItemViewModelBuilder checkedListener(Function1<? super AccountType, Unit> checkedListener);

    FilterItemViewModelBuilder id(long id);

    FilterItemViewModelBuilder id(long id1, long id2);

    FilterItemViewModelBuilder id(CharSequence key);

    FilterItemViewModelBuilder id(CharSequence key, long id);

    FilterItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * Each id overload gives the row a key from numbers, text or both.
     */
    FilterItemViewModelBuilder id(Number... ids);

    FilterItemViewModelBuilder onBind(OnModelBoundListener<FilterItemViewModel_, FilterItemView> onModelBoundListener);

    FilterItemViewModelBuilder onUnbind(OnModelUnboundListener<FilterItemViewModel_, FilterItemView> onModelUnboundListener);

    FilterItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<FilterItemViewModel_, FilterItemView> onModelVisibilityChangedListener);

    FilterItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FilterItemViewModel_, FilterItemView> onModelVisibilityStateChangedListener);

    FilterItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    /**
     * Sets which AccountType this filter row stands for.
     */
    FilterItemViewModelBuilder type(AccountType accountType);
}
