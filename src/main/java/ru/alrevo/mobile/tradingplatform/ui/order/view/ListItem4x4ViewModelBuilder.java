package ru.alrevo.mobile.tradingplatform.ui.order.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface for {@link ListItem4x4ViewModel_}
 */
@EpoxyBuildScope
public interface ListItem4x4ViewModelBuilder {

    /**
     * Set the props that will be applied to the view.
     *
     * @param props immutable data holder for the view's content
     */
    ListItem4x4ViewModelBuilder props(ListItem4x4View.Props props);

    /**
     * Set the listener that receives the view's props when the item is clicked.
     */
    ListItem4x4ViewModelBuilder clickListener(Function1<? super ListItem4x4View.Props, Unit> clickListener);

    /**
     * Set the model's ID.
     */
    ListItem4x4ViewModelBuilder id(long id);

    /**
     * Set the model's ID.
     */
    ListItem4x4ViewModelBuilder id(long id1, long id2);

    /**
     * Set the model's ID.
     */
    ListItem4x4ViewModelBuilder id(CharSequence key);

    /**
     * Set the model's ID.
     */
    ListItem4x4ViewModelBuilder id(CharSequence key, long id1);

    /**
     * Set the model's ID.
     */
    ListItem4x4ViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * Set the model's ID.
     */
    ListItem4x4ViewModelBuilder id(Number... ids);

    /**
     * Register a listener callback which will be called when this model is bound to a view. <br>
     * <br>
     * If multiple callbacks are registered, only the last one set will be called.
     */
    ListItem4x4ViewModelBuilder onBind(
            OnModelBoundListener<ListItem4x4ViewModel_, ListItem4x4View> onModelBoundListener);

    /**
     * Register a listener callback which will be called when this model is unbound from a view. <br>
     * <br>
     * If multiple callbacks are registered, only the last one set will be called.
     */
    ListItem4x4ViewModelBuilder onUnbind(
            OnModelUnboundListener<ListItem4x4ViewModel_
             , ListItem4x4View> onModelUnboundListener);

    /**
     * Registers a listener that will be called when the visibility state of a view for this model
     * changes. <br> <br> If multiple callbacks are registered, only the last one set will be called.
     */
    ListItem4x4ViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<
             ListItem4x4ViewModel_
             , ListItem4x4View> onModelVisibilityStateChangedListener);

    /**
     * Registers a listener that will be called when the visibility of a view for this model changes.
     * <br> <br> If multiple callbacks are registered, only the last one set will be called.
     */
    ListItem4x4ViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<
             ListItem4x4ViewModel_
             , ListItem4x4View> onModelVisibilityChangedListener);

    /**
     * Override the size of this model when used in a grid.
     */
    ListItem4x4ViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
