/*
 * Represents one account row in an Epoxy list, backed by an AccountItemView that is built in code
 * rather than from a layout resource. Callers set props, account status, transaction type and a
 * click callback through chained setters that return this, then add the model to a controller. On
 * binding, the values are pushed into the view, and when a previous model of the same class is
 * given, only values that differ from it are pushed. Equality and hash codes compare attribute
 * values but look only at whether each listener is null, so replacing one non-null listener with
 * another does not count as a change.
 */
package ru.alrevo.money_transaction_form.ui.account.epoxy;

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

public class AccountItemViewModel_ extends EpoxyModel<AccountItemView> implements GeneratedModel<AccountItemView>, AccountItemViewModelBuilder {
    private OnModelBoundListener<AccountItemViewModel_, AccountItemView> onModelBoundListener_epoxyGeneratedModel;

    private OnModelUnboundListener<AccountItemViewModel_, AccountItemView> onModelUnboundListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<AccountItemViewModel_, AccountItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<AccountItemViewModel_, AccountItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;

    // Tracks which attributes have been set
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

    private AccountItemView.Props props = null;

    private AccountItemView.AccountStatus accountStatus = null;

    private AccountItemView.TransactionType transactionType = null;

    private Function1<? super AccountItemView.Props, Unit> clickListener = null;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // After the base registration, this turns on the checks in handlePreBind and
        // handlePostBind that report a model changed after it was added.
        addWithDebugValidation(controller);
    }

    @Override
    public AccountItemView buildView(ViewGroup parent) {
        AccountItemView view = new AccountItemView(parent.getContext());
        // Full parent width and content height, so the row fills the list horizontally whatever
        // its contents.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final AccountItemView view, final int position) {
        // Runs before any view setter, so a model changed after being added fails here rather than
        // showing stale data.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(final AccountItemView view) {
        super.bind(view);
        // A full bind pushes all four values, nulls included, so a reused view never keeps values
        // from an earlier row.
        view.setClickListener(clickListener);
        view.setProps(props);
        view.setTransactionType(transactionType);
        view.setAccountStatus(accountStatus);
    }

    @Override
    public void bind(final AccountItemView view, final EpoxyModel previousModel) {
        // A previous model of another class cannot be compared field by field, so the code falls
        // back to a full bind.
        if (!(previousModel instanceof AccountItemViewModel_)) {
            bind(view);
            return;
        }
        final AccountItemViewModel_ that = (AccountItemViewModel_) previousModel;
        super.bind(view);
        // Only nullness is compared, so if the old and new models both have a listener the view
        // keeps the old one; the listener is set again only when one side is null and the other is
        // not.
        if ((clickListener == null) != (that.clickListener == null)) {
            view.setClickListener(clickListener);
        }
        // Null-safe inequality: if both are null, or both are equal, the setter is skipped; if
        // only one is null, or they differ, the new value is pushed, and that value may be null.
        if (props != null ? !props.equals(that.props) : that.props != null) {
            view.setProps(props);
        }
        if (transactionType != null ? !transactionType.equals(that.transactionType) : that.transactionType != null) {
            view.setTransactionType(transactionType);
        }
        if (accountStatus != null ? !accountStatus.equals(that.accountStatus) : that.accountStatus != null) {
            view.setAccountStatus(accountStatus);
        }
    }

    @Override
    public void handlePostBind(final AccountItemView view, final int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            // The bound listener runs before the post-bind check, so a listener that changes the
            // model also trips that check.
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public AccountItemViewModel_ onBind(
            OnModelBoundListener<AccountItemViewModel_, AccountItemView> listener) {
        // onMutation runs before the field is stored, so a change to a model already added to a
        // controller is reported before any state changes.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(AccountItemView view) {
        super.unbind(view);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            // The unbound listener still sees the view with its click listener attached, because
            // the listener is cleared only afterwards.
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
        }
        // Clearing the listener stops a recycled view from calling a callback that belongs to a
        // row it no longer shows.
        view.setClickListener(null);
    }

    @Override
    public AccountItemViewModel_ onUnbind(
            OnModelUnboundListener<AccountItemViewModel_, AccountItemView> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final AccountItemView view) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            // The caller's listener runs before the base class handling of the same event.
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public AccountItemViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<AccountItemViewModel_, AccountItemView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, final AccountItemView view) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            // The percentages and pixel sizes are passed through unchanged to the listener, then
            // to the base class.
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public AccountItemViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<AccountItemViewModel_, AccountItemView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public AccountItemViewModel_ props(AccountItemView.Props props) {
        // The attribute bit is set even when the argument is null, so it tracks that a call was
        // made, not that a value is present.
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.props = props;
        return this;
    }

    public AccountItemView.Props props() {
        return props;
    }

    @Override
    public AccountItemViewModel_ accountStatus(AccountItemView.AccountStatus accountStatus) {
        assignedAttributes_epoxyGeneratedModel.set(1);
        onMutation();
        this.accountStatus = accountStatus;
        return this;
    }

    public AccountItemView.AccountStatus accountStatus() {
        return accountStatus;
    }

    @Override
    public AccountItemViewModel_ transactionType(
            AccountItemView.TransactionType transactionType) {
        // Bit 2 belongs to the transaction type; nulls are stored as given and pushed to the view
        // on bind.
        assignedAttributes_epoxyGeneratedModel.set(2);
        onMutation();
        this.transactionType = transactionType;
        return this;
    }

    public AccountItemView.TransactionType transactionType() {
        return transactionType;
    }

    @Override
    public AccountItemViewModel_ clickListener(Function1<? super AccountItemView.Props, Unit> clickListener) {
        // Bit 3; equality and diffed binds only notice whether this callback is null, not which
        // one it is.
        assignedAttributes_epoxyGeneratedModel.set(3);
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    public Function1<? super AccountItemView.Props, Unit> clickListener() {
        return clickListener;
    }

    @Override
    public AccountItemViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public AccountItemViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public AccountItemViewModel_ id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public AccountItemViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public AccountItemViewModel_ id(CharSequence key1, CharSequence... otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public AccountItemViewModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public AccountItemViewModel_ layout(int layoutRes) {
        // The view comes from buildView, so a layout resource id is rejected outright.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public AccountItemViewModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public AccountItemViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public AccountItemViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public AccountItemViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Throws for the same reason as layout, so nothing may ask this model for a layout id.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public AccountItemViewModel_ reset() {
        // Listeners, attribute bits and all four values return to their start state before the
        // base class resets its own fields.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        props = null;
        accountStatus = null;
        transactionType = null;
        clickListener = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof AccountItemViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AccountItemViewModel_ that = (AccountItemViewModel_) o;
        // Listeners are compared by presence only, so two models that differ only in which
        // listener they hold are equal.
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
        if (props != null ? !props.equals(that.props) : that.props != null) {
            return false;
        }
        if (accountStatus != null ? !accountStatus.equals(that.accountStatus) : that.accountStatus != null) {
            return false;
        }
        if (transactionType != null ? !transactionType.equals(that.transactionType) : that.transactionType != null) {
            return false;
        }
        // As with the listeners, only whether the click callback is null matters here.
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 when present and 0 when absent, matching equals; with every field
        // null, each step is just 31 times the previous result.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (props != null ? props.hashCode() : 0);
        result = 31 * result + (accountStatus != null ? accountStatus.hashCode() : 0);
        result = 31 * result + (transactionType != null ? transactionType.hashCode() : 0);
        result = 31 * result + (clickListener == null ? 0 : 1);
        return result;
    }

    @Override
    public String toString() {
        // The listeners and the click callback are left out; only the three data values and the
        // base class text appear.
        return "AccountItemViewModel_{" +
                "props_Props=" + props +
                ", accountStatus_AccountStatus=" + accountStatus +
                ", transactionType_TransactionType=" + transactionType +
                "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the total span count makes the row span every column of a grid, for example
        // all 3 of 3.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        // A fixed 0 is used because this model has no layout resource to derive a type from;
        // getDefaultLayout throws.
        return 0;
    }
}
