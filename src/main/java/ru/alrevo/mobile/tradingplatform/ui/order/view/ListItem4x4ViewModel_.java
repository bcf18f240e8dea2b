/*
 * Builds a ListItem4x4View in code, holds its props, click listener and four lifecycle listeners,
 * and pushes the props and click listener into the view when Epoxy binds it. Every setter calls
 * onMutation before writing a field, so that Epoxy's checks in handlePreBind and handlePostBind
 * can report a model changed after it was added to a controller. A plain bind sets both view
 * values. A bind against a previous model of the same class resets only the values that differ.
 * equals and hashCode compare props by value but each listener only by whether it is null, and the
 * same rule decides what the diffing bind updates.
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

/**
 * Epoxy model for {@link ListItem4x4View}, bound from {@link ListItem4x4View.Props}.
 */
public class ListItem4x4ViewModel_ extends EpoxyModel<ListItem4x4View> implements GeneratedModel<ListItem4x4View>, ListItem4x4ViewModelBuilder {

    /**
     * Called from handlePostBind, after the view has received its values, with this model, the
     * view and the adapter position.
     */
    private OnModelBoundListener<ListItem4x4ViewModel_, ListItem4x4View> onBoundListener;

    private OnModelUnboundListener<ListItem4x4ViewModel_, ListItem4x4View> onUnboundListener;

    private OnModelVisibilityStateChangedListener<ListItem4x4ViewModel_, ListItem4x4View> onVisibilityStateChangedListener;

    private OnModelVisibilityChangedListener<ListItem4x4ViewModel_, ListItem4x4View> onVisibilityChangedListener;

    /**
     * Stays null until props(...) is called; bind then passes null to the view's setProps.
     */
    private ListItem4x4View.Props props = null;

    /**
     * Compared only by null-ness in equals, hashCode and the diffing bind.
     */
    private Function1<? super ListItem4x4View.Props, Unit> clickListener = null;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo so the model is already registered with the controller when its
        // state is captured for the later checks.
        addWithDebugValidation(controller);
    }

    @Override
    public ListItem4x4View buildView(ViewGroup parent) {
        // The view is created from the parent's context with no layout resource, which is why
        // layout and getDefaultLayout throw.
        ListItem4x4View v = new ListItem4x4View(parent.getContext());
        // The width fills the parent and the height wraps the content, so each row spans the full
        // list width.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        );
        return v;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ListItem4x4View object,
                              final int position) {
        // Runs before any bind call, so a setter called after addTo fails here before the view
        // sees the changed state.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound."
                , position);
    }

    @Override
    public void bind(ListItem4x4View view) {
        super.bind(view);
        // The click listener is set before the props, so it is already in place when the view
        // applies the new props.
        view.setClickListener(clickListener);
        view.setProps(props);
    }

    @Override
    public void bind(ListItem4x4View view, EpoxyModel<?> previousModel) {
        // A null previous model also fails instanceof, so the first bind of a view takes the full
        // path.
        if (!(previousModel instanceof ListItem4x4ViewModel_)) {
            bind(view);
            return;
        }
        ListItem4x4ViewModel_ that = (ListItem4x4ViewModel_) previousModel;
        super.bind(view);
        // Only a change in null-ness triggers a call. If the previous model had listener A and
        // this one has a different non-null listener B, the view keeps A.
        if ((clickListener == null) != (that.clickListener == null)) {
            view.setClickListener(clickListener);
        }
        // A null-safe equality check: null against null skips the call, while null against
        // non-null, or two unequal Props, calls setProps.
        if (props != null ? !props.equals(that.props) : that.props != null) {
            view.setProps(props);
        }
    }

    @Override
    public void handlePostBind(final ListItem4x4View object, final int position) {
        if (onBoundListener != null) {
            onBoundListener.onModelBound(this, object, position);
        }
        // Checked after the bound listener runs, so a listener that mutates the model is caught
        // too.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call."
                , position);
    }

    @Override
    public ListItem4x4ViewModel_ onBind(
            OnModelBoundListener<ListItem4x4ViewModel_, ListItem4x4View> listener) {
        // Called before the field changes, so the mutation check sees the state as it was when the
        // model was added.
        onMutation();
        this.onBoundListener = listener;
        return this;
    }

    @Override
    public void unbind(ListItem4x4View view) {
        super.unbind(view);
        if (onUnboundListener != null) {
            onUnboundListener.onModelUnbound(this, view);
        }
        // Clearing the listener on unbind keeps a recycled view from invoking this model's
        // callback.
        view.setClickListener(null);
    }

    @Override
    public ListItem4x4ViewModel_ onUnbind(
            OnModelUnboundListener<ListItem4x4ViewModel_, ListItem4x4View> listener) {
        onMutation();
        this.onUnboundListener = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(
            int visibilityState,
            ListItem4x4View view) {
        // The user listener runs before the base class handles the same visibility event.
        if (onVisibilityStateChangedListener != null) {
            onVisibilityStateChangedListener.onVisibilityStateChanged(this, view,
                    visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public ListItem4x4ViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ListItem4x4ViewModel_, ListItem4x4View> listener) {
        onMutation();
        this.onVisibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth,
                                    ListItem4x4View view) {
        if (onVisibilityChangedListener != null) {
            onVisibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight,
                    percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
                visibleWidth, view);
    }

    @Override
    public ListItem4x4ViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<ListItem4x4ViewModel_, ListItem4x4View> listener) {
        onMutation();
        this.onVisibilityChangedListener = listener;
        return this;
    }

    @Override
    public ListItem4x4ViewModel_ props(ListItem4x4View.Props props) {
        // Marks the mutation before replacing props, because props take part in equals and
        // hashCode.
        onMutation();
        this.props = props;
        return this;
    }

    public ListItem4x4View.Props props() {
        return props;
    }

    @Override
    public ListItem4x4ViewModel_ clickListener(
            Function1<? super ListItem4x4View.Props, Unit> clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    public Function1<? super ListItem4x4View.Props, Unit> clickListener() {
        return clickListener;
    }

    @Override
    public ListItem4x4ViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ListItem4x4ViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ListItem4x4ViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ListItem4x4ViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ListItem4x4ViewModel_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public ListItem4x4ViewModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ListItem4x4ViewModel_ layout(int layoutRes) {
        // This model always supplies its view through buildView, so a layout resource cannot be
        // set.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public ListItem4x4ViewModel_ spanSizeOverride(
            SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public ListItem4x4ViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ListItem4x4ViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ListItem4x4ViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public ListItem4x4ViewModel_ reset() {
        // All six fields return to their defaults before super.reset clears the base state,
        // leaving the model as if newly built.
        onBoundListener = null;
        onUnboundListener = null;
        onVisibilityStateChangedListener = null;
        onVisibilityChangedListener = null;
        props = null;
        clickListener = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ListItem4x4ViewModel_)) return false;
        if (!super.equals(o)) return false;
        ListItem4x4ViewModel_ that = (ListItem4x4ViewModel_) o;
        // Only the presence of each listener counts here, so two models that differ only in which
        // non-null lambda they carry are equal and cause no rebind.
        if ((onBoundListener == null) != (that.onBoundListener == null)) {
            return false;
        }
        if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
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
        int result = super.hashCode();
        // Mirrors equals: each listener adds 1 if present and 0 if not, and only props add a real
        // hash. For example, with all fields null the result is super.hashCode() multiplied by 31
        // six times.
        result = 31 * result + (onBoundListener != null ? 1 : 0);
        result = 31 * result + (onUnboundListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (props != null ? props.hashCode() : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only props are printed, followed by the base model's text.
        return "ListItem4x4ViewModel_{" +
                "props_Props=" + props +
                "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns the full span count, so the item takes a whole row in a grid. For example, with
        // 4 spans it uses all 4.
        return totalSpanCount;
    }
}
