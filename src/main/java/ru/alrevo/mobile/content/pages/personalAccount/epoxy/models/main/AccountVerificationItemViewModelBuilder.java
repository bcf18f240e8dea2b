/*
 * Declares the chainable setters for a list item model that shows a ProfileInfo and takes one
 * click callback. Each method returns the builder, so calls can be strung together.
 * AccountVerificationItemViewModel_ implements it by storing each value and returning itself.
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

import ru.alrevo.mobile.presentation.profile.ProfileInfo;

@EpoxyBuildScope
public interface AccountVerificationItemViewModelBuilder {
  AccountVerificationItemViewModelBuilder id(long id);

  AccountVerificationItemViewModelBuilder id(long id1, long id2);

  AccountVerificationItemViewModelBuilder id(CharSequence key);

  AccountVerificationItemViewModelBuilder id(CharSequence key1, long id1);

  /**
   * Several id overloads give different ways to form one model id from numbers, strings or a mix
   * of both; the implementation passes each one straight to the base model.
   */
  AccountVerificationItemViewModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  AccountVerificationItemViewModelBuilder id(Number... ids);

  AccountVerificationItemViewModelBuilder onBind(
      OnModelBoundListener<AccountVerificationItemViewModel_, AccountVerificationItemView> listener);

  AccountVerificationItemViewModelBuilder onUnbind(
      OnModelUnboundListener<AccountVerificationItemViewModel_, AccountVerificationItemView> listener);

  AccountVerificationItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AccountVerificationItemViewModel_, AccountVerificationItemView> listener);

  AccountVerificationItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AccountVerificationItemViewModel_, AccountVerificationItemView> listener);

  AccountVerificationItemViewModelBuilder profileInfo(ProfileInfo profileInfo);

  /**
   * When two models are compared, only whether this callback is null or not counts, so passing a
   * different lambda on its own does not make the item look changed.
   */
  AccountVerificationItemViewModelBuilder clickListener(Function0<Unit> clickListener);

  AccountVerificationItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
