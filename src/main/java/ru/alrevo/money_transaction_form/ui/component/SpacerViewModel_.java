/*
 * Supplies an Epoxy model that creates a SpacerView in code and sets one integer attribute,
 * sizeDp, on it. The setter records the attribute in a bit set and calls onMutation before
 * writing, so Epoxy can refuse changes once the model is added to a controller. Binding pushes
 * sizeDp to the view, or pushes it only when it differs from the previous model's value if one of
 * the same type is supplied. The validation in handlePreBind and handlePostBind compares the model
 * with its state when added. equals and hashCode use sizeDp by value and the four optional
 * listeners only by presence.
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

public class SpacerViewModel_ extends EpoxyModel<SpacerView> implements GeneratedModel<SpacerView>, SpacerViewModelBuilder {
  private OnModelBoundListener<SpacerViewModel_, SpacerView> boundListener;
  private OnModelUnboundListener<SpacerViewModel_, SpacerView> unboundListener;
  private OnModelVisibilityStateChangedListener<SpacerViewModel_, SpacerView> visibilityStateChangedListener;
  private OnModelVisibilityChangedListener<SpacerViewModel_, SpacerView> visibilityChangedListener;

  /**
   * Only bit 0 is used, for sizeDp; it is set by the setter and cleared by reset.
   */
  private final BitSet assignedAttributes = new BitSet(1);

  private int sizeDp = 0;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public SpacerView buildView(ViewGroup parent) {
    SpacerView v = new SpacerView(parent.getContext());
    // Wrap content in both directions, so the spacer's own measurement from sizeDp decides its
    // extent.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  @SuppressWarnings({"unchecked", "MissingSuperCall"})
  public void handlePreBind(final EpoxyViewHolder holder, final SpacerView object, final int position) {
    // Fails if sizeDp or listener presence changed after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(SpacerView object) {
    super.bind(object);
    // Pushed even when never set, in which case the view receives 0.
    object.setSizeDp(sizeDp);
  }

  @Override
  @SuppressWarnings({"unchecked"})
  public void bind(final SpacerView object, EpoxyModel previousModel) {
    // Without a previous model of this type there is no old value to compare, so the full bind
    // runs.
    if (!(previousModel instanceof SpacerViewModel_)) {
      bind(object);
      return;
    }
    SpacerViewModel_ that = (SpacerViewModel_) previousModel;
    super.bind(object);

    // Example: an old value of 8 and a new one of 16 calls setSizeDp(16); 8 against 8 leaves the
    // view alone.
    if (sizeDp != that.sizeDp) {
      object.setSizeDp(sizeDp);
    }
  }

  @Override
  public void handlePostBind(SpacerView object, int position) {
    // Runs after bind, and the following check catches changes the listener makes.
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
  public SpacerViewModel_ onBind(
      OnModelBoundListener<SpacerViewModel_, SpacerView> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  @SuppressWarnings({"unchecked", "MissingSuperCall"})
  public void unbind(SpacerView object) {
    // Nothing is cleared on the view here, since sizeDp holds no reference that needs releasing.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }

  }

  /**
   * Register a listener that will be called when this model is unbound from a view.
   * <p>
   * This may be set to refer to a different listener, or null to remove the listener.
   */
  public SpacerViewModel_ onUnbind(
      OnModelUnboundListener<SpacerViewModel_, SpacerView> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final SpacerView object) {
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
  public SpacerViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SpacerViewModel_, SpacerView> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SpacerView object) {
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
  public SpacerViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SpacerViewModel_, SpacerView> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public SpacerViewModel_ sizeDp(int sizeDp) {
    // The bit is set before onMutation runs, so a rejected call on an added model still leaves the
    // bit marked.
    assignedAttributes.set(0);
    onMutation();
    this.sizeDp = sizeDp;
    return this;
  }

  public int sizeDp() {
    return sizeDp;
  }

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
  public SpacerViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SpacerViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SpacerViewModel_ layout(int layoutRes) {
    // Views are built in code, so this setter and getDefaultLayout both throw.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SpacerViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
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
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    assignedAttributes.clear();
    // Back to the field's declared default of 0, the same value a fresh model binds.
    this.sizeDp = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SpacerViewModel_)) return false;
    if (!super.equals(o)) return false;

    SpacerViewModel_ that = (SpacerViewModel_) o;

    // Presence-only comparison: any two non-null bound listeners count as equal.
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
    // The only value attribute, so it alone decides whether two models with the same listener
    // presence differ.
    if (sizeDp != that.sizeDp) {
       return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    // sizeDp is added as is: with a running result r and sizeDp 8, this step gives 31 * r + 8.
    result = 31 * result + sizeDp;
    return result;
  }

  @Override
  public String toString() {
    // Listeners are omitted; only sizeDp and the base model's text appear.
    return "SpacerViewModel_{"
        + "sizeDp_Int=" + sizeDp
        + "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes the full row in a grid: with 3 columns it returns 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
