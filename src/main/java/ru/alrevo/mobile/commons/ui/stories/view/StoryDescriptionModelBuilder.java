/*
 * Declares the chained setters that configure a StoryDescriptionModel_ inside an Epoxy build
 * scope. These cover identity through the id overloads, callbacks for bind, unbind and visibility
 * events, the display props and a span size callback. Every method returns the builder, so calls
 * can be chained.
 */
package ru.alrevo.mobile.commons.ui.stories.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link StoryDescriptionModel_} instances.
 */
@EpoxyBuildScope
public interface StoryDescriptionModelBuilder {
  StoryDescriptionModelBuilder id(long id);

  StoryDescriptionModelBuilder id(long id, long id2);

  StoryDescriptionModelBuilder id(CharSequence key);

  StoryDescriptionModelBuilder id(CharSequence key, long id);

  StoryDescriptionModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * The numbers are combined into a single model id.
   */
  StoryDescriptionModelBuilder id(Number... ids);

  StoryDescriptionModelBuilder onBind(
      OnModelBoundListener<StoryDescriptionModel_, StoryDescription> listener);

  StoryDescriptionModelBuilder onUnbind(
      OnModelUnboundListener<StoryDescriptionModel_, StoryDescription> listener);

  StoryDescriptionModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<StoryDescriptionModel_, StoryDescription> listener);

  StoryDescriptionModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StoryDescriptionModel_, StoryDescription> listener);

  /**
   * The props are the only content data; the implementing model hands them to the view's setProps
   * during bind.
   */
  StoryDescriptionModelBuilder props(StoryDescription.StoryDescriptionProps props);

  StoryDescriptionModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
