package ru.alrevo.mobile.content.pages.personalAccount.view.notification;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for generating {@link DateTitleItemViewModel_ } instances.
 *
 */
@EpoxyBuildScope
public interface DateTitleItemViewModelBuilder {
  /**
   * @param id A stable ID for this model in the context of its containing EpoxyController.
   */
  DateTitleItemViewModelBuilder id(long id);

  /**
   * @param id1 Together with {@code id2}, the two longs that make up this model's stable ID.
   */
  DateTitleItemViewModelBuilder id(long id1, long id2);

  /**
   * @param key A key used to generate a stable ID in the context of this model's controller
   */
  DateTitleItemViewModelBuilder id(CharSequence key);

  /**
   * @param key Used together with {@code id} to generate an ID for this model.
   */
  DateTitleItemViewModelBuilder id(CharSequence key, long id);

  /**
   * @param key Together with {@code otherKeys}, used to generate an id for this model.
   */
  DateTitleItemViewModelBuilder id(CharSequence key,
      CharSequence... otherKeys);

  /**
   * @param ids Used to generate a stable ID for this model in the context of its containing EpoxyController
   */
  DateTitleItemViewModelBuilder id(Number... ids);

  /**
   * @param spanSizeCallback The size this view should occupy in the grid.
   */
  DateTitleItemViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Stores literal text, resolved as-is when the view is bound.
   */
  DateTitleItemViewModelBuilder value(
      CharSequence value);

  /**
   * Stores a string resource id, not text; it is looked up with the view's context only at bind
   * time.
   */
  DateTitleItemViewModelBuilder value(
      int stringRes);

  /**
   * The format arguments are applied when the resource is resolved at bind time, not when this is
   * called.
   */
  DateTitleItemViewModelBuilder value(
      int stringRes, Object... formatArgs);

  /**
   * The plural form is chosen by quantity, then formatted with formatArgs.
   */
  DateTitleItemViewModelBuilder valueQuantityRes(
      int pluralRes, int quantity, Object... formatArgs);

  /**
   * The listener runs after the view has been bound.
   */
  DateTitleItemViewModelBuilder onBind(
      OnModelBoundListener<DateTitleItemViewModel_, DateTitleItemView> listener);

  DateTitleItemViewModelBuilder onUnbind(
      OnModelUnboundListener<DateTitleItemViewModel_, DateTitleItemView> listener);

  DateTitleItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DateTitleItemViewModel_, DateTitleItemView> listener);

  DateTitleItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DateTitleItemViewModel_, DateTitleItemView> listener);
}
