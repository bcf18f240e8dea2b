package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.main;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to ensure ultimate consistency in the generated builder.
 */
@EpoxyBuildScope
public interface UserItemViewModelBuilder {
  /**
   * @param ids Explicit model ids to use in place of a single auto-generated id
   */
  UserItemViewModelBuilder id(Number... ids);

  /**
   * @param key Key used to generate an id for this model. Generated ids are unique within
   * a group of ids that are all generated with the same key object.
   * This variant is for value-types like strings and numbers.
   */
  UserItemViewModelBuilder id(CharSequence key);

  /**
   * @param key Key used to generate an id for this model. Generated ids are unique within
   * a group of ids that are all generated with the same key object.
   * This variant is for an object identity hashcode.
   */
  UserItemViewModelBuilder id(CharSequence key, long id);

  /**
   * @param first Key used to generate an id for this model. Generated ids are unique within
   * a group of ids that are all generated with the same key objects.
   * This variant is for value-types like strings and numbers.
   */
  UserItemViewModelBuilder id(CharSequence first, CharSequence... rest);

  /**
   * @param key Key used to generate an id for this model. Generated ids are unique within
   * a group of ids that are all generated with the same key objects.
   */
  UserItemViewModelBuilder id(long key);

  /**
   * @param key1 First key used to generate an id for this model.
   * @param key2 Second key used to generate an id for this model.
   */
  UserItemViewModelBuilder id(long key1, long key2);

  /**
   * @param spanSizeCallback An Epoxy span size callback to use for this view
   */
  UserItemViewModelBuilder spanSizeOverride(
          EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Both strings may be null; the model starts with null and passes each value to the view
   * unchanged.
   */
  UserItemViewModelBuilder name(String name);

  UserItemViewModelBuilder accountId(String accountId);

  /**
   * Setting any listener counts as a change to the model. Only whether a listener is set affects
   * equality, not which one, so passing a new listener on each build does not force a rebind.
   */
  UserItemViewModelBuilder onBind(
      OnModelBoundListener<UserItemViewModel_, UserItemView> listener);

  UserItemViewModelBuilder onUnbind(
      OnModelUnboundListener<UserItemViewModel_, UserItemView> listener);

  /**
   * The visibility listeners are called before the base class handles the event.
   */
  UserItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<UserItemViewModel_, UserItemView> listener);

  UserItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<UserItemViewModel_, UserItemView> listener);
}
