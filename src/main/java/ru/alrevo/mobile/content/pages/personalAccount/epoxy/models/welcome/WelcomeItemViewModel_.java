/*
 * Describes one full-width welcome row in an Epoxy list. It builds a WelcomeItemView in code,
 * pushes an optional login callback into the view on bind, removes it on unbind, and forwards
 * bind, unbind and visibility events to optional listeners. Setters go through onMutation and
 * return the model for chaining. Equals and hashCode look only at whether each listener is
 * present, so diffing treats rebuilt lambdas as unchanged. After the controller adds the model,
 * binding runs handlePreBind, bind and handlePostBind, and checks at both ends that the model was
 * not changed after being added.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.welcome;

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
import kotlin.jvm.functions.Function0;

public class WelcomeItemViewModel_ extends EpoxyModel<WelcomeItemView>
        implements GeneratedModel<WelcomeItemView>, WelcomeItemViewModelBuilder {
    private OnModelBoundListener<WelcomeItemViewModel_, WelcomeItemView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<WelcomeItemViewModel_, WelcomeItemView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<WelcomeItemViewModel_, WelcomeItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<WelcomeItemViewModel_, WelcomeItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Stays null until loginClickListener is called, and null means the view gets no login
     * callback.
     */
    private Function0<Unit> loginClickListener_Function0 = null;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Lets the controller check later, in handlePreBind and handlePostBind, that the model was
        // not changed after it was added.
        addWithDebugValidation(controller);
    }

    @Override
    public WelcomeItemView buildView(ViewGroup parent) {
        WelcomeItemView v = new WelcomeItemView(parent.getContext());
        // Match-parent width and wrap-content height make the row span the list and size itself to
        // its content.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void handlePreBind(final EpoxyViewHolder holder, final WelcomeItemView object, final int position) {
        // Fails if fields changed after the model was added, since the list already diffed the
        // earlier state.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);


    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void bind(final WelcomeItemView object) {
        super.bind(object);
        // A full bind always sets the listener, null included, so a reused view never keeps the
        // callback of an earlier row.
        object.setLoginClickListener(loginClickListener_Function0);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void bind(final WelcomeItemView object, EpoxyModel previousModel) {
        // With no previous model of this type there is nothing to compare against, so a full bind
        // runs.
        if (!(previousModel instanceof WelcomeItemViewModel_)) {
            bind(object);
            return;
        }
        WelcomeItemViewModel_ that = (WelcomeItemViewModel_) previousModel;
        super.bind(object);
        // Only a change in presence re-sets the listener, in step with equals. For example, a null
        // previous value and a set current one push the new callback, while two non-null callbacks
        // leave the view as it is.
        if ((loginClickListener_Function0 == null) != (that.loginClickListener_Function0 == null)) {
            object.setLoginClickListener(loginClickListener_Function0);
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void handlePostBind(final WelcomeItemView object, int position) {
        // The bound listener runs before the validation, so a change it makes to the model is
        // caught by the check below.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        object.useProp();
    }

    @Override
    public WelcomeItemViewModel_ onBind(
            OnModelBoundListener<WelcomeItemViewModel_, WelcomeItemView> listener) {
        // onMutation runs before the write so the base model can react to changes made to a model
        // that was already added.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(WelcomeItemView object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // Clearing the callback stops a recycled view from calling back into a model it no longer
        // shows.
        object.setLoginClickListener(null);
    }

    @Override
    public WelcomeItemViewModel_ onUnbind(
            OnModelUnboundListener<WelcomeItemViewModel_, WelcomeItemView> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final WelcomeItemView object) {
        // The listener hears of the new state before the base class handles it.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public WelcomeItemViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<WelcomeItemViewModel_, WelcomeItemView> listener) {
        onMutation();
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, final WelcomeItemView object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public WelcomeItemViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<WelcomeItemViewModel_, WelcomeItemView> listener) {
        onMutation();
        onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public WelcomeItemViewModel_ loginClickListener(Function0<Unit> loginClickListener) {
        onMutation();
        this.loginClickListener_Function0 = loginClickListener;
        return this;
    }

    /**
     * Returns the stored callback, or null when none was set.
     */
    public Function0<Unit> loginClickListener() {
        return loginClickListener_Function0;
    }

    @Override
    public WelcomeItemViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Hands the numbers to the base class, which folds them into a single id.
     */
    @Override
    public WelcomeItemViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public WelcomeItemViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public WelcomeItemViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public WelcomeItemViewModel_ id(CharSequence key1, CharSequence... otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public WelcomeItemViewModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public WelcomeItemViewModel_ layout(int layoutRes) {
        // Views are built in code by buildView, so a layout resource cannot apply and this method
        // always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public WelcomeItemViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public WelcomeItemViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public WelcomeItemViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public WelcomeItemViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // This model has no layout id, so any call to this method throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public WelcomeItemViewModel_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        loginClickListener_Function0 = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof WelcomeItemViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        WelcomeItemViewModel_ that = (WelcomeItemViewModel_) o;
        // Each listener is compared only by whether it is set, so two models holding different
        // non-null lambdas are equal. This keeps recreated callbacks from marking the row as
        // changed.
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
        if ((loginClickListener_Function0 == null) != (that.loginClickListener_Function0 == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Hashes only listener presence, in step with equals. For example, with only the login
        // callback set and a base hash h, the result is 31^5·h + 1.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (loginClickListener_Function0 != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The row has no printable fields, so only the class name and the base text appear.
        return "WelcomeItemViewModel_{" +
                "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns the whole span count, so in a grid of 3 columns the row takes all 3.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        // Overrides the base view type with a fixed 0, so the type lookup never reaches
        // getDefaultLayout, which throws.
        return 0;
    }
}
