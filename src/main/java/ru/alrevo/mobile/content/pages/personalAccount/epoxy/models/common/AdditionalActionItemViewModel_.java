/*
 * An Epoxy list model that builds an AdditionalActionItemView in code and pushes three properties
 * onto it when bound: a required action, an optional notification count and an optional click
 * callback. Callers chain the setters and must call action() before addTo, or addTo throws. Every
 * setter and listener registration calls onMutation, so the library can catch changes made after
 * the model was added. When the view is rebound against an earlier model of the same class, only
 * properties that differ are reapplied. equals, hashCode and that partial bind compare callbacks
 * only by whether they are null, so two models that differ only in non-null callbacks count as
 * equal.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.common;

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

import ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models.AdditionalAction;

public class AdditionalActionItemViewModel_ extends EpoxyModel<AdditionalActionItemView> implements GeneratedModel<AdditionalActionItemView>, AdditionalActionItemViewModelBuilder {
    private OnModelBoundListener<AdditionalActionItemViewModel_, AdditionalActionItemView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<AdditionalActionItemViewModel_, AdditionalActionItemView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<AdditionalActionItemViewModel_, AdditionalActionItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<AdditionalActionItemViewModel_, AdditionalActionItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Holds one bit per attribute, but only bit 0 is used: action() sets it, addTo checks it and
     * reset() clears it.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);
    private AdditionalAction action_AdditionalAction;
    private Integer notifyCount_Integer;
    /**
     * Unlike action and notifyCount, this callback is compared only by whether it is null, never
     * by value.
     */
    private Function1<? super AdditionalAction, Unit> clickListener_Function1 = null;

    public AdditionalActionItemViewModel_() {
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The model is registered before the action check, so a model with no action throws
        // IllegalStateException after super.addTo has already run.
        super.addTo(controller);
        // Epoxy's debug validation records the model's state at add time, and handlePreBind and
        // handlePostBind compare against it.
        addWithDebugValidation(controller);

        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for setAction");
        }
    }

    @Override
    public AdditionalActionItemView buildView(ViewGroup parent) {
        AdditionalActionItemView v = new AdditionalActionItemView(parent.getContext());
        // Width fills the parent and height wraps the content, which matches getSpanSize giving
        // the item the full row.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
            final AdditionalActionItemView view, final int position) {
        // Throws if any property that equals and hashCode use was changed after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(final AdditionalActionItemView view) {
        super.bind(view);

        // A full bind always sets all three properties in this order: action, then click listener,
        // then count.
        view.setAction(action_AdditionalAction);
        view.setClickListener(clickListener_Function1);
        view.setNotifyCount(notifyCount_Integer);
    }

    @Override
    public void bind(final AdditionalActionItemView view, EpoxyModel previousModel) {
        // If the previous model is another class, or null, nothing can be compared, so this falls
        // back to the full bind.
        if (!(previousModel instanceof AdditionalActionItemViewModel_)) {
            bind(view);
            return;
        }
        AdditionalActionItemViewModel_ that = (AdditionalActionItemViewModel_)previousModel;
        super.bind(view);

        // Null-aware comparison. Old and new actions that are equal skip the call, while a null
        // old action with a non-null new one calls setAction.
        if (action_AdditionalAction != null ? !action_AdditionalAction.equals(that.action_AdditionalAction) : that.action_AdditionalAction != null) {
            view.setAction(action_AdditionalAction);
        }
        // The listener is reapplied only when one side is null and the other is not. If one
        // non-null callback replaces another, the view keeps the listener it already has.
        if ((clickListener_Function1 == null) != (that.clickListener_Function1 == null)) {
            view.setClickListener(clickListener_Function1);
        }
        // Example: an old count of 3 and a new count of 3 skip the call, while an old count of 3
        // and a new null call setNotifyCount(null).
        if (notifyCount_Integer != null ? !notifyCount_Integer.equals(that.notifyCount_Integer) : that.notifyCount_Integer != null) {
            view.setNotifyCount(notifyCount_Integer);
        }
    }

    @Override
    public void handlePostBind(final AdditionalActionItemView view, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            // The bound listener runs before the post-bind check, so if it changes this model, the
            // check below throws.
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Called once per bind, after every property setter and the bound listener have run.
        view.useProps();
    }

    @Override
    public AdditionalActionItemViewModel_ onBind(
            OnModelBoundListener<AdditionalActionItemViewModel_, AdditionalActionItemView> listener) {
        // Listener registration goes through onMutation like any property setter, because the
        // listener's null-ness is part of equals and hashCode.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(AdditionalActionItemView view) {
        super.unbind(view);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
        }
        // Drops the callback when the view is unbound, so a recycled view cannot call back into
        // this model.
        view.setClickListener(null);
    }

    @Override
    public AdditionalActionItemViewModel_ onUnbind(
            OnModelUnboundListener<AdditionalActionItemViewModel_, AdditionalActionItemView> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
            final AdditionalActionItemView view) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            // The registered listener is notified before the base class handles the state change.
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public AdditionalActionItemViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<AdditionalActionItemViewModel_, AdditionalActionItemView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, final AdditionalActionItemView view) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            // Passes the visible fraction and the pixel size for both axes through to the
            // listener, then defers to the base class.
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public AdditionalActionItemViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<AdditionalActionItemViewModel_, AdditionalActionItemView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public AdditionalActionItemViewModel_ action(AdditionalAction action) {
        // action is the only property that rejects null. notifyCount and clickListener accept it
        // and pass it straight to the view.
        if (action == null) {
            throw new IllegalArgumentException("action cannot be null");
        }
        // Setting this bit is what lets addTo pass its required-attribute check.
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.action_AdditionalAction = action;
        return this;
    }

    public AdditionalAction action() {
        return action_AdditionalAction;
    }

    @Override
    public AdditionalActionItemViewModel_ notifyCount(Integer notifyCount) {
        onMutation();
        this.notifyCount_Integer = notifyCount;
        return this;
    }

    public Integer notifyCount() {
        return notifyCount_Integer;
    }

    @Override
    public AdditionalActionItemViewModel_ clickListener(
            Function1<? super AdditionalAction, Unit> clickListener) {
        onMutation();
        this.clickListener_Function1 = clickListener;
        return this;
    }

    public Function1<? super AdditionalAction, Unit> clickListener() {
        return clickListener_Function1;
    }

    @Override
    public AdditionalActionItemViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public AdditionalActionItemViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public AdditionalActionItemViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public AdditionalActionItemViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public AdditionalActionItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public AdditionalActionItemViewModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public AdditionalActionItemViewModel_ layout(int layoutRes) {
        // The view is created in buildView rather than inflated, so setting a layout resource
        // always fails.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public AdditionalActionItemViewModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public AdditionalActionItemViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public AdditionalActionItemViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public AdditionalActionItemViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always spans the whole row, whatever the position or item count.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public AdditionalActionItemViewModel_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        // After reset, action must be set again before the model can be added.
        assignedAttributes_epoxyGeneratedModel.clear();
        action_AdditionalAction = null;
        notifyCount_Integer = null;
        clickListener_Function1 = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AdditionalActionItemViewModel_)) return false;
        // The base class comparison runs first, so models with different ids are never equal,
        // whatever their properties.
        if (!super.equals(o)) return false;
        AdditionalActionItemViewModel_ that = (AdditionalActionItemViewModel_) o;
        // Each of the four listeners counts only as present or absent here, the same rule hashCode
        // uses.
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
        // Actions and counts are compared by value with null-aware equals, matching the diffing in
        // bind(view, previousModel).
        if (action_AdditionalAction != null ? !action_AdditionalAction.equals(that.action_AdditionalAction) : that.action_AdditionalAction != null) {
            return false;
        }
        if (notifyCount_Integer != null ? !notifyCount_Integer.equals(that.notifyCount_Integer) : that.notifyCount_Integer != null) {
            return false;
        }
        if ((clickListener_Function1 == null) != (that.clickListener_Function1 == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each callback adds 1 or 0. For example, a model whose only callback is clickListener
        // differs in hash from the same model without it, but not from one with a different
        // non-null callback.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (action_AdditionalAction != null ? action_AdditionalAction.hashCode() : 0);
        result = 31 * result + (notifyCount_Integer != null ? notifyCount_Integer.hashCode() : 0);
        result = 31 * result + (clickListener_Function1 != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Listeners and the click callback are left out. Only the action, the count and the base
        // class text are printed.
        return "AdditionalActionItemViewModel_{" +
                "action_AdditionalAction=" + action_AdditionalAction +
                ", notifyCount_Integer=" + notifyCount_Integer +
                "}" + super.toString();
    }
}
