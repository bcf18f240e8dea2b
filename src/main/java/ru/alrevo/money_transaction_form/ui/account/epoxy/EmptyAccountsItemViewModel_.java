/*
 * Describes to an Epoxy controller one full-width list row showing an EmptyAccountsItemView, which
 * is built in code rather than inflated from a layout and takes an optional click callback. The
 * controller adds the model, buildView creates the view, each bind pushes the callback into the
 * view, and unbind clears it. Every setter calls onMutation before it stores its value, so a
 * change made after the model was added is caught by the checks in handlePreBind and
 * handlePostBind. equals and hashCode look only at whether each callback and listener is present,
 * so two models whose callbacks differ but are both non-null compare equal.
 */
package ru.alrevo.money_transaction_form.ui.account.epoxy;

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

public class EmptyAccountsItemViewModel_ extends EpoxyModel<EmptyAccountsItemView>
        implements GeneratedModel<EmptyAccountsItemView>, EmptyAccountsItemViewModelBuilder {
    private OnModelBoundListener<EmptyAccountsItemViewModel_, EmptyAccountsItemView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<EmptyAccountsItemViewModel_, EmptyAccountsItemView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<EmptyAccountsItemViewModel_, EmptyAccountsItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<EmptyAccountsItemViewModel_, EmptyAccountsItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 is set by clickListener(...) and cleared by reset().
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);
    /**
     * While this stays null, each full bind hands the view a null listener.
     */
    private Function0<Unit> clickListener_Function0 = null;


    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo registers the model with the controller, and addWithDebugValidation then
        // lets the controller check that the model is not changed after being added.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    protected int getDefaultLayout() {
        // The view comes only from buildView, so any attempt to fall back on a layout resource
        // fails at once instead of inflating something.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public EmptyAccountsItemView buildView(ViewGroup parent) {
        EmptyAccountsItemView v = new EmptyAccountsItemView(parent.getContext());
        // MATCH_PARENT width with WRAP_CONTENT height makes the row span the list and size its
        // height to the view's content.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final EmptyAccountsItemView object,
            final int position) {
        // Throws if a setter ran between addTo and this bind, with position identifying the
        // offending item.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
        
    }

    @Override
    public void bind(EmptyAccountsItemView object) {
        super.bind(object);
        // A full bind always pushes the callback, null included, so a recycled view never keeps
        // one from an earlier item.
        object.setClickListener(clickListener_Function0);
    }

    @Override
    public void bind(EmptyAccountsItemView object, EpoxyModel previousModel) {
        // A previous model of another type gives nothing to diff against, so the full bind runs
        // instead.
        if (!(previousModel instanceof EmptyAccountsItemViewModel_)) {
            bind(object);
            return;
        }
        EmptyAccountsItemViewModel_ that = (EmptyAccountsItemViewModel_) previousModel;
        super.bind(object);
        // The callback is re-sent only when its null-ness differs from the previous model's, which
        // is the same test equals applies to this field.
        if ((clickListener_Function0 == null) != (that.clickListener_Function0 == null)) {
            object.setClickListener(clickListener_Function0);
        }
    }

    @Override
    public void handlePostBind(EmptyAccountsItemView object, int position) {
        // The bound listener runs before the check below, so a listener that changes the model
        // also triggers the "changed during the bind call" error.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs after every bind, once listeners and validation are done.
        object.useProp();
    }

    @Override
    public EmptyAccountsItemViewModel_ onBind(
            OnModelBoundListener<EmptyAccountsItemViewModel_, EmptyAccountsItemView> onModelBoundListener) {
        // onMutation comes before the assignment in each setter, so a change to a model that is
        // already added is reported before it takes effect.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override
    public void unbind(EmptyAccountsItemView object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // Clearing the callback on unbind drops the view's reference to this model's listener
        // before the view is reused.
        object.setClickListener(null);
    }

    @Override
    public EmptyAccountsItemViewModel_ onUnbind(
            OnModelUnboundListener<EmptyAccountsItemViewModel_, EmptyAccountsItemView> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, EmptyAccountsItemView object) {
        // The listener is told about the new state before the base class handles it.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public EmptyAccountsItemViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<EmptyAccountsItemViewModel_, EmptyAccountsItemView> onModelVisibilityStateChangedListener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, EmptyAccountsItemView object) {
        // All four measurements are passed through unchanged, the percentages first and then the
        // pixel sizes.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public EmptyAccountsItemViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<EmptyAccountsItemViewModel_, EmptyAccountsItemView> onModelVisibilityChangedListener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
        return this;
    }

    public Function0<Unit> clickListener() {
        return clickListener_Function0;
    }

    @Override
    public EmptyAccountsItemViewModel_ clickListener(Function0<Unit> clickListener) {
        // Marks the attribute as assigned, then reports the mutation, then stores the value; null
        // is accepted and later sent to the view as is.
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.clickListener_Function0 = clickListener;
        return this;
    }

    @Override
    public EmptyAccountsItemViewModel_ id(long id) {
        // Each id overload delegates to the base class and only narrows the return type so calls
        // can keep chaining.
        super.id(id);
        return this;
    }

    @Override
    public EmptyAccountsItemViewModel_ id(Number... _epoxyIdHashCodeSet) {
        super.id(_epoxyIdHashCodeSet);
        return this;
    }

    @Override
    public EmptyAccountsItemViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public EmptyAccountsItemViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EmptyAccountsItemViewModel_ id(CharSequence key1, CharSequence... key2s) {
        super.id(key1, key2s);
        return this;
    }

    @Override
    public EmptyAccountsItemViewModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public EmptyAccountsItemViewModel_ layout(int layoutRes) {
        // Fails for the same reason as getDefaultLayout: this model has no layout resource to
        // choose.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public EmptyAccountsItemViewModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        // The callback is stored by the base class; getSpanSize below is overridden here.
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public EmptyAccountsItemViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public EmptyAccountsItemViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EmptyAccountsItemViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public EmptyAccountsItemViewModel_ reset() {
        // Returns the model to its freshly built state: all four listeners, the assigned-attribute
        // bits and the callback are cleared before the base class resets its own state.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.assignedAttributes_epoxyGeneratedModel.clear();
        this.clickListener_Function0 = null;
        super.reset();
        return this;
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // The row always fills a grid line; with spanCount 3 it takes all 3 columns whatever its
        // position or the item count.
        return spanCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EmptyAccountsItemViewModel_)) return false;
        if (!super.equals(o)) return false;
        EmptyAccountsItemViewModel_ that = (EmptyAccountsItemViewModel_) o;
        // Only presence is compared, never identity, because listener objects are often recreated
        // on each build and would otherwise make every rebuild look like a change.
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
        if ((clickListener_Function0 == null) != (that.clickListener_Function0 == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each present listener adds 1 at its step; with only the click callback set and base hash
        // s, the result is s·31^5 + 1.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (clickListener_Function0 != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // No attribute values are printed; the base class text follows the empty braces.
        return "EmptyAccountsItemViewModel_{}" + super.toString();
    }

    @Override
    protected int getViewType() {
        // Fixed at 0 because there is no layout id to use as the view type; RecyclerView only
        // reuses views between items that report the same view type.
        return 0;
    }
}
