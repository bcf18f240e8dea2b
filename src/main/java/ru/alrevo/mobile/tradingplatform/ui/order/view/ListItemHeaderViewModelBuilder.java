package ru.alrevo.mobile.tradingplatform.ui.order.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for {@link ListItemHeaderViewModel_}
 */
@EpoxyBuildScope
public interface ListItemHeaderViewModelBuilder {

    /**
     * Set the props that will be applied to the view.
     *
     * @param props immutable data holder for the view's content
     */
    ListItemHeaderViewModelBuilder props(ListItemHeaderView.Props props);

    /**
     * Set the model's ID.
     */
    ListItemHeaderViewModelBuilder id(long id);

    /**
     * Set the model's ID.
     */
    ListItemHeaderViewModelBuilder id(long id1, long id2);

    /**
     * Set the model's ID.
     */
    ListItemHeaderViewModelBuilder id(CharSequence key);

    /**
     * Set the model's ID.
     */
    ListItemHeaderViewModelBuilder id(CharSequence key, long id1);

    /**
     * Set the model's ID.
     */
    ListItemHeaderViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * Set the model's ID.
     */
    ListItemHeaderViewModelBuilder id(Number... ids);

    /**
     * Register a listener callback for when this model is bound to a view.
     */
    ListItemHeaderViewModelBuilder onBind(
            OnModelBoundListener<ListItemHeaderViewModel_, ListItemHeaderView> onModelBoundListener);

    /**
     * Register a listener callback for when this model is unbound from a view.
     */
    ListItemHeaderViewModelBuilder onUnbind(
            OnModelUnboundListener<ListItemHeaderViewModel_, ListItemHeaderView> onModelUnboundListener);

    /**
     * Register a listener for changes of the visibility state of a view for this model.
     */
    ListItemHeaderViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<
             ListItemHeaderViewModel_
             , ListItemHeaderView> onModelVisibilityStateChangedListener);

    /**
     * Register a listener for changes of the visibility of a view for this model.
     */
    ListItemHeaderViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<
             ListItemHeaderViewModel_
             , ListItemHeaderView> onModelVisibilityChangedListener);

    /**
     * Override the size of this model when used in a grid.
     */
    ListItemHeaderViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
