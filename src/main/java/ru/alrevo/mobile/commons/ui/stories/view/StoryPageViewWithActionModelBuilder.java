/*
 * Fluent interface for configuring a StoryPageViewWithActionModel_. It covers ids, span size, the
 * props object, five click callbacks and four lifecycle and visibility listeners. Each method
 * returns the builder so calls can be chained. @EpoxyBuildScope marks it as a Kotlin DSL scope, so
 * a nested builder block cannot implicitly call an outer builder's methods.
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
 * Builder methods for configuring a {@link StoryPageViewWithActionModel_}.
 */
@EpoxyBuildScope
public interface StoryPageViewWithActionModelBuilder {
  /**
   * These overloads mirror EpoxyModel's. Epoxy matches models across builds by id, so ids must be
   * unique among the models added in one build.
   */
  StoryPageViewWithActionModelBuilder id(long id);

  StoryPageViewWithActionModelBuilder id(Number... ids);

  StoryPageViewWithActionModelBuilder id(long id1, long id2);

  StoryPageViewWithActionModelBuilder id(CharSequence key1);

  StoryPageViewWithActionModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  StoryPageViewWithActionModelBuilder id(CharSequence key1, long id);

  StoryPageViewWithActionModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Props carries the page content. The callbacks below take no arguments and return Unit, so
   * Kotlin lambdas can be passed directly.
   */
  StoryPageViewWithActionModelBuilder props(StoryPageViewProps props);

  StoryPageViewWithActionModelBuilder onButtonClickListener(
      Function0<Unit> onButtonClickListener);

  StoryPageViewWithActionModelBuilder onLeftSideClickListener(
      Function0<Unit> onLeftSideClickListener);

  StoryPageViewWithActionModelBuilder onRightSideClickListener(
      Function0<Unit> onRightSideClickListener);

  StoryPageViewWithActionModelBuilder onLongClickListener(
      Function0<Unit> onLongClickListener);

  StoryPageViewWithActionModelBuilder onLongClickFinishedListener(
      Function0<Unit> onLongClickFinishedListener);

  /**
   * The listener types are bound to StoryPageViewWithActionModel_ and StoryPageViewWithAction, so
   * a listener typed for StoryPageViewModel_ cannot be passed here.
   */
  StoryPageViewWithActionModelBuilder onBind(
      OnModelBoundListener<StoryPageViewWithActionModel_, StoryPageViewWithAction> listener);

  StoryPageViewWithActionModelBuilder onUnbind(
      OnModelUnboundListener<StoryPageViewWithActionModel_, StoryPageViewWithAction> listener);

  StoryPageViewWithActionModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StoryPageViewWithActionModel_, StoryPageViewWithAction> listener);

  StoryPageViewWithActionModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<StoryPageViewWithActionModel_, StoryPageViewWithAction> listener);

}
