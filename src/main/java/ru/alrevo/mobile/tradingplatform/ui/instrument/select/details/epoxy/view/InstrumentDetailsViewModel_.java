/*
 * Describes one full-width instrument details row for an Epoxy list. It creates an
 * InstrumentDetailsView in code, stores an expanded flag, the view props and an expand-click
 * callback, and pushes these onto the view when the list binds it. The value setters and the four
 * lifecycle-listener setters call onMutation first and return this, so a chain of calls configures
 * the model before it is added to a controller. Binding either sets everything or, given the
 * previous model for the same row, only what differs. equals and hashCode use the same field
 * comparisons, so list diffing and the partial bind agree on what counts as a change.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrument.select.details.epoxy.view;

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
 *  Epoxy model for instrument details view.
 */
public class InstrumentDetailsViewModel_ extends EpoxyModel<InstrumentDetailsView>
        implements GeneratedModel<InstrumentDetailsView>, InstrumentDetailsViewModelBuilder {

    /**
     * Optional lifecycle callbacks; each is invoked only when non-null, and equality looks only at
     * whether one is set, never at which instance it is.
     */
    private OnModelBoundListener<InstrumentDetailsViewModel_, InstrumentDetailsView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<InstrumentDetailsViewModel_, InstrumentDetailsView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<InstrumentDetailsViewModel_, InstrumentDetailsView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<InstrumentDetailsViewModel_, InstrumentDetailsView> onModelVisibilityChangedListener_epoxyGeneratedModel;

    public InstrumentDetailsViewModel_() {
    }

    /**
     * Adds through Epoxy first, then hands the model to Epoxy's debug validation, which the
     * pre-bind and post-bind state checks below depend on.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Nullable: bind and equals compare it null-safely, so null and FALSE count as different
     * values and a switch between them is pushed to the view.
     */
    private Boolean expanded_Boolean = null;

    private InstrumentDetailsView.Props props_Props = null;

    /**
     * Compared only by being null or not, both in the partial bind and in equals and hashCode.
     */
    private Function1<? super String, Unit> onExpandClickListener_Function1 = null;

    /**
     * The view is built in code rather than inflated: it is as wide as the parent and as tall as
     * its content, and margin-capable params let margins be applied later.
     */
    @Override
    public InstrumentDetailsView buildView(ViewGroup parent) {
        InstrumentDetailsView v = new InstrumentDetailsView(parent.getContext());
        v.setLayoutParams(
        new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
        }

    /**
     * Runs before binding and fails if the model's state differs from what it was when added to
     * the controller.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, InstrumentDetailsView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Full bind: all three values are set, nulls included, so a recycled view keeps nothing from
     * the row it showed before.
     */
    @Override
    public void bind(InstrumentDetailsView object) {
        super.bind(object);
        object.setExpanded(expanded_Boolean);
        object.setProps(props_Props);
        object.setOnExpandClickListener(onExpandClickListener_Function1);
    }

    /**
     * Partial bind, used when Epoxy supplies the previous model for this position; any other model
     * type falls back to a full bind. Expanded and props are pushed only when equals says they
     * differ, e.g. old expanded TRUE, new TRUE and equal props means only super.bind runs. The
     * click listener is pushed only when it switches between null and non-null.
     */
    @Override
    public void bind(InstrumentDetailsView object, EpoxyModel previousModel) {
        if (!(previousModel instanceof InstrumentDetailsViewModel_)) {
            bind(object);
            return;
        }
        InstrumentDetailsViewModel_ that = (InstrumentDetailsViewModel_) previousModel;
        super.bind(object);
        if ((expanded_Boolean != null ? !expanded_Boolean.equals(that.expanded_Boolean) : that.expanded_Boolean != null)) {
            object.setExpanded(expanded_Boolean);
        }
        if ((props_Props != null ? !props_Props.equals(that.props_Props) : that.props_Props != null)) {
            object.setProps(props_Props);
        }
        if ((onExpandClickListener_Function1 == null) != (that.onExpandClickListener_Function1 == null)) {
            object.setOnExpandClickListener(onExpandClickListener_Function1);
        }
    }

    /**
     * The bound listener runs before the second state check, so a listener that changes the model
     * during bind is caught by that check.
     */
    @Override
    public void handlePostBind(InstrumentDetailsView object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public InstrumentDetailsViewModel_ onBind(OnModelBoundListener<InstrumentDetailsViewModel_, InstrumentDetailsView> onModelBoundListener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    /**
     * The unbound listener still sees the view with its click callback set; clearing the callback
     * afterwards keeps a recycled view from calling back into this row.
     */
    @Override
    public void unbind(InstrumentDetailsView object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        object.setOnExpandClickListener(null);
    }

    @Override
    public InstrumentDetailsViewModel_ onUnbind(OnModelUnboundListener<InstrumentDetailsViewModel_, InstrumentDetailsView> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    /**
     * The user listener runs first, then Epoxy's own handling; onVisibilityChanged below keeps the
     * same order.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, InstrumentDetailsView object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public InstrumentDetailsViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<InstrumentDetailsViewModel_, InstrumentDetailsView> onModelVisibilityStateChangedListener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, InstrumentDetailsView object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public InstrumentDetailsViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<InstrumentDetailsViewModel_, InstrumentDetailsView> onModelVisibilityChangedListener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
        return this;
    }

    /**
     * sets expanded
     *
     * @param nullable true = expanded, false = not expanded
     */
    @Override
    public InstrumentDetailsViewModel_ expanded(Boolean nullable) {
        // onMutation runs before the write, so a change to a model already added to a controller
        // is rejected before any field is touched.
        onMutation();
        this.expanded_Boolean = nullable;
        return this;
    }

    public Boolean expanded() {
        return expanded_Boolean;
    }

    /**
     * sets props
     *
     * @param props props for setup view
     */
    @Override
    public InstrumentDetailsViewModel_ props(InstrumentDetailsView.Props props) {
        onMutation();
        this.props_Props = props;
        return this;
    }

    public InstrumentDetailsView.Props props() {
        return props_Props;
    }

    /**
     * sets onExpandClickListener
     *
     * @param onExpandClickListener on expanded click listener
     */
    @Override
    public InstrumentDetailsViewModel_ onExpandClickListener(Function1<? super String, Unit> onExpandClickListener) {
        onMutation();
        this.onExpandClickListener_Function1 = onExpandClickListener;
        return this;
    }

    public Function1<? super String, Unit> onExpandClickListener() {
        return onExpandClickListener_Function1;
    }

    @Override
    public InstrumentDetailsViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public InstrumentDetailsViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public InstrumentDetailsViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public InstrumentDetailsViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public InstrumentDetailsViewModel_ id(CharSequence key, CharSequence... keys) {
        super.id(key, keys);
        return this;
    }

    @Override
    public InstrumentDetailsViewModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * Both layout hooks throw because the view comes only from buildView and no layout resource
     * exists for it.
     */
    @Override
    public InstrumentDetailsViewModel_ layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public InstrumentDetailsViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    /**
     * Always spans the whole row regardless of position or item count; e.g. in a grid of 3 spans
     * this returns 3.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public InstrumentDetailsViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public InstrumentDetailsViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public InstrumentDetailsViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Returns 0 rather than a layout id, since this model has no layout resource.
     */
    @Override
    protected int getViewType() {
        return 0;
    }

    /**
     * Clears every listener and value back to null, then resets the base model state, leaving the
     * model as freshly constructed.
     */
    @Override
    public InstrumentDetailsViewModel_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        expanded_Boolean = null;
        props_Props = null;
        onExpandClickListener_Function1 = null;
        super.reset();
        return this;
    }

    /**
     * Uses the same comparisons as the partial bind: values by equals, listeners only by presence.
     * For example, two models with the same id, expanded TRUE, equal props and different non-null
     * click listeners are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InstrumentDetailsViewModel_)) return false;
        if (!super.equals(o)) return false;
        InstrumentDetailsViewModel_ that = (InstrumentDetailsViewModel_) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))
            return false;
        if (expanded_Boolean != null ? !expanded_Boolean.equals(that.expanded_Boolean) : that.expanded_Boolean != null)
            return false;
        if (props_Props != null ? !props_Props.equals(that.props_Props) : that.props_Props != null)
            return false;
        if ((onExpandClickListener_Function1 == null) != (that.onExpandClickListener_Function1 == null))
            return false;
        return true;
    }

    /**
     * Mirrors equals: each listener contributes 1 or 0 before the next multiply by 31, so models
     * that are equal by equals always get the same hash.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (expanded_Boolean != null ? expanded_Boolean.hashCode() : 0);
        result = 31 * result + (props_Props != null ? props_Props.hashCode() : 0);
        result = 31 * result + (onExpandClickListener_Function1 != null ? 1 : 0);
        return result;
    }

    /**
     * Lists only expanded and props; the listeners are left out.
     */
    @Override
    public String toString() {
        return "InstrumentDetailsViewModel_{" +
                "expanded_Boolean=" + expanded_Boolean +
                ", props_Props=" + props_Props +
                "}" + super.toString();
    }
}
