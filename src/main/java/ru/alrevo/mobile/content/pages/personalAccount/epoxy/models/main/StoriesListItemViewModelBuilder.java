/*
 * Defines the chainable setup contract for the stories list row. Each method returns the builder,
 * so ids, lifecycle listeners, the Props value, the story click callback and a span override can
 * be set in one expression inside an Epoxy build scope. StoriesListItemViewModel_ implements it
 * and returns itself from each call.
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
 * A Model representing a {@link StoriesListItemView}.
 */
@EpoxyBuildScope
public interface StoriesListItemViewModelBuilder {
  /**
   * The id overloads are alternatives: each sets the model's identity from numbers, a text key, or
   * a key combined with a number.
   */
  StoriesListItemViewModelBuilder id(long id);

  StoriesListItemViewModelBuilder id(long id1, long id2);

  StoriesListItemViewModelBuilder id(CharSequence key);

  StoriesListItemViewModelBuilder id(CharSequence key, long id);

  StoriesListItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  StoriesListItemViewModelBuilder id(Number... ids);

  StoriesListItemViewModelBuilder onBind(
      OnModelBoundListener<StoriesListItemViewModel_, StoriesListItemView> listener);

  StoriesListItemViewModelBuilder onUnbind(
      OnModelUnboundListener<StoriesListItemViewModel_, StoriesListItemView> listener);

  StoriesListItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StoriesListItemViewModel_, StoriesListItemView> listener);

  StoriesListItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<StoriesListItemViewModel_, StoriesListItemView> listener);

  /**
   * @param props ViewModel of StoriesList
   */
  StoriesListItemViewModelBuilder props(StoriesListItemView.Props props);

  /**
   * The callback takes an Integer. The implementing model tracks only whether it is null, so
   * replacing one non-null callback with another is not treated as a change.
   */
  StoriesListItemViewModelBuilder onStoryClick(Function1<? super Integer, Unit> onStoryClick);

  StoriesListItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
