/*
 * Epoxy model that creates a MessengerItemView in code, holds its Props and click handler, and
 * applies them to the view when the RecyclerView binds it. A controller sets it up through the
 * builder setters, and each setter calls onMutation before changing a field so Epoxy can see
 * changes made after the model was added. handlePreBind and handlePostBind check that the model
 * did not change between being added and being bound. The diff-based bind(view, previousModel)
 * applies only the attributes that differ from the model bound before, and equals/hashCode define
 * that difference: Props are compared by value, listeners only by whether they are set.
 */
package ru.alrevo.money_transaction_form.ui.bank_transfer_details;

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
import kotlin.jvm.functions.Function1;

public class MessengerItemViewModel_ extends EpoxyModel<MessengerItemView> implements GeneratedModel<MessengerItemView>, MessengerItemViewModelBuilder {
    private OnModelBoundListener<MessengerItemViewModel_, MessengerItemView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<MessengerItemViewModel_, MessengerItemView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<MessengerItemViewModel_, MessengerItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<MessengerItemViewModel_, MessengerItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;

    // Attributes
    private MessengerItemView.Props props_Props;
    /**
     * Compared only by null-ness in equals, hashCode and the diff bind, so replacing one non-null
     * lambda with another does not count as a change.
     */
    private Function1<? super MessengerItemView.Props, Unit> clickListener_Function1;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state at add time, which gives the later validation calls in
        // handlePreBind and handlePostBind something to compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public MessengerItemView buildView(ViewGroup parent) {
        MessengerItemView v = new MessengerItemView(parent.getContext());
        // The view sizes itself to its content in both directions. Margin-capable params let a
        // margin be set on the row.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, MessengerItemView object, int position) {
        // Fails if any setter changed the model after addTo, because the hash recorded at add time
        // would no longer match.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(MessengerItemView object) {
        super.bind(object);
        object.setClickListener(clickListener_Function1);
        object.setProps(props_Props);
    }

    @Override
    public void bind(MessengerItemView object, EpoxyModel previousModel) {
        // If the view was last bound to a different model type, none of its state can be reused,
        // so every attribute is applied in full.
        if (!(previousModel instanceof MessengerItemViewModel_)) {
            bind(object);
            return;
        }
        MessengerItemViewModel_ that = (MessengerItemViewModel_ )previousModel;
        super.bind(object);
        // Re-sets the listener only when it changes from null to set or back. If both models hold
        // different non-null lambdas, the view keeps the one it already has.
        if((clickListener_Function1 == null) != (that.clickListener_Function1 == null)) {
            object.setClickListener(this.clickListener_Function1);
        }
        // Null-safe equality check: an equal Props instance skips setProps. For example, old props
        // P1 and new P2 where P1.equals(P2) leaves the view untouched.
        if (props_Props != null ? !props_Props.equals(that.props_Props) : that.props_Props != null) {
            object.setProps(this.props_Props);
        }
    }

    @Override
    public void handlePostBind(MessengerItemView object, int position) {
        if(onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // Runs after the bound listener, so a listener that changes the model during binding is
        // caught here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public MessengerItemViewModel_ onBind(OnModelBoundListener<MessengerItemViewModel_, MessengerItemView> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(MessengerItemView object) {
        super.unbind(object);
        if(onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // Clearing the handler keeps a recycled view from calling back into a model it no longer
        // shows.
        object.setClickListener(null);
    }

    @Override
    public MessengerItemViewModel_ onUnbind(OnModelUnboundListener<MessengerItemViewModel_, MessengerItemView> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, MessengerItemView object) {
        // The user listener runs before the base class handles the visibility state.
        if(onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public MessengerItemViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MessengerItemViewModel_, MessengerItemView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MessengerItemView object) {
        if(onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public MessengerItemViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<MessengerItemViewModel_, MessengerItemView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Bit 0 is set by props() and bit 1 by clickListener(). reset() clears both.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

    @Override
    public MessengerItemViewModel_ props(MessengerItemView.Props props) {
        this.assignedAttributes_epoxyGeneratedModel.set(0);
        // Called before the field changes, so Epoxy can detect an edit made after the model was
        // added to a controller.
        onMutation();
        this.props_Props = props;
        return this;
    }

    public MessengerItemView.Props props() {
        return this.props_Props;
    }

    @Override
    public MessengerItemViewModel_ clickListener(Function1<? super MessengerItemView.Props, Unit> clickListener) {
        this.assignedAttributes_epoxyGeneratedModel.set(1);
        onMutation();
        this.clickListener_Function1 = clickListener;
        return this;
    }

    public Function1<? super MessengerItemView.Props, Unit> clickListener() {
        return this.clickListener_Function1;
    }

    @Override
    public MessengerItemViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MessengerItemViewModel_ id(Number... listIds) {
        super.id(listIds);
        return this;
    }

    @Override
    public MessengerItemViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public MessengerItemViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public MessengerItemViewModel_ id(CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public MessengerItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }


    @Override
    public MessengerItemViewModel_ layout(int layoutRes) {
        // Views come from buildView(), so a layout resource has no use here and is rejected.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public MessengerItemViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public MessengerItemViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public MessengerItemViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public MessengerItemViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Throws for the same reason as layout(). getViewType is overridden so the base class
        // never asks for this value.
        throw new UnsupportedOperationException(
                "Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public MessengerItemViewModel_ reset() {
        // Returns every listener and attribute to its initial null state before the base class
        // resets its own state, so a reused model keeps nothing from its previous use.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.assignedAttributes_epoxyGeneratedModel.clear();
        this.props_Props = null;
        this.clickListener_Function1 = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MessengerItemViewModel_)) return false;
        if (!super.equals(o)) return false;
        MessengerItemViewModel_ that = (MessengerItemViewModel_) o;
        // Listeners count only by presence: two models that each have an onBind listener compare
        // equal even when the listeners differ.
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
        // Props are the only attribute compared by value, so they alone decide whether a rebind is
        // needed when all listeners match in presence.
        if (props_Props != null ? !props_Props.equals(that.props_Props) : that.props_Props != null) {
            return false;
        }
        if ((clickListener_Function1 == null) != (that.clickListener_Function1 == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // Each listener adds 1 or 0, matching equals. Two models with equal Props and a click
        // handler each produce the same hash even if the lambdas differ.
        _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (props_Props != null ? props_Props.hashCode() : 0);
        _result = 31 * _result + (clickListener_Function1 != null ? 1 : 0);
        return _result;
    }

    @Override
    public String toString() {
        // Prints only the props, since listeners have no useful text form.
        return "MessengerItemViewModel_{" +
                "props_Props=" + props_Props +
                "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always fills the whole row: in a 3-span grid the item takes all 3 spans, whatever its
        // position or the item count.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        // Zero keeps the base implementation, which reads the layout resource, from being used.
        // That path would end in getDefaultLayout's exception.
        return 0;
    }
}
