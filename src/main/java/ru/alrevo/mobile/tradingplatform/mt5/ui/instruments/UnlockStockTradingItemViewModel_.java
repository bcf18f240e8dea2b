/*
 * Describes one full-width UnlockStockTradingItemView row for an Epoxy list, built in code rather
 * than from a layout, and carries one optional click callback to it. Each setter calls onMutation
 * before storing a value, so the Epoxy base class can reject changes once the model has been added
 * to a controller. handlePreBind and handlePostBind re-check that the state still matches what was
 * recorded when the model was added. A full bind pushes the callback onto the view, and unbind
 * clears it. equals, hashCode and the diffed bind compare only whether each listener is set, never
 * which listener it is.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.instruments;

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

public class UnlockStockTradingItemViewModel_ extends EpoxyModel<UnlockStockTradingItemView> implements GeneratedModel<UnlockStockTradingItemView>, UnlockStockTradingItemViewModelBuilder {
  private OnModelBoundListener<UnlockStockTradingItemViewModel_, UnlockStockTradingItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<UnlockStockTradingItemViewModel_, UnlockStockTradingItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<UnlockStockTradingItemViewModel_, UnlockStockTradingItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<UnlockStockTradingItemViewModel_, UnlockStockTradingItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Starts null; a null value reaches the view as "no click handling" on bind, and unbind always
   * writes null back to the view.
   */
  private Function0<Unit> clickListener_Function0 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The base addTo runs first, then the debug check records this model's state so later
    // validateStateHasNotChangedSinceAdded calls have something to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public UnlockStockTradingItemView buildView(ViewGroup parent) {
    UnlockStockTradingItemView v = new UnlockStockTradingItemView(parent.getContext());
    // Width fills the parent and height follows the content. Margin-capable params let the list
    // apply item margins without replacing them.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final UnlockStockTradingItemView dataBindingModel_, final int position) {
    // Fails before any binding happens if a setter ran after the model was added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(UnlockStockTradingItemView object) {
    super.bind(object);
    object.setClickListener(clickListener_Function0);
  }

  @Override
  public void bind(UnlockStockTradingItemView object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to diff against, so a full bind is done
    // instead.
    if (!(previousModel instanceof UnlockStockTradingItemViewModel_)) {
      bind(object);
      return;
    }
    UnlockStockTradingItemViewModel_ that = (UnlockStockTradingItemViewModel_) previousModel;
    super.bind(object);
    // Only nullness is compared. If both the old and new callbacks are non-null, the view keeps
    // the callback it already holds. This matches equals, which treats two such models as equal.
    if ((this.clickListener_Function0 == null) != (that.clickListener_Function0 == null)) {
      object.setClickListener(clickListener_Function0);
    }
  }

  @Override
  public void handlePostBind(UnlockStockTradingItemView object, int position) {
    // The bound listener runs before the state check, so a listener that mutates this model makes
    // the check below fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Register a listener that will be called when this model is bound to a view.
   */
  @Override
  public UnlockStockTradingItemViewModel_ onBind(
      OnModelBoundListener<UnlockStockTradingItemViewModel_, UnlockStockTradingItemView> listener) {
    // Must come before the field write so the mutation check sees the change.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(UnlockStockTradingItemView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clears the callback so a recycled view cannot invoke this model's callback while it shows
    // another item.
    object.setClickListener(null);
  }

  /**
   * Register a listener that will be called when this model is unbound from a view.
   */
  @Override
  public UnlockStockTradingItemViewModel_ onUnbind(
      OnModelUnboundListener<UnlockStockTradingItemViewModel_, UnlockStockTradingItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, UnlockStockTradingItemView object) {
    // The user's listener is notified first, then the base class handles the same state change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Register a listener that will be called when the visibility state of this model changes.
   */
  @Override
  public UnlockStockTradingItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<UnlockStockTradingItemViewModel_, UnlockStockTradingItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, UnlockStockTradingItemView object) {
    // Forwards the visible fractions and pixel sizes unchanged, then lets the base class run.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Register a listener that will be called when the visibility of this model changes.
   */
  @Override
  public UnlockStockTradingItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<UnlockStockTradingItemViewModel_, UnlockStockTradingItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public UnlockStockTradingItemViewModel_ clickListener(Function0<Unit> clickListener) {
    onMutation();
    // Storing null is allowed and removes click handling on the next full bind.
    this.clickListener_Function0 = clickListener;
    return this;
  }

  /**
   * Plain getter: it does not call onMutation, so it is allowed after the model is added.
   */
  public Function0<Unit> clickListener() {
    return clickListener_Function0;
  }

  @Override
  public UnlockStockTradingItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public UnlockStockTradingItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public UnlockStockTradingItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public UnlockStockTradingItemViewModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public UnlockStockTradingItemViewModel_ id(CharSequence id1, CharSequence... ids) {
    super.id(id1, ids);
    return this;
  }

  @Override
  public UnlockStockTradingItemViewModel_ id(CharSequence id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public UnlockStockTradingItemViewModel_ layout(int layoutRes) {
    // Always throws, because buildView creates the view directly and no layout resource is
    // involved.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the whole span count, so in a grid of 3 columns the row takes all 3.
    return totalSpanCount;
  }

  @Override
  public UnlockStockTradingItemViewModel_ spanSizeOverride(
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public UnlockStockTradingItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public UnlockStockTradingItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public UnlockStockTradingItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getViewType() {
    // No layout id backs this view, so a constant 0 is returned instead of one.
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    // Always throws, for the same reason as layout().
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public UnlockStockTradingItemViewModel_ reset() {
    // Every field this class adds is cleared before the base reset, which leaves the model as if
    // it were newly created.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.clickListener_Function0 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof UnlockStockTradingItemViewModel_)) return false;
    if (!super.equals(o)) return false;
    UnlockStockTradingItemViewModel_ that = (UnlockStockTradingItemViewModel_) o;
    // Listeners are compared only by presence, because lambdas rarely compare equal. Two models
    // that both have a bound listener are equal here even if the listeners differ.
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
    if ((clickListener_Function0 == null) != (that.clickListener_Function0 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds one presence bit. With a super hash of 0 and only the click callback set,
    // the result is 1. With only the bound listener set, it is 31^4 = 923521.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (clickListener_Function0 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The braces are empty because this class adds no data fields beyond its listeners. The base
    // class's text follows them.
    return "UnlockStockTradingItemViewModel_{"
        + "}"
        + super.toString();
  }
}
