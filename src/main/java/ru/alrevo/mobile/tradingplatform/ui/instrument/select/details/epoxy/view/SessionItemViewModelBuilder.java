/*
 * Declares the chainable setters an instrument session row model offers while it is being built:
 * id variants, a span-size override, the row's props, and four lifecycle listeners typed to
 * SessionItemViewModel_ and SessionItemView. Every setter returns the builder, so calls chain, and
 * props is the only row-specific value.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrument.select.details.epoxy.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * The build-scope annotation marks this interface as an Epoxy build scope for Kotlin
 * model-building code. The id overloads take numbers, strings or a string with a number, and each
 * one sets the single id used to match this row between list updates.
 */
@EpoxyBuildScope
public interface SessionItemViewModelBuilder {

    /**
     * sets id
     */
    SessionItemViewModelBuilder id(long key);

    /**
     * sets id
     */
    SessionItemViewModelBuilder id(long key, long dup);

    /**
     * sets id
     */
    SessionItemViewModelBuilder id(CharSequence key);

    /**
     * sets id
     */
    SessionItemViewModelBuilder id(CharSequence key, CharSequence... others);

    /**
     * sets id
     */
    SessionItemViewModelBuilder id(CharSequence key, long dup);

    /**
     * sets id
     */
    SessionItemViewModelBuilder id(Number... key);

    /**
     * sets spanSizeOverride
     */
    SessionItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * sets props
     *
     * @param props session item props
     */
    SessionItemViewModelBuilder props(SessionItemView.Props props);

    /**
     * sets onBind
     */
    SessionItemViewModelBuilder onBind(OnModelBoundListener<SessionItemViewModel_, SessionItemView> onBind);

    /**
     * sets onUnbind
     */
    SessionItemViewModelBuilder onUnbind(OnModelUnboundListener<SessionItemViewModel_, SessionItemView> onUnbind);

    /**
     * sets onVisibilityStateChanged
     */
    SessionItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SessionItemViewModel_, SessionItemView> onVisibilityStateChanged);

    /**
     * sets onVisibilityChanged
     */
    SessionItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SessionItemViewModel_, SessionItemView> onVisibilityChanged);

}
