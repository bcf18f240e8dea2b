/*
 * Declares the chained setters for one account type row in the new-account flow: id overloads,
 * optional lifecycle and visibility listeners, a span size override, the row's data as an
 * OpenAccNameListItem, and a click handler. AccountTypeListItemModel_ implements it, and each call
 * returns the same builder so the calls chain.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.selectType.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models.OpenAccNameListItem;

/**
 * Chained builder for AccountTypeListItemModel_; every call returns the builder. The build-scope
 * marker keeps nested Kotlin builder blocks from calling setters of an outer builder implicitly.
 */
@EpoxyBuildScope
public interface AccountTypeListItemModelBuilder {
    AccountTypeListItemModelBuilder id(long id);

    /**
     * The varargs form takes any mix of numbers, so one call can key a row by several parts, such
     * as a section number and an item number.
     */
    AccountTypeListItemModelBuilder id(Number... ids);

    AccountTypeListItemModelBuilder id(long id1, long id2);

    AccountTypeListItemModelBuilder id(CharSequence key);

    AccountTypeListItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

    AccountTypeListItemModelBuilder id(CharSequence key, long id);

    AccountTypeListItemModelBuilder onBind(OnModelBoundListener<AccountTypeListItemModel_, AccountTypeListItem> listener);

    AccountTypeListItemModelBuilder onUnbind(OnModelUnboundListener<AccountTypeListItemModel_, AccountTypeListItem> listener);

    AccountTypeListItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AccountTypeListItemModel_, AccountTypeListItem> listener);

    AccountTypeListItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AccountTypeListItemModel_, AccountTypeListItem> listener);

    AccountTypeListItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    AccountTypeListItemModelBuilder props(OpenAccNameListItem props);

    /**
     * The handler takes the row's OpenAccNameListItem and returns Unit, so a Kotlin lambda of one
     * parameter fits it directly.
     */
    AccountTypeListItemModelBuilder actionClickListener(Function1<? super OpenAccNameListItem, Unit> actionClickListener);
}
