/*
 * Makes a list row that shows a NoAccountsItemView built in code, hands it an optional click
 * callback on bind and clears that callback on unbind. Each setter calls onMutation, stores its
 * value and returns this so calls can be chained. A controller adds the model, then binds it
 * through handlePreBind, bind and handlePostBind; the pre-bind and post-bind checks catch a setter
 * that ran after the model was added. Equality and hashing look only at whether each listener is
 * set, and by default the row spans the full width of a grid.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class NoAccountsItemViewModel_ extends EpoxyModel<NoAccountsItemView> implements GeneratedModel<NoAccountsItemView>, NoAccountsItemViewModelBuilder {
  private OnModelBoundListener<NoAccountsItemViewModel_, NoAccountsItemView> onModelBoundListener;

  private OnModelUnboundListener<NoAccountsItemViewModel_, NoAccountsItemView> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<NoAccountsItemViewModel_, NoAccountsItemView> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<NoAccountsItemViewModel_, NoAccountsItemView> onModelVisibilityChangedListener;

  /**
   * Optional callback passed straight to the view; it starts as null, and equals, hashCode and the
   * diffing bind compare it only by whether it is set.
   */
  private Function0<Unit> clickListener = null;


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model for the debug checks that validateStateHasNotChangedSinceAdded makes
    // later, in handlePreBind and handlePostBind.
    addWithDebugValidation(controller);
  }

  @Override
  public NoAccountsItemView buildView(ViewGroup parent) {
    NoAccountsItemView v = new NoAccountsItemView(parent.getContext());
    // MarginLayoutParams with match-parent width and wrap-content height make the row fill the
    // list's width and take its height from its own content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final NoAccountsItemView object,
      final int position) {
    // Fails when any setter ran after the model was added, because the view would then show a
    // state that the controller never compared.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final NoAccountsItemView object) {
    super.bind(object);
    // A null callback is passed through unchanged, so the view is left without a click handler.
    object.setClickListener(clickListener);
  }

  @Override
  public void bind(final NoAccountsItemView object, EpoxyModel previousModel) {
    // When there is no previous model of this type, there are no old values to compare, so the
    // full bind runs.
    if (!(previousModel instanceof NoAccountsItemViewModel_)) {
      bind(object);
      return;
    }
    NoAccountsItemViewModel_ that = (NoAccountsItemViewModel_) previousModel;
    super.bind(object);
    Function0<Unit> previousEpoxyValue_clickListener = clickListener;
    // The view is updated only when presence changes: if the previous model had no callback and
    // this one has one, or the reverse, setClickListener is called. Two different non-null
    // callbacks leave the view as it is, which matches how equals treats this field.
    if ((previousEpoxyValue_clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
  }

  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  @Override
  public void handlePostBind(final NoAccountsItemView object, int position) {
    // The listener is read into a local once, so the null check and the call use the same
    // reference.
    OnModelBoundListener<NoAccountsItemViewModel_, NoAccountsItemView> listener = onModelBoundListener;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    // This check runs after the bound listener, so a change the listener makes to this model is
    // caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public NoAccountsItemViewModel_ onBind(
      OnModelBoundListener<NoAccountsItemViewModel_, NoAccountsItemView> listener) {
    // onMutation runs before the field is written, so the base class can report a change to a
    // model that was already added.
    onMutation();
    onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(NoAccountsItemView object) {
    super.unbind(object);
    // The unbound listener still sees the view with its click callback in place; the callback is
    // cleared only after the listener returns.
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    // Clearing the callback stops a recycled view from calling this model's callback while it
    // shows another model.
    object.setClickListener(null);
  }

  @Override
  public NoAccountsItemViewModel_ onUnbind(
      OnModelUnboundListener<NoAccountsItemViewModel_, NoAccountsItemView> listener) {
    onMutation();
    onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final NoAccountsItemView object) {
    if (onModelVisibilityStateChangedListener != null) {
      // The listener is notified before the base class handles the same visibility state.
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public NoAccountsItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<NoAccountsItemViewModel_, NoAccountsItemView> listener) {
    onMutation();
    onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final NoAccountsItemView object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public NoAccountsItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<NoAccountsItemViewModel_, NoAccountsItemView> listener) {
    onMutation();
    onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public NoAccountsItemViewModel_ clickListener(Function0<Unit> clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  /**
   * Read-only getter, so it does not call onMutation.
   */
  public Function0<Unit> clickListener() {
    return clickListener;
  }

  @Override
  public NoAccountsItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NoAccountsItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public NoAccountsItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public NoAccountsItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NoAccountsItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public NoAccountsItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public NoAccountsItemViewModel_ layout(int layoutRes) {
    // Views come from buildView, so a layout resource cannot apply, and every call throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public NoAccountsItemViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public NoAccountsItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public NoAccountsItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public NoAccountsItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // No layout id exists for this model; any code that asks for one gets an exception rather than
    // a number.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public NoAccountsItemViewModel_ reset() {
    // Every listener and the click callback are cleared before super.reset, so a reused model
    // keeps no callbacks from its earlier use.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof NoAccountsItemViewModel_)) return false;
    // Base-class state is compared first; the listener checks below run only when that state
    // matches.
    if (!super.equals(o)) return false;
    NoAccountsItemViewModel_ that = (NoAccountsItemViewModel_) o;
    // Listeners are compared by presence, not identity: two models whose click callbacks are
    // different non-null lambdas are equal.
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
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each field adds 1 if set and 0 if not. For example, with base hash h and only clickListener
    // set, the result is 31^5·h + 1.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The braces are empty because the model has no fields to print besides its listeners; the
    // base-class string follows them.
    return "NoAccountsItemViewModel_{" +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // The same constant, 0, is returned for every instance, because getDefaultLayout has no layout
    // id to offer.
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the whole span count makes the row fill a grid row; with 3 spans, it takes all 3.
    return totalSpanCount;
  }
}
