/*
 * Declares the chainable setters for a list item that shows one notification type. Each method
 * returns the builder, so calls can be chained inside an Epoxy build block. The setters cover the
 * item's id, its bind, unbind and visibility listeners, its Props, a callback that takes Props,
 * and a span size override.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EpoxyBuildScope
public interface NotificationTypeItemViewModelBuilder {

  /**
   * Each id overload forms the item's id from a string key, one or two longs, or a mix of these.
   * Give the same item the same values on every rebuild so that Epoxy's diffing can match it.
   */
  NotificationTypeItemViewModelBuilder id(CharSequence key);

  NotificationTypeItemViewModelBuilder id(long id);

  NotificationTypeItemViewModelBuilder id(long id1, long id2);

  NotificationTypeItemViewModelBuilder id(CharSequence key1,
      CharSequence... key2);

  NotificationTypeItemViewModelBuilder id(CharSequence key, long id1);

  NotificationTypeItemViewModelBuilder id(Number... ids);

  NotificationTypeItemViewModelBuilder onBind(
      OnModelBoundListener<NotificationTypeItemViewModel_, NotificationTypeItemView> listener);

  NotificationTypeItemViewModelBuilder onUnbind(
      OnModelUnboundListener<NotificationTypeItemViewModel_, NotificationTypeItemView> listener);

  NotificationTypeItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<NotificationTypeItemViewModel_, NotificationTypeItemView> listener);

  NotificationTypeItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<NotificationTypeItemViewModel_, NotificationTypeItemView> listener);

  NotificationTypeItemViewModelBuilder props(Props props);

  /**
   * The callback receives the item's Props. Because it is a Kotlin Function1 returning Unit, a
   * Java lambda passed here must return Unit.INSTANCE.
   */
  NotificationTypeItemViewModelBuilder onCheckNotificationType(
      Function1<? super Props, Unit> onCheckNotificationType);

  NotificationTypeItemViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
