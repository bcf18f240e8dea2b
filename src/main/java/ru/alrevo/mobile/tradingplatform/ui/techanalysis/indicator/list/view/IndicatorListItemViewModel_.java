/*
 * Describes one indicator row for an Epoxy list and builds that row's view in code. Setters record
 * the props, a checked flag and two click callbacks, and each setter calls onMutation first. The
 * first bind copies all recorded values onto the view. The bind that receives the previously bound
 * model pushes only the values that differ from it. equals and hashCode compare props and the flag
 * by value but compare listeners only by whether they are set, and this decides whether Epoxy
 * treats a row as changed. unbind removes both click callbacks from the view.
 */
package ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.view;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.view.IndicatorListItemView.Props;

/**
 * Epoxy models for [IndicatorListItemView]
 */
public class IndicatorListItemViewModel_ extends EpoxyModel<IndicatorListItemView> implements GeneratedModel<IndicatorListItemView>, IndicatorListItemViewModelBuilder {
    /**
     * Optional lifecycle callbacks; each stays null until its on... setter is called, and is only
     * invoked when non-null.
     */
    private OnModelBoundListener<IndicatorListItemViewModel_, IndicatorListItemView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<IndicatorListItemViewModel_, IndicatorListItemView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<IndicatorListItemViewModel_, IndicatorListItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<IndicatorListItemViewModel_, IndicatorListItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Stays null until props(...) is called; bind then passes null to the view.
     */
    private Props props_Props = null;

    private boolean checked_Boolean = false;

    /**
     * Both click callbacks receive the row's Props; they are compared only by whether they are
     * set, so swapping one non-null lambda for another does not make two models unequal.
     */
    private Function1<? super Props, Unit> checkedClickListener_Function1 = null;

    private Function1<? super Props, Unit> clickListener_Function1 = null;


    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Records the model's state at add time so that handlePreBind and handlePostBind can check
        // it was not changed afterwards.
        addWithDebugValidation(epoxyController);
    }


    @Override
    public IndicatorListItemView buildView(ViewGroup parent) {
        IndicatorListItemView view = new IndicatorListItemView(parent.getContext());
        // The row fills the parent's width and wraps its content's height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, IndicatorListItemView view, int position) {
        // Fails if any setter ran between adding the model to the controller and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(@NonNull IndicatorListItemView view) {
        super.bind(view);

        // A first bind sets all four attributes unconditionally, whatever their values.
        view.setClickListener(clickListener_Function1);
        view.setProps(props_Props);
        view.setChecked(checked_Boolean);
        view.setCheckedClickListener(checkedClickListener_Function1);
    }

    @Override
    public void bind(@NonNull IndicatorListItemView view, @NonNull EpoxyModel previousModel) {
        // A previous model of another class cannot be compared field by field, so everything is
        // rebound.
        if (!(previousModel instanceof IndicatorListItemViewModel_)) {
            bind(view);
            return;
        }
        IndicatorListItemViewModel_ that = (IndicatorListItemViewModel_) previousModel;
        super.bind(view);

        // Only a change between set and unset re-applies the listener; if both models have a
        // non-null listener, the view keeps the one from the earlier bind.
        if ((clickListener_Function1 == null) != (that.clickListener_Function1 == null)) {
            view.setClickListener(clickListener_Function1);
        }
        // Null-safe comparison: if both are null nothing is set; if only the previous props are
        // null, equals(null) is false and the new props are pushed.
        if (props_Props != null ? !props_Props.equals(that.props_Props) : that.props_Props != null) {
            view.setProps(props_Props);
        }
        if (checked_Boolean != that.checked_Boolean) {
            view.setChecked(checked_Boolean);
        }
        if ((checkedClickListener_Function1 == null) != (that.checkedClickListener_Function1 == null)) {
            view.setCheckedClickListener(checkedClickListener_Function1);
        }
    }
    @Override
    public void handlePostBind(@NonNull IndicatorListItemView view, int position) {
        // The bound listener runs before the check, so a change it makes to the model is also
        // caught.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public IndicatorListItemViewModel_ onBind(OnModelBoundListener<IndicatorListItemViewModel_, IndicatorListItemView> listener) {
        // onMutation runs before the assignment, so Epoxy can react to the change before the field
        // is replaced.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(IndicatorListItemView view) {
        super.unbind(view);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
        }
        // Clears the click callbacks so a recycled view cannot call the old model's lambdas; props
        // and checked stay on the view until the next bind.
        view.setCheckedClickListener(null);
        view.setClickListener(null);
    }

    @Override
    public IndicatorListItemViewModel_ onUnbind(OnModelUnboundListener<IndicatorListItemViewModel_, IndicatorListItemView> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, @NonNull IndicatorListItemView view) {
        // The user listener is notified before the base class handles the new state.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public IndicatorListItemViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<IndicatorListItemViewModel_, IndicatorListItemView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }


    @Override
    public IndicatorListItemViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<IndicatorListItemViewModel_, IndicatorListItemView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, @NonNull IndicatorListItemView view) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public IndicatorListItemViewModel_ props(Props props) {
        onMutation();
        this.props_Props = props;
        return this;
    }

    public Props props() {
        return props_Props;
    }

    @Override
    public IndicatorListItemViewModel_ checked(boolean checked) {
        onMutation();
        this.checked_Boolean = checked;
        return this;
    }

    public boolean checked() {
        return checked_Boolean;
    }

    @Override
    public IndicatorListItemViewModel_ checkedClickListener(Function1<? super Props, Unit> checkedClickListener) {
        onMutation();
        this.checkedClickListener_Function1 = checkedClickListener;
        return this;
    }

    public Function1<? super Props, Unit> checkedClickListener() {
        return checkedClickListener_Function1;
    }

    @Override
    public IndicatorListItemViewModel_ clickListener(Function1<? super Props, Unit> clickListener) {
        onMutation();
        this.clickListener_Function1 = clickListener;
        return this;
    }

    public Function1<? super Props, Unit> clickListener() {
        return clickListener_Function1;
    }

    @Override
    protected int getViewType() {
        // Zero tells Epoxy to derive a view type from the model class, because there is no layout
        // resource to derive it from.
        return 0;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row always spans the whole grid width; with 3 spans per row it returns 3.
        return totalSpanCount;
    }


    @Override
    public IndicatorListItemViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public IndicatorListItemViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public IndicatorListItemViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public IndicatorListItemViewModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public IndicatorListItemViewModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public IndicatorListItemViewModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public IndicatorListItemViewModel_ layout(@LayoutRes int layoutRes) {
        // Views are built in code by buildView, so a layout resource is rejected.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @NonNull
    @Override
    public IndicatorListItemViewModel_ spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public IndicatorListItemViewModel_ show() {
        super.show();
        return this;
    }


    @Override
    public IndicatorListItemViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public IndicatorListItemViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Also rejected, for the same reason as layout.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public IndicatorListItemViewModel_ reset() {
        // Restores every field to its initial value, including the listeners, before the base
        // class resets its own state.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        props_Props = null;
        checked_Boolean = false;
        checkedClickListener_Function1 = null;
        clickListener_Function1 = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof IndicatorListItemViewModel_)) return false;
        // The base comparison covers state held by EpoxyModel, such as the id.
        if (!super.equals(o)) return false;
        IndicatorListItemViewModel_ that = (IndicatorListItemViewModel_) o;
        // Each listener only counts by presence, so two models that differ only in lambda identity
        // are equal and Epoxy skips rebinding them.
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
        if (props_Props != null ? !props_Props.equals(that.props_Props) : that.props_Props != null) {
            return false;
        }
        if (checked_Boolean != that.checked_Boolean) {
            return false;
        }
        if ((checkedClickListener_Function1 == null) != (that.checkedClickListener_Function1 == null)) {
            return false;
        }
        if ((clickListener_Function1 == null) != (that.clickListener_Function1 == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each listener adds 1 or 0, so models that equals treats as equal also
        // get the same hash.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (props_Props != null ? props_Props.hashCode() : 0);
        result = 31 * result + (checked_Boolean ? 1 : 0);
        result = 31 * result + (checkedClickListener_Function1 != null ? 1 : 0);
        result = 31 * result + (clickListener_Function1 != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Listeners are left out; only props, the flag and the base model's text are shown.
        return "IndicatorListItemViewModel_{" +
                "props_Props=" + props_Props +
                ", checked_Boolean=" + checked_Boolean +
                "}" + super.toString();
    }
}
