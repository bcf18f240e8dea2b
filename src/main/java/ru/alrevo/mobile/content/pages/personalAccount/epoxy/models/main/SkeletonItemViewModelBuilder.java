/*
 * Declares the chainable setup calls for a skeleton row model: id variants, a span-size override
 * and four lifecycle listeners, each returning the builder so that calls can follow one another.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.main;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface SkeletonItemViewModelBuilder {

    SkeletonItemViewModelBuilder id(long id);

    SkeletonItemViewModelBuilder id(long id1, long id2);

    SkeletonItemViewModelBuilder id(CharSequence key);

    /**
     * Combines a string key and a number into one id.
     */
    SkeletonItemViewModelBuilder id(CharSequence key, long id);

    /**
     * The first key and any extra keys together form a single id.
     */
    SkeletonItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * @see EpoxyModel#id(Number...)
     */
    SkeletonItemViewModelBuilder id(Number... ids);

    /**
     * The callback can replace the span size that the model reports.
     */
    SkeletonItemViewModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * The listener types name the skeleton model and view, so callbacks receive both without a
     * cast.
     */
    SkeletonItemViewModelBuilder onBind(
            OnModelBoundListener<SkeletonItemViewModel_, SkeletonItemView> listener);

    SkeletonItemViewModelBuilder onUnbind(
            OnModelUnboundListener<SkeletonItemViewModel_, SkeletonItemView> listener);

    SkeletonItemViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SkeletonItemViewModel_, SkeletonItemView> listener);

    SkeletonItemViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<SkeletonItemViewModel_, SkeletonItemView> listener);
}
