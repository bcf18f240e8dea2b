/*
 * Declares the chained setters that configure a StoryPageViewModel_ inside an Epoxy build scope.
 * Alongside the id overloads, the lifecycle and visibility listeners, the props and the span
 * callback, it accepts five no-argument Kotlin callbacks, one each for button, left side, right
 * side, long click and long-click-finished events. Every method returns the builder, so calls can
 * be chained.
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
 * A builder interface to generate {@link StoryPageViewModel_} instances.
 */
@EpoxyBuildScope
public interface StoryPageViewModelBuilder {
  StoryPageViewModelBuilder id(long id);

  StoryPageViewModelBuilder id(long id, long id2);

  StoryPageViewModelBuilder id(CharSequence key);

  StoryPageViewModelBuilder id(CharSequence key, long id);

  StoryPageViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * The numbers are combined into a single model id.
   */
  StoryPageViewModelBuilder id(Number... ids);

  StoryPageViewModelBuilder onBind(
      OnModelBoundListener<StoryPageViewModel_, StoryPageView> listener);

  /**
   * Function0<Unit> is a Kotlin lambda that takes no arguments and returns Unit, so a Java caller
   * must return Unit.INSTANCE from it.
   */
  StoryPageViewModelBuilder onButtonClickListener(Function0<Unit> onButtonClickListener);

  StoryPageViewModelBuilder onLeftSideClickListener(Function0<Unit> onLeftSideClickListener);

  StoryPageViewModelBuilder onLongClickFinishedListener(
      Function0<Unit> onLongClickFinishedListener);

  StoryPageViewModelBuilder onLongClickListener(Function0<Unit> onLongClickListener);

  StoryPageViewModelBuilder onRightSideClickListener(Function0<Unit> onRightSideClickListener);

  StoryPageViewModelBuilder onUnbind(
      OnModelUnboundListener<StoryPageViewModel_, StoryPageView> listener);

  StoryPageViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<StoryPageViewModel_, StoryPageView> listener);

  StoryPageViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StoryPageViewModel_, StoryPageView> listener);

  /**
   * Takes the top-level StoryPageViewProps type, not a type nested in the view class.
   */
  StoryPageViewModelBuilder props(StoryPageViewProps props);

  StoryPageViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
