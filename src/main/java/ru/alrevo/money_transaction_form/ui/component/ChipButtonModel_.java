/*
 * Supplies an Epoxy model that creates a ChipButton in code and pushes three attributes onto it:
 * props, checked state and a click callback. Each setter marks its attribute in a bit set and
 * calls onMutation before writing. That order lets Epoxy reject edits to a model already added to
 * a controller. handlePreBind and handlePostBind check that the model's state has not changed
 * since it was added. When Epoxy supplies the previous model for the same position, bind updates
 * only the attributes that differ. equals and hashCode compare props and checked by value but
 * listeners only by presence, and Epoxy's diffing decides rebinds from that.
 */
package ru.alrevo.money_transaction_form.ui.component;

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

public class ChipButtonModel_ extends EpoxyModel<ChipButton> implements GeneratedModel<ChipButton>, ChipButtonModelBuilder {
  private OnModelBoundListener<ChipButtonModel_, ChipButton> boundListener;
  private OnModelUnboundListener<ChipButtonModel_, ChipButton> unboundListener;
  private OnModelVisibilityStateChangedListener<ChipButtonModel_, ChipButton> visibilityStateChangedListener;
  private OnModelVisibilityChangedListener<ChipButtonModel_, ChipButton> visibilityChangedListener;

  /**
   * Bit 0 is props, 1 is checked and 2 is clickListener; the setters set these bits and reset
   * clears them, and nothing else in this class reads them.
   */
  private final BitSet assignedAttributes = new BitSet(3);

  private ChipButton.Props props = null;

  private boolean checked = false;

  private Function1<? super ChipButton.Props, Unit> clickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base addTo, so the debug checks see the model as the controller holds it.
    addWithDebugValidation(controller);
  }

  @Override
  public ChipButton buildView(ViewGroup parent) {
    ChipButton v = new ChipButton(parent.getContext());
    // Both dimensions wrap content, so the chip's own measurement decides its size.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  @SuppressWarnings({"unchecked", "MissingSuperCall"})
  public void handlePreBind(final EpoxyViewHolder holder, final ChipButton object, final int position) {
    // Fails if any state that feeds the model's hash was changed after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ChipButton object) {
    super.bind(object);
    // Full bind pushes all three attributes, whatever bits are set, so unset ones reach the view
    // as their defaults: null listener, null props, unchecked.
    object.setClickListener(clickListener);
    object.setProps(props);
    object.setChecked(checked);
  }

  @Override
  @SuppressWarnings({"unchecked"})
  public void bind(final ChipButton object, EpoxyModel previousModel) {
    // A missing previous model or one of another type gives no baseline to diff against, so
    // everything is bound.
    if (!(previousModel instanceof ChipButtonModel_)) {
      bind(object);
      return;
    }
    ChipButtonModel_ that = (ChipButtonModel_) previousModel;
    super.bind(object);

    // Only a switch between null and non-null reaches the view; if both old and new callbacks are
    // non-null, the view keeps the one it already has.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    // Null-safe comparison: null against null skips the update, and null against any value calls
    // setProps.
    if (props != null ? !props.equals(that.props) : that.props != null) {
      object.setProps(props);
    }
    if (checked != that.checked) {
      object.setChecked(checked);
    }
  }

  @Override
  public void handlePostBind(ChipButton object, int position) {
    // The bound listener runs after bind, and the check after it catches changes the listener
    // makes to this model.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Register a listener that will be called when this model is bound to a view.
   * <p>
   * This may be set to refer to a different listener, or null to remove the listener.
   */
  public ChipButtonModel_ onBind(
      OnModelBoundListener<ChipButtonModel_, ChipButton> listener) {
    // Listeners count as mutations too, because their presence feeds equals and hashCode.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  @SuppressWarnings({"unchecked", "MissingSuperCall"})
  public void unbind(ChipButton object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }

    // Drops the callback when the view is released; the next bind sets one again.
    object.setClickListener(null);
  }

  /**
   * Register a listener that will be called when this model is unbound from a view.
   * <p>
   * This may be set to refer to a different listener, or null to remove the listener.
   */
  public ChipButtonModel_ onUnbind(
      OnModelUnboundListener<ChipButtonModel_, ChipButton> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ChipButton object) {
    // The listener sees the new state before the base class handles it.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Register a listener that will be called when this model visibility changes states.
   * <p>
   * This may be set to refer to a different listener, or null to remove the listener.
   */
  public ChipButtonModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChipButtonModel_, ChipButton> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ChipButton object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Register a listener that will be called when this model visibility changes.
   * <p>
   * This may be set to refer to a different listener, or null to remove the listener.
   */
  public ChipButtonModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ChipButtonModel_, ChipButton> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public ChipButtonModel_ props(ChipButton.Props props) {
    // Marks the attribute as set and then lets onMutation refuse the change if the model is
    // already added.
    assignedAttributes.set(0);
    onMutation();
    this.props = props;
    return this;
  }

  public ChipButton.Props props() {
    return props;
  }

  @Override
  public ChipButtonModel_ checked(boolean checked) {
    assignedAttributes.set(1);
    onMutation();
    this.checked = checked;
    return this;
  }

  public boolean checked() {
    return checked;
  }

  @Override
  public ChipButtonModel_ clickListener(Function1<? super ChipButton.Props, Unit> clickListener) {
    assignedAttributes.set(2);
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public Function1<? super ChipButton.Props, Unit> clickListener() {
    return clickListener;
  }

  @Override
  public ChipButtonModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ChipButtonModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ChipButtonModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ChipButtonModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ChipButtonModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ChipButtonModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ChipButtonModel_ layout(int layoutRes) {
    // No layout resource exists for this view, so both this setter and getDefaultLayout throw
    // instead of returning a value.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ChipButtonModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ChipButtonModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ChipButtonModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ChipButtonModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ChipButtonModel_ reset() {
    // Restores every field to its declared default so the model can be rebuilt from scratch.
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    assignedAttributes.clear();
    this.props = null;
    this.checked = false;
    this.clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ChipButtonModel_)) return false;
    if (!super.equals(o)) return false;

    ChipButtonModel_ that = (ChipButtonModel_) o;

    // Listeners compare by presence only, so two models with different non-null lambdas are equal
    // and no rebind is triggered.
    if ((boundListener == null) != (that.boundListener == null)) {
       return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
       return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
       return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
       return false;
    }
    if (props != null ? !props.equals(that.props) : that.props != null) {
       return false;
    }
    if (checked != that.checked) {
       return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
       return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching the presence check in equals.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (props != null ? props.hashCode() : 0);
    result = 31 * result + (checked ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out; only the two value attributes and the base model's text appear.
    return "ChipButtonModel_{"
        + "props_Props=" + props
        + ", checked_Boolean=" + checked
        + "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the whole row: with 4 grid columns it returns 4.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
