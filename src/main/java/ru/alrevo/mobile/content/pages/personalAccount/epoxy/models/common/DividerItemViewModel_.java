/*
 * Describes one Epoxy list row whose DividerItemView is built in code and carries four padding
 * values and a visibility flag. Each setter marks its attribute in a bitset and calls onMutation
 * before storing the value. The one-argument bind uses the bitset to choose between the stored
 * value and the view's no-argument call. The two-argument bind pushes only what differs from the
 * previous model. equals and hashCode cover the five values but only whether each listener is set,
 * and the listeners fire from the bind, unbind and visibility hooks.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.common;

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
  private OnModelBoundListener<DividerItemViewModel_, DividerItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DividerItemViewModel_, DividerItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DividerItemViewModel_, DividerItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DividerItemViewModel_, DividerItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit positions are 0 top, 1 bottom, 2 left, 3 right and 4 visible. A bit is set only by its
   * matching setter and cleared only by reset, which is how bind tells an explicit value from the
   * field's Java default.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(5);
  private int paddingTopDp_Int;
  private int paddingBottomDp_Int;
  private int paddingLeftDp_Int;
  private int paddingRightDp_Int;
  private boolean visible_Boolean;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets the controller check under debug validation that the model is not changed after being
    // added; those checks run in handlePreBind and handlePostBind.
    addWithDebugValidation(controller);
  }

  @Override
  public DividerItemView buildView(ViewGroup parent) {
    DividerItemView object = new DividerItemView(parent.getContext());
    // Width matches the parent and height wraps the content; they are set here because no layout
    // resource supplies them.
    object.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return object;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DividerItemView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final DividerItemView object) {
    super.bind(object);
    // For each attribute, a clear bit calls the view's no-argument variant instead of pushing the
    // field's default, so an unset padding is not sent as 0. The order is bottom, visible, right,
    // left, top, not bit order.
    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.paddingBottomDp(paddingBottomDp_Int);
    } else {
      object.paddingBottomDp();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(4)) {
      object.visible(visible_Boolean);
    } else {
      object.visible();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(3)) {
      object.paddingRightDp(paddingRightDp_Int);
    } else {
      object.paddingRightDp();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(2)) {
      object.paddingLeftDp(paddingLeftDp_Int);
    } else {
      object.paddingLeftDp();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
      object.paddingTopDp(paddingTopDp_Int);
    } else {
      object.paddingTopDp();
    }
  }

  @Override
  public void bind(final DividerItemView object, EpoxyModel previousModel) {
    // With no previous DividerItemViewModel_ to compare against, the full bind applies every
    // attribute.
    if (!(previousModel instanceof DividerItemViewModel_)) {
      bind(object);
      return;
    }
    DividerItemViewModel_ that = (DividerItemViewModel_) previousModel;
    super.bind(object);
    // Each attribute has three cases: if it is set and differs from before, the new value is
    // pushed; if it is set and equal, nothing is called; if it is unset now but was set before,
    // the no-argument variant runs. For example, bottom 8 before and 8 now skips the call, while
    // unset now after 8 before calls paddingBottomDp().
    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      if (paddingBottomDp_Int != that.paddingBottomDp_Int) {
        object.paddingBottomDp(paddingBottomDp_Int);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.paddingBottomDp();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(4)) {
      if (visible_Boolean != that.visible_Boolean) {
        object.visible(visible_Boolean);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(4)) {
      object.visible();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(3)) {
      if (paddingRightDp_Int != that.paddingRightDp_Int) {
        object.paddingRightDp(paddingRightDp_Int);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(3)) {
      object.paddingRightDp();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(2)) {
      if (paddingLeftDp_Int != that.paddingLeftDp_Int) {
        object.paddingLeftDp(paddingLeftDp_Int);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(2)) {
      object.paddingLeftDp();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
      if (paddingTopDp_Int != that.paddingTopDp_Int) {
        object.paddingTopDp(paddingTopDp_Int);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(0)) {
      object.paddingTopDp();
    }
  }

  @Override
  public void handlePostBind(final DividerItemView object, int position) {
    // The bound listener runs before the validation, so any change it makes to this model falls
    // inside the check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DividerItemViewModel_ onBind(
      OnModelBoundListener<DividerItemViewModel_, DividerItemView> onModelBoundListener) {
    // Every setter calls onMutation before changing a field, which lets Epoxy reject edits to a
    // model that a controller already holds.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(DividerItemView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DividerItemViewModel_ onUnbind(
      OnModelUnboundListener<DividerItemViewModel_, DividerItemView> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final DividerItemView object) {
    // The listener is told about the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DividerItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DividerItemViewModel_, DividerItemView> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DividerItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DividerItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DividerItemViewModel_, DividerItemView> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public DividerItemViewModel_ paddingTopDp(int paddingTopDp) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.paddingTopDp_Int = paddingTopDp;
    return this;
  }

  /**
   * The getter shares its name with the setter overload. It returns 0 when the value was never
   * set, a value that bind does not push because the bit is clear.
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
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.visible_Boolean = visible;
    return this;
  }

  /**
   * Returns false when never set; bind then calls the view's visible() rather than visible(false).
   */
  public boolean visible() {
    return visible_Boolean;
  }

  /**
   * Each id overload defers to EpoxyModel and returns this as DividerItemViewModel_, so chained
   * calls keep the subclass type.
   */
  @Override
  public DividerItemViewModel_ id(long id) {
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
  public DividerItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DividerItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Always throws, because the view comes from buildView and no layout resource applies.
   */
  @Override
  public DividerItemViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public DividerItemViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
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
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Returns 0 for every instance rather than a value from getDefaultLayout, which throws.
   */
  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * Clears the listeners, all five bits and the fields back to Java defaults, then resets the base
   * class. After this, bind uses the view's no-argument call for every attribute.
   */
  @Override
  public DividerItemViewModel_ reset() {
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

  /**
   * Listeners are compared only by whether each is null, so two models with different listener
   * instances but equal values are equal. The assigned bits are not compared, so an unset padding
   * equals an explicit 0.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DividerItemViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DividerItemViewModel_ that = (DividerItemViewModel_) o;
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
    // Adds each listener as 1 or 0 and each value with a factor of 31, covering the same fields as
    // equals so that equal models hash alike.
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
    // Shows the five stored values but not the bits or the listeners, followed by the base class
    // text.
    return "DividerItemViewModel_{" +
        "paddingTopDp_Int=" + paddingTopDp_Int +
        ", paddingBottomDp_Int=" + paddingBottomDp_Int +
        ", paddingLeftDp_Int=" + paddingLeftDp_Int +
        ", paddingRightDp_Int=" + paddingRightDp_Int +
        ", visible_Boolean=" + visible_Boolean +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span; for example, totalSpanCount 3 returns 3, so the row fills the whole width
    // of a grid.
    return totalSpanCount;
  }
}
