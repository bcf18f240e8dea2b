/*
 * Describes an Epoxy list row that shows a SpacerView built in code, carrying one attribute,
 * sizeDp, plus four optional listeners. Setters call onMutation, store the value and return this.
 * bind always pushes sizeDp into the view, and the two-argument bind does so only when the value
 * differs from the previous model's. equals and hashCode include sizeDp and whether each listener
 * is set, so a new size makes the list diff treat the row as changed. Pre- and post-bind checks
 * fail if the model is changed after being added to a controller.
 */
package ru.alrevo.mobile.tradingplatform.ui.core.view;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class SpacerViewModel_ extends EpoxyModel<SpacerView> implements GeneratedModel<SpacerView>,
    SpacerViewModelBuilder {
  private OnModelBoundListener<SpacerViewModel_, SpacerView> onModelBoundListener;

  private OnModelUnboundListener<SpacerViewModel_, SpacerView> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<SpacerViewModel_, SpacerView> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<SpacerViewModel_, SpacerView> onModelVisibilityChangedListener;

  /**
   * The only value forwarded to the view; 0 until set and again after reset.
   */
  private int sizeDp = 0;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets the base class track the model for the validation checks run in handlePreBind and
    // handlePostBind.
    addWithDebugValidation(controller);
  }

  @Override
  public SpacerView buildView(ViewGroup parent) {
    SpacerView view = new SpacerView(parent.getContext());
    // Both dimensions wrap content, so the spacer's own measuring decides its size.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SpacerView object,
      final int position) {
    // Fails through the base class if a setter such as sizeDp ran after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(SpacerView object) {
    super.bind(object);
    // Set on every full bind, because a reused view may still hold the size of another row.
    object.setSizeDp(sizeDp);
  }

  @Override
  public void bind(SpacerView object, EpoxyModel previousModel) {
    // A previous model of another type cannot be diffed, so a full bind sets everything.
    if (!(previousModel instanceof SpacerViewModel_)) {
      bind(object);
      return;
    }
    SpacerViewModel_ that = (SpacerViewModel_) previousModel;
    super.bind(object);
    // The view was last bound with that.sizeDp, so the call is skipped when the value is
    // unchanged: previous 8 and this 16 calls setSizeDp(16), while 8 and 8 does nothing.
    if (sizeDp != that.sizeDp) {
      object.setSizeDp(sizeDp);
    }
  }

  @Override
  public void handlePostBind(SpacerView object, int position) {
    // The listener runs before the check, so a listener that changes the model is caught.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SpacerViewModel_ onBind(OnModelBoundListener<SpacerViewModel_, SpacerView> listener) {
    // onMutation runs before the store so the base class can check that the model may still be
    // changed.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(SpacerView object) {
    // The base class unbinds first; the listener then sees the view after that.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public SpacerViewModel_ onUnbind(
      OnModelUnboundListener<SpacerViewModel_, SpacerView> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SpacerView object) {
    // The listener hears the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SpacerViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SpacerViewModel_, SpacerView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SpacerView object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SpacerViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SpacerViewModel_, SpacerView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public SpacerViewModel_ sizeDp(int sizeDp) {
    // Any int is accepted; no range check happens here.
    onMutation();
    this.sizeDp = sizeDp;
    return this;
  }

  /**
   * Reading skips onMutation, since it changes nothing.
   */
  public int sizeDp() {
    return sizeDp;
  }

  /**
   * Each id overload passes its arguments to the base class's matching id method and returns this
   * as SpacerViewModel_ for chaining.
   */
  @Override
  public SpacerViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SpacerViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SpacerViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SpacerViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SpacerViewModel_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public SpacerViewModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SpacerViewModel_ layout(@LayoutRes int layoutRes) {
    // The view is always built in buildView, so a layout resource cannot be used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SpacerViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public SpacerViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SpacerViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SpacerViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public SpacerViewModel_ reset() {
    // Clears every listener and puts sizeDp back to 0 before the base reset, so the model can be
    // reused from its defaults.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    sizeDp = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SpacerViewModel_)) return false;
    if (!super.equals(o)) return false;
    SpacerViewModel_ that = (SpacerViewModel_) o;
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    // Two spacers with the same id but sizes 8 and 16 are unequal, which makes the diff rebind the
    // row.
    if (sizeDp != that.sizeDp) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    // sizeDp is folded in last, matching equals: two models differing only in size 8 against 16
    // differ by exactly 8 in their hashes.
    result = 31 * result + sizeDp;
    return result;
  }

  @Override
  public String toString() {
    // Prints, for example, SpacerViewModel_{sizeDp_Int=8} followed by the base class's text.
    return "SpacerViewModel_{"
        + "sizeDp_Int=" + sizeDp
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning spanCount makes the spacer fill a whole grid row; with 2 spans it takes both.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
