/*
 * Describes one full-width Epoxy row whose view, an InstrumentGroupView, is built in code rather
 * than inflated from a layout, and carries a Props value plus seven Kotlin callbacks. The fluent
 * setters store values in fields for bind and the diffing bind to push into the view, and unbind
 * clears the callbacks again. Each setter first calls onMutation, and handlePreBind and
 * handlePostBind re-check the model, so changing it after it is added to a controller is reported.
 * Props are compared with equals, but every listener is compared only by whether it is null, in
 * diffing, equals and hashCode alike.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrument.view;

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
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class InstrumentGroupViewModel_ extends EpoxyModel<InstrumentGroupView>
        implements
        GeneratedModel<InstrumentGroupView>,
        InstrumentGroupViewModelBuilder {

    /**
     * Optional lifecycle hooks for callers; they take part in equals and hashCode only by
     * null-ness, so a model with a hook never equals one without.
     */
    private OnModelBoundListener<InstrumentGroupViewModel_, InstrumentGroupView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<InstrumentGroupViewModel_, InstrumentGroupView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<InstrumentGroupViewModel_, InstrumentGroupView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<InstrumentGroupViewModel_, InstrumentGroupView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Content shown by the view; the only field compared by value, so its equals decides whether a
     * rebind calls setProps again.
     */
    private InstrumentGroupView.Props props = null;
    /**
     * Receives two strings on a sort-option click; like the six callbacks below, it is handed
     * straight to the view on bind and cleared to null on unbind.
     */
    private Function2<? super String, ? super String, Unit> sortOptionClickListener = null;
    /**
     * These four callbacks take the Props of one list item, so the group view passes through which
     * item was acted on.
     */
    private Function1<? super InstrumentListItemView.Props, Unit> selectListener = null;
    private Function1<? super InstrumentListItemView.Props, Unit> itemLongClickListener = null;
    private Function1<? super InstrumentListItemView.Props, Unit> markAsFavouriteListener = null;
    private Function1<? super InstrumentListItemView.Props, Unit> detailsClickListener = null;
    /**
     * Callbacks with no arguments, for the two stock-trading prompts in the group.
     */
    private Function0<Unit> unlockStockTradingClickListener = null;
    private Function0<Unit> stockSubscriptionNeededClickListener = null;

    @Override
    public void addTo(EpoxyController controller) {
        // The base class records the controller first; addWithDebugValidation then checks the
        // model as added, which is the baseline the pre-bind and post-bind checks compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public InstrumentGroupView buildView(ViewGroup parent) {
        InstrumentGroupView v = new InstrumentGroupView(parent.getContext());
        // The view fills its parent in both directions, and MarginLayoutParams lets a parent apply
        // margins to it.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final InstrumentGroupView view,
                              final int position) {
        // Fails when any setter ran between addTo and this bind, since the diff already computed
        // for the controller would no longer match this model.
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    @SuppressWarnings({"unchecked", "NullableProblems"})
    public void bind(InstrumentGroupView object) {
        // Full bind: the base bind runs first, then props and all seven callbacks are set,
        // including nulls, so a recycled view keeps nothing from its previous model.
        super.bind(object);
        object.setUnlockStockTradingClickListener(unlockStockTradingClickListener);
        object.setItemLongClickListener(itemLongClickListener);
        object.setDetailsClickListener(detailsClickListener);
        object.setProps(this.props);
        object.setStockSubscriptionNeededClickListener(stockSubscriptionNeededClickListener);
        object.setMarkAsFavouriteListener(markAsFavouriteListener);
        object.setSortOptionClickListener(sortOptionClickListener);
        object.setSelectListener(selectListener);
    }

    @Override
    @SuppressWarnings({"unchecked", "NullableProblems"})
    public void bind(InstrumentGroupView object, EpoxyModel previousModel) {
        // With no earlier model of this same class there is nothing to diff against, so everything
        // is set as in a full bind.
        if (!(previousModel instanceof InstrumentGroupViewModel_)) {
            bind(object);
            return;
        }
        InstrumentGroupViewModel_ that = (InstrumentGroupViewModel_) previousModel;
        super.bind(object);
        // Only a change between null and non-null re-sets a listener; when both models hold a
        // non-null lambda, the view keeps the one set by the earlier bind.
        if ((this.unlockStockTradingClickListener == null) != (that.unlockStockTradingClickListener == null)) {
            object.setUnlockStockTradingClickListener(unlockStockTradingClickListener);
        }
        if ((this.itemLongClickListener == null) != (that.itemLongClickListener == null)) {
            object.setItemLongClickListener(itemLongClickListener);
        }
        if ((this.detailsClickListener == null) != (that.detailsClickListener == null)) {
            object.setDetailsClickListener(detailsClickListener);
        }
        // Null-safe comparison: props null against null skips setProps; null against a value, or
        // two values that are not equal, calls it.
        if (this.props != null ? !this.props.equals(that.props) : that.props != null) {
            object.setProps(this.props);
        }
        if ((this.stockSubscriptionNeededClickListener == null) != (that.stockSubscriptionNeededClickListener == null)) {
            object.setStockSubscriptionNeededClickListener(stockSubscriptionNeededClickListener);
        }
        if ((this.markAsFavouriteListener == null) != (that.markAsFavouriteListener == null)) {
            object.setMarkAsFavouriteListener(markAsFavouriteListener);
        }
        if ((this.sortOptionClickListener == null) != (that.sortOptionClickListener == null)) {
            object.setSortOptionClickListener(sortOptionClickListener);
        }
        if ((this.selectListener == null) != (that.selectListener == null)) {
            object.setSelectListener(selectListener);
        }
    }

    @Override
    public void handlePostBind(InstrumentGroupView object, int position) {
        // The bound hook runs only after the view has all its values, and the second check catches
        // a hook or setter that changed the model during bind.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public InstrumentGroupViewModel_ onBind(
            OnModelBoundListener<InstrumentGroupViewModel_, InstrumentGroupView> listener
    ) {
        // Lets the base class reject or report a change once the model is in a controller; every
        // setter below begins the same way.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    @SuppressWarnings({"unchecked", "NullableProblems"})
    public void unbind(InstrumentGroupView object) {
        // The unbound hook still sees the view as it was bound, because the callbacks are cleared
        // only afterwards.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // Every callback is nulled but props stay on the view until the next bind replaces them.
        object.setSortOptionClickListener(null);
        object.setSelectListener(null);
        object.setItemLongClickListener(null);
        object.setMarkAsFavouriteListener(null);
        object.setDetailsClickListener(null);
        object.setUnlockStockTradingClickListener(null);
        object.setStockSubscriptionNeededClickListener(null);
    }

    public InstrumentGroupViewModel_ onUnbind(
            OnModelUnboundListener<InstrumentGroupViewModel_, InstrumentGroupView> listener
    ) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(@com.airbnb.epoxy.VisibilityState.Visibility int visibilityState,
                                         InstrumentGroupView object) {
        // The caller's hook runs before the base class handles the state change.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    public InstrumentGroupViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<InstrumentGroupViewModel_, InstrumentGroupView> listener
    ) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, InstrumentGroupView object) {
        // Same order as above: the caller's hook sees the visibility values first, then the base
        // class.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    public InstrumentGroupViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<InstrumentGroupViewModel_, InstrumentGroupView> listener
    ) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Accepts null, which the null-safe comparisons in equals and the diffing bind treat as a
     * value of its own.
     */
    public InstrumentGroupViewModel_ props(InstrumentGroupView.Props props) {
        onMutation();
        this.props = props;
        return this;
    }

    /**
     * Plain read of the stored value; no onMutation call, since nothing changes.
     */
    public InstrumentGroupView.Props props() {
        return props;
    }

    /**
     * Each listener setter stores its argument as given; a later call replaces the earlier one.
     */
    public InstrumentGroupViewModel_ sortOptionClickListener(Function2<? super String, ? super String, Unit> sortOptionClickListener) {
        onMutation();
        this.sortOptionClickListener = sortOptionClickListener;
        return this;
    }

    public Function2<? super String, ? super String, Unit> sortOptionClickListener() {
        return sortOptionClickListener;
    }

    public InstrumentGroupViewModel_ selectListener(Function1<? super InstrumentListItemView.Props, Unit> selectListener) {
        onMutation();
        this.selectListener = selectListener;
        return this;
    }

    public Function1<? super InstrumentListItemView.Props, Unit> selectListener() {
        return selectListener;
    }

    public InstrumentGroupViewModel_ itemLongClickListener(Function1<? super InstrumentListItemView.Props, Unit> itemLongClickListener) {
        onMutation();
        this.itemLongClickListener = itemLongClickListener;
        return this;
    }

    public Function1<? super InstrumentListItemView.Props, Unit> itemLongClickListener() {
        return itemLongClickListener;
    }

    public InstrumentGroupViewModel_ markAsFavouriteListener(Function1<? super InstrumentListItemView.Props, Unit> markAsFavouriteListener) {
        onMutation();
        this.markAsFavouriteListener = markAsFavouriteListener;
        return this;
    }

    public Function1<? super InstrumentListItemView.Props, Unit> markAsFavouriteListener() {
        return markAsFavouriteListener;
    }

    public InstrumentGroupViewModel_ detailsClickListener(Function1<? super InstrumentListItemView.Props, Unit> detailsClickListener) {
        onMutation();
        this.detailsClickListener = detailsClickListener;
        return this;
    }

    public Function1<? super InstrumentListItemView.Props, Unit> detailsClickListener() {
        return detailsClickListener;
    }

    public InstrumentGroupViewModel_ unlockStockTradingClickListener(Function0<Unit> unlockStockTradingClickListener) {
        onMutation();
        this.unlockStockTradingClickListener = unlockStockTradingClickListener;
        return this;
    }

    public Function0<Unit> unlockStockTradingClickListener() {
        return unlockStockTradingClickListener;
    }

    public InstrumentGroupViewModel_ stockSubscriptionNeededClickListener(Function0<Unit> stockSubscriptionNeededClickListener) {
        onMutation();
        this.stockSubscriptionNeededClickListener = stockSubscriptionNeededClickListener;
        return this;
    }

    public Function0<Unit> stockSubscriptionNeededClickListener() {
        return stockSubscriptionNeededClickListener;
    }

    /**
     * Each id overload defers to the base class, which turns the arguments into the model's id,
     * and returns this so calls can be chained.
     */
    @Override
    public InstrumentGroupViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public InstrumentGroupViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public InstrumentGroupViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public InstrumentGroupViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public InstrumentGroupViewModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public InstrumentGroupViewModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public InstrumentGroupViewModel_ layout(int arg) {
        // There is no layout resource for this model, so any request to set one fails at once.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public InstrumentGroupViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg) {
        super.spanSizeOverride(arg);
        return this;
    }

    @Override
    public InstrumentGroupViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public InstrumentGroupViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public InstrumentGroupViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Reaching this would mean something asked for a layout resource that this view does not
        // have.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        // Returns 0 in place of a layout id, because no layout resource exists for this model.
        return 0;
    }

    @Override
    public InstrumentGroupViewModel_ reset() {
        // Clears every hook, props and callback back to null before the base reset, leaving the
        // model in its freshly created state.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.props = null;
        this.sortOptionClickListener = null;
        this.selectListener = null;
        this.itemLongClickListener = null;
        this.markAsFavouriteListener = null;
        this.detailsClickListener = null;
        this.unlockStockTradingClickListener = null;
        this.stockSubscriptionNeededClickListener = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InstrumentGroupViewModel_)) return false;
        // The base comparison runs first, so two models that differ in base-class state are
        // unequal before any field here is checked.
        if (!super.equals(o)) return false;

        InstrumentGroupViewModel_ that = (InstrumentGroupViewModel_) o;

        // Hooks count only by presence: two models with different non-null hooks still compare
        // equal here.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))
            return false;
        // Props use the same null-safe rule as the diffing bind, so a model equal by this method
        // would skip setProps on rebind.
        if (this.props != null ? !this.props.equals(that.props) : that.props != null) {
            return false;
        }
        if ((sortOptionClickListener == null) != (that.sortOptionClickListener == null)) {
            return false;
        }
        if ((selectListener == null) != (that.selectListener == null)) {
            return false;
        }
        if ((itemLongClickListener == null) != (that.itemLongClickListener == null)) {
            return false;
        }
        if ((markAsFavouriteListener == null) != (that.markAsFavouriteListener == null)) {
            return false;
        }
        if ((detailsClickListener == null) != (that.detailsClickListener == null)) {
            return false;
        }
        if ((unlockStockTradingClickListener == null) != (that.unlockStockTradingClickListener == null)) {
            return false;
        }
        if ((stockSubscriptionNeededClickListener == null) != (that.stockSubscriptionNeededClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each hook or listener adds 1 when set and 0 when null, matching equals; with all of them
        // null only super.hashCode and props shape the result.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        // Only props add their own hashCode, because they are the only field compared by equals
        // value.
        result = 31 * result + (props != null ? props.hashCode() : 0);
        result = 31 * result + (sortOptionClickListener != null ? 1 : 0);
        result = 31 * result + (selectListener != null ? 1 : 0);
        result = 31 * result + (itemLongClickListener != null ? 1 : 0);
        result = 31 * result + (markAsFavouriteListener != null ? 1 : 0);
        result = 31 * result + (detailsClickListener != null ? 1 : 0);
        result = 31 * result + (unlockStockTradingClickListener != null ? 1 : 0);
        result = 31 * result + (stockSubscriptionNeededClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints only props; callbacks and hooks do not appear.
        return "InstrumentGroupViewModel_{" +
                "props_Props=" + props +
                "}" + super.toString();
    }

    @Override
    public int getSpanSize(int spanCount, int position, int totalSpanCount) {
        // Returning the full span count makes the row take the whole width of a grid, whatever its
        // position; for example 4 columns gives a span of 4.
        return spanCount;
    }
}
