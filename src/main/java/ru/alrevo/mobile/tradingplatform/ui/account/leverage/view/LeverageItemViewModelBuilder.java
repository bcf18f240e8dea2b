package ru.alrevo.mobile.tradingplatform.ui.account.leverage.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder for {@link LeverageItemViewModel_}.
 */
@EpoxyBuildScope
public interface LeverageItemViewModelBuilder {

    /**
     * Each id overload returns the builder so calls can be chained. The id is what the controller
     * uses to match this item across rebuilds, so it must stay stable for the same row.
     */
    LeverageItemViewModelBuilder id(long id);

    LeverageItemViewModelBuilder id(Number... ids);

    LeverageItemViewModelBuilder id(long id, long id2);

    LeverageItemViewModelBuilder id(CharSequence key);

    /**
     * The key and all other keys together form one id, so the order of the keys matters.
     */
    LeverageItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

    LeverageItemViewModelBuilder id(CharSequence key, long id);

    /**
     * A listener that will be called when the model is bound to a view.
     */
    LeverageItemViewModelBuilder onBind(OnModelBoundListener<LeverageItemViewModel_, LeverageItemView> listener);

    /**
     * A listener that will be called when the model is unbound from a view.
     */
    LeverageItemViewModelBuilder onUnbind(OnModelUnboundListener<LeverageItemViewModel_, LeverageItemView> listener);

    /**
     * A listener that will be called when the model's bound view has a visibility state change event.
     */
    LeverageItemViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<LeverageItemViewModel_, LeverageItemView> listener);

    /**
     * A listener that will be called when the model's bound view changes its visibility on the screen.
     */
    LeverageItemViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<LeverageItemViewModel_, LeverageItemView> listener);

    /**
     * Props are compared with equals() to decide whether to rebind, so Props needs value equality.
     */
    LeverageItemViewModelBuilder props(LeverageItemView.Props props);

    /**
     * Only whether a listener is set counts as a change. Replacing one non-null listener with
     * another is not detected.
     */
    LeverageItemViewModelBuilder clickListener(Function1<? super LeverageItemView.Props, Unit> clickListener);

    /**
     * The model's getSpanSize always returns the full span count, so this callback is what allows
     * a narrower span.
     */
    LeverageItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
