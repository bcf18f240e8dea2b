/*
 * Declares the chainable setters for a story page list item whose model is
 * StoryPageViewWithDescriptionsListModel_ and whose view is StoryPageViewWithDescriptionsList. It
 * covers ids, a span override, four lifecycle listeners, the page props and five click callbacks.
 * Each setter returns the builder, so calls can be chained inside an Epoxy build block.
 */
package ru.alrevo.mobile.commons.ui.stories.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * EpoxyBuildScope acts as a Kotlin DSL marker, so inside nested build lambdas an outer builder's
 * setters cannot be called implicitly.
 */
@EpoxyBuildScope
public interface StoryPageViewWithDescriptionsListModelBuilder {
  /**
   * The id overloads accept numbers, strings or a mix of both as the item key.
   */
  StoryPageViewWithDescriptionsListModelBuilder id(long id);

  StoryPageViewWithDescriptionsListModelBuilder id(Number... ids);

  StoryPageViewWithDescriptionsListModelBuilder id(long id1, long id2);

  StoryPageViewWithDescriptionsListModelBuilder id(CharSequence key);

  StoryPageViewWithDescriptionsListModelBuilder id(CharSequence key, CharSequence... otherKeys);

  StoryPageViewWithDescriptionsListModelBuilder id(CharSequence key, long id);

  StoryPageViewWithDescriptionsListModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Lifecycle listeners receive the concrete model and view types, not this interface.
   */
  StoryPageViewWithDescriptionsListModelBuilder onBind(
      OnModelBoundListener<StoryPageViewWithDescriptionsListModel_, StoryPageViewWithDescriptionsList> listener);

  StoryPageViewWithDescriptionsListModelBuilder onUnbind(
      OnModelUnboundListener<StoryPageViewWithDescriptionsListModel_, StoryPageViewWithDescriptionsList> listener);

  StoryPageViewWithDescriptionsListModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StoryPageViewWithDescriptionsListModel_, StoryPageViewWithDescriptionsList> listener);

  StoryPageViewWithDescriptionsListModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<StoryPageViewWithDescriptionsListModel_, StoryPageViewWithDescriptionsList> listener);

  /**
   * Props are the page content; the five Function0 setters below take Kotlin no-argument callbacks
   * for taps, the button and long presses.
   */
  StoryPageViewWithDescriptionsListModelBuilder props(StoryPageViewProps props);

  StoryPageViewWithDescriptionsListModelBuilder onButtonClickListener(
      Function0<Unit> onButtonClickListener);

  StoryPageViewWithDescriptionsListModelBuilder onLeftSideClickListener(
      Function0<Unit> onLeftSideClickListener);

  StoryPageViewWithDescriptionsListModelBuilder onRightSideClickListener(
      Function0<Unit> onRightSideClickListener);

  StoryPageViewWithDescriptionsListModelBuilder onLongClickListener(
      Function0<Unit> onLongClickListener);

  StoryPageViewWithDescriptionsListModelBuilder onLongClickFinishedListener(
      Function0<Unit> onLongClickFinishedListener);
}
