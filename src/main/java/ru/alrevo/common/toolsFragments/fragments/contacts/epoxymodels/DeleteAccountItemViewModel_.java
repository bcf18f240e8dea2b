/*
 * Describes a RecyclerView list item that builds a DeleteAccountItemView in code and carries one
 * attribute, a no-argument click callback, along with optional bind, unbind and visibility
 * listeners. Each setter calls onMutation and returns this so calls can be chained. addTo hands
 * the model to the controller, and handlePreBind and handlePostBind check that its state has not
 * changed since then. bind passes the click callback to the view and unbind clears it again.
 * equals and hashCode look only at whether each listener is null, and the diffing bind overload
 * uses the same test.
 */
package ru.alrevo.common.toolsFragments.fragments.contacts.epoxymodels;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DeleteAccountItemViewModel_ extends EpoxyModel<DeleteAccountItemView>
		implements GeneratedModel<DeleteAccountItemView>, DeleteAccountItemViewModelBuilder {
	/**
	 * Bit 0 is set by the clickListener setter and cleared by reset.
	 */
	private final BitSet assignedAttributes = new BitSet(1);
	private OnModelBoundListener<DeleteAccountItemViewModel_, DeleteAccountItemView> boundListener;
	private OnModelUnboundListener<DeleteAccountItemViewModel_, DeleteAccountItemView> unboundListener;
	private OnModelVisibilityStateChangedListener<DeleteAccountItemViewModel_, DeleteAccountItemView> visibilityStateChangedListener;
	private OnModelVisibilityChangedListener<DeleteAccountItemViewModel_, DeleteAccountItemView> visibilityChangedListener;
	/**
	 * Starts as null, so a model whose setter was never called binds a null callback onto the
	 * view.
	 */
	private Function0<Unit> clickListener = null;

	@Override
	public void addTo(EpoxyController epoxyController) {
		super.addTo(epoxyController);
		addWithDebugValidation(epoxyController);
	}

	@Override
	public DeleteAccountItemView buildView(ViewGroup parent) {
		// The view is made from the parent's context with full width and wrapped height. Because
		// no layout resource is used, layout() and getDefaultLayout throw instead.
		DeleteAccountItemView v = new DeleteAccountItemView(parent.getContext());
		v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return v;
	}

	@Override
	public void handlePreBind(final EpoxyViewHolder holder, final DeleteAccountItemView object, final int position) {
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	public void bind(DeleteAccountItemView view) {
		super.bind(view);
		view.setClickListener(clickListener);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void bind(DeleteAccountItemView view, EpoxyModel previousModel) {
		// A previous model of another type cannot be compared field by field, so the full bind
		// runs.
		if (!(previousModel instanceof DeleteAccountItemViewModel_)) {
			bind(view);
			return;
		}
		DeleteAccountItemViewModel_ that = (DeleteAccountItemViewModel_) previousModel;
		super.bind(view);
		// This follows equals, where any two non-null callbacks count as equal. The view is
		// updated only when one side is null and the other is not.
		if ((clickListener == null) != (that.clickListener == null)) {
			view.setClickListener(clickListener);
		}
	}

	@Override
	public void handlePostBind(final DeleteAccountItemView object, final int position) {
		// The bound listener runs before the check, so any change it makes to the model is caught
		// as a change during bind.
		if (boundListener != null) {
			boundListener.onModelBound(this, object, position);
		}
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	@Override
	public DeleteAccountItemViewModel_ onBind(OnModelBoundListener<DeleteAccountItemViewModel_, DeleteAccountItemView> listener) {
		onMutation();
		this.boundListener = listener;
		return this;
	}

	@Override
	public void unbind(DeleteAccountItemView object) {
		super.unbind(object);
		if (unboundListener != null) {
			unboundListener.onModelUnbound(this, object);
		}
		// Clearing the callback stops a recycled view from keeping this model's action after
		// another model takes it over.
		object.setClickListener(null);
	}

	@Override
	public DeleteAccountItemViewModel_ onUnbind(OnModelUnboundListener<DeleteAccountItemViewModel_, DeleteAccountItemView> listener) {
		onMutation();
		this.unboundListener = listener;
		return this;
	}

	@Override
	public void onVisibilityStateChanged(int visibilityState, DeleteAccountItemView object) {
		// The model's own listener is notified before the base class handles the same event; the
		// same order is used in onVisibilityChanged.
		if (visibilityStateChangedListener != null) {
			visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
		}
		super.onVisibilityStateChanged(visibilityState, object);
	}

	@Override
	public DeleteAccountItemViewModel_ onVisibilityStateChanged(
			OnModelVisibilityStateChangedListener<DeleteAccountItemViewModel_, DeleteAccountItemView> listener) {
		onMutation();
		this.visibilityStateChangedListener = listener;
		return this;
	}

	@Override
	public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
																	DeleteAccountItemView object) {
		if (visibilityChangedListener != null) {
			visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
		}
		super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
	}

	@Override
	public DeleteAccountItemViewModel_ onVisibilityChanged(
			OnModelVisibilityChangedListener<DeleteAccountItemViewModel_, DeleteAccountItemView> listener) {
		onMutation();
		this.visibilityChangedListener = listener;
		return this;
	}

	@Override
	public DeleteAccountItemViewModel_ clickListener(Function0<Unit> clickListener) {
		assignedAttributes.set(0);
		onMutation();
		this.clickListener = clickListener;
		return this;
	}

	public Function0<Unit> clickListener() {
		return this.clickListener;
	}

	@Override
	public DeleteAccountItemViewModel_ id(long id) {
		super.id(id);
		return this;
	}

	@Override
	public DeleteAccountItemViewModel_ id(Number... ids) {
		super.id(ids);
		return this;
	}

	@Override
	public DeleteAccountItemViewModel_ id(long id1, long id2) {
		super.id(id1, id2);
		return this;
	}

	@Override
	public DeleteAccountItemViewModel_ id(CharSequence key) {
		super.id(key);
		return this;
	}

	@Override
	public DeleteAccountItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
		super.id(key, otherKeys);
		return this;
	}

	@Override
	public DeleteAccountItemViewModel_ id(CharSequence key, long id) {
		super.id(key, id);
		return this;
	}

	@Override
	public DeleteAccountItemViewModel_ layout(int layoutRes) {
		// Chaining with a layout id is refused because buildView always makes the view in code.
		throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
	}

	@Override
	public DeleteAccountItemViewModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeOverride) {
		super.spanSizeOverride(spanSizeOverride);
		return this;
	}

	@Override
	public DeleteAccountItemViewModel_ show() {
		super.show();
		return this;
	}

	@Override
	public DeleteAccountItemViewModel_ show(boolean show) {
		super.show(show);
		return this;
	}

	@Override
	public DeleteAccountItemViewModel_ hide() {
		super.hide();
		return this;
	}

	@Override
	protected int getDefaultLayout() {
		throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
	}

	@Override
	protected int getViewType() {
		// Returns a fixed value rather than one taken from a layout, since getDefaultLayout would
		// throw.
		return 0;
	}

	@Override
	public int getSpanSize(int totalSpanCount, int position, int itemCount) {
		// Always fills the whole row; for example, with totalSpanCount 3 it returns 3.
		return totalSpanCount;
	}

	@Override
	public DeleteAccountItemViewModel_ reset() {
		// Every listener, the callback and the assigned bit are cleared before the base state is
		// reset, so the model can be reused as if it were new.
		boundListener = null;
		unboundListener = null;
		visibilityStateChangedListener = null;
		visibilityChangedListener = null;
		assignedAttributes.clear();
		clickListener = null;
		super.reset();
		return this;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {return true;}
		if (!(o instanceof DeleteAccountItemViewModel_)) {return false;}
		if (!super.equals(o)) {return false;}
		DeleteAccountItemViewModel_ that = (DeleteAccountItemViewModel_) o;
		// Listeners are compared only by whether they are null, so replacing one non-null lambda
		// with another does not make the models differ.
		if ((boundListener == null) != (that.boundListener == null)) {return false;}
		if ((unboundListener == null) != (that.unboundListener == null)) {return false;}
		if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
			return false;
		}
		if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {return false;}
		if ((clickListener == null) != (that.clickListener == null)) {return false;}
		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Each field adds 1 if set and 0 if not. For example, with base hash h and only
		// clickListener set, the result is 31^5·h + 1 = 28629151·h + 1.
		result = 31 * result + (boundListener != null ? 1 : 0);
		result = 31 * result + (unboundListener != null ? 1 : 0);
		result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
		result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
		result = 31 * result + (clickListener != null ? 1 : 0);
		return result;
	}

	@Override
	public String toString() {
		// No fields of this model are listed; only the base class's text follows the empty braces.
		return "DeleteAccountItemViewModel_{" +
				"}" + super.toString();
	}
}
