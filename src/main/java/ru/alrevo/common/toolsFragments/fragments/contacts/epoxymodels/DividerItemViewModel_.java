/*
 * Describes one full-width divider row for an Epoxy list: it holds four paddings in dp and a
 * visibility flag, records which of them were set, and applies them to a DividerItemView built in
 * code. A controller adds the model, Epoxy builds the view with buildView, then calls
 * handlePreBind, one of the bind overloads and handlePostBind; unbind and the visibility callbacks
 * run later and pass their events to optional listeners. Every setter reports a change through
 * onMutation before storing. equals and hashCode cover the five values and only whether each
 * listener is present, so Epoxy's diff rebinds a row only when one of those differs.
 */
package ru.alrevo.common.toolsFragments.fragments.contacts.epoxymodels;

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

public class DividerItemViewModel_ extends EpoxyModel<DividerItemView> implements GeneratedModel<DividerItemView>, DividerItemViewModelBuilder {
  /**
   * Each listener is stored by its matching setter, invoked from the matching callback, cleared by
   * reset, and compared by equals and hashCode only as null or not null.
   */
  private OnModelBoundListener<DividerItemViewModel_, DividerItemView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<DividerItemViewModel_, DividerItemView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<DividerItemViewModel_, DividerItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<DividerItemViewModel_, DividerItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  // Bits: 0 = paddingTop, 1 = paddingBottom, 2 = paddingLeft, 3 = paddingRight, 4 = visible
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(5);

  /**
   * The values are kept exactly as passed; a zero here on its own does not mean unset, because the
   * matching bit in the set above records that.
   */
  private int paddingTopDp_Int;

  private int paddingBottomDp_Int;

  private int paddingLeftDp_Int;

  private int paddingRightDp_Int;

  private boolean visible_Boolean;

  @Override
  public void addTo(EpoxyController controller) {
    // The base class adds the model first; the validation call that follows records its state as
    // of being added, which handlePreBind and handlePostBind later compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public DividerItemView buildView(ViewGroup parent) {
    // The view is created in code from the parent's context, which is why layout and
    // getDefaultLayout throw.
    DividerItemView v = new DividerItemView(parent.getContext());
    // The divider spans the parent's full width and takes only the height its own content needs.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DividerItemView view, final int position) {
      // Runs before any value reaches the view, so a setter called after addTo fails here with
      // this message rather than showing up as a wrong row.
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(DividerItemView object) {
    super.bind(object);
    // For each attribute, a set bit passes the stored value, while an unset bit calls the view's
    // no-argument form instead of passing the field's zero or false.
    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.paddingBottomDp(paddingBottomDp_Int);
    }
    else {
      object.paddingBottomDp();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(4)) {
      object.visible(visible_Boolean);
    }
    else {
      object.visible();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(3)) {
      object.paddingRightDp(paddingRightDp_Int);
    }
    else {
      object.paddingRightDp();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(2)) {
      object.paddingLeftDp(paddingLeftDp_Int);
    }
    else {
      object.paddingLeftDp();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
      object.paddingTopDp(paddingTopDp_Int);
    }
    else {
      object.paddingTopDp();
    }
  }

  @Override
  public void bind(DividerItemView object, EpoxyModel previousModel) {
    // With no previous model of this type to compare against, a full bind is the only choice.
    if (!(previousModel instanceof DividerItemViewModel_)) {
      bind(object);
      return;
    }
    DividerItemViewModel_ that = (DividerItemViewModel_) previousModel;
    super.bind(object);
    // A set attribute is pushed only when it differs from the previous model; for example,
    // previous bottom 8 and new 8 makes no call, while new 16 calls paddingBottomDp(16). An
    // attribute unset now but set before goes back to the no-argument form, and one unset in both
    // models is left alone.
    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      if (paddingBottomDp_Int != that.paddingBottomDp_Int) {
        object.paddingBottomDp(paddingBottomDp_Int);
      }
    }
    else if (that.assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.paddingBottomDp();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(4)) {
      if (visible_Boolean != that.visible_Boolean) {
        object.visible(visible_Boolean);
      }
    }
    else if (that.assignedAttributes_epoxyGeneratedModel.get(4)) {
      object.visible();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(3)) {
      if (paddingRightDp_Int != that.paddingRightDp_Int) {
        object.paddingRightDp(paddingRightDp_Int);
      }
    }
    else if (that.assignedAttributes_epoxyGeneratedModel.get(3)) {
      object.paddingRightDp();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(2)) {
      if (paddingLeftDp_Int != that.paddingLeftDp_Int) {
        object.paddingLeftDp(paddingLeftDp_Int);
      }
    }
    else if (that.assignedAttributes_epoxyGeneratedModel.get(2)) {
      object.paddingLeftDp();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
      if (paddingTopDp_Int != that.paddingTopDp_Int) {
        object.paddingTopDp(paddingTopDp_Int);
      }
    }
    else if (that.assignedAttributes_epoxyGeneratedModel.get(0)) {
      object.paddingTopDp();
    }
  }

  @Override
  public void handlePostBind(final DividerItemView object, int position) {
    // The bound listener runs before the final check, so a listener that changes this model during
    // binding is caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DividerItemViewModel_ onBind(
      OnModelBoundListener<DividerItemViewModel_, DividerItemView> listener) {
    // Setting a listener counts as a change to the model, so it goes through the same mutation
    // check as the value setters.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DividerItemView object) {
    // Base unbinding runs first, then the optional listener is told which view was released.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DividerItemViewModel_ onUnbind(
      OnModelUnboundListener<DividerItemViewModel_, DividerItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DividerItemView object) {
    // The listener sees the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DividerItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DividerItemViewModel_, DividerItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DividerItemView object) {
    // The listener receives the visible fractions and pixel sizes of both axes unchanged, before
    // the base class handles them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DividerItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DividerItemViewModel_, DividerItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DividerItemViewModel_ paddingTopDp(int paddingTopDp) {
    // Marking the bit is what makes bind pass this value; without it bind calls the view's
    // no-argument form even if the field holds a number.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.paddingTopDp_Int = paddingTopDp;
    return this;
  }

  /**
   * Returns the stored field whether or not it was ever set, so an untouched model reports 0.
   */
  public int paddingTopDp() {
    return paddingTopDp_Int;
  }

  @Override
  public DividerItemViewModel_ paddingBottomDp(int paddingBottomDp) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.paddingBottomDp_Int = paddingBottomDp;
    return this;
  }

  public int paddingBottomDp() {
    return paddingBottomDp_Int;
  }

  @Override
  public DividerItemViewModel_ paddingLeftDp(int paddingLeftDp) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.paddingLeftDp_Int = paddingLeftDp;
    return this;
  }

  public int paddingLeftDp() {
    return paddingLeftDp_Int;
  }

  @Override
  public DividerItemViewModel_ paddingRightDp(int paddingRightDp) {
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.paddingRightDp_Int = paddingRightDp;
    return this;
  }

  public int paddingRightDp() {
    return paddingRightDp_Int;
  }

  @Override
  public DividerItemViewModel_ visible(boolean visible) {
    // Bit 4 is the visibility flag; an untouched model reports false from the getter but bind
    // still calls the no-argument visible on the view.
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.visible_Boolean = visible;
    return this;
  }

  public boolean visible() {
    return visible_Boolean;
  }

  @Override
  public DividerItemViewModel_ id(long id) {
    // Each id overload hands the key to the base class and returns this model so calls can be
    // chained.
    super.id(id);
    return this;
  }

  @Override
  public DividerItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DividerItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DividerItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DividerItemViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public DividerItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DividerItemViewModel_ layout(int layoutRes) {
    // Views here are always built by buildView, so a layout resource cannot be used and the call
    // fails at once.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The divider always takes every span of a grid row; with 3 spans in total it returns 3, at
    // any position.
    return totalSpanCount;
  }

  @Override
  public DividerItemViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    // Only the return type changes, so the override stays in a chain of builder calls.
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public DividerItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DividerItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DividerItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public DividerItemViewModel_ reset() {
    // Clears all listeners, all set bits and all values back to the language defaults, then lets
    // the base class reset its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    paddingTopDp_Int = 0;
    paddingBottomDp_Int = 0;
    paddingLeftDp_Int = 0;
    paddingRightDp_Int = 0;
    visible_Boolean = false;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DividerItemViewModel_)) return false;
    if (!super.equals(o)) return false;
    DividerItemViewModel_ that = (DividerItemViewModel_) o;
    // Listeners are compared only by presence, so two models that differ only in which listener
    // instance they hold are equal and cause no rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (paddingTopDp_Int != that.paddingTopDp_Int) {
      return false;
    }
    if (paddingBottomDp_Int != that.paddingBottomDp_Int) {
      return false;
    }
    if (paddingLeftDp_Int != that.paddingLeftDp_Int) {
      return false;
    }
    if (paddingRightDp_Int != that.paddingRightDp_Int) {
      return false;
    }
    if (visible_Boolean != that.visible_Boolean) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each field is folded in with the usual factor 31, using 1 or 0 for listener presence and for
    // the flag, so equal models always hash equally.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + paddingTopDp_Int;
    result = 31 * result + paddingBottomDp_Int;
    result = 31 * result + paddingLeftDp_Int;
    result = 31 * result + paddingRightDp_Int;
    result = 31 * result + (visible_Boolean ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the five values, then appends the base class's own text.
    return "DividerItemViewModel_{"
        + "paddingTopDp_Int=" + paddingTopDp_Int
        + ", paddingBottomDp_Int=" + paddingBottomDp_Int
        + ", paddingLeftDp_Int=" + paddingLeftDp_Int
        + ", paddingRightDp_Int=" + paddingRightDp_Int
        + ", visible_Boolean=" + visible_Boolean
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
