/*
 * Describes one full-width list row, an EmptyAccountsItemView built in code, to an Epoxy
 * controller and binds a single click callback into it. Each setter calls onMutation before
 * storing its value, so the library can detect changes made after addTo. When a row is bound,
 * handlePreBind runs first, then one of the bind overloads, then handlePostBind, which fires the
 * optional bound listener and calls useProp on the view. equals, hashCode and the diffing bind
 * look only at whether each listener is set, not at which listener it is.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.accountList;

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

public class EmptyAccountsItemViewModel_ extends EpoxyModel<EmptyAccountsItemView> implements GeneratedModel<EmptyAccountsItemView>, EmptyAccountsItemViewModelBuilder {
  private OnModelBoundListener<EmptyAccountsItemViewModel_, EmptyAccountsItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EmptyAccountsItemViewModel_, EmptyAccountsItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EmptyAccountsItemViewModel_, EmptyAccountsItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EmptyAccountsItemViewModel_, EmptyAccountsItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Click callback handed to the view on every full bind; null means no callback, and only its
   * null-ness counts for equality and diffing.
   */
  private Function0<Unit> clickListener_Function0 = null;

  public EmptyAccountsItemViewModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The debug validation records this model so that handlePreBind and handlePostBind can later
    // fail if its state changed after it was added.
    addWithDebugValidation(controller);
  }

  @Override
  public EmptyAccountsItemView buildView(ViewGroup parent) {
    EmptyAccountsItemView v_ = new EmptyAccountsItemView(parent.getContext());
    // The row takes the full width of the parent, and its height follows its content.
    v_.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v_;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EmptyAccountsItemView object,
      final int position) {
    // Fails with this message if a setter changed the model after it was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(EmptyAccountsItemView object) {
    super.bind(object);
    object.setClickListener(clickListener_Function0);
  }

  @Override
  public void bind(EmptyAccountsItemView object, EpoxyModel previousModel) {
    // With no earlier model of this type to compare against, the row gets a full bind.
    if (!(previousModel instanceof EmptyAccountsItemViewModel_)) {
      bind(object);
      return;
    }
    EmptyAccountsItemViewModel_ that = (EmptyAccountsItemViewModel_) previousModel;
    super.bind(object);
    // The callback is set again only when it goes from set to unset or back: if the previous model
    // had callback A and this one has B, both non-null, the view keeps A.
    if ((clickListener_Function0 == null) != (that.clickListener_Function0 == null)) {
      object.setClickListener(clickListener_Function0);
    }
  }

  @Override
  public void handlePostBind(final EmptyAccountsItemView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that mutates the model is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // useProp is called after every bind, full or diffed, once the listener and the check are
    // done.
    object.useProp();
  }

  /**
   * Register a listener that will be called when this model is bound to a view.
   */
  @Override
  public EmptyAccountsItemViewModel_ onBind(
      OnModelBoundListener<EmptyAccountsItemViewModel_, EmptyAccountsItemView> listener) {
    // onMutation must come before the assignment so that a change after addTo is reported.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EmptyAccountsItemView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the callback on unbind keeps a recycled view from firing this model's action.
    object.setClickListener(null);
  }

  /**
   * Register a listener that will be called when this model is unbound from a view.
   */
  @Override
  public EmptyAccountsItemViewModel_ onUnbind(
      OnModelUnboundListener<EmptyAccountsItemViewModel_, EmptyAccountsItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final EmptyAccountsItemView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    // The registered listener sees the new state before the base class handles it.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Register a listener that will be called when the visibility state of this model changes.
   */
  @Override
  public EmptyAccountsItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EmptyAccountsItemViewModel_, EmptyAccountsItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final EmptyAccountsItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    // Same order as above: the listener runs first, then the base class.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Register a listener that will be called when the visible part of this model changes.
   */
  @Override
  public EmptyAccountsItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EmptyAccountsItemViewModel_, EmptyAccountsItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EmptyAccountsItemViewModel_ clickListener(Function0<Unit> clickListener) {
    onMutation();
    this.clickListener_Function0 = clickListener;
    return this;
  }

  /**
   * Returns the stored callback without touching mutation state.
   */
  public Function0<Unit> clickListener() {
    return clickListener_Function0;
  }

  @Override
  public EmptyAccountsItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EmptyAccountsItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EmptyAccountsItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EmptyAccountsItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EmptyAccountsItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EmptyAccountsItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EmptyAccountsItemViewModel_ layout(int layoutRes) {
    // Only views built in code are supported, so any layout resource is rejected.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EmptyAccountsItemViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EmptyAccountsItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EmptyAccountsItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EmptyAccountsItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Also throws, because buildView creates the view and no layout is inflated.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EmptyAccountsItemViewModel_ reset() {
    // Every listener and the callback go back to null before the base class resets its own state.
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
    if (this == o) return true;
    // Equality needs the same type, the base fields and, for each listener, the same null-ness.
    if (!(o instanceof EmptyAccountsItemViewModel_)) return false;
    if (!super.equals(o)) return false;
    EmptyAccountsItemViewModel_ that = (EmptyAccountsItemViewModel_) o;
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
    // Each listener adds a 0 or 1 flag to the hash: with only the click callback set, the last
    // step adds 1 and the first four add 0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (clickListener_Function0 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // No properties are printed, since the model keeps only listeners.
    return "EmptyAccountsItemViewModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the total span count makes the row fill a whole grid line, for example 3 of 3
    // spans.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Every instance reports the same view type, 0.
    return 0;
  }
}
