/*
 * Describes one full-width leverage row in an Epoxy list. It stores the row's Props, a click
 * callback and four optional lifecycle listeners, builds a LeverageItemView in code, and pushes
 * the stored values into that view when binding. Every setter calls onMutation before writing, so
 * the base class can catch changes made after the model was added to a controller. handlePreBind
 * and handlePostBind check the state again around each bind. equals and hashCode compare Props by
 * value, but compare the listeners and the click callback only by whether they are set, and the
 * diffing bind follows the same rule to decide what to skip.
 */
package ru.alrevo.mobile.tradingplatform.ui.account.leverage.view;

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

public class LeverageItemViewModel_ extends EpoxyModel<LeverageItemView>
        implements GeneratedModel<LeverageItemView>, LeverageItemViewModelBuilder {
    /**
     * Each listener field starts null and stays null unless its setter is called, and every place
     * that invokes a listener checks for null first.
     */
    private OnModelBoundListener<LeverageItemViewModel_, LeverageItemView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<LeverageItemViewModel_, LeverageItemView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<LeverageItemViewModel_, LeverageItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<LeverageItemViewModel_, LeverageItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Props and the click callback are the only values pushed into the view, and either may be
     * null.
     */
    private LeverageItemView.Props props_Props;
    private Function1<? super LeverageItemView.Props, Unit> clickListener_Function1;

    public LeverageItemViewModel_() {
        super();
        this.props_Props = null;
        this.clickListener_Function1 = null;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // After the base class registers the model, this runs validation of the model's state at
        // the moment it is added.
        addWithDebugValidation(controller);
    }

    @Override
    public LeverageItemView buildView(ViewGroup parent) {
        // The row view is built in code rather than inflated, which is why getDefaultLayout and
        // layout both throw.
        LeverageItemView leverageItemView = new LeverageItemView(parent.getContext());
        // Takes the parent's full width, with height sized by content, and MarginLayoutParams lets
        // margins be applied to the row.
        leverageItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return leverageItemView;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final LeverageItemView view,
            final int position) {
        // Fails with this message if the model was changed after being added and before this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(LeverageItemView object) {
        super.bind(object);
        // Both values are set on every full bind, even when null, so a recycled view cannot keep
        // the previous row's callback or props.
        object.setClickListener(clickListener_Function1);
        object.setProps(props_Props);
    }

    /**
     * bind an attribute diff for this model
     */
    @Override
    @SuppressWarnings("unchecked")
    public void bind(LeverageItemView object, EpoxyModel previousModel)  {
        // With no previous model of this type there is nothing to diff against, so this falls back
        // to the full bind.
        if (!(previousModel instanceof LeverageItemViewModel_)) {
            bind(object);
            return;
        }
        LeverageItemViewModel_ that = (LeverageItemViewModel_) previousModel;
        super.bind(object);
        // The callback is compared only by presence, the same as in equals. For example, old null
        // and new set gives true != false, so the setter runs; two different non-null callbacks
        // give false == false, and this step is skipped.
        if ((this.clickListener_Function1 == null) != (that.clickListener_Function1 == null)) {
            object.setClickListener(clickListener_Function1);
        }
        // Props are pushed only when they differ by equals. If both are null nothing happens. If
        // the new value is null but the old was set, the else branch calls setProps(null) to clear
        // the view.
        if (this.props_Props != null) {
            if (!this.props_Props.equals(that.props_Props)) {
                object.setProps(props_Props);
            }
        } else if (that.props_Props != null) {
            object.setProps(props_Props);
        }
    }

    @Override
    public void handlePostBind(final LeverageItemView object, int position) {
        // The bound listener runs before the state check, so the check also covers changes made
        // from inside the listener.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * A listener that will be called when the model is bound to a view.
     */
    @Override
    public LeverageItemViewModel_ onBind(
            OnModelBoundListener<LeverageItemViewModel_, LeverageItemView> listener) {
        // Each setter calls onMutation before assigning, so a change to a model that is already
        // added is reported instead of silently changing what was bound.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(LeverageItemView object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // Only the click callback is cleared on unbind. Props stay on the view until the next bind
        // overwrites them.
        object.setClickListener(null);
    }

    /**
     * A listener that will be called when the model is unbound from a view.
     */
    @Override
    public LeverageItemViewModel_ onUnbind(
            OnModelUnboundListener<LeverageItemViewModel_, LeverageItemView> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, LeverageItemView object) {
        // The custom listener is notified before the base class handles the same visibility event.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * A listener that will be called when the model's bound view has a visibility state change event.
     */
    @Override
    public LeverageItemViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<LeverageItemViewModel_, LeverageItemView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, LeverageItemView object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            // As with the state event, the listener sees the percentages and pixel sizes before
            // the base class does.
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    /**
     * A listener that will be called when the model's bound view changes its visibility on the screen.
     */
    @Override
    public LeverageItemViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<LeverageItemViewModel_, LeverageItemView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public LeverageItemViewModel_ props(LeverageItemView.Props props) {
        onMutation();
        this.props_Props = props;
        return this;
    }

    /**
     * Returns the stored reference, which may be null until props(...) is called.
     */
    public LeverageItemView.Props props() {
        return this.props_Props;
    }

    @Override
    public LeverageItemViewModel_ clickListener(
            Function1<? super LeverageItemView.Props, Unit> clickListener) {
        onMutation();
        this.clickListener_Function1 = clickListener;
        return this;
    }

    public Function1<? super LeverageItemView.Props, Unit> clickListener() {
        return this.clickListener_Function1;
    }

    @Override
    protected int getDefaultLayout() {
        // There is no layout resource for this model, because buildView creates the view directly.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public LeverageItemViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public LeverageItemViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public LeverageItemViewModel_ id(long id, long id2) {
        super.id(id, id2);
        return this;
    }

    @Override
    public LeverageItemViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public LeverageItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public LeverageItemViewModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public LeverageItemViewModel_ layout(int layoutRes) {
        // Refuses any layout resource for the same reason as getDefaultLayout.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public LeverageItemViewModel_ spanSizeOverride(
            SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public LeverageItemViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public LeverageItemViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public LeverageItemViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public LeverageItemViewModel_ reset() {
        // Clears every field owned by this model, then lets the base class reset its own state,
        // such as the id and visibility.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.props_Props = null;
        this.clickListener_Function1 = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LeverageItemViewModel_)) return false;
        if (!super.equals(o)) return false;
        LeverageItemViewModel_ that = (LeverageItemViewModel_) o;
        // Listeners count only as set or unset, so two models that differ only in which non-null
        // listener they hold compare equal.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) { return false;}
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) { return false;}
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) { return false;}
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) { return false;}
        // Props are compared by value with null handling: both null passes, and exactly one null
        // fails.
        if (this.props_Props != null) {
            if (!this.props_Props.equals(that.props_Props)) return false;
        } else if (that.props_Props != null) { return false; }
        return (this.clickListener_Function1 == null) == (that.clickListener_Function1 == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals: each step multiplies by 31 and adds 1 or 0 for a set or unset listener.
        // Props add their own hash, and null props add 0. Models that are equal therefore share a
        // hash.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (props_Props != null ? props_Props.hashCode() : 0);
        result = 31 * result + (clickListener_Function1 != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only props appear in the text, and listeners and the callback are left out.
        return "LeverageItemViewModel_{" +
                "props_Props=" + props_Props +
                "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the whole span count makes the row fill a full line in a grid, whatever the
        // position or item count.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        // Overrides the base view type, which would otherwise come from a layout resource that
        // this model does not have.
        return 0;
    }
}
