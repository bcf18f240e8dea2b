/*
 * Describes one instrument row for an Epoxy-driven list. It holds the row's props, three nullable
 * Boolean flags and four callbacks that each receive the row's Props, builds an
 * InstrumentListItemView in code, and pushes the stored values onto that view when Epoxy binds it.
 * Every setter calls onMutation before storing, so a change made after the model was added to a
 * controller can be caught by the checks in handlePreBind and handlePostBind. When a recycled view
 * is rebound with its previous model, only values that differ are re-applied. equals and hashCode
 * compare data by value but callbacks only by whether they are set, and Epoxy's diffing relies on
 * that.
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
import kotlin.jvm.functions.Function1;

public class InstrumentListItemViewModel_ extends EpoxyModel<InstrumentListItemView>
        implements GeneratedModel<InstrumentListItemView>, InstrumentListItemViewModelBuilder {
    /**
     * Optional lifecycle callbacks. Each is invoked from its matching hook only when non-null, and
     * equals counts it only by whether it is set or not.
     */
    private OnModelBoundListener<InstrumentListItemViewModel_, InstrumentListItemView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<InstrumentListItemViewModel_, InstrumentListItemView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<InstrumentListItemViewModel_, InstrumentListItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<InstrumentListItemViewModel_, InstrumentListItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Row data, compared by value in equals, hashCode and the diffing bind. The three flags below
     * are Boolean wrappers, so null is a separate state that is passed straight to the view.
     */
    private InstrumentListItemView.Props props;
    private Boolean checked;
    private Boolean selectorVisible;
    private Boolean favorite;
    /**
     * Click callbacks that receive the row's Props. They are compared only as null versus
     * non-null, so replacing one lambda with another neither makes two models unequal nor re-sets
     * it on a reused view.
     */
    private Function1<? super InstrumentListItemView.Props, Unit> selectListener;
    private Function1<? super InstrumentListItemView.Props, Unit> itemLongClickListener;
    private Function1<? super InstrumentListItemView.Props, Unit> markAsFavouriteClickListener;
    private Function1<? super InstrumentListItemView.Props, Unit> detailsClickListener;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The superclass registers the model with the controller first, and then Epoxy's debug
        // validation of the add is applied.
        addWithDebugValidation(controller);
    }

    @Override
    public InstrumentListItemView buildView(ViewGroup parent) {
        // The view is built in code rather than inflated. Full width with wrapped height makes
        // each row span the list horizontally.
        InstrumentListItemView view = new InstrumentListItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final InstrumentListItemView view,
            final int position) {
        // Fails if the model's state differs from its state when it was added, because the diff
        // computed at add time would no longer match what gets bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(InstrumentListItemView view) {
        super.bind(view);
        // Full bind applies every field, nulls included, so a recycled view never keeps values
        // from another row.
        view.setItemLongClickListener(itemLongClickListener);
        view.setDetailsClickListener(detailsClickListener);
        view.setProps(props);
        view.setMarkAsFavouriteClickListener(markAsFavouriteClickListener);
        view.setChecked(checked);
        view.setSelectorVisible(selectorVisible);
        view.setFavorite(favorite);
        view.setSelectListener(selectListener);
    }

    @Override
    public void bind(InstrumentListItemView view, EpoxyModel previousModel) {
        // With no previous model of this class there is nothing to diff against, so every field is
        // applied.
        if (!(previousModel instanceof InstrumentListItemViewModel_)) {
            bind(view);
            return;
        }
        InstrumentListItemViewModel_ that = (InstrumentListItemViewModel_) previousModel;
        super.bind(view);
        // A listener is re-set only when one side is null and the other is not. If both models
        // have one, the view keeps the lambda it already holds.
        if ((itemLongClickListener == null) != (that.itemLongClickListener == null)) {
            view.setItemLongClickListener(itemLongClickListener);
        }
        if ((detailsClickListener == null) != (that.detailsClickListener == null)) {
            view.setDetailsClickListener(detailsClickListener);
        }
        // Null-safe value comparison. For example, props that are null now but were non-null
        // before cause a call with null, while null on both sides skips the call.
        if (props != null ? !props.equals(that.props) : that.props != null) {
            view.setProps(props);
        }
        if ((markAsFavouriteClickListener == null) != (that.markAsFavouriteClickListener == null)) {
            view.setMarkAsFavouriteClickListener(markAsFavouriteClickListener);
        }
        if (checked != null ? !checked.equals(that.checked) : that.checked != null) {
            view.setChecked(checked);
        }
        if (selectorVisible != null ? !selectorVisible.equals(that.selectorVisible) : that.selectorVisible != null) {
            view.setSelectorVisible(selectorVisible);
        }
        if (favorite != null ? !favorite.equals(that.favorite) : that.favorite != null) {
            view.setFavorite(favorite);
        }
        if ((selectListener == null) != (that.selectListener == null)) {
            view.setSelectListener(selectListener);
        }
    }

    @Override
    public void handlePostBind(final InstrumentListItemView view, final int position) {
        // The bound listener runs after bind has finished, and the check that follows catches any
        // mutation made by the listener or by bind.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public InstrumentListItemViewModel_ onBind(
            OnModelBoundListener<InstrumentListItemViewModel_, InstrumentListItemView> listener) {
        // onMutation signals the change to Epoxy before the field is stored, so a mutation of an
        // already-added model can be detected.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(InstrumentListItemView view) {
        // After unbinding, the four click callbacks are cleared from a view that may be recycled
        // for another row. Data values stay and are overwritten on the next bind.
        super.unbind(view);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
        }
        view.setSelectListener(null);
        view.setItemLongClickListener(null);
        view.setMarkAsFavouriteClickListener(null);
        view.setDetailsClickListener(null);
    }

    @Override
    public InstrumentListItemViewModel_ onUnbind(
            OnModelUnboundListener<InstrumentListItemViewModel_, InstrumentListItemView> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, InstrumentListItemView view) {
        // The model's own listener fires before the superclass handling.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public InstrumentListItemViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<InstrumentListItemViewModel_, InstrumentListItemView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, InstrumentListItemView view) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public InstrumentListItemViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<InstrumentListItemViewModel_, InstrumentListItemView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the total makes the row fill a whole line of a grid, for example 3 of 3 spans.
        return totalSpanCount;
    }

    @Override
    public InstrumentListItemViewModel_ props(InstrumentListItemView.Props props) {
        onMutation();
        this.props = props;
        return this;
    }

    /**
     * Getters return the stored value as is, which is null if it was never set or after reset.
     */
    public InstrumentListItemView.Props props() {
        return props;
    }

    @Override
    public InstrumentListItemViewModel_ checked(Boolean checked) {
        onMutation();
        this.checked = checked;
        return this;
    }

    public Boolean checked() {
        return checked;
    }

    @Override
    public InstrumentListItemViewModel_ selectorVisible(Boolean selectorVisible) {
        onMutation();
        this.selectorVisible = selectorVisible;
        return this;
    }

    public Boolean selectorVisible() {
        return selectorVisible;
    }

    @Override
    public InstrumentListItemViewModel_ favorite(Boolean favorite) {
        onMutation();
        this.favorite = favorite;
        return this;
    }

    public Boolean favorite() {
        return favorite;
    }

    @Override
    public InstrumentListItemViewModel_ selectListener(
            Function1<? super InstrumentListItemView.Props, Unit> selectListener) {
        onMutation();
        this.selectListener = selectListener;
        return this;
    }

    public Function1<? super InstrumentListItemView.Props, Unit> selectListener() {
        return selectListener;
    }

    @Override
    public InstrumentListItemViewModel_ itemLongClickListener(
            Function1<? super InstrumentListItemView.Props, Unit> itemLongClickListener) {
        onMutation();
        this.itemLongClickListener = itemLongClickListener;
        return this;
    }

    public Function1<? super InstrumentListItemView.Props, Unit> itemLongClickListener() {
        return itemLongClickListener;
    }

    @Override
    public InstrumentListItemViewModel_ markAsFavouriteClickListener(
            Function1<? super InstrumentListItemView.Props, Unit> markAsFavouriteClickListener) {
        onMutation();
        this.markAsFavouriteClickListener = markAsFavouriteClickListener;
        return this;
    }

    public Function1<? super InstrumentListItemView.Props, Unit> markAsFavouriteClickListener(
            ) {
        return markAsFavouriteClickListener;
    }

    @Override
    public InstrumentListItemViewModel_ detailsClickListener(
            Function1<? super InstrumentListItemView.Props, Unit> detailsClickListener) {
        onMutation();
        this.detailsClickListener = detailsClickListener;
        return this;
    }

    public Function1<? super InstrumentListItemView.Props, Unit> detailsClickListener() {
        return detailsClickListener;
    }

    @Override
    public InstrumentListItemViewModel_ id(long id) {
        // Id overloads delegate to EpoxyModel and return this typed model so that calls can be
        // chained.
        super.id(id);
        return this;
    }

    @Override
    public InstrumentListItemViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public InstrumentListItemViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public InstrumentListItemViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public InstrumentListItemViewModel_ id(CharSequence key1, CharSequence... otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public InstrumentListItemViewModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public InstrumentListItemViewModel_ layout(int layoutRes) {
        // Always throws, because the view comes from buildView and no layout resource is used.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public InstrumentListItemViewModel_ spanSizeOverride(
            SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public InstrumentListItemViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public InstrumentListItemViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public InstrumentListItemViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public InstrumentListItemViewModel_ reset() {
        // Every field, including all listeners, goes back to null before the superclass clears its
        // own state, so the model can be refilled from scratch.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.props = null;
        this.checked = null;
        this.selectorVisible = null;
        this.favorite = null;
        this.selectListener = null;
        this.itemLongClickListener = null;
        this.markAsFavouriteClickListener = null;
        this.detailsClickListener = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Epoxy's diff treats a model with equal fields as unchanged and does not rebind it.
        if (this == o) return true;
        if (!(o instanceof InstrumentListItemViewModel_)) return false;
        if (!super.equals(o)) return false;

        InstrumentListItemViewModel_ that = (InstrumentListItemViewModel_) o;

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
        if (checked != null ? !checked.equals(that.checked) : that.checked != null) {
            return false;
        }
        if (selectorVisible != null ? !selectorVisible.equals(that.selectorVisible) : that.selectorVisible != null) {
            return false;
        }
        if (favorite != null ? !favorite.equals(that.favorite) : that.favorite != null) {
            return false;
        }
        if ((selectListener == null) != (that.selectListener == null)) {
            return false;
        }
        if ((itemLongClickListener == null) != (that.itemLongClickListener == null)) {
            return false;
        }
        if ((markAsFavouriteClickListener == null) != (that.markAsFavouriteClickListener == null)) {
            return false;
        }
        if ((detailsClickListener == null) != (that.detailsClickListener == null)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Listeners contribute only 1 or 0, which keeps the hash consistent with equals. For
        // example, two models that differ only in which lambda is set get the same hash.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (props != null ? props.hashCode() : 0);
        result = 31 * result + (checked != null ? checked.hashCode() : 0);
        result = 31 * result + (selectorVisible != null ? selectorVisible.hashCode() : 0);
        result = 31 * result + (favorite != null ? favorite.hashCode() : 0);
        result = 31 * result + (selectListener != null ? 1 : 0);
        result = 31 * result + (itemLongClickListener != null ? 1 : 0);
        result = 31 * result + (markAsFavouriteClickListener != null ? 1 : 0);
        result = 31 * result + (detailsClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the data fields are printed, and the listeners are left out.
        return "InstrumentListItemViewModel_{" +
                "props_Props=" + props +
                ", checked_Boolean=" + checked +
                ", selectorVisible_Boolean=" + selectorVisible +
                ", favorite_Boolean=" + favorite +
                "}" + super.toString();
    }

    @Override
    protected int getViewType() {
        // Every instance reports the fixed view type 0.
        return 0;
    }
}
