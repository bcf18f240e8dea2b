package ru.alrevo.mobile.tradingplatform.ui.components;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate an {@link EpoxyModel} that builds a {@link TimeFrameItemView} view and sets
 * the values to it.
 * <p>
 * You can use {@link #id(long)} or {@link #id(CharSequence)} to provide a stable id for the
 * view, and then use the methods on this builder to set additional attributes.
 *
 * @see TimeFrameItemViewModel_
 */
@EpoxyBuildScope
public interface TimeFrameItemViewModelBuilder {

	/**
	 * In most cases you must use one of the provided id methods to ensure a stable id.
	 */
	TimeFrameItemViewModelBuilder id(long id);

	/**
	 * In most cases you must use one of the provided id methods to ensure a stable id.
	 */
	TimeFrameItemViewModelBuilder id(long idOne, long idTwo);

	/**
	 * In most cases you must use one of the provided id methods to ensure a stable id.
	 */
	TimeFrameItemViewModelBuilder id(CharSequence key);

	/**
	 * In most cases you must use one of the provided id methods to ensure a stable id.
	 */
	TimeFrameItemViewModelBuilder id(CharSequence key, long id);

	/**
	 * In most cases you must use one of the provided id methods to ensure a stable id.
	 */
	TimeFrameItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

	/**
	 * In most cases you must use one of the provided id methods to ensure a stable id.
	 */
	TimeFrameItemViewModelBuilder id(Number... ids);

	/**
	 * The props passed here are handed to the view when the model is bound.
	 */
	TimeFrameItemViewModelBuilder props(TimeFrameItemView.Props props);

	/**
	 * Takes a boxed Boolean, so null can be passed here. ChipButton's checked is a primitive and
	 * cannot be null.
	 */
	TimeFrameItemViewModelBuilder active(Boolean active);

	/**
	 * The listener takes the item's Props, so the callback receives the props of the item that was
	 * clicked.
	 */
	TimeFrameItemViewModelBuilder clickListener(Function1<? super TimeFrameItemView.Props, Unit> clickListener);

	/**
	 * The bound listener gets the model and the view after binding. The next three hooks also
	 * receive the model itself.
	 */
	TimeFrameItemViewModelBuilder onBind(OnModelBoundListener<TimeFrameItemViewModel_, TimeFrameItemView> listener);

	/**
	 * The unbound listener runs when the view is released from this model.
	 */
	TimeFrameItemViewModelBuilder onUnbind(OnModelUnboundListener<TimeFrameItemViewModel_, TimeFrameItemView> listener);

	/**
	 * Visibility callbacks require visibility tracking to be attached to the list; otherwise they
	 * never fire.
	 */
	TimeFrameItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TimeFrameItemViewModel_, TimeFrameItemView> listener);

	TimeFrameItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TimeFrameItemViewModel_, TimeFrameItemView> listener);

	/**
	 * Set a size override to be used in a GridLayoutManager to determine how many spans this item
	 * takes up. <br><br>
	 * For more info see {@link EpoxyModel#spanSizeOverride}
	 *
	 */
	TimeFrameItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
