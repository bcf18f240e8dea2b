/*
 * Declares the chained setters for an Epoxy model that shows an OnboardingPageView. Each call
 * returns the builder, and together they cover the model id, bind and unbind callbacks, visibility
 * callbacks, the page props, a button click callback and a grid span override.
 */
package ru.alrevo.mobile.commons.ui.onboarding.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A builder interface to generate {@link ru.alrevo.mobile.commons.ui.onboarding.view.OnboardingPageViewModel_}.
 */
@SuppressWarnings("unused")
@EpoxyBuildScope
public interface OnboardingPageViewModelBuilder {

  /**
   * Each id overload sets the model's identity, which Epoxy uses to match models between builds,
   * so ids should be unique within one build.
   */
  OnboardingPageViewModelBuilder id(long id);

  OnboardingPageViewModelBuilder id(long id1, long id2);

  OnboardingPageViewModelBuilder id(CharSequence key);

  OnboardingPageViewModelBuilder id(CharSequence key, long id);

  OnboardingPageViewModelBuilder id(CharSequence key1, CharSequence... key2);

  OnboardingPageViewModelBuilder id(Number... ids);

  OnboardingPageViewModelBuilder onBind(OnModelBoundListener<OnboardingPageViewModel_, OnboardingPageView> listener);

  OnboardingPageViewModelBuilder onUnbind(OnModelUnboundListener<OnboardingPageViewModel_, OnboardingPageView> listener);

  OnboardingPageViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<OnboardingPageViewModel_, OnboardingPageView> listener);

  OnboardingPageViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<OnboardingPageViewModel_, OnboardingPageView> listener);

  OnboardingPageViewModelBuilder props(OnboardingPageViewProps props);

  /**
   * The callback takes two String arguments and returns Unit, so a Java lambda passed here has to
   * return Unit.INSTANCE.
   */
  OnboardingPageViewModelBuilder onButtonClickListener(Function2<? super String, ? super String, Unit> onButtonClickListener);

  OnboardingPageViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

}
