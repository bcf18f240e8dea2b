/*
 * Describes one IndicatorGroupView row for an Epoxy-driven RecyclerView. A controller sets props
 * and an add-action click callback through chained setters and then adds the model. Epoxy later
 * builds the view in code and binds it, either fully or by comparing against the previous model.
 * Every setter calls onMutation, and handlePreBind and handlePostBind check that the model has not
 * changed since it was added. equals and hashCode compare props by value but listeners only by
 * whether they are set, and this drives both diffing and the partial rebind.
 */
package ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.view;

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

public class IndicatorGroupViewModel_ extends EpoxyModel<IndicatorGroupView> implements GeneratedModel<IndicatorGroupView>, IndicatorGroupViewModelBuilder {
    /**
     * A listener slot holds null until the matching onBind, onUnbind or visibility setter is
     * called. Only its presence, not its identity, affects equals and hashCode.
     */
    private OnModelBoundListener<IndicatorGroupViewModel_, IndicatorGroupView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<IndicatorGroupViewModel_, IndicatorGroupView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<IndicatorGroupViewModel_, IndicatorGroupView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<IndicatorGroupViewModel_, IndicatorGroupView> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Both row values start as null and go back to null in reset. bind passes them to the view
     * even when they are null.
     */
    private IndicatorGroupView.Props props_Props = null;
    private Function1<? super IndicatorGroupView.Props, Unit> addActionClickListener_Function1 = null;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // After registering with the controller, this call sets up the debug checks that later
        // detect changes made to the model after it was added.
        addWithDebugValidation(controller);
    }

    @Override
    public IndicatorGroupView buildView(ViewGroup parent) {
        // The view is created in code with full parent width and content height, so each group row
        // spans the list horizontally and grows with its content.
        IndicatorGroupView indicatorGroupView = new IndicatorGroupView(parent.getContext());
        indicatorGroupView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return indicatorGroupView;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
            final IndicatorGroupView viewToBind, final int position) {
        // Fails with this message if any setter ran between addTo and binding, because onMutation
        // makes such changes detectable.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

    }

    @Override
    public void bind(IndicatorGroupView view) {
        // A full bind pushes both props and the click callback to the view unconditionally, which
        // covers freshly created or recycled views.
        super.bind(view);
        view.setProps(props_Props);
        view.setAddActionClickListener(addActionClickListener_Function1);
    }

    @Override
    public void bind(IndicatorGroupView view, EpoxyModel previousModel) {
        // A previous model of a different class offers nothing to compare against, so the code
        // falls back to a full bind.
        if (!(previousModel instanceof IndicatorGroupViewModel_)) {
            bind(view);
            return;
        }
        IndicatorGroupViewModel_ that = (IndicatorGroupViewModel_) previousModel;
        super.bind(view);
        // Props are re-applied only when they differ by equals, including a change between null
        // and non-null. For example, equal props on the old and new model skip setProps.
        if (props_Props != null ? !props_Props.equals(that.props_Props) : that.props_Props != null) {
            view.setProps(props_Props);
        }
        // The callback is re-applied only when it switches between null and non-null. Replacing
        // one non-null callback with another does not call setAddActionClickListener in this path.
        if ((addActionClickListener_Function1 == null) != (that.addActionClickListener_Function1 == null)) {
            view.setAddActionClickListener(addActionClickListener_Function1);
        }
    }

    @Override
    public void handlePostBind(final IndicatorGroupView view, final int position) {
        // The bound listener runs before the post-bind check, so a listener that mutates this
        // model triggers the "during the bind call" failure.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public IndicatorGroupViewModel_ onBind(
            OnModelBoundListener<IndicatorGroupViewModel_, IndicatorGroupView> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(IndicatorGroupView view) {
        super.unbind(view);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
        }
        // Clears the view's click callback after the unbound listener has run, so a recycled view
        // does not keep invoking this model's callback.
        view.setAddActionClickListener(null);
    }

    @Override
    public IndicatorGroupViewModel_ onUnbind(
            OnModelUnboundListener<IndicatorGroupViewModel_, IndicatorGroupView> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, IndicatorGroupView view) {
        // The user listener sees the new visibility state before the base class handles it.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public IndicatorGroupViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<IndicatorGroupViewModel_, IndicatorGroupView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, IndicatorGroupView view) {
        // Forwards the visible fractions and pixel sizes unchanged to the listener, then lets the
        // base class handle them.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public IndicatorGroupViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<IndicatorGroupViewModel_, IndicatorGroupView> listener
            ) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public IndicatorGroupViewModel_ props(IndicatorGroupView.Props props) {
        // onMutation runs before the field changes, so a model changed after being added to a
        // controller is reported rather than silently rebound.
        onMutation();
        this.props_Props = props;
        return this;
    }

    public IndicatorGroupView.Props props() {
        return props_Props;
    }

    @Override
    public IndicatorGroupViewModel_ addActionClickListener(
            Function1<? super IndicatorGroupView.Props, Unit> addActionClickListener) {
        onMutation();
        this.addActionClickListener_Function1 = addActionClickListener;
        return this;
    }

    /**
     * Returns the stored callback or null. A getter call does not count as a mutation.
     */
    public Function1<? super IndicatorGroupView.Props, Unit> addActionClickListener() {
        return addActionClickListener_Function1;
    }

    @Override
    public IndicatorGroupViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public IndicatorGroupViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public IndicatorGroupViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public IndicatorGroupViewModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public IndicatorGroupViewModel_ id(CharSequence id1, CharSequence... ids) {
        super.id(id1, ids);
        return this;
    }

    @Override
    public IndicatorGroupViewModel_ id(CharSequence id, long id1) {
        super.id(id, id1);
        return this;
    }

    @Override
    public IndicatorGroupViewModel_ layout(int layoutRes) {
        // Views are always built by buildView, so any attempt to assign a layout resource fails
        // immediately.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public IndicatorGroupViewModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public IndicatorGroupViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public IndicatorGroupViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public IndicatorGroupViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // No layout resource exists for this model, so asking for the default layout also throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // By default the row claims every span. In a grid with three spans, for example, it
        // returns 3 and takes a whole line.
        return totalSpanCount;
    }

    @Override
    public IndicatorGroupViewModel_ reset() {
        // Every field is nulled before super.reset so that a reused model carries no listeners,
        // props or callback from an earlier use.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        props_Props = null;
        addActionClickListener_Function1 = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IndicatorGroupViewModel_)) return false;
        if (!super.equals(o)) return false;
        IndicatorGroupViewModel_ that = (IndicatorGroupViewModel_) o;
        // Listeners count as equal whenever both are set or both are null. A new lambda on each
        // rebuild therefore does not make the model look changed.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
        if (props_Props != null ? !props_Props.equals(that.props_Props) : that.props_Props != null) return false;
        if ((addActionClickListener_Function1 == null) != (that.addActionClickListener_Function1 == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // Mirrors equals: each listener adds 1 or 0 and props add their own hashCode. With
        // everything null, each step only multiplies the base hash by 31.
        _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (props_Props != null ? props_Props.hashCode() : 0);
        _result = 31 * _result + (addActionClickListener_Function1 != null ? 1 : 0);
        return _result;
    }

    @Override
    public String toString() {
        // Only props appear in the text because the listeners and the callback have no useful
        // printable form.
        return "IndicatorGroupViewModel_{" +
                "props_Props=" + props_Props +
                "}" + super.toString();
    }

    @Override
    protected int getViewType() {
        return 0;
    }
}
