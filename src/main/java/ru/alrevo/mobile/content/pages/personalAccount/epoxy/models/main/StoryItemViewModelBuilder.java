/*
 * Defines the chainable setup contract for a single story item. Each method returns the builder,
 * so ids, lifecycle listeners, the Props value, the story click callback and a span override can
 * be set in one expression inside an Epoxy build scope.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.main;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Model representing a {@link StoryItemView}.
 */
@EpoxyBuildScope
public interface StoryItemViewModelBuilder {
  /**
   * The id overloads are alternatives that set the model's identity from numbers, a text key, or a
   * key with extra keys or a number.
   */
  StoryItemViewModelBuilder id(long id);

  StoryItemViewModelBuilder id(long id1, long id2);

  StoryItemViewModelBuilder id(CharSequence key);

  StoryItemViewModelBuilder id(CharSequence key, long id);

  StoryItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  StoryItemViewModelBuilder id(Number... ids);

  StoryItemViewModelBuilder onBind(
      OnModelBoundListener<StoryItemViewModel_, StoryItemView> listener);

  StoryItemViewModelBuilder onUnbind(
      OnModelUnboundListener<StoryItemViewModel_, StoryItemView> listener);

  StoryItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StoryItemViewModel_, StoryItemView> listener);

  StoryItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<StoryItemViewModel_, StoryItemView> listener);

  /**
   * @param props View Model of StoryItemView
   */
  StoryItemViewModelBuilder props(StoryItemView.Props props);

  /**
   * The click callback receives an Integer and returns Unit.
   */
  StoryItemViewModelBuilder onStoryClick(Function1<? super Integer, Unit> onStoryClick);

  StoryItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
