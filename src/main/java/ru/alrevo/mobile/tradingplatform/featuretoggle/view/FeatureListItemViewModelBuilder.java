package ru.alrevo.mobile.tradingplatform.featuretoggle.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A companion builder for the {@link FeatureListItemViewModel_} model.
 */
@EpoxyBuildScope
public interface FeatureListItemViewModelBuilder {

    /**
     * Set the model id.
     */
    FeatureListItemViewModelBuilder id(CharSequence key, long otherKeyPart);

    /**
     * Set the model id.
     */
    FeatureListItemViewModelBuilder id(CharSequence key, CharSequence... otherKeyParts);

    /**
     * Set the model id.
     */
    FeatureListItemViewModelBuilder id(long id);

    /**
     * Set the model id.
     */
    FeatureListItemViewModelBuilder id(long id1, long id2);

    /**
     * Set the model id.
     */
    FeatureListItemViewModelBuilder id(CharSequence key);

    /**
     * Set the model id.
     */
    FeatureListItemViewModelBuilder id(Number... keys);

    /**
     * Set a click listener on the model.
     */
    FeatureListItemViewModelBuilder checkedClickListener(Function1<? super FeatureListItemView.Props, Unit> checkedClickListener);

    /**
     * Set the props bound to the view.
     */
    FeatureListItemViewModelBuilder props(FeatureListItemView.Props props);

    /**
     * Add a callback to be invoked when this model is bound to a view.
     */
    FeatureListItemViewModelBuilder onBind(OnModelBoundListener<FeatureListItemViewModel_, FeatureListItemView> listener);

    /**
     * Add a callback to be invoked when this model is unbound from a view.
     */
    FeatureListItemViewModelBuilder onUnbind(OnModelUnboundListener<FeatureListItemViewModel_, FeatureListItemView> listener);

    /**
     * Set a callback to be invoked when this model's visibility changes.
     */
    FeatureListItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<FeatureListItemViewModel_, FeatureListItemView> listener);

    /**
     * Set a callback to be invoked when this model's visibility state changes.
     */
    FeatureListItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FeatureListItemViewModel_, FeatureListItemView> listener);

    /**
     * Set a callback to use in {@link com.airbnb.epoxy.EpoxyModel#getSpanSize(int, int, int)}
     */
    FeatureListItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
