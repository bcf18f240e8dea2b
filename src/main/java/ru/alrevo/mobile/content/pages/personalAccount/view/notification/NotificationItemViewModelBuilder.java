package ru.alrevo.mobile.content.pages.personalAccount.view.notification;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A builder interface for generating {@link NotificationItemViewModel_ } instances.
 *
 */
@EpoxyBuildScope
public interface NotificationItemViewModelBuilder {
  /**
   * @param id A stable ID for this model in the context of its containing EpoxyController.
   */
  NotificationItemViewModelBuilder id(long id);

  /**
   * @param id1 Together with {@code id2}, the two longs that make up this model's stable ID.
   */
  NotificationItemViewModelBuilder id(long id1, long id2);

  /**
   * @param key A key used to generate a stable ID in the context of this model's controller
   */
  NotificationItemViewModelBuilder id(CharSequence key);

  /**
   * @param key Used together with {@code id} to generate an ID for this model.
   */
  NotificationItemViewModelBuilder id(CharSequence key, long id);

  /**
   * @param key Together with {@code otherKeys}, used to generate an id for this model.
   */
  NotificationItemViewModelBuilder id(CharSequence key,
      CharSequence... otherKeys);

  /**
   * @param ids Used to generate a stable ID for this model in the context of its containing EpoxyController
   */
  NotificationItemViewModelBuilder id(Number... ids);

  /**
   * @param spanSizeCallback The size this view should occupy in the grid.
   */
  NotificationItemViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Carries the item's data. The click and visibility callbacks below receive a Props value rather
   * than the view.
   */
  NotificationItemViewModelBuilder props(
      NotificationItemView.Props values);

  /**
   * A boxed Boolean, so null can be passed as well as true or false.
   */
  NotificationItemViewModelBuilder checked(
      Boolean values);

  /**
   * Also a boxed Boolean that accepts null. It is set apart from checked, so each can change on
   * its own.
   */
  NotificationItemViewModelBuilder selectorVisible(
      Boolean values);

  /**
   * Receives the Props of the tapped item. The return value is Unit, so nothing is reported back.
   */
  NotificationItemViewModelBuilder itemClickListener(
      Function1<? super NotificationItemView.Props, Unit> itemClickListener);

  /**
   * Receives the item's Props together with a Boolean flag.
   */
  NotificationItemViewModelBuilder windowVisibilityChangeListener(
      Function2<? super NotificationItemView.Props, ? super Boolean, Unit> windowVisibilityChangeListener);

  /**
   * Receives the Props of the item that was long-pressed.
   */
  NotificationItemViewModelBuilder itemLongClickListener(
      Function1<? super NotificationItemView.Props, Unit> itemLongClickListener);

  /**
   * A separate callback from itemClickListener, and it also receives the item's Props.
   */
  NotificationItemViewModelBuilder actionClickListener(
      Function1<? super NotificationItemView.Props, Unit> actionClickListener);

  /**
   * Runs after the view is bound. The other three listeners fire on unbind and on visibility
   * changes.
   */
  NotificationItemViewModelBuilder onBind(
      OnModelBoundListener<NotificationItemViewModel_, NotificationItemView> listener);

  NotificationItemViewModelBuilder onUnbind(
      OnModelUnboundListener<NotificationItemViewModel_, NotificationItemView> listener);

  NotificationItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<NotificationItemViewModel_, NotificationItemView> listener);

  NotificationItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<NotificationItemViewModel_, NotificationItemView> listener);
}
