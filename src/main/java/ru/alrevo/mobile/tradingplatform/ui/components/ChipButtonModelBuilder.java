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
 * A builder interface to generate an {@link EpoxyModel} that builds a {@link ChipButton} view and sets
 * the values to it.
 * <p>
 * You can use {@link #id(long)} or {@link #id(CharSequence)} to provide a stable id for the
 * view, and then use the methods on this builder to set additional attributes.
 *
 * @see ChipButtonModel_
 */
@EpoxyBuildScope
public interface ChipButtonModelBuilder {

	/**
	 * In most cases you must use one of the provided id methods to ensure a stable id.
	 */
	ChipButtonModelBuilder id(long id);

	/**
	 * In most cases you must use one of the provided id methods to ensure a stable id.
	 */
	ChipButtonModelBuilder id(long idOne, long idTwo);

	/**
	 * In most cases you must use one of the provided id methods to ensure a stable id.
	 */
	ChipButtonModelBuilder id(CharSequence key);

	/**
	 * In most cases you must use one of the provided id methods to ensure a stable id.
	 */
	ChipButtonModelBuilder id(CharSequence key, long id);

	/**
	 * In most cases you must use one of the provided id methods to ensure a stable id.
	 */
	ChipButtonModelBuilder id(CharSequence key, CharSequence... otherKeys);

	/**
	 * In most cases you must use one of the provided id methods to ensure a stable id.
	 */
	ChipButtonModelBuilder id(Number... ids);

	/**
	 * Props decide whether a rebind reapplies them: they are compared with equals, and null counts
	 * as equal only to null.
	 */
	ChipButtonModelBuilder props(ChipButton.Props props);

	/**
	 * Primitive flag, so it is never null; it defaults to false and goes back to false on reset.
	 */
	ChipButtonModelBuilder checked(boolean checked);

	/**
	 * Only whether a listener is present counts for equality and rebinding, so replacing one
	 * non-null lambda with another does not update an already bound view.
	 */
	ChipButtonModelBuilder clickListener(Function1<? super ChipButton.Props, Unit> clickListener);

	/**
	 * The bound listener runs after the view is bound and before the check that the model was not
	 * changed during binding.
	 */
	ChipButtonModelBuilder onBind(OnModelBoundListener<ChipButtonModel_, ChipButton> listener);

	ChipButtonModelBuilder onUnbind(OnModelUnboundListener<ChipButtonModel_, ChipButton> listener);

	ChipButtonModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ChipButtonModel_, ChipButton> listener);

	ChipButtonModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ChipButtonModel_, ChipButton> listener);

	/**
	 * Set a size override to be used in a GridLayoutManager to determine how many spans this item
	 * takes up. <br><br>
	 * For more info see {@link EpoxyModel#spanSizeOverride}
	 *
	 */
	ChipButtonModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
