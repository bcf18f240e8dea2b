/*
 * Describes a full-width Epoxy list row that shows a ProgressBarItemView and holds no data of its
 * own, only four optional listeners plus the base-class id, visibility and span settings. Each
 * setter calls onMutation before it stores its value and returns this, so calls can chain.
 * handlePreBind and handlePostBind check that nothing changed after the model was added to a
 * controller. Binding only runs the base-class bind, and listeners fire around bind, unbind and
 * visibility events. equals and hashCode look only at whether each listener is set, so replacing
 * one non-null listener with another does not count as a change.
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

public class ProgressBarItemViewModel_ extends EpoxyModel<ProgressBarItemView>
    implements GeneratedModel<ProgressBarItemView>, ProgressBarItemViewModelBuilder {
  /**
   * Invoked from handlePostBind with this model, the view and the adapter position after each
   * bind; null means no callback.
   */
  private OnModelBoundListener<ProgressBarItemViewModel_, ProgressBarItemView> onModelBoundListener;

  /**
   * Invoked from unbind after the base-class unbind has run; null means no callback.
   */
  private OnModelUnboundListener<ProgressBarItemViewModel_, ProgressBarItemView> onModelUnboundListener;

  /**
   * Invoked before the base-class visibility-state handling; null means no callback.
   */
  private OnModelVisibilityStateChangedListener<ProgressBarItemViewModel_, ProgressBarItemView> onModelVisibilityStateChangedListener;

  /**
   * Invoked before the base-class visibility handling, with the visible percentages and pixel
   * sizes; null means no callback.
   */
  private OnModelVisibilityChangedListener<ProgressBarItemViewModel_, ProgressBarItemView> onModelVisibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets the base class track the model for the validateStateHasNotChangedSinceAdded checks in
    // handlePreBind and handlePostBind.
    addWithDebugValidation(controller);
  }

  @Override
  public ProgressBarItemView buildView(ViewGroup parent) {
    // The view is created in code from the parent's context rather than inflated, which is why
    // layout and getDefaultLayout throw.
    ProgressBarItemView view = new ProgressBarItemView(parent.getContext());
    // The row takes the parent's full width and sizes its own height.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ProgressBarItemView object,
      final int position) {
    // Fails through the base class if a setter ran after addTo, because the bound model would then
    // differ from the one the list diff saw.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ProgressBarItemView object) {
    super.bind(object);
  }

  @Override
  public void bind(ProgressBarItemView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so a full bind is done
    // instead.
    if (!(previousModel instanceof ProgressBarItemViewModel_)) {
      bind(object);
      return;
    }
    ProgressBarItemViewModel_ that = (ProgressBarItemViewModel_) previousModel;
    // With no attributes to diff, a same-type rebind reduces to the base-class bind.
    super.bind(object);
  }

  @Override
  public void handlePostBind(ProgressBarItemView object, int position) {
    // The listener runs before the check, so a listener that changes the model is caught by the
    // validation that follows.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ProgressBarItemViewModel_ onBind(
      OnModelBoundListener<ProgressBarItemViewModel_, ProgressBarItemView> listener) {
    // onMutation runs before the store so the base class can check that the model may still be
    // changed.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(ProgressBarItemView object) {
    // The base class unbinds first; the listener then sees the view after that.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public ProgressBarItemViewModel_ onUnbind(
      OnModelUnboundListener<ProgressBarItemViewModel_, ProgressBarItemView> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ProgressBarItemView object) {
    // The listener hears the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ProgressBarItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProgressBarItemViewModel_, ProgressBarItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ProgressBarItemView object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ProgressBarItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ProgressBarItemViewModel_, ProgressBarItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  /**
   * Each id overload passes its arguments to the base class's matching id method and returns this
   * as ProgressBarItemViewModel_, so chained calls keep this type.
   */
  @Override
  public ProgressBarItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ProgressBarItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ProgressBarItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ProgressBarItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ProgressBarItemViewModel_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public ProgressBarItemViewModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ProgressBarItemViewModel_ layout(@LayoutRes int layoutRes) {
    // Views for this model are always built in buildView, so a layout resource cannot be used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ProgressBarItemViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback arg0) {
    // A null callback is allowed by the annotation; getSpanSize below still returns the full span.
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public ProgressBarItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ProgressBarItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ProgressBarItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // No default layout exists because buildView creates the view in code.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ProgressBarItemViewModel_ reset() {
    // Clears every listener before the base reset so the model returns to its defaults and can be
    // reused.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ProgressBarItemViewModel_)) return false;
    // The base comparison runs first; the checks after it only look at whether each listener is
    // set, never at which listener it is.
    if (!super.equals(o)) return false;
    ProgressBarItemViewModel_ that = (ProgressBarItemViewModel_) o;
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, matching equals. With base hash h and only the
    // bound listener set, the steps give 31h+1, 961h+31, 29791h+961 and finally 923521h+29791.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The braces are empty because the model has no attributes of its own.
    return "ProgressBarItemViewModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning spanCount makes the row fill a whole grid row; with 3 spans it takes all 3.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
