/*
 * Epoxy model that builds a StoryItemView in code, holds the story props and a story-click
 * callback set through chained builder calls, and pushes both onto the view when Epoxy binds it.
 * Each setter calls onMutation first, and handlePreBind and handlePostBind check that nothing
 * changed after the model was added to a controller or during binding. Props are compared by
 * value, but the callback and all four listeners are compared only by whether they are set, in
 * equals, hashCode and the diffing bind alike. The item always fills the full span of a grid row.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.main;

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

public class StoryItemViewModel_ extends EpoxyModel<StoryItemView> implements GeneratedModel<StoryItemView>, StoryItemViewModelBuilder {
    private OnModelBoundListener<StoryItemViewModel_, StoryItemView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<StoryItemViewModel_, StoryItemView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<StoryItemViewModel_, StoryItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<StoryItemViewModel_, StoryItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Both state fields start null; reset() returns them to null.
     */
    private StoryItemView.Props props_Props = null;
    private Function1<? super Integer, Unit> onStoryClick_Function1 = null;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Lets Epoxy run its debug checks when the model is added, on top of the normal add done
        // by super.
        addWithDebugValidation(controller);
    }

    @Override
    public StoryItemView buildView(ViewGroup parent) {
        StoryItemView view = new StoryItemView(parent.getContext());
        // Wrap-content sizing; MarginLayoutParams is used so margins set elsewhere on the view can
        // take effect.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final StoryItemView object, final int position) {
        // Fails if a setter ran after the model went into the controller, because onMutation flags
        // such changes.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(final StoryItemView object) {
        super.bind(object);
        object.setProps(props_Props);
        object.setOnStoryClick(onStoryClick_Function1);
    }

    @Override
    public void bind(final StoryItemView object, EpoxyModel previousModel) {
        // With no previous model of this class there is nothing to diff against, so every field is
        // applied through the full bind.
        if (!(previousModel instanceof StoryItemViewModel_)) {
            bind(object);
            return;
        }
        StoryItemViewModel_ that = (StoryItemViewModel_) previousModel;
        super.bind(object);
        // Null-safe inequality: props are re-applied only when they differ from the previous
        // model's props, including a change to or from null.
        if ((props_Props != null ? !props_Props.equals(that.props_Props) : that.props_Props != null)) {
            object.setProps(props_Props);
        }
        // The callback is checked only for null versus non-null. Two non-null callbacks count as
        // the same, matching equals(), so setOnStoryClick runs here only when one side is null.
        if (((onStoryClick_Function1 == null) != (that.onStoryClick_Function1 == null))) {
            object.setOnStoryClick(onStoryClick_Function1);
        }
    }

    @Override
    public void handlePostBind(final StoryItemView object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // The bound listener runs before this check, so a listener that changes the model during
        // binding fails the check.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public StoryItemViewModel_ onBind(
            OnModelBoundListener<StoryItemViewModel_, StoryItemView> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(StoryItemView object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // Clears the click callback so a recycled view keeps no reference to this model's lambda.
        // Props are left on the view until the next bind.
        object.setOnStoryClick(null);
    }

    @Override
    public StoryItemViewModel_ onUnbind(
            OnModelUnboundListener<StoryItemViewModel_, StoryItemView> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final StoryItemView object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        // The model's own listener is called first, then the base model's handling.
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public StoryItemViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<StoryItemViewModel_, StoryItemView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, final StoryItemView object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public StoryItemViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<StoryItemViewModel_, StoryItemView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public StoryItemViewModel_ props(StoryItemView.Props props) {
        // Records the change so the add and bind checks can detect edits made after the model was
        // added.
        onMutation();
        this.props_Props = props;
        return this;
    }

    public StoryItemView.Props props() {
        return props_Props;
    }

    @Override
    public StoryItemViewModel_ onStoryClick(Function1<? super Integer, Unit> onStoryClick) {
        // Only the presence of this callback affects equals, hashCode and the diffing bind, so
        // replacing it with another non-null callback does not count as a change there.
        onMutation();
        this.onStoryClick_Function1 = onStoryClick;
        return this;
    }

    public Function1<? super Integer, Unit> onStoryClick() {
        return onStoryClick_Function1;
    }

    @Override
    public StoryItemViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public StoryItemViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public StoryItemViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public StoryItemViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public StoryItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public StoryItemViewModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public StoryItemViewModel_ layout(int layoutRes) {
        // The view comes from buildView, so a layout resource cannot be used and this always
        // throws.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public StoryItemViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public StoryItemViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public StoryItemViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public StoryItemViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Always throws for the same reason: there is no layout resource to inflate.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public StoryItemViewModel_ reset() {
        // Every field is cleared before the base reset, so the model can be reused as if it were
        // new.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        props_Props = null;
        onStoryClick_Function1 = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof StoryItemViewModel_)) return false;
        if (!super.equals(o)) return false;
        StoryItemViewModel_ that = (StoryItemViewModel_) o;
        // Listeners are compared only by whether they are set, since lambda instances rarely
        // compare equal.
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
        if ((props_Props != null ? !props_Props.equals(that.props_Props) : that.props_Props != null)) {
            return false;
        }
        if (((onStoryClick_Function1 == null) != (that.onStoryClick_Function1 == null))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 if set and 0 if not, in line with equals; with everything null
        // every step is just 31 * result.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (props_Props != null ? props_Props.hashCode() : 0);
        result = 31 * result + (onStoryClick_Function1 != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only props are printed; the callback and listeners are left out.
        return "StoryItemViewModel_{"
                + "props_Props=" + props_Props
                + "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always takes the full row: with a total span count of 3 it returns 3, for any position.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        // A fixed view type of 0 for this model.
        return 0;
    }
}
