/*
 * Epoxy model for one full-width list row backed by a FeatureListItemView that is created in code
 * rather than inflated from a layout. It holds a Props value, a Kotlin click callback and four
 * optional lifecycle listeners, and it pushes the values into the view when RecyclerView binds a
 * row. Every setter calls onMutation before changing state, and handlePreBind and handlePostBind
 * check that the state has not changed since the model was added. equals, hashCode and the
 * diff-aware bind compare props by value but compare the callbacks only by whether they are set.
 */
package ru.alrevo.mobile.tradingplatform.featuretoggle.view;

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

public class FeatureListItemViewModel_ extends EpoxyModel<FeatureListItemView>
        implements GeneratedModel<FeatureListItemView>, FeatureListItemViewModelBuilder {
    /**
     * The four listener fields are optional: each is invoked only when non-null, and equals and
     * hashCode look only at whether it is set.
     */
    private OnModelBoundListener<FeatureListItemViewModel_, FeatureListItemView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<FeatureListItemViewModel_, FeatureListItemView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<FeatureListItemViewModel_, FeatureListItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<FeatureListItemViewModel_, FeatureListItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Starts as null, and reset sets it back to null. A null value reaches the view unchanged
     * through setProps.
     */
    private FeatureListItemView.Props props_Props = null;
    private Function1<? super FeatureListItemView.Props, kotlin.Unit> checkedClickListener_Function1 = null;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers the model with the controller. With debug validation on, Epoxy records the
        // model's hash here, and the validate calls compare against that hash later.
        addWithDebugValidation(controller);
    }

    @Override
    public FeatureListItemView buildView(ViewGroup parent) {
        FeatureListItemView view = new FeatureListItemView(parent.getContext());
        // Width matches the parent and height wraps the content; getSpanSize also returns the full
        // span count, so the row fills a whole grid line.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    @SuppressWarnings({ "unchecked", "PointlessBooleanExpression" })
    public void handlePreBind(final EpoxyViewHolder holder, final FeatureListItemView object,
            final int position) {
        // Runs before bind, so a setter called after the model was added is reported before the
        // view shows the changed values.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(FeatureListItemView object) {
        super.bind(object);
        // A full bind writes both values unconditionally, including nulls, so no state from a
        // recycled view's earlier row remains.
        object.setProps(props_Props);
        object.setCheckedClickListener(checkedClickListener_Function1);
    }

    @Override
    @SuppressWarnings({ "unchecked", "PointlessBooleanExpression" })
    public void bind(final FeatureListItemView object, EpoxyModel previousModel) {
        // With no previous model of this class, for example a view last bound by another model
        // type, nothing can be diffed and a full bind is done.
        if (!(previousModel instanceof FeatureListItemViewModel_)) {
            bind(object);
            return;
        }
        FeatureListItemViewModel_ that = (FeatureListItemViewModel_) previousModel;
        super.bind(object);
        // setProps runs when exactly one side is null, or when both are set and not equal.
        // Example: old props null and new props set, so the first term is true and the view
        // updates. Equal props leave the view untouched.
        if ((props_Props == null) != (that.props_Props == null) || (props_Props != null && !props_Props.equals(that.props_Props))) {
            object.setProps(props_Props);
        }
        // Only null versus non-null is compared. Replacing one non-null lambda with another skips
        // this call, and the view keeps the callback it already holds, matching the rule in
        // equals.
        if ((checkedClickListener_Function1 == null) != (that.checkedClickListener_Function1 == null)) {
            object.setCheckedClickListener(checkedClickListener_Function1);
        }
    }

    @Override
    @SuppressWarnings({ "unchecked", "PointlessBooleanExpression" })
    public void handlePostBind(final FeatureListItemView object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            // The bound listener runs before validation, so any model change made inside the
            // listener is also caught by the check below.
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public FeatureListItemViewModel_ onBind(
            OnModelBoundListener<FeatureListItemViewModel_, FeatureListItemView> listener) {
        // onMutation runs before the assignment, so a model that may no longer be changed fails
        // before its state is altered; the other setters follow the same order.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    @SuppressWarnings({ "unchecked", "PointlessBooleanExpression" })
    public void unbind(FeatureListItemView object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            // The unbound listener runs while the view still holds this model's click callback.
            // The callback is cleared afterwards, so a recycled view keeps no reference to it.
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        object.setCheckedClickListener(null);
    }

    @Override
    public FeatureListItemViewModel_ onUnbind(
            OnModelUnboundListener<FeatureListItemViewModel_, FeatureListItemView> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, FeatureListItemView object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            // The caller's listener is notified before Epoxy's own handling in super.
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public FeatureListItemViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<FeatureListItemViewModel_, FeatureListItemView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, FeatureListItemView object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            // Forwards all four visibility measures unchanged, then lets the base class process
            // them.
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public FeatureListItemViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<FeatureListItemViewModel_, FeatureListItemView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    public FeatureListItemViewModel_ props(FeatureListItemView.Props props) {
        onMutation();

        this.props_Props = props;
        return this;
    }

    public FeatureListItemView.Props props() {
        return props_Props;
    }

    public FeatureListItemViewModel_ checkedClickListener(
            Function1<? super FeatureListItemView.Props, kotlin.Unit> checkedClickListener) {
        onMutation();
        this.checkedClickListener_Function1 = checkedClickListener;
        return this;
    }

    public Function1<? super FeatureListItemView.Props, kotlin.Unit> checkedClickListener() {
        return checkedClickListener_Function1;
    }

    public FeatureListItemViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    public FeatureListItemViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    public FeatureListItemViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public FeatureListItemViewModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    public FeatureListItemViewModel_ id(CharSequence key,
            CharSequence... otherKeyParts) {
        super.id(key, otherKeyParts);
        return this;
    }

    public FeatureListItemViewModel_ id(CharSequence key, long otherKeyPart) {
        super.id(key, otherKeyPart);
        return this;
    }

    public FeatureListItemViewModel_ layout(int layoutRes) {
        // Always throws, because buildView constructs the view directly and this model has no
        // layout resource.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public FeatureListItemViewModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public FeatureListItemViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public FeatureListItemViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public FeatureListItemViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Also throws, so no code path can obtain a layout id for this model.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        // A fixed 0 is returned instead of a layout id, because no layout resource exists for this
        // model.
        return 0;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always the full span count, whatever the position or item count, so the row never shares
        // a grid line.
        return totalSpanCount;
    }

    @Override
    public FeatureListItemViewModel_ reset() {
        // Clears every field this class adds before super.reset clears the base state, leaving the
        // model as if newly constructed.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.props_Props = null;
        this.checkedClickListener_Function1 = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FeatureListItemViewModel_)) {
            return false;
        }
        // super.equals covers the base model state, such as the id, before the fields declared
        // here are compared.
        if (!super.equals(o)) {
            return false;
        }
        FeatureListItemViewModel_ that = (FeatureListItemViewModel_) o;
        // Listeners count as equal when both are set or both are absent; two different non-null
        // listeners still match.
        if ((onModelBoundListener_epoxyGeneratedModel == null)
                != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null)
                != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)
                != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null)
                != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Compares props with a null check: both null gives equal, one null gives unequal, and
        // otherwise Props.equals decides.
        if (props_Props != null ? !props_Props.equals(that.props_Props) : that.props_Props != null) {
            return false;
        }
        if ((checkedClickListener_Function1 == null) != (that.checkedClickListener_Function1 == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 or 0, mirroring the presence checks in equals, so equal models hash
        // alike. Example: with base hash h, only onBind set and the rest null, the result is
        // 31^6·h + 31^5 in wrapping int arithmetic.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        // Uses Props.hashCode, which must agree with Props.equals for equal models to hash
        // equally.
        result = 31 * result + (props_Props != null ? props_Props.hashCode() : 0);
        result = 31 * result + (checkedClickListener_Function1 != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only props is printed among this class's fields, followed by the base model's own
        // description.
        return "FeatureListItemViewModel_{"
                + "props_Props=" + props_Props
                + "}" + super.toString();
    }
}
