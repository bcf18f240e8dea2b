/*
 * An Epoxy model that creates a ChipButton in code and pushes a props object, a checked flag and a
 * click listener onto it when bound, with four optional bound, unbound and visibility callbacks.
 * Every setter calls onMutation before storing its value, so the base class can catch changes made
 * after the model was added to a controller. The pre-bind and post-bind hooks check that the state
 * has not changed around the bind. When a previous model is available, bind compares against it
 * and updates only the values that differ. equals and hashCode count listeners only by whether
 * they are set, so swapping one lambda for another never makes the model differ.
 */
package ru.alrevo.mobile.tradingplatform.ui.components;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ChipButtonModel_ extends EpoxyModel<ChipButton>
		implements GeneratedModel<ChipButton>, ChipButtonModelBuilder {
	/**
	 * Each listener field is null when no callback is set; equals and hashCode look only at
	 * whether it is null, never at which instance it holds.
	 */
	private OnModelBoundListener<ChipButtonModel_, ChipButton> onModelBoundListener_epoxyGeneratedModel;
	private OnModelUnboundListener<ChipButtonModel_, ChipButton> onModelUnboundListener_epoxyGeneratedModel;
	private OnModelVisibilityStateChangedListener<ChipButtonModel_, ChipButton> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
	private OnModelVisibilityChangedListener<ChipButtonModel_, ChipButton> onModelVisibilityChangedListener_epoxyGeneratedModel;
	/**
	 * Passed to the view as-is, null included; it is the only field compared by value in equals
	 * and in the diffing bind.
	 */
	private ChipButton.Props props_Props = null;
	private boolean checked_Boolean = false;
	/**
	 * Set on the view in bind; unbind sets the view's listener back to null.
	 */
	private Function1<? super ChipButton.Props, Unit> clickListener_Function1 = null;

	@Override
	public void addTo(EpoxyController controller) {
		super.addTo(controller);
		// Runs after the base class has added the model, so the state saved here is what the later
		// validation checks compare against.
		addWithDebugValidation(controller);
	}

	@Override
	public ChipButton buildView(ViewGroup parent) {
		// Builds a new view from the parent's context on each call, sized to wrap its content in
		// both directions, because no layout resource is used.
		ChipButton v = new ChipButton(parent.getContext());
		v.setLayoutParams(new ViewGroup.MarginLayoutParams(
				ViewGroup.MarginLayoutParams.WRAP_CONTENT,
				ViewGroup.MarginLayoutParams.WRAP_CONTENT));
		return v;
	}

	@Override
	public void handlePreBind(final EpoxyViewHolder holder, final ChipButton view,
			final int position) {
		// Fails if any setter ran between addTo and this bind.
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	/**
	 * Pushes all three values in a fixed order: click listener, then props, then checked.
	 */
	@Override
	public void bind(ChipButton view) {
		super.bind(view);
		view.setClickListener(clickListener_Function1);
		view.setProps(props_Props);
		view.setChecked(checked_Boolean);
	}

	@Override
	public void bind(ChipButton view, EpoxyModel previousModel) {
		// A previous model of another type gives nothing to compare against, so the full bind runs
		// instead.
		if (!(previousModel instanceof ChipButtonModel_)) {
			bind(view);
			return;
		}
		ChipButtonModel_ that = (ChipButtonModel_) previousModel;
		super.bind(view);
		// Re-sets the listener only when one model has a listener and the other does not. If both
		// are non-null, the view keeps the listener from the earlier bind.
		if ((clickListener_Function1 == null) != (that.clickListener_Function1 == null)) {
			view.setClickListener(clickListener_Function1);
		}
		// Null-safe comparison: both null skips the call, and exactly one null or unequal values
		// push the new props. For example, props unchanged and checked going from false to true
		// leads only to setChecked(true).
		if ((props_Props != null ? !props_Props.equals(that.props_Props) : that.props_Props != null)) {
			view.setProps(props_Props);
		}
		if (checked_Boolean != that.checked_Boolean) {
			view.setChecked(checked_Boolean);
		}
	}

	@Override
	public void handlePostBind(final ChipButton view, final int position) {
		// The bound listener runs before the check below, so a model changed inside that listener
		// is also reported.
		if (onModelBoundListener_epoxyGeneratedModel != null) {
			onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
		}
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	@Override
	public ChipButtonModel_ onBind(
			OnModelBoundListener<ChipButtonModel_, ChipButton> onModelBoundListener_epoxyGeneratedModel) {
		onMutation();
		this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
		return this;
	}

	@Override
	public void unbind(ChipButton view) {
		super.unbind(view);
		if (onModelUnboundListener_epoxyGeneratedModel != null) {
			onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
		}
		// Clears the click listener after notifying the unbound listener, so the view no longer
		// calls it once it is detached from this model.
		view.setClickListener(null);
	}

	@Override
	public ChipButtonModel_ onUnbind(
			OnModelUnboundListener<ChipButtonModel_, ChipButton> onModelUnboundListener_epoxyGeneratedModel) {
		onMutation();
		this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
		return this;
	}

	@Override
	public void onVisibilityStateChanged(int visibilityState,
			ChipButton view) {
		// The model's own listener is told first, then the base class handles the same visibility
		// state.
		if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
			onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
		}
		super.onVisibilityStateChanged(visibilityState, view);
	}

	@Override
	public ChipButtonModel_ onVisibilityStateChanged(
			OnModelVisibilityStateChangedListener<ChipButtonModel_, ChipButton> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
		onMutation();
		this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
		return this;
	}

	@Override
	public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
			int visibleHeight, int visibleWidth, ChipButton view) {
		if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
			onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
		}
		super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
	}

	@Override
	public ChipButtonModel_ onVisibilityChanged(
			OnModelVisibilityChangedListener<ChipButtonModel_, ChipButton> onModelVisibilityChangedListener_epoxyGeneratedModel) {
		onMutation();
		this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
		return this;
	}

	@Override
	public ChipButtonModel_ props(ChipButton.Props props) {
		// onMutation runs before the field changes, so the base class can reject or report the
		// change while the old value is still in place.
		onMutation();
		this.props_Props = props;
		return this;
	}

	/**
	 * Returns the stored props without copying them.
	 */
	public ChipButton.Props props() {
		return props_Props;
	}

	@Override
	public ChipButtonModel_ checked(boolean checked) {
		onMutation();
		this.checked_Boolean = checked;
		return this;
	}

	public boolean checked() {
		return checked_Boolean;
	}

	@Override
	public ChipButtonModel_ clickListener(
			Function1<? super ChipButton.Props, Unit> clickListener) {
		onMutation();
		this.clickListener_Function1 = clickListener;
		return this;
	}

	public Function1<? super ChipButton.Props, Unit> clickListener() {
		return clickListener_Function1;
	}

	@Override
	public ChipButtonModel_ id(long id) {
		super.id(id);
		return this;
	}

	@Override
	public ChipButtonModel_ id(Number... ids) {
		super.id(ids);
		return this;
	}

	@Override
	public ChipButtonModel_ id(long id1, long id2) {
		super.id(id1, id2);
		return this;
	}

	@Override
	public ChipButtonModel_ id(CharSequence key) {
		super.id(key);
		return this;
	}

	@Override
	public ChipButtonModel_ id(CharSequence key1, CharSequence... keys) {
		super.id(key1, keys);
		return this;
	}

	@Override
	public ChipButtonModel_ id(CharSequence key, long id) {
		super.id(key, id);
		return this;
	}

	@Override
	public ChipButtonModel_ layout(int layoutRes) {
		// Only views built in buildView are supported, so any layout resource is rejected.
		throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
	}

	@Override
	public ChipButtonModel_ spanSizeOverride(
			EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
		super.spanSizeOverride(spanSizeOverride);
		return this;
	}

	@Override
	public ChipButtonModel_ show() {
		super.show();
		return this;
	}

	@Override
	public ChipButtonModel_ show(boolean show) {
		super.show(show);
		return this;
	}

	@Override
	public ChipButtonModel_ hide() {
		super.hide();
		return this;
	}

	@Override
	protected int getDefaultLayout() {
		throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
	}

	@Override
	public ChipButtonModel_ reset() {
		// Returns every field to its declared default before the base class resets its own state,
		// leaving the model reusable.
		this.onModelBoundListener_epoxyGeneratedModel = null;
		this.onModelUnboundListener_epoxyGeneratedModel = null;
		this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
		this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
		this.props_Props = null;
		this.checked_Boolean = false;
		this.clickListener_Function1 = null;
		super.reset();
		return this;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof ChipButtonModel_)) {
			return false;
		}
		// The base class compares its own state first; the fields below are checked only after
		// that passes.
		if (!super.equals(o)) {
			return false;
		}
		ChipButtonModel_ that = (ChipButtonModel_) o;
		if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
			return false;
		}
		if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
			return false;
		}
		if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
			return false;
		}
		if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
			return false;
		}
		if ((props_Props != null ? !props_Props.equals(that.props_Props) : that.props_Props != null)) {
			return false;
		}
		if (checked_Boolean != that.checked_Boolean) {
			return false;
		}
		// Two models with different but non-null click lambdas, equal props and the same checked
		// flag are equal, so a rebuilt lambda alone never counts as a change.
		if ((clickListener_Function1 == null) != (that.clickListener_Function1 == null)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Mirrors equals: each listener adds 1 or 0, and props adds its own hash. For example,
		// checked true adds 1 at its step and false adds 0, so equal models always get equal
		// hashes.
		int result = super.hashCode();
		result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (props_Props != null ? props_Props.hashCode() : 0);
		result = 31 * result + (checked_Boolean ? 1 : 0);
		result = 31 * result + (clickListener_Function1 != null ? 1 : 0);
		return result;
	}

	@Override
	public String toString() {
		// Lists only props and checked; listeners are left out.
		return "ChipButtonModel_{" +
				"props_Props=" + props_Props +
				", checked_Boolean=" + checked_Boolean +
				"}" + super.toString();
	}

	@Override
	public int getSpanSize(int totalSpanCount, int position, int itemCount) {
		// The item always fills the whole row: with 4 spans it takes all 4.
		return totalSpanCount;
	}

	@Override
	protected int getViewType() {
		// Returns the same constant for every instance of this model.
		return 0;
	}
}
