package ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate a new model.
 */
@EpoxyBuildScope
public interface IndicatorGroupViewModelBuilder {
    /**
     * Set a unique id for this model.
     *
     * @param key A key to uniquely represent the id in a long.
     */
    IndicatorGroupViewModelBuilder id(long key);

    /**
     * Set a unique id for this model.
     *
     * @param key A key to uniquely represent the id in a CharSequence.
     */
    IndicatorGroupViewModelBuilder id(CharSequence key);

    /**
     * Set a unique id for this model.
     *
     * @param key1 A key to uniquely represent the id in 2 longs.
     * @param key2 A key to uniquely represent the id in 2 longs.
     */
    IndicatorGroupViewModelBuilder id(long key1, long key2);

    /**
     * Set a unique id for this model.
     *
     * @param key A key to uniquely represent the id in a CharSequence.
     * @param keys Further CharSequence parts of the id.
     */
    IndicatorGroupViewModelBuilder id(CharSequence key, CharSequence... keys);

    /**
     * Set a unique id for this model.
     *
     * @param key A key to uniquely represent the id in a CharSequence.
     * @param id A long part of the id.
     */
    IndicatorGroupViewModelBuilder id(CharSequence key, long id);

    /**
     * Set a unique id for this model.
     *
     * @param ids Numbers to uniquely represent the id.
     */
    IndicatorGroupViewModelBuilder id(Number... ids);

    /**
     * Props is the whole display state of the group view. The model compares it with equals(), so
     * a new Props that equals the old one does not push anything to the view when it is re-bound.
     * The add-action listener works differently. Only a change between null and non-null counts as
     * a change, so swapping one non-null lambda for another neither re-binds the view nor alters
     * model equality.
     */
    IndicatorGroupViewModelBuilder props(IndicatorGroupView.Props props);

    /**
     * Add a listener that triggers when a view is clicked.
     *
     * @param addActionClickListener
     */
    IndicatorGroupViewModelBuilder addActionClickListener(Function1<? super IndicatorGroupView.Props, Unit> addActionClickListener);

    /**
     * Sets a callback that overrides the span size of this model's view.
     */
    IndicatorGroupViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Sets a listener that will be called when this model is bound to a view.
     */
    IndicatorGroupViewModelBuilder onBind(OnModelBoundListener<IndicatorGroupViewModel_, IndicatorGroupView> listener);

    /**
     * Sets a listener that will be called when this model is unbound from a view.
     */
    IndicatorGroupViewModelBuilder onUnbind(OnModelUnboundListener<IndicatorGroupViewModel_, IndicatorGroupView> listener);

    /**
     * Sets a listener that will be called when the visibility state of this model's view changes.
     */
    IndicatorGroupViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<IndicatorGroupViewModel_, IndicatorGroupView> listener);

    /**
     * Sets a listener that will be called when the visibility of this model's view changes.
     */
    IndicatorGroupViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<IndicatorGroupViewModel_, IndicatorGroupView> listener);

}
