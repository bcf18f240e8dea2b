/*
 * An Epoxy model for a StockSubscriptionNeededItemView built in code, whose only data is an
 * optional click callback. A controller adds it with addTo. Epoxy then calls handlePreBind, bind
 * and handlePostBind, and later unbind, and checks around binding that the model has not changed
 * since it was added. Each setter passes through onMutation before storing its value. The four
 * listener fields let the caller hook into bind, unbind and visibility events, and equals and
 * hashCode count every callback by presence only.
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

public class StockSubscriptionNeededItemViewModel_ extends EpoxyModel<StockSubscriptionNeededItemView> implements GeneratedModel<StockSubscriptionNeededItemView>, StockSubscriptionNeededItemViewModelBuilder {
  private OnModelBoundListener<StockSubscriptionNeededItemViewModel_, StockSubscriptionNeededItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<StockSubscriptionNeededItemViewModel_, StockSubscriptionNeededItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<StockSubscriptionNeededItemViewModel_, StockSubscriptionNeededItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<StockSubscriptionNeededItemViewModel_, StockSubscriptionNeededItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * The callback is null until set, and bind passes it to the view as it is, null included.
   */
  private Function0<Unit> clickListener_Function0 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time so that handlePreBind and handlePostBind can detect
    // later changes.
    addWithDebugValidation(controller);
  }

  @Override
  public StockSubscriptionNeededItemView buildView(ViewGroup parent) {
    // The view is built in code with full width and content height; no layout resource is
    // involved.
    StockSubscriptionNeededItemView v = new StockSubscriptionNeededItemView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final StockSubscriptionNeededItemView view, final int position) {
    // Throws with this message, before the view is touched, if a setter changed the model after it
    // was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final StockSubscriptionNeededItemView view) {
    super.bind(view);
    // A full bind always sets the callback, so a recycled view gets this model's listener, or
    // null.
    view.setClickListener(clickListener_Function0);
  }

  @Override
  public void bind(final StockSubscriptionNeededItemView view, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to diff against, so the full bind runs.
    if (!(previousModel instanceof StockSubscriptionNeededItemViewModel_)) {
      bind(view);
      return;
    }
    StockSubscriptionNeededItemViewModel_ that = (StockSubscriptionNeededItemViewModel_) previousModel;
    super.bind(view);
    // The listener is set again only when having or not having a callback switches. For example,
    // null before and non-null now calls setClickListener, while two non-null callbacks leave the
    // view's listener as it was.
    if ((clickListener_Function0 == null) != (that.clickListener_Function0 == null)) {
      view.setClickListener(clickListener_Function0);
    }
  }

  @Override
  public void handlePostBind(final StockSubscriptionNeededItemView view, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the post-bind check, so any change it makes to the model is
      // caught by that check.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public StockSubscriptionNeededItemViewModel_ onBind(OnModelBoundListener<StockSubscriptionNeededItemViewModel_, StockSubscriptionNeededItemView> listener) {
    // Each setter calls onMutation first, which lets Epoxy flag changes made after the model was
    // added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(StockSubscriptionNeededItemView view) {
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
    // The view's callback is cleared on unbind, after the unbound listener has already seen the
    // view.
    view.setClickListener(null);
  }

  @Override
  public StockSubscriptionNeededItemViewModel_ onUnbind(OnModelUnboundListener<StockSubscriptionNeededItemViewModel_, StockSubscriptionNeededItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final StockSubscriptionNeededItemView view) {
    // The caller's listener sees the new visibility state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public StockSubscriptionNeededItemViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<StockSubscriptionNeededItemViewModel_, StockSubscriptionNeededItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final StockSubscriptionNeededItemView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public StockSubscriptionNeededItemViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<StockSubscriptionNeededItemViewModel_, StockSubscriptionNeededItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public StockSubscriptionNeededItemViewModel_ clickListener(Function0<Unit> clickListener) {
    onMutation();
    this.clickListener_Function0 = clickListener;
    return this;
  }

  /**
   * A plain getter with no onMutation call, so reading the callback never counts as a change.
   */
  public Function0<Unit> clickListener() {
    return clickListener_Function0;
  }

  @Override
  public StockSubscriptionNeededItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public StockSubscriptionNeededItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public StockSubscriptionNeededItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public StockSubscriptionNeededItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public StockSubscriptionNeededItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public StockSubscriptionNeededItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public StockSubscriptionNeededItemViewModel_ layout(int layoutRes) {
    // Layout ids cannot apply to a view built in code, so this method and getDefaultLayout both
    // throw.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public StockSubscriptionNeededItemViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public StockSubscriptionNeededItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public StockSubscriptionNeededItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public StockSubscriptionNeededItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item takes every span of its row. For example, in a grid of 3 spans this returns 3,
    // making the item full width.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns zero in place of a layout id, since this model has none.
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public StockSubscriptionNeededItemViewModel_ reset() {
    // reset sets all five fields back to null before running the base reset.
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
    // Models of different classes never compare equal, even when they share the same id.
    if (!(o instanceof StockSubscriptionNeededItemViewModel_)) return false;
    if (!super.equals(o)) return false;
    StockSubscriptionNeededItemViewModel_ that = (StockSubscriptionNeededItemViewModel_) o;
    // Listeners count by presence only, so two models with different non-null callbacks are equal
    // and Epoxy sees no change between them.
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
    // Each field adds 1 or 0 after multiplying by 31. For example, with only the click callback
    // set, the result is super.hashCode() * 31^5 + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (clickListener_Function0 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints no fields, only the class name with empty braces, followed by the base model's text.
    return "StockSubscriptionNeededItemViewModel_{" +
        "}" + super.toString();
  }
}
