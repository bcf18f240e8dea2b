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
public interface IndicatorListItemViewModelBuilder {
    /**
     * Set a unique id for this model.
     *
     * @param key A key to uniquely represent the id in a long.
     */
    IndicatorListItemViewModelBuilder id(long key);

    /**
     * Set a unique id for this model.
     *
     * @param key A key to uniquely represent the id in a CharSequence.
     */
    IndicatorListItemViewModelBuilder id(CharSequence key);

    /**
     * Set a unique id for this model.
     *
     * @param key1 A key to uniquely represent the id in 2 longs.
     * @param key2 A key to uniquely represent the id in 2 longs.
     */
    IndicatorListItemViewModelBuilder id(long key1, long key2);

    /**
     * Set a unique id for this model.
     *
     * @param key A key to uniquely represent the id in a CharSequence.
     * @param keys Further CharSequence parts of the id.
     */
    IndicatorListItemViewModelBuilder id(CharSequence key, CharSequence... keys);

    /**
     * Set a unique id for this model.
     *
     * @param key A key to uniquely represent the id in a CharSequence.
     * @param id A long part of the id.
     */
    IndicatorListItemViewModelBuilder id(CharSequence key, long id);

    /**
     * Set a unique id for this model.
     *
     * @param ids Numbers to uniquely represent the id.
     */
    IndicatorListItemViewModelBuilder id(Number... ids);

    /**
     * Add a listener that triggers when a view is clicked.
     *
     * @param clickListener
     */
    IndicatorListItemViewModelBuilder clickListener(Function1<? super IndicatorListItemView.Props, Unit> clickListener);

    /**
     * Add a listener that triggers when a view is clicked.
     *
     * @param checkedClickListener
     */
    IndicatorListItemViewModelBuilder checkedClickListener(Function1<? super IndicatorListItemView.Props, Unit> checkedClickListener);

    /**
     * Sets the whole display state of the list item. Like every setter here, it returns the
     * builder so calls can be chained.
     */
    IndicatorListItemViewModelBuilder props(IndicatorListItemView.Props props);

    /**
     * Sets a callback that overrides the span size of this model's view.
     */
    IndicatorListItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Sets a listener that will be called when this model is bound to a view.
     */
    IndicatorListItemViewModelBuilder onBind(OnModelBoundListener<IndicatorListItemViewModel_, IndicatorListItemView> listener);

    /**
     * Sets a listener that will be called when this model is unbound from a view.
     */
    IndicatorListItemViewModelBuilder onUnbind(OnModelUnboundListener<IndicatorListItemViewModel_, IndicatorListItemView> listener);

    /**
     * Sets a listener that will be called when the visibility state of this model's view changes.
     */
    IndicatorListItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<IndicatorListItemViewModel_, IndicatorListItemView> listener);

    /**
     * Sets a listener that will be called when the visibility of this model's view changes.
     */
    IndicatorListItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<IndicatorListItemViewModel_, IndicatorListItemView> listener);

    /**
     * The checked flag is set separately rather than inside Props. Both clickListener and
     * checkedClickListener receive only the Props, so the flag does not reach either handler as an
     * argument.
     */
    IndicatorListItemViewModelBuilder checked(boolean checked);

}
