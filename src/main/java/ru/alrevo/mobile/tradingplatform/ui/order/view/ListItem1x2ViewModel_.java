/*
 * Describes one row of an Epoxy-driven list whose view, ListItem1x2View, is built in code rather
 * than from a layout resource. A controller sets Props, a click listener and optional lifecycle
 * callbacks through the chainable setters, then adds the model. Binding copies the listener and
 * Props onto the view, and unbinding clears the listener. Every setter first calls onMutation(),
 * and addTo() records the model's state so that the pre-bind and post-bind checks can detect
 * changes made after adding. equals() and hashCode() count listeners only as present or absent and
 * compare Props by value, and Epoxy's diffing and the partial bind rely on this.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.view;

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

public class ListItem1x2ViewModel_ extends EpoxyModel<ListItem1x2View> implements
        GeneratedModel<ListItem1x2View>, ListItem1x2ViewModelBuilder {
    /**
     * Optional callbacks, each null until set; they take part in equality only as present or
     * absent.
     */
    private OnModelBoundListener<ListItem1x2ViewModel_, ListItem1x2View> onModelBoundListener;
    private OnModelUnboundListener<ListItem1x2ViewModel_, ListItem1x2View> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<ListItem1x2ViewModel_, ListItem1x2View> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<ListItem1x2ViewModel_, ListItem1x2View> onModelVisibilityChangedListener;
    /**
     * Row data, compared with equals() when diffing, so an unchanged row is skipped only if Props
     * compares equal by value.
     */
    private ListItem1x2View.Props props;
    /**
     * Called with the row's Props on click; it is pushed to the view at bind and cleared at
     * unbind.
     */
    private Function1<? super ListItem1x2View.Props, Unit> clickListener;

    /**
     * Starts with no Props and no listener; if the caller sets neither, bind() passes these nulls
     * to the view as they are.
     */
    public ListItem1x2ViewModel_() {
        this.props = null;
        this.clickListener = null;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo registers the model with the controller, and the debug-validation step that
        // follows records the state that handlePreBind and handlePostBind later compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public ListItem1x2View buildView(ViewGroup parent) {
        ListItem1x2View v = new ListItem1x2View(parent.getContext());
        // MATCH_PARENT width and WRAP_CONTENT height make the row span the list width and fit its
        // content; MarginLayoutParams lets margins be applied later.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ListItem1x2View view, int position) {
        // Fails if any setter ran after addTo, because the state about to be shown would differ
        // from the one the controller diffed.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Full bind, used on first bind and whenever the previous model is of another class.
     */
    @Override
    public void bind(ListItem1x2View view) {
        super.bind(view);
        view.setClickListener(clickListener);
        view.setProps(props);
    }

    @Override
    public void bind(ListItem1x2View view, EpoxyModel previousModel) {
        // A previous model of another class gives nothing to compare against, so everything is
        // set.
        if (!(previousModel instanceof ListItem1x2ViewModel_)) {
            bind(view);
            return;
        }
        ListItem1x2ViewModel_ that = (ListItem1x2ViewModel_) previousModel;
        super.bind(view);
        // Listeners count only by presence, so the view gets the listener only when one model has
        // one and the other does not. For example, null before and a lambda now triggers the call,
        // but two different lambdas do not.
        if ((this.clickListener == null) != (that.clickListener == null)) {
            view.setClickListener(this.clickListener);
        }
        // Props are re-applied only when they differ by equals(), including when only one side is
        // null.
        if (this.props != null ? !this.props.equals(that.props) : that.props != null) {
            view.setProps(this.props);
        }
    }

    @Override
    public void handlePostBind(ListItem1x2View view, int position) {
        // The user callback runs after bind and before the second check, so a callback that
        // changes this model is reported as a change during bind.
        if (this.onModelBoundListener != null) {
            this.onModelBoundListener.onModelBound(this, view, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public ListItem1x2ViewModel_ onBind(
            OnModelBoundListener<ListItem1x2ViewModel_, ListItem1x2View> listener) {
        // onMutation() lets the base class detect a change to a model that has already been added;
        // every setter below calls it first.
        onMutation();
        this.onModelBoundListener = listener;
        return this;
    }

    @Override
    public void unbind(ListItem1x2View view) {
        super.unbind(view);
        if (this.onModelUnboundListener != null) {
            this.onModelUnboundListener.onModelUnbound(this, view);
        }
        // Runs after the unbind callback, so a recycled view holds no reference to this model's
        // listener; Props stay on the view until the next bind.
        view.setClickListener(null);
    }

    @Override
    public ListItem1x2ViewModel_ onUnbind(
            OnModelUnboundListener<ListItem1x2ViewModel_, ListItem1x2View> listener) {
        onMutation();
        this.onModelUnboundListener = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ListItem1x2View view) {
        // The user callback sees the new visibility state before the base class handles it.
        if (this.onModelVisibilityStateChangedListener != null) {
            this.onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public ListItem1x2ViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ListItem1x2ViewModel_, ListItem1x2View> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, ListItem1x2View view) {
        if (this.onModelVisibilityChangedListener != null) {
            this.onModelVisibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public ListItem1x2ViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<ListItem1x2ViewModel_, ListItem1x2View> listener) {
        onMutation();
        this.onModelVisibilityChangedListener = listener;
        return this;
    }

    @Override
    public ListItem1x2ViewModel_ props(ListItem1x2View.Props props) {
        onMutation();
        this.props = props;
        return this;
    }

    /**
     * A plain read with no onMutation() call, so reading never counts as a change.
     */
    public ListItem1x2View.Props props() {
        return props;
    }

    @Override
    public ListItem1x2ViewModel_ clickListener(
            Function1<? super ListItem1x2View.Props, Unit> clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    public Function1<? super ListItem1x2View.Props, Unit> clickListener() {
        return clickListener;
    }

    @Override
    public ListItem1x2ViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ListItem1x2ViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ListItem1x2ViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ListItem1x2ViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ListItem1x2ViewModel_ id(CharSequence key1, CharSequence... otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public ListItem1x2ViewModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ListItem1x2ViewModel_ layout(int layoutRes) {
        // Views come only from buildView(), so any layout resource is refused with an exception.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public ListItem1x2ViewModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public ListItem1x2ViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ListItem1x2ViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ListItem1x2ViewModel_ hide() {
        super.hide();
        return this;
    }

    /**
     * Unless a span override callback is set, the row takes the whole line in a grid: with 3
     * spans, 3 is returned and the item fills the row.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Clears every field this class adds before the base reset, leaving the model as a newly
     * constructed one would be.
     */
    @Override
    public ListItem1x2ViewModel_ reset() {
        this.onModelBoundListener = null;
        this.onModelUnboundListener = null;
        this.onModelVisibilityStateChangedListener = null;
        this.onModelVisibilityChangedListener = null;
        this.props = null;
        this.clickListener = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Same class and equal base state come first, then listeners compare by presence and Props
        // by value. Two rows with equal Props and different click lambdas are therefore equal, and
        // Epoxy does not rebind them.
        if (o == this) return true;
        if (!(o instanceof ListItem1x2ViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ListItem1x2ViewModel_ that = (ListItem1x2ViewModel_) o;
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
            return false;
        }
        if (props != null ? !props.equals(that.props) : that.props != null) {
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Matches equals(): each listener adds 1 or 0. With base hash h, Props hash p and only a
        // click listener set, the result is h·31^6 + 31·p + 1, wrapping on int overflow.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (props != null ? props.hashCode() : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only Props are shown and listeners are left out; the base class text is appended after
        // the closing brace.
        return "ListItem1x2ViewModel_{" +
                "props_Props=" + props +
                "}" + super.toString();
    }

    @Override
    protected int getViewType() {
        return 0;
    }
}
