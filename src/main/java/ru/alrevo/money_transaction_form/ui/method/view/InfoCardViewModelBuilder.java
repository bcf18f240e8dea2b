package ru.alrevo.money_transaction_form.ui.method.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface to make creating {@link InfoCardViewModel_} easier in Kotlin.
 */
public interface InfoCardViewModelBuilder {
  /**
   * Stored as attribute 0. Props are compared with equals() when diffing, so a Props without value
   * equality makes every rebind reapply it.
   */
  InfoCardViewModelBuilder props(InfoCardView.Props props);

  /**
   * Stored as attribute 1. Only a change between null and non-null counts for equality and partial
   * rebinds. Replacing one non-null lambda with another does not reach a view that is already
   * bound.
   */
  InfoCardViewModelBuilder clickListener(Function0<Unit> clickListener);

  /**
   * Add a model to the controller.
   *
   * @param id The ID to use for the model. See {@link EpoxyModel#id(CharSequence)}.
   */
  InfoCardViewModelBuilder id(CharSequence id);

  /**
   * Add a model to the controller.
   *
   * @param id The ID to use for the model. See {@link EpoxyModel#id(long)}.
   */
  InfoCardViewModelBuilder id(long id);

  /**
   * Add a model to the controller.
   *
   * @param key1 The first part of the ID to use for the model. See {@link EpoxyModel#id(CharSequence, long)}.
   * @param key2 The second part of the ID to use for the model. See {@link EpoxyModel#id(CharSequence, long)}.
   */
  InfoCardViewModelBuilder id(CharSequence key1, long key2);

  /**
   * Add a model to the controller.
   *
   * @param key1 The first part of the ID to use for the model. See {@link EpoxyModel#id(CharSequence, CharSequence...)}.
   * @param key2 The second part of the ID to use for the model. See {@link EpoxyModel#id(CharSequence, CharSequence...)}.
   */
  InfoCardViewModelBuilder id(CharSequence key1, CharSequence... key2);

  /**
   * Add a model to the controller.
   *
   * @param id1 The first part of the ID to use for the model. See {@link EpoxyModel#id(long, long)}.
   * @param id2 The second part of the ID to use for the model. See {@link EpoxyModel#id(long, long)}.
   */
  InfoCardViewModelBuilder id(long id1, long id2);

  /**
   * Add a model to the controller.
   *
   * @param ids The IDs to use for the model. See {@link EpoxyModel#id(Number...)}.
   */
  InfoCardViewModelBuilder id(Number... ids);

  /**
   * The listener runs after bind, with the adapter position, before the model is checked again for
   * changes.
   */
  InfoCardViewModelBuilder onBind(OnModelBoundListener<InfoCardViewModel_, InfoCardView> listener);

  InfoCardViewModelBuilder onUnbind(OnModelUnboundListener<InfoCardViewModel_, InfoCardView> listener);

  InfoCardViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<InfoCardViewModel_, InfoCardView> listener);

  InfoCardViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<InfoCardViewModel_, InfoCardView> listener);

  /**
   * When set, this callback decides the span instead of getSpanSize, which otherwise always takes
   * the whole row.
   */
  InfoCardViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
