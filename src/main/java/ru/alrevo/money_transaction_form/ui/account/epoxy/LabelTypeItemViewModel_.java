/*
 * Builds a LabelTypeItemView in code for an Epoxy list and puts a single text attribute, "type",
 * into it when the item is bound. Setters call onMutation, mark the attribute in a bitset and
 * return this, so calls can be chained. Binding against a previous model calls setType only when
 * the text has changed. Optional bound, unbound and visibility listeners are kept in fields and
 * fired from the matching lifecycle hooks. equals and hashCode compare the text, but only whether
 * each listener is present, and diffing relies on this to decide whether an item must be rebound.
 */
package ru.alrevo.money_transaction_form.ui.account.epoxy;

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
public class LabelTypeItemViewModel_ extends EpoxyModel<LabelTypeItemView>
        implements GeneratedModel<LabelTypeItemView>,
        LabelTypeItemViewModelBuilder {

    private OnModelBoundListener<LabelTypeItemViewModel_, LabelTypeItemView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<LabelTypeItemViewModel_, LabelTypeItemView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<LabelTypeItemViewModel_, LabelTypeItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<LabelTypeItemViewModel_, LabelTypeItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 records that one of the type(...) setters has run; reset clears it.
     */
    private final BitSet assignedAttributes = new BitSet(1);
    /**
     * Stores either a CharSequence or a string or plural resource id with format arguments; the
     * text is only resolved when a Context is given, at bind or in getType.
     */
    private StringAttributeData type_StringAttributeData = new StringAttributeData(null);

    public LabelTypeItemViewModel_() {
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Adds the model while recording its state, so handlePreBind and handlePostBind can check
        // that it has not been changed since.
        addWithDebugValidation(controller);
    }

    @Override
    public LabelTypeItemView buildView(ViewGroup parent) {
        LabelTypeItemView labelTypeItemView = new LabelTypeItemView(parent.getContext());
        // The view spans the parent's full width and is only as tall as its content;
        // MarginLayoutParams lets margins be applied later.
        labelTypeItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return labelTypeItemView;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, LabelTypeItemView labelTypeItemView, final int position) {
        // Fails if any setter ran after the model was added to the controller, because a model
        // must stay unchanged once it is added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(LabelTypeItemView labelTypeItemView) {
        super.bind(labelTypeItemView);
        // Resolves resources and format arguments against the view's own context, so plural and
        // formatted text match the current configuration.
        labelTypeItemView.setType(type_StringAttributeData.toString(labelTypeItemView.getContext()));
    }

    @Override
    public void bind(LabelTypeItemView labelTypeItemView, EpoxyModel previousModel) {
        // instanceof is false for null too, so a missing previous model or one of another class
        // gets a full bind.
        if (!(previousModel instanceof LabelTypeItemViewModel_)) {
            bind(labelTypeItemView);
            return;
        }
        LabelTypeItemViewModel_ that = (LabelTypeItemViewModel_) previousModel;
        super.bind(labelTypeItemView);
        // Null-safe comparison of the old and new text. If the previous model held "Cash" and this
        // one holds "Cash", setType is skipped; "Card" against "Cash" calls it.
        if ((type_StringAttributeData != null ? !type_StringAttributeData.equals(that.type_StringAttributeData) : that.type_StringAttributeData != null)) {
            labelTypeItemView.setType(type_StringAttributeData.toString(labelTypeItemView.getContext()));
        }
    }

    @Override
    public void handlePostBind(LabelTypeItemView object, int position) {
        // Runs after bind and before the second check, so a listener that changes this model makes
        // the validation below fail.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public LabelTypeItemViewModel_ onBind(
            OnModelBoundListener<LabelTypeItemViewModel_, LabelTypeItemView> listener) {
        // Each listener setter counts as a mutation, so it falls under the same rule that an added
        // model must not change.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(LabelTypeItemView object) {
        super.unbind(object);
        // super.unbind runs first, and the listener is then told the view has been released.
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public LabelTypeItemViewModel_ onUnbind(
            OnModelUnboundListener<LabelTypeItemViewModel_, LabelTypeItemView> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, LabelTypeItemView object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            // The listener is notified before the superclass handles the state change; the order
            // is the reverse of unbind.
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public LabelTypeItemViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<LabelTypeItemViewModel_, LabelTypeItemView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, LabelTypeItemView object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public LabelTypeItemViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<LabelTypeItemViewModel_, LabelTypeItemView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Resolves the text the same way bind does, so it returns what would be shown, for the given
     * context.
     */
    public CharSequence getType(Context context) {
        return type_StringAttributeData.toString(context);
    }

    @Override
    public LabelTypeItemViewModel_ type(CharSequence type) {
        onMutation();
        // Each type setter marks bit 0 before storing the value, whichever form of the value is
        // used.
        assignedAttributes.set(0);
        this.type_StringAttributeData.setValue(type);
        return this;
    }

    @Override
    public LabelTypeItemViewModel_ type(int stringRes) {
        onMutation();
        assignedAttributes.set(0);
        this.type_StringAttributeData.setValue(stringRes);
        return this;
    }

    @Override
    public LabelTypeItemViewModel_ type(int stringRes, Object... formatArgs) {
        onMutation();
        assignedAttributes.set(0);
        // The format arguments are kept and applied only when the text is resolved, not at this
        // call.
        this.type_StringAttributeData.setValue(stringRes, formatArgs);
        return this;
    }

    @Override
    public LabelTypeItemViewModel_ typeQuantityRes(int pluralRes, int quantity,
            Object... formatArgs) {
        onMutation();
        assignedAttributes.set(0);
        // The quantity chooses the plural form and formatArgs fill it, all at resolve time; for
        // example quantity 1 and quantity 5 can produce different strings.
        this.type_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    @Override
    public LabelTypeItemViewModel_ id(long id) {
        // Each id overload delegates to the superclass and returns this typed as the subclass, so
        // chained builder calls keep access to type(...).
        super.id(id);
        return this;
    }

    @Override
    public LabelTypeItemViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public LabelTypeItemViewModel_ id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public LabelTypeItemViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public LabelTypeItemViewModel_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public LabelTypeItemViewModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public LabelTypeItemViewModel_ layout(int viewRes) {
        // This view is built in buildView, so supplying a layout resource is always rejected.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public LabelTypeItemViewModel_ spanSizeOverride(
            SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public LabelTypeItemViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public LabelTypeItemViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public LabelTypeItemViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public LabelTypeItemViewModel_ reset() {
        // Returns the model to its constructor state: no listeners, no assigned attributes and an
        // empty text holder.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes.clear();
        // A new holder is created instead of clearing the old one, which leaves the default value
        // null, as in the field initializer.
        this.type_StringAttributeData = new StringAttributeData(null);
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LabelTypeItemViewModel_)) return false;
        // The superclass compares its own state first, such as the id, before the fields below are
        // checked.
        if (!super.equals(o)) return false;

        LabelTypeItemViewModel_ that = (LabelTypeItemViewModel_) o;
        // Listeners are compared only by whether they are set, so replacing one lambda with
        // another does not make two models unequal and does not force a rebind.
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
        // Two models whose text was set in different ways, for example a literal against a
        // resource id, are compared by StringAttributeData's own equality.
        if ((type_StringAttributeData != null ? !type_StringAttributeData.equals(that.type_StringAttributeData) : that.type_StringAttributeData != null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 or 0, matching equals, so models that are equal always produce the
        // same hash.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (type_StringAttributeData != null ? type_StringAttributeData.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LabelTypeItemViewModel_{" +
                "type_StringAttributeData=" + type_StringAttributeData +
                "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The item always takes the whole row in a grid; with totalSpanCount 3 it spans 3 columns,
        // whatever its position.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        // Returns 0 instead of a layout resource id, in line with getDefaultLayout being
        // unsupported for this model.
        return 0;
    }
}
