/*
 * Declares the chained setters used to configure an EmptyAccountsItemViewModel_: id overloads, a
 * span size override, bind, unbind and visibility listeners, and a single tap callback. Every
 * method returns the builder, so several attributes can be set in one chained statement.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.accountList;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A Builder interface to set attributes on a EmptyAccountsItemViewModel_ instance.
 *
 */
@EpoxyBuildScope
public interface EmptyAccountsItemViewModelBuilder {
  /**
   * Each id overload sets the identity used to match this row with its counterpart across list
   * updates. The varargs forms combine all their parts into one id.
   */
  EmptyAccountsItemViewModelBuilder id(long id);

  EmptyAccountsItemViewModelBuilder id(long id1, long id2);

  EmptyAccountsItemViewModelBuilder id(CharSequence id);

  EmptyAccountsItemViewModelBuilder id(CharSequence id1, long id2);

  EmptyAccountsItemViewModelBuilder id(CharSequence id1, CharSequence... idN);

  EmptyAccountsItemViewModelBuilder id(Number... ids);

  EmptyAccountsItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  EmptyAccountsItemViewModelBuilder onBind(OnModelBoundListener<EmptyAccountsItemViewModel_, EmptyAccountsItemView> onModelBoundListener);

  EmptyAccountsItemViewModelBuilder onUnbind(OnModelUnboundListener<EmptyAccountsItemViewModel_, EmptyAccountsItemView> onModelUnboundListener);

  EmptyAccountsItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EmptyAccountsItemViewModel_, EmptyAccountsItemView> onModelVisibilityStateChangedListener);

  EmptyAccountsItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EmptyAccountsItemViewModel_, EmptyAccountsItemView> onModelVisibilityChangedListener);

  /**
   * Unlike the active-account builder, this one carries a single callback and no data object, so
   * the row's content depends only on whether that callback is set.
   */
  EmptyAccountsItemViewModelBuilder clickListener(Function0<Unit> clickListener);
}
