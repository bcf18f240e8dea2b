/*
 * Wraps a CardExpireDateFieldView as an Epoxy list item. A controller receives the model through
 * addTo, and Epoxy then calls buildView to create the view and handlePreBind, bind and
 * handlePostBind to push the stored props and value-change listener into it. Later, unbind
 * detaches the listener from the view. Every setter calls onMutation before storing its value so
 * the base class can police changes to a model already added. equals and hashCode compare props by
 * value but listeners only by presence, and the partial bind follows the same rule when deciding
 * what to reapply.
 */
package ru.alrevo.money_transaction_form.ui.field.view;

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
import kotlin.jvm.functions.Function2;

import ru.alrevo.money_transaction_form.ui.field.view.entity.FieldProps;

/**
 * Генератор для CardExpireDateFieldView view.
 */
public class CardExpireDateFieldViewModel_ extends EpoxyModel<CardExpireDateFieldView>
        implements GeneratedModel<CardExpireDateFieldView>, CardExpireDateFieldViewModelBuilder {

    /**
     * Optional lifecycle callbacks, called from handlePostBind, unbind and the two visibility
     * hooks respectively; a null field means no call is made.
     */
    private OnModelBoundListener<CardExpireDateFieldViewModel_, CardExpireDateFieldView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<CardExpireDateFieldViewModel_, CardExpireDateFieldView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<CardExpireDateFieldViewModel_, CardExpireDateFieldView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<CardExpireDateFieldViewModel_, CardExpireDateFieldView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Tracks which attributes were set: bit 0 by props(...), bit 1 by valueChangeListener(...);
     * reset clears both.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
    /**
     * Passed unchanged to setProps on a full bind, so an unset model gives the view null props.
     */
    private FieldProps.CardExpireDate props_CardExpireDate = null;
    /**
     * Receives the field's props and a String value; cleared from the view again in unbind.
     */
    private Function2<? super FieldProps, ? super String, Unit> valueChangeListener_Function2 = null;

    @Override
    public void addTo(EpoxyController controller) {
        // Registers with the controller first, then records the model so the later
        // validateStateHasNotChangedSinceAdded calls can detect changes made after adding.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public CardExpireDateFieldView buildView(ViewGroup parent) {
        // The view is constructed in code rather than inflated, which is why layout(int) and
        // getDefaultLayout throw.
        CardExpireDateFieldView v = new CardExpireDateFieldView(parent.getContext());
        // Fills the parent in both directions; margin-capable params let the base class apply
        // margins if any are set.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return v;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, CardExpireDateFieldView object, int position) {
        // Fails before binding if the model was mutated after being added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(CardExpireDateFieldView object) {
        // Full bind: both attributes are always applied, the listener before the props.
        super.bind(object);
        object.setValueChangeListener(valueChangeListener_Function2);
        object.setProps(props_CardExpireDate);
    }

    @Override
    public void bind(CardExpireDateFieldView object, EpoxyModel previousModel) {
        // Partial bind is only possible against a previous model of this class; anything else
        // falls back to the full bind.
        if (!(previousModel instanceof CardExpireDateFieldViewModel_)) {
            bind(object);
            return;
        }
        CardExpireDateFieldViewModel_ that = (CardExpireDateFieldViewModel_) previousModel;
        super.bind(object);
        // Only a switch between null and non-null is pushed; replacing one non-null listener with
        // another leaves the view's listener as it was, matching equals.
        if ((valueChangeListener_Function2 == null) != (that.valueChangeListener_Function2 == null)) {
            object.setValueChangeListener(valueChangeListener_Function2);
        }
        // Null-safe comparison: both null skips the call, while a previous non-null value with a
        // current null one calls setProps(null).
        if (props_CardExpireDate != null ? !props_CardExpireDate.equals(that.props_CardExpireDate)
                : that.props_CardExpireDate != null) {
            object.setProps(props_CardExpireDate);
        }
    }

    @Override
    public void handlePostBind(CardExpireDateFieldView object, int position) {
        // The bound listener runs before the check, so a listener that mutates this model is
        // reported.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public CardExpireDateFieldViewModel_ onBind(
            OnModelBoundListener<CardExpireDateFieldViewModel_, CardExpireDateFieldView> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(CardExpireDateFieldView object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // Cleared after the unbound callback so a recycled view stops reporting edits through this
        // model's listener.
        object.setValueChangeListener(null);
    }

    @Override
    public CardExpireDateFieldViewModel_ onUnbind(
            OnModelUnboundListener<CardExpireDateFieldViewModel_, CardExpireDateFieldView> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, CardExpireDateFieldView object) {
        // The user callback runs before the base class handles the new state.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public CardExpireDateFieldViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<CardExpireDateFieldViewModel_, CardExpireDateFieldView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CardExpireDateFieldView object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public CardExpireDateFieldViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<CardExpireDateFieldViewModel_, CardExpireDateFieldView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public CardExpireDateFieldViewModel_ props(FieldProps.CardExpireDate props) {
        // Marks attribute 0 as assigned before the mutation check and the store.
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.props_CardExpireDate = props;
        return this;
    }

    /**
     * Read-only access to the stored props; does not mark anything as assigned.
     */
    public FieldProps.CardExpireDate props() {
        return props_CardExpireDate;
    }

    @Override
    public CardExpireDateFieldViewModel_ valueChangeListener(Function2<? super FieldProps, ? super String, Unit> valueChangeListener) {
        // Marks attribute 1 as assigned; the view receives the listener on the next bind.
        assignedAttributes_epoxyGeneratedModel.set(1);
        onMutation();
        this.valueChangeListener_Function2 = valueChangeListener;
        return this;
    }

    public Function2<? super FieldProps, ? super String, Unit> valueChangeListener() {
        return valueChangeListener_Function2;
    }

    /**
     * The id overloads forward to the base class and only narrow the return type so chaining keeps
     * this model type.
     */
    @Override
    public CardExpireDateFieldViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CardExpireDateFieldViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public CardExpireDateFieldViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public CardExpireDateFieldViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CardExpireDateFieldViewModel_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public CardExpireDateFieldViewModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public CardExpireDateFieldViewModel_ layout(int layoutRes) {
        // Always throws because the view comes from buildView, not a layout resource.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public CardExpireDateFieldViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    /**
     * show and hide delegate to the base class and return this for chaining.
     */
    @Override
    public CardExpireDateFieldViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public CardExpireDateFieldViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public CardExpireDateFieldViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Throws for the same reason as layout(int): there is no layout resource behind this
        // model.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public CardExpireDateFieldViewModel_ reset() {
        // Returns the model to its unset state: listeners, assigned bits and both attributes are
        // cleared before the base class resets its own fields.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        props_CardExpireDate = null;
        valueChangeListener_Function2 = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CardExpireDateFieldViewModel_)) return false;
        // The base class comparison runs first, so models with different base state are unequal
        // regardless of their attributes.
        if (!super.equals(o)) return false;
        CardExpireDateFieldViewModel_ that = (CardExpireDateFieldViewModel_) o;
        // Listeners are compared only by whether they are set, since two lambdas with the same
        // behaviour are usually distinct objects.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))
            return false;
        if (props_CardExpireDate != null ? !props_CardExpireDate.equals(that.props_CardExpireDate)
                : that.props_CardExpireDate != null)
            return false;
        if ((valueChangeListener_Function2 == null) != (that.valueChangeListener_Function2 == null))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 or 0 to match equals; for example, two models with equal props and
        // different non-null bound listeners produce the same hash.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (props_CardExpireDate != null ? props_CardExpireDate.hashCode() : 0);
        result = 31 * result + (valueChangeListener_Function2 != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Shows only the props, followed by the base class description; listeners are left out.
        return "CardExpireDateFieldViewModel_{" +
                "props_CardExpireDate=" + props_CardExpireDate +
                "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always spans the full row: with totalSpanCount 3 it returns 3, whatever the position.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        // Returns a fixed value because there is no layout id to use as the view type.
        return 0;
    }
}
