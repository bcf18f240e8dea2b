/*
 * Describes one Epoxy list row for a FundsItemView that carries a nullable funds amount and a
 * nullable currency string. The view is built in code, not from a layout resource. On bind the two
 * values are pushed into the view, and when rebinding over an earlier model of the same class only
 * the changed ones are pushed. Four optional listeners are stored through chained setters and
 * called around bind, unbind and visibility events. equals and hashCode cover both values plus
 * whether each listener is set, and the row always spans the full grid width.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.tradingAccount;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class FundsItemViewModel_ extends EpoxyModel<FundsItemView> implements GeneratedModel<FundsItemView>, FundsItemViewModelBuilder {
    /**
     * Each listener slot is null until its chained setter is called. Only whether a slot is set,
     * not which object fills it, takes part in equals and hashCode.
     */
    private OnModelBoundListener<FundsItemViewModel_, FundsItemView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<FundsItemViewModel_, FundsItemView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<FundsItemViewModel_, FundsItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<FundsItemViewModel_, FundsItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Both values start as null and are handed to the view unchanged, so a null amount or currency
     * reaches setFunds or setCurrency as null.
     */
    private Double funds_Double = null;
    private String currency_String = null;
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The base class adds the model first, and the debug validation follows. The add-time
        // state is what handlePreBind and handlePostBind later check against.
        addWithDebugValidation(controller);
    }

    @Override
    public FundsItemView buildView(ViewGroup parent) {
        FundsItemView v = new FundsItemView(parent.getContext());
        // MATCH_PARENT width with WRAP_CONTENT height gives each row the list's full width and
        // lets its height follow the content.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final FundsItemView object,
                              final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(final FundsItemView object) {
        super.bind(object);
        object.setFunds(funds_Double);

        object.setCurrency(currency_String);
    }

    @Override
    public void bind(final FundsItemView object, EpoxyModel previousModel) {
        // A previous model of another class, or null (instanceof is false for null), can't be
        // compared field by field, so the full bind runs instead.
        if (!(previousModel instanceof FundsItemViewModel_)) {
            bind(object);
            return;
        }
        FundsItemViewModel_ that = (FundsItemViewModel_) previousModel;
        super.bind(object);
        // Null-safe change test: an old value of 100.0 and a new value of 100.0 skip setFunds,
        // while old null and new 0.0 call it. Double.equals compares bit patterns, so 0.0 and -0.0
        // differ and NaN matches NaN.
        if ((funds_Double != null ? !funds_Double.equals(that.funds_Double) : that.funds_Double != null)) {
            object.setFunds(funds_Double);
        }
        if ((currency_String != null ? !currency_String.equals(that.currency_String) : that.currency_String != null)) {
            object.setCurrency(currency_String);
        }
    }

    @Override
    public void handlePostBind(final FundsItemView object, int position) {
        // The bound listener runs before the check for changes made during binding, so anything it
        // changes on the model falls under that check. useProp runs last, after both values are
        // set.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.useProp();
    }

    @Override
    public FundsItemViewModel_ onBind(OnModelBoundListener<FundsItemViewModel_, FundsItemView> listener) {
        // Setting a listener calls onMutation like the value setters do, since listener presence
        // is part of equals and hashCode.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(FundsItemView object) {
        super.unbind(object);
        // The base unbind runs before the listener, and the listener is skipped when none is set.
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public FundsItemViewModel_ onUnbind(OnModelUnboundListener<FundsItemViewModel_, FundsItemView> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final FundsItemView object) {
        // The listener sees the new state before the base class handles it.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public FundsItemViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FundsItemViewModel_, FundsItemView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                   int visibleHeight, int visibleWidth, final FundsItemView object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public FundsItemViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<FundsItemViewModel_, FundsItemView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public FundsItemViewModel_ funds(Double funds) {
        onMutation();
        this.funds_Double = funds;
        return this;
    }

    public Double funds() {
        return funds_Double;
    }

    @Override
    public FundsItemViewModel_ currency(String currency) {
        onMutation();
        this.currency_String = currency;
        return this;
    }

    public String currency() {
        return currency_String;
    }

    @Override
    public FundsItemViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public FundsItemViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public FundsItemViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public FundsItemViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public FundsItemViewModel_ id(CharSequence key, CharSequence... keyFormat) {
        super.id(key, keyFormat);
        return this;
    }

    @Override
    public FundsItemViewModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public FundsItemViewModel_ layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public FundsItemViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public FundsItemViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public FundsItemViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public FundsItemViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public FundsItemViewModel_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        funds_Double = null;
        currency_String = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FundsItemViewModel_)) return false;
        if (!super.equals(o)) return false;
        FundsItemViewModel_ that = (FundsItemViewModel_) o;
        // Two models whose listeners are different lambdas in the same slots still compare equal.
        // Only a slot that is set on one model and empty on the other makes them differ.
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
        if ((funds_Double != null ? !funds_Double.equals(that.funds_Double) : that.funds_Double != null)) {
            return false;
        }
        if ((currency_String != null ? !currency_String.equals(that.currency_String) : that.currency_String != null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each listener adds 1 or 0, and each value adds its hash or 0. The parts
        // are folded with the factor 31, so models that are equal hash alike.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (funds_Double != null ? funds_Double.hashCode() : 0);
        result = 31 * result + (currency_String != null ? currency_String.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the two values are printed, followed by the base description. Listeners are left
        // out.
        return "FundsItemViewModel_{" +
                "funds_Double=" + funds_Double +
                ", currency_String=" + currency_String +
                "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the total span count makes the row fill every column, for example all 3 of 3
        // in a three-column grid.
        return totalSpanCount;
    }
}
