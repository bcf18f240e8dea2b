/*
 * An Epoxy model for a TimeFrameItemView built in code, carrying the item's props, an active flag
 * and a click callback that receives the props. A controller adds it with addTo. Epoxy binds it
 * through handlePreBind, bind and handlePostBind and later calls unbind, checking before and after
 * binding that the model has not changed since it was added. Every setter passes through
 * onMutation. equals and hashCode compare props and active by value and the callbacks by presence,
 * and Epoxy uses them to decide whether a rebind is needed.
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

/**
 * Epoxy model of a TimeFrameItemView built in code, in the form of the generated ChipButtonModel_.
 */
public class TimeFrameItemViewModel_ extends EpoxyModel<TimeFrameItemView>
		implements GeneratedModel<TimeFrameItemView>, TimeFrameItemViewModelBuilder {
	private OnModelBoundListener<TimeFrameItemViewModel_, TimeFrameItemView> onModelBoundListener_epoxyGeneratedModel;
	private OnModelUnboundListener<TimeFrameItemViewModel_, TimeFrameItemView> onModelUnboundListener_epoxyGeneratedModel;
	private OnModelVisibilityStateChangedListener<TimeFrameItemViewModel_, TimeFrameItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
	private OnModelVisibilityChangedListener<TimeFrameItemViewModel_, TimeFrameItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
	/**
	 * The props are null until set, and a full bind hands null to the view as well.
	 */
	private TimeFrameItemView.Props props_Props = null;
	/**
	 * The flag is a nullable Boolean, so "not set" stays distinct from false.
	 */
	private Boolean active_Boolean = null;
	/**
	 * Invoked with TimeFrameItemView.Props, so the handler receives the props of the item it
	 * belongs to.
	 */
	private Function1<? super TimeFrameItemView.Props, Unit> clickListener_Function1 = null;

	@Override
	public void addTo(EpoxyController controller) {
		super.addTo(controller);
		// Stores the add-time state that validateStateHasNotChangedSinceAdded later compares
		// against.
		addWithDebugValidation(controller);
	}

	@Override
	public TimeFrameItemView buildView(ViewGroup parent) {
		TimeFrameItemView v = new TimeFrameItemView(parent.getContext());
		// Both dimensions wrap the content, so each item is only as wide as its own view.
		v.setLayoutParams(new ViewGroup.MarginLayoutParams(
				ViewGroup.MarginLayoutParams.WRAP_CONTENT,
				ViewGroup.MarginLayoutParams.WRAP_CONTENT));
		return v;
	}

	@Override
	public void handlePreBind(final EpoxyViewHolder holder, final TimeFrameItemView view,
			final int position) {
		// Fails before binding if a setter ran after the model was added.
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	public void bind(TimeFrameItemView view) {
		super.bind(view);
		// A full bind sets all three values in this order: the listener first, then the props,
		// then the active state.
		view.setClickListener(clickListener_Function1);
		view.setProps(props_Props);
		view.setActive(active_Boolean);
	}

	@Override
	public void bind(TimeFrameItemView view, EpoxyModel previousModel) {
		// Without a previous TimeFrameItemViewModel_ there is nothing to diff against, so the full
		// bind runs.
		if (!(previousModel instanceof TimeFrameItemViewModel_)) {
			bind(view);
			return;
		}
		TimeFrameItemViewModel_ that = (TimeFrameItemViewModel_) previousModel;
		super.bind(view);
		// The callback is set again only when it appears or disappears; swapping one non-null
		// callback for another keeps the view's current one.
		if ((clickListener_Function1 == null) != (that.clickListener_Function1 == null)) {
			view.setClickListener(clickListener_Function1);
		}
		// Props are compared with equals, null-safe. For example, null before and null now skips
		// the call, while null before and set now calls setProps.
		if ((props_Props != null ? !props_Props.equals(that.props_Props) : that.props_Props != null)) {
			view.setProps(props_Props);
		}
		// The same rule applies to active: true before and false now calls setActive(false), while
		// equal values leave the view untouched.
		if ((active_Boolean != null ? !active_Boolean.equals(that.active_Boolean) : that.active_Boolean != null)) {
			view.setActive(active_Boolean);
		}
	}

	@Override
	public void handlePostBind(final TimeFrameItemView view, final int position) {
		if (onModelBoundListener_epoxyGeneratedModel != null) {
			// The bound listener runs first, and the check after it catches any change that the
			// listener made to the model.
			onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
		}
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	@Override
	public TimeFrameItemViewModel_ onBind(
			OnModelBoundListener<TimeFrameItemViewModel_, TimeFrameItemView> onModelBoundListener_epoxyGeneratedModel) {
		// onMutation lets Epoxy flag a setter that is called after the model was added to a
		// controller.
		onMutation();
		this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
		return this;
	}

	@Override
	public void unbind(TimeFrameItemView view) {
		super.unbind(view);
		if (onModelUnboundListener_epoxyGeneratedModel != null) {
			onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
		}
		// Only the callback is cleared on unbind; props and active stay on the view until the next
		// bind.
		view.setClickListener(null);
	}

	@Override
	public TimeFrameItemViewModel_ onUnbind(
			OnModelUnboundListener<TimeFrameItemViewModel_, TimeFrameItemView> onModelUnboundListener_epoxyGeneratedModel) {
		onMutation();
		this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
		return this;
	}

	@Override
	public void onVisibilityStateChanged(int visibilityState,
			TimeFrameItemView view) {
		// The caller's visibility listener runs before the base class's own handling.
		if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
			onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
		}
		super.onVisibilityStateChanged(visibilityState, view);
	}

	@Override
	public TimeFrameItemViewModel_ onVisibilityStateChanged(
			OnModelVisibilityStateChangedListener<TimeFrameItemViewModel_, TimeFrameItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
		onMutation();
		this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
		return this;
	}

	@Override
	public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
			int visibleHeight, int visibleWidth, TimeFrameItemView view) {
		if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
			onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
		}
		super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
	}

	@Override
	public TimeFrameItemViewModel_ onVisibilityChanged(
			OnModelVisibilityChangedListener<TimeFrameItemViewModel_, TimeFrameItemView> onModelVisibilityChangedListener_epoxyGeneratedModel) {
		onMutation();
		this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
		return this;
	}

	@Override
	public TimeFrameItemViewModel_ props(TimeFrameItemView.Props props) {
		onMutation();
		this.props_Props = props;
		return this;
	}

	/**
	 * A plain getter: reading the props does not go through onMutation.
	 */
	public TimeFrameItemView.Props props() {
		return props_Props;
	}

	@Override
	public TimeFrameItemViewModel_ active(Boolean active) {
		onMutation();
		this.active_Boolean = active;
		return this;
	}

	public Boolean active() {
		return active_Boolean;
	}

	@Override
	public TimeFrameItemViewModel_ clickListener(
			Function1<? super TimeFrameItemView.Props, Unit> clickListener) {
		onMutation();
		this.clickListener_Function1 = clickListener;
		return this;
	}

	public Function1<? super TimeFrameItemView.Props, Unit> clickListener() {
		return clickListener_Function1;
	}

	/**
	 * Each id overload forwards to EpoxyModel and returns this class's type, so the chain keeps
	 * access to this model's setters.
	 */
	@Override
	public TimeFrameItemViewModel_ id(long id) {
		super.id(id);
		return this;
	}

	@Override
	public TimeFrameItemViewModel_ id(Number... ids) {
		super.id(ids);
		return this;
	}

	@Override
	public TimeFrameItemViewModel_ id(long id1, long id2) {
		super.id(id1, id2);
		return this;
	}

	@Override
	public TimeFrameItemViewModel_ id(CharSequence key) {
		super.id(key);
		return this;
	}

	@Override
	public TimeFrameItemViewModel_ id(CharSequence key1, CharSequence... keys) {
		super.id(key1, keys);
		return this;
	}

	@Override
	public TimeFrameItemViewModel_ id(CharSequence key, long id) {
		super.id(key, id);
		return this;
	}

	@Override
	public TimeFrameItemViewModel_ layout(int layoutRes) {
		// A view built in code has no layout resource, so this method and getDefaultLayout both
		// throw.
		throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
	}

	@Override
	public TimeFrameItemViewModel_ spanSizeOverride(
			EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
		super.spanSizeOverride(spanSizeOverride);
		return this;
	}

	@Override
	public TimeFrameItemViewModel_ show() {
		super.show();
		return this;
	}

	@Override
	public TimeFrameItemViewModel_ show(boolean show) {
		super.show(show);
		return this;
	}

	@Override
	public TimeFrameItemViewModel_ hide() {
		super.hide();
		return this;
	}

	@Override
	protected int getDefaultLayout() {
		throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
	}

	@Override
	public TimeFrameItemViewModel_ reset() {
		// All seven fields go back to null before the base reset runs.
		this.onModelBoundListener_epoxyGeneratedModel = null;
		this.onModelUnboundListener_epoxyGeneratedModel = null;
		this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
		this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
		this.props_Props = null;
		this.active_Boolean = null;
		this.clickListener_Function1 = null;
		super.reset();
		return this;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof TimeFrameItemViewModel_)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}
		TimeFrameItemViewModel_ that = (TimeFrameItemViewModel_) o;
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
		// Props and active take part in equality by value, while the listeners count only by
		// whether they are set.
		if ((props_Props != null ? !props_Props.equals(that.props_Props) : that.props_Props != null)) {
			return false;
		}
		if ((active_Boolean != null ? !active_Boolean.equals(that.active_Boolean) : that.active_Boolean != null)) {
			return false;
		}
		if ((clickListener_Function1 == null) != (that.clickListener_Function1 == null)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		// Props and active add their own hashCode, and each listener adds 1 or 0. For example,
		// active true adds Boolean.TRUE.hashCode(), which is 1231, while false adds 1237, so the
		// two states hash differently.
		result = 31 * result + (props_Props != null ? props_Props.hashCode() : 0);
		result = 31 * result + (active_Boolean != null ? active_Boolean.hashCode() : 0);
		result = 31 * result + (clickListener_Function1 != null ? 1 : 0);
		return result;
	}

	@Override
	public String toString() {
		// Prints props and active but not the callbacks, followed by the base model's text.
		return "TimeFrameItemViewModel_{" +
				"props_Props=" + props_Props +
				", active_Boolean=" + active_Boolean +
				"}" + super.toString();
	}

	@Override
	public int getSpanSize(int totalSpanCount, int position, int itemCount) {
		// The item fills every span of its row; with 4 spans this returns 4.
		return totalSpanCount;
	}

	@Override
	protected int getViewType() {
		// Returns zero in place of a layout id, which this model does not have.
		return 0;
	}
}
