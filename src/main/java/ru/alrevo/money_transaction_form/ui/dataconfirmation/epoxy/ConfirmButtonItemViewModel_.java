/*
 * List item model for ConfirmButtonItemView, which it builds in code rather than from a layout
 * resource. The model holds one attribute, a no-argument Kotlin click callback, plus four optional
 * lifecycle listeners. Epoxy drives it in order: `addTo` registers it, `buildView` creates the
 * view, and `bind` applies the callback, either fully or as a diff against the previously bound
 * model. `handlePostBind` runs the bound listener, and `unbind` clears the callback. Every setter
 * calls `onMutation`, so changes after the model is added are caught. Equality looks only at which
 * listeners are null, never at their identity.
 */
package ru.alrevo.money_transaction_form.ui.dataconfirmation.epoxy;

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
import kotlin.jvm.functions.Function0;

public class ConfirmButtonItemViewModel_ extends EpoxyModel<ConfirmButtonItemView> implements GeneratedModel<ConfirmButtonItemView>, ConfirmButtonItemViewModelBuilder {
  private OnModelBoundListener<ConfirmButtonItemViewModel_, ConfirmButtonItemView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ConfirmButtonItemViewModel_, ConfirmButtonItemView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ConfirmButtonItemViewModel_, ConfirmButtonItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ConfirmButtonItemViewModel_, ConfirmButtonItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that `clickListener` was called, even with null. `reset` clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * Starts null, so a model whose `clickListener` is never set binds the view with a null
   * callback.
   */
  private Function0<Unit> clickListener_Function0 = null;

  public ConfirmButtonItemViewModel_() {
  }

  /**
   * Adds the model and then `addWithDebugValidation` records its state. The two validation calls
   * during binding check the model against that recorded state.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public ConfirmButtonItemView buildView(ViewGroup parent) {
    // The view is created here, in code, for each new holder. This is why `layout` and
    // `getDefaultLayout` both throw.
    ConfirmButtonItemView confirmButtonItemView = new ConfirmButtonItemView(parent.getContext());
    // Full parent width and content height. MarginLayoutParams lets the parent apply margins to
    // the item.
    confirmButtonItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return confirmButtonItemView;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ConfirmButtonItemView view, final int position) {
    // Throws with this message if the model was mutated after `addTo` and before binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ConfirmButtonItemView view) {
    super.bind(view);
    // Always sets the callback, null included, so a recycled view never keeps a previous item's
    // click action.
    view.setClickListener(clickListener_Function0);
  }

  /**
   * Diff-based rebind, used when the same view is rebound to a new model.
   */
  @Override
  public void bind(ConfirmButtonItemView view, EpoxyModel previouslyBoundModel) {
    // If the previous model was a different model class, nothing can be compared, so this falls
    // back to a full bind.
    if (!(previouslyBoundModel instanceof ConfirmButtonItemViewModel_)) {
      bind(view);
      return;
    }
    ConfirmButtonItemViewModel_ that = (ConfirmButtonItemViewModel_) previouslyBoundModel;
    super.bind(view);
    // Only a change between null and non-null updates the view. For example, if the old model had
    // callback A and the new one has callback B, both are non-null, so the view keeps A. If the
    // new one is null, the view is set to null.
    if ((clickListener_Function0 == null) != (that.clickListener_Function0 == null)) {
      view.setClickListener(clickListener_Function0);
    }
  }

  @Override
  public void handlePostBind(final ConfirmButtonItemView object, final int position) {
    // The user's bound listener runs first. If it mutates this model, the validation that follows
    // throws.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * @param onModelBoundListener A model for which the given listener will be called when bound.
   */
  @Override
  public ConfirmButtonItemViewModel_ onBind(
      OnModelBoundListener<ConfirmButtonItemViewModel_, ConfirmButtonItemView> onModelBoundListener) {
    // `onMutation` lets the base class reject the change if the model is already added to a
    // controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(ConfirmButtonItemView view) {
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
    // Clears the callback after the unbound listener has run, so that listener still sees the view
    // as it was bound.
    view.setClickListener(null);
  }

  /**
   * @param onModelUnboundListener A model for which the given listener will be called when unbound.
   */
  @Override
  public ConfirmButtonItemViewModel_ onUnbind(
      OnModelUnboundListener<ConfirmButtonItemViewModel_, ConfirmButtonItemView> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ConfirmButtonItemView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The user's listener runs before the base class handles the same visibility state.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  /**
   * @param onModelVisibilityStateChangedListener A model for which the given listener will be called
   * when its visibility state changes.
   */
  @Override
  public ConfirmButtonItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ConfirmButtonItemViewModel_, ConfirmButtonItemView> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ConfirmButtonItemView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  /**
   * @param onModelVisibilityChangedListener A model for which the given listener will be called
   * when its visibility changes.
   */
  @Override
  public ConfirmButtonItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ConfirmButtonItemViewModel_, ConfirmButtonItemView> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public ConfirmButtonItemViewModel_ clickListener(Function0<Unit> clickListener) {
    // Marks the attribute as assigned before the mutation check and the store. A throwing
    // `onMutation` would still leave the bit set.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.clickListener_Function0 = clickListener;
    return this;
  }

  /**
   * @return The current value of clickListener
   */
  public Function0<Unit> clickListener() {
    return clickListener_Function0;
  }

  @Override
  public ConfirmButtonItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ConfirmButtonItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ConfirmButtonItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ConfirmButtonItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ConfirmButtonItemViewModel_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public ConfirmButtonItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Always throws. The view comes from `buildView`, so no layout resource can be used.
   */
  @Override
  public ConfirmButtonItemViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ConfirmButtonItemViewModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ConfirmButtonItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ConfirmButtonItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ConfirmButtonItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Ignores position and item count and always fills the whole row. For example, a grid with 3
    // spans gets 3.
    return totalSpanCount;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ConfirmButtonItemViewModel_ reset() {
    // Returns the model to its freshly constructed state: all listeners null, assignment bits
    // cleared, and the callback null. The base class then resets its own fields.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.assignedAttributes_epoxyGeneratedModel.clear();
    this.clickListener_Function0 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ConfirmButtonItemViewModel_)) {
      return false;
    }
    // The base class comparison comes first, then each listener and the callback are compared by
    // null-ness only. Two models with different non-null click lambdas are therefore equal, and a
    // diff will not rebind for that change alone.
    if (!super.equals(o)) {
      return false;
    }
    ConfirmButtonItemViewModel_ that = (ConfirmButtonItemViewModel_) o;
    if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((this.clickListener_Function0 == null) != (that.clickListener_Function0 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Matches `equals` by adding a single 0 or 1 per field. With only `clickListener` set, the
    // last step adds 1 and every earlier step adds 0.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (clickListener_Function0 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists no attributes, so the braces stay empty and only the base class text follows.
    return "ConfirmButtonItemViewModel_{"
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    // A fixed 0 rather than a layout id, since this model has no layout resource and
    // `getDefaultLayout` throws.
    return 0;
  }
}
