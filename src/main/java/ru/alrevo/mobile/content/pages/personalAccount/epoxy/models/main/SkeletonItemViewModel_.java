/*
 * Makes a list row that shows a SkeletonItemView built in code and carries no data of its own.
 * Binding only runs the base-class bind, so the model's state is its id, its span and visibility
 * settings, and four optional lifecycle listeners. Each setter calls onMutation and returns this;
 * the pre-bind and post-bind checks catch changes made after the model was added. Equality and
 * hashing add only whether each listener is set to the base-class state, and by default the row
 * spans the full grid width.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.main;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class SkeletonItemViewModel_ extends EpoxyModel<SkeletonItemView> implements GeneratedModel<SkeletonItemView>, SkeletonItemViewModelBuilder {
  private OnModelBoundListener<SkeletonItemViewModel_, SkeletonItemView> onModelBoundListener;

  private OnModelUnboundListener<SkeletonItemViewModel_, SkeletonItemView> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<SkeletonItemViewModel_, SkeletonItemView> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<SkeletonItemViewModel_, SkeletonItemView> onModelVisibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model for the debug checks run later in handlePreBind and handlePostBind.
    addWithDebugValidation(controller);
  }

  @Override
  public SkeletonItemView buildView(ViewGroup parent) {
    SkeletonItemView v = new SkeletonItemView(parent.getContext());
    // Match-parent width with wrap-content height gives a full-width row whose height comes from
    // the view itself.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SkeletonItemView object,
      final int position) {
    // Fails when the model was changed after being added, before any binding happens.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final SkeletonItemView object) {
    // There are no attributes to push to the view, so only the base-class bind runs.
    super.bind(object);
  }

  @Override
  public void bind(final SkeletonItemView object, EpoxyModel previousModel) {
    // When the previous model is of another type, the plain bind runs instead.
    if (!(previousModel instanceof SkeletonItemViewModel_)) {
      bind(object);
      return;
    }
    SkeletonItemViewModel_ that = (SkeletonItemViewModel_) previousModel;
    // With no attributes to compare, a rebind against a previous model does the same work as a
    // full bind.
    super.bind(object);
  }

  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  @Override
  public void handlePostBind(final SkeletonItemView object, int position) {
    // The listener is read into a local once, so the null check and the call use the same
    // reference.
    OnModelBoundListener<SkeletonItemViewModel_, SkeletonItemView> listener = onModelBoundListener;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    // This check runs after the listener, so a change the listener makes to this model is caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SkeletonItemViewModel_ onBind(
      OnModelBoundListener<SkeletonItemViewModel_, SkeletonItemView> listener) {
    // onMutation runs before the field is written, so a change to a model that was already added
    // is reported first.
    onMutation();
    onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(SkeletonItemView object) {
    // The base class unbinds first; no view state is cleared here because bind sets none.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public SkeletonItemViewModel_ onUnbind(
      OnModelUnboundListener<SkeletonItemViewModel_, SkeletonItemView> listener) {
    onMutation();
    onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final SkeletonItemView object) {
    if (onModelVisibilityStateChangedListener != null) {
      // The listener is told about the visibility state before the base class handles it.
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SkeletonItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SkeletonItemViewModel_, SkeletonItemView> listener) {
    onMutation();
    onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SkeletonItemView object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SkeletonItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SkeletonItemViewModel_, SkeletonItemView> listener) {
    onMutation();
    onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public SkeletonItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SkeletonItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SkeletonItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SkeletonItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SkeletonItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SkeletonItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SkeletonItemViewModel_ layout(int layoutRes) {
    // The view is built in buildView, so a layout resource cannot be used, and every call throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SkeletonItemViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SkeletonItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SkeletonItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SkeletonItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // No layout id exists for this model, so asking for one throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public SkeletonItemViewModel_ reset() {
    // Every listener is cleared before super.reset, so a reused model keeps no callbacks from its
    // earlier use.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SkeletonItemViewModel_)) return false;
    // Base-class state is compared first; the listener checks below run only when it matches.
    if (!super.equals(o)) return false;
    SkeletonItemViewModel_ that = (SkeletonItemViewModel_) o;
    // Listeners count by presence, not identity, so two rows with different non-null bound
    // listeners are equal.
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
    // Each listener adds 1 if set and 0 if not. For example, with base hash h and only the bound
    // listener set, the result is 31^4·h + 31^3.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The braces are empty because the model has no fields to print; the base-class string follows
    // them.
    return "SkeletonItemViewModel_{" +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // The same constant, 0, is returned for every instance, because there is no layout id to use.
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the whole span count makes the row fill a grid row; with 2 spans, it takes both.
    return totalSpanCount;
  }
}
