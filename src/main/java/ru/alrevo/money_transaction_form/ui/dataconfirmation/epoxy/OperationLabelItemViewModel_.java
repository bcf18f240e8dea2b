/*
 * Model for one text row of the data confirmation list; its view is built in code at full width
 * and wrapped height, not from a layout resource. A caller fills it through chained setters, from
 * plain text or from string or plural resources, with optional listeners, and adds it to an
 * EpoxyController, which records its state. Binding resolves the text against the view's context.
 * Every setter reports a mutation, so a change after the add is caught. Equality and hash cover
 * the text and which listeners are set, and they drive list diffing.
 */
package ru.alrevo.money_transaction_form.ui.dataconfirmation.epoxy;

import android.content.Context;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;

import java.util.BitSet;

/**
 * Generated file. Do not modify!
 */
public class OperationLabelItemViewModel_ extends EpoxyModel<OperationLabelItemView>
        implements GeneratedModel<OperationLabelItemView>,
        OperationLabelItemViewModelBuilder {

    /**
     * The four listeners are optional; each callback site checks for null before calling, and
     * equality looks only at whether each one is set.
     */
    private OnModelBoundListener<OperationLabelItemViewModel_, OperationLabelItemView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<OperationLabelItemViewModel_, OperationLabelItemView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<OperationLabelItemViewModel_, OperationLabelItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<OperationLabelItemViewModel_, OperationLabelItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private final BitSet assignedAttributes = new BitSet(1);
    /**
     * Holds the text either as a char sequence or as a string or plural resource with format
     * arguments, resolved only once a context is known; it is created with a null default.
     */
    private StringAttributeData value_StringAttributeData = new StringAttributeData(null);

    public OperationLabelItemViewModel_() {
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The base call registers the model, and the debug validation that follows records its
        // state so later checks can tell whether it changed after this point.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public OperationLabelItemView buildView(ViewGroup parent) {
        // The view gets the parent's context, and margin layout parameters let margins set on the
        // row take effect.
        OperationLabelItemView operationLabelItemView = new OperationLabelItemView(parent.getContext());
        operationLabelItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return operationLabelItemView;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, OperationLabelItemView operationLabelItemView, final int position) {
        // Fails when any setter changed the model after it was added to the controller, since the
        // list was diffed on the state seen at add time.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(OperationLabelItemView operationLabelItemView) {
        super.bind(operationLabelItemView);
        // The text is resolved here against the view's own context, so a resource id set on the
        // model becomes its string only at bind time.
        operationLabelItemView.setValue(value_StringAttributeData.toString(operationLabelItemView.getContext()));
    }

    @Override
    public void bind(OperationLabelItemView operationLabelItemView, EpoxyModel previousModel) {
        // When the view last showed a model of another type there is nothing to compare, so the
        // whole model is bound.
        if (!(previousModel instanceof OperationLabelItemViewModel_)) {
            bind(operationLabelItemView);
            return;
        }
        OperationLabelItemViewModel_ that = (OperationLabelItemViewModel_) previousModel;
        super.bind(operationLabelItemView);
        // Only a changed text is pushed to the view, and the null-safe compare also covers a
        // missing holder on either side; for example, rebinding an unchanged label after a diff
        // leaves the view untouched.
        if ((value_StringAttributeData != null ? !value_StringAttributeData.equals(that.value_StringAttributeData) : that.value_StringAttributeData != null)) {
            operationLabelItemView.setValue(value_StringAttributeData.toString(operationLabelItemView.getContext()));
        }
    }

    @Override
    public void handlePostBind(OperationLabelItemView object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            // The bound listener runs after the view is fully bound and gets the adapter position;
            // the check that follows catches a listener that alters this model.
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public OperationLabelItemViewModel_ onBind(
            OnModelBoundListener<OperationLabelItemViewModel_, OperationLabelItemView> listener) {
        // Setting a listener counts as a mutation, like setting value, and is subject to the same
        // after-add check.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(OperationLabelItemView object) {
        // The base unbind runs first and the listener after it, the reverse of the two visibility
        // callbacks below.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public OperationLabelItemViewModel_ onUnbind(
            OnModelUnboundListener<OperationLabelItemViewModel_, OperationLabelItemView> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, OperationLabelItemView object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public OperationLabelItemViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<OperationLabelItemViewModel_, OperationLabelItemView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, OperationLabelItemView object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public OperationLabelItemViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<OperationLabelItemViewModel_, OperationLabelItemView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Resolves the text the same way bind does, and needs a context because the value may be a
     * resource id.
     */
    public CharSequence getValue(Context context) {
        return value_StringAttributeData.toString(context);
    }

    @Override
    public OperationLabelItemViewModel_ value(CharSequence value) {
        onMutation();
        // Bit 0 records that value was set through any overload. reset clears it.
        assignedAttributes.set(0);
        this.value_StringAttributeData.setValue(value);
        return this;
    }

    @Override
    public OperationLabelItemViewModel_ value(int stringRes) {
        onMutation();
        assignedAttributes.set(0);
        this.value_StringAttributeData.setValue(stringRes);
        return this;
    }

    @Override
    public OperationLabelItemViewModel_ value(int stringRes, Object... formatArgs) {
        // The format arguments are kept with the id and applied only when the text is resolved.
        onMutation();
        assignedAttributes.set(0);
        this.value_StringAttributeData.setValue(stringRes, formatArgs);
        return this;
    }

    @Override
    public OperationLabelItemViewModel_ valueQuantityRes(int pluralRes, int quantity,
            Object... formatArgs) {
        // The quantity picks the plural form, for example quantity 1 can select a different form
        // than quantity 5 depending on the language, and the format arguments then fill it in.
        onMutation();
        assignedAttributes.set(0);
        this.value_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    @Override
    public OperationLabelItemViewModel_ id(long id) {
        // Each id overload only forwards to the base model and returns this typed as the concrete
        // model, so a chain keeps the model's own setters in reach.
        super.id(id);
        return this;
    }

    @Override
    public OperationLabelItemViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public OperationLabelItemViewModel_ id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public OperationLabelItemViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public OperationLabelItemViewModel_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public OperationLabelItemViewModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public OperationLabelItemViewModel_ layout(int viewRes) {
        // The view comes from buildView, so there is no layout resource to set; this call always
        // throws.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public OperationLabelItemViewModel_ spanSizeOverride(
            SpanSizeOverrideCallback spanSizeOverrideCallback) {
        // A set override takes the place of getSpanSize below when the list asks for this row's
        // span.
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public OperationLabelItemViewModel_ show() {
        // show, show(boolean) and hide change whether the row is shown, which base equality
        // includes, so they count as changes too.
        super.show();
        return this;
    }

    @Override
    public OperationLabelItemViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public OperationLabelItemViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public OperationLabelItemViewModel_ reset() {
        // Returns the model to its unset state so it can be filled anew: listeners and the set bit
        // are cleared and a fresh text holder replaces the old one, before the base model resets
        // its own state.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes.clear();
        this.value_StringAttributeData = new StringAttributeData(null);
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OperationLabelItemViewModel_)) return false;
        // The base check compares id, view type and shown state first, so a mismatch there ends
        // the comparison before the field checks.
        if (!super.equals(o)) return false;

        OperationLabelItemViewModel_ that = (OperationLabelItemViewModel_) o;
        // Listeners count only as set or unset, so a new but equivalent lambda in each build does
        // not make every row differ and rebind.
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
        if ((value_StringAttributeData != null ? !value_StringAttributeData.equals(that.value_StringAttributeData) : that.value_StringAttributeData != null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Hash matches equals, with each listener adding 1 if set and 0 if not: with base hash h
        // and only the bound listener set, this step gives 31*h + 1 and the next gives 961*h + 31.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (value_StringAttributeData != null ? value_StringAttributeData.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OperationLabelItemViewModel_{" +
                "value_StringAttributeData=" + value_StringAttributeData +
                "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row takes the full width of a grid, for example 2 of 2 spans, unless an override was
        // set.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        // Zero leaves the view type to the adapter, which then keys it by model class, as there is
        // no layout id to use.
        return 0;
    }
}
