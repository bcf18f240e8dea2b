/*
 * Declares the chainable setters for a welcome row model. These are the id overloads, a login
 * click callback, bind, unbind and visibility listeners, and a span override, and each one returns
 * the builder so calls can be chained.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.welcome;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface to generate {@link ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.welcome.WelcomeItemViewModel_}.
 */
@EpoxyBuildScope
public interface WelcomeItemViewModelBuilder {

    WelcomeItemViewModelBuilder id(long id);

    WelcomeItemViewModelBuilder id(long id1, long id2);

    WelcomeItemViewModelBuilder id(CharSequence key);

    WelcomeItemViewModelBuilder id(CharSequence key1, long id1);

    /**
     * Combines a first key with any further keys into one id, so this form needs at least one key.
     */
    WelcomeItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

    WelcomeItemViewModelBuilder id(Number... ids);

    /**
     * Takes a no-argument callback that the model passes to the view on bind and clears again on
     * unbind.
     */
    WelcomeItemViewModelBuilder loginClickListener(Function0<Unit> loginClickListener);

    WelcomeItemViewModelBuilder onBind(OnModelBoundListener<WelcomeItemViewModel_, WelcomeItemView> listener);

    WelcomeItemViewModelBuilder onUnbind(OnModelUnboundListener<WelcomeItemViewModel_, WelcomeItemView> listener);

    WelcomeItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<WelcomeItemViewModel_, WelcomeItemView> listener);

    WelcomeItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<WelcomeItemViewModel_, WelcomeItemView> listener);

    /**
     * Lets a caller replace the model's default full-width span.
     */
    WelcomeItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
