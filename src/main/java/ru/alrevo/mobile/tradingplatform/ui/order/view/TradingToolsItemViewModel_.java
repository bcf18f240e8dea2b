/*
 * An Epoxy model that builds a full-width TradingToolsItemView and hands it one no-argument click
 * callback. Setters call onMutation before storing a value, and handlePreBind and handlePostBind
 * check that nothing changed after the model was added. The callback counts only by whether it is
 * set: in equals and hashCode, and in bind with a previous model, where setClickListener runs only
 * when that changes. Unbind always clears the view's callback, so a recycled view holds none until
 * it is bound again.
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
import kotlin.jvm.functions.Function0;

public class TradingToolsItemViewModel_ extends EpoxyModel<TradingToolsItemView> implements GeneratedModel<TradingToolsItemView>, TradingToolsItemViewModelBuilder {
  private OnModelBoundListener<TradingToolsItemViewModel_, TradingToolsItemView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TradingToolsItemViewModel_, TradingToolsItemView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TradingToolsItemViewModel_, TradingToolsItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TradingToolsItemViewModel_, TradingToolsItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * It may be null, which bind passes to the view as "no click handling".
   */
  private Function0<Unit> clickListener_Function0 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public TradingToolsItemView buildView(ViewGroup parent) {
    TradingToolsItemView v = new TradingToolsItemView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, TradingToolsItemView view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(TradingToolsItemView object) {
    super.bind(object);
    // A full bind always sets the callback, null included, so a new or recycled view starts from
    // this model's value.
    object.setClickListener(clickListener_Function0);
  }

  @Override
  public void bind(TradingToolsItemView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof TradingToolsItemViewModel_)) {
      // If there is no comparable previous model, a full bind is done.
      bind(object);
      return;
    }
    TradingToolsItemViewModel_ that = (TradingToolsItemViewModel_) previousModel;
    super.bind(object);
    // Only a change between null and non-null triggers an update. For example, previous null and
    // current set calls setClickListener, while both set, even to different lambdas, leaves the
    // view's current callback in place.
    if ((clickListener_Function0 == null) != (that.clickListener_Function0 == null)) {
      object.setClickListener(clickListener_Function0);
    }
  }

  @Override
  public void handlePostBind(TradingToolsItemView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the post-bind check, so a listener that mutates the model
      // is caught.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TradingToolsItemViewModel_ onBind(
      OnModelBoundListener<TradingToolsItemViewModel_, TradingToolsItemView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TradingToolsItemView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      // The unbound listener runs after super.unbind and before the callback is cleared, so it
      // still sees the view with its callback attached.
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the callback here means a recycled view can't fire this model's callback or keep it
    // referenced after unbinding.
    object.setClickListener(null);
  }

  @Override
  public TradingToolsItemViewModel_ onUnbind(
      OnModelUnboundListener<TradingToolsItemViewModel_, TradingToolsItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TradingToolsItemView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener is told first, then the base class handles the new state. onVisibilityChanged
      // keeps the same order.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TradingToolsItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TradingToolsItemViewModel_, TradingToolsItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TradingToolsItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TradingToolsItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TradingToolsItemViewModel_, TradingToolsItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TradingToolsItemViewModel_ clickListener(Function0<Unit> clickListener) {
    // onMutation runs before the store, so replacing the callback after the model is added is
    // rejected before anything changes.
    onMutation();
    this.clickListener_Function0 = clickListener;
    return this;
  }

  public Function0<Unit> clickListener() {
    // A plain read with no mutation check.
    return clickListener_Function0;
  }

  @Override
  public TradingToolsItemViewModel_ id(long id) {
    // These overloads pass straight to EpoxyModel and return the concrete type, so clickListener
    // and the listeners stay reachable in a chain.
    super.id(id);
    return this;
  }

  @Override
  public TradingToolsItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TradingToolsItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TradingToolsItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TradingToolsItemViewModel_ id(CharSequence key1, CharSequence... other) {
    super.id(key1, other);
    return this;
  }

  @Override
  public TradingToolsItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TradingToolsItemViewModel_ layout(int layoutRes) {
    // Always throws, because buildView constructs the view in code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TradingToolsItemViewModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TradingToolsItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TradingToolsItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TradingToolsItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // No layout resource exists, so this throws in the same way layout does.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Spans the full row. For example, with 4 total spans it returns 4.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 instead of a layout id.
    return 0;
  }

  @Override
  public TradingToolsItemViewModel_ reset() {
    // All five fields return to null before super.reset, matching a newly built model.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    clickListener_Function0 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TradingToolsItemViewModel_)) return false;
    if (!super.equals(o)) return false;
    TradingToolsItemViewModel_ that = (TradingToolsItemViewModel_) o;
    // Each listener is compared only by whether it is null, not by identity.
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
    // The callback is compared the same way, by presence only, so two models holding different
    // lambdas are equal if the rest matches.
    if ((clickListener_Function0 == null) != (that.clickListener_Function0 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // The callback adds 1 when set and 0 when not, matching the presence test in equals.
    result = 31 * result + (clickListener_Function0 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // No fields are printed, only the class name followed by the base model's text.
    return "TradingToolsItemViewModel_{" +
        "}" + super.toString();
  }
}
