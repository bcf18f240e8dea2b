/*
 * Describes one full-width RecyclerView row for the Epoxy library. buildView creates an
 * AccountTypeView in code, and bind pushes the single props value into it through setProps.
 * Callers configure the model through chained setters (props, the id overloads and the four
 * listener setters), each of which returns this same instance. The props and listener setters
 * first call onMutation, so the library can refuse changes once the model has been added. addTo
 * records the model's state, and the pre-bind and post-bind hooks check it has not changed since;
 * equals and hashCode drive the library's diffing and so decide when the view is rebound.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrument.select.details.epoxy.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class AccountTypeViewModel_ extends EpoxyModel<AccountTypeView>
    implements GeneratedModel<AccountTypeView>, AccountTypeViewModelBuilder {
  /**
   * Only whether each listener is set (null or not) takes part in equals and hashCode, so swapping
   * one listener for another never counts as a model change.
   */
  private OnModelBoundListener<AccountTypeViewModel_, AccountTypeView> onModelBoundListener;

  private OnModelUnboundListener<AccountTypeViewModel_, AccountTypeView> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<AccountTypeViewModel_, AccountTypeView> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<AccountTypeViewModel_, AccountTypeView> onModelVisibilityChangedListener;

  /**
   * Stays null until props(...) is called; a full bind still passes that null to setProps.
   */
  private AccountTypeView.Props props = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Captures the model's state at add time so that handlePreBind and handlePostBind can later
    // detect a mutation made after adding.
    addWithDebugValidation(controller);
  }

  @Override
  public AccountTypeView buildView(ViewGroup parent) {
    AccountTypeView view = new AccountTypeView(parent.getContext());
    // The width fills the parent and the height wraps the content; the margin-aware params class
    // keeps margins usable on the row.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, AccountTypeView view, final int position) {
    // Fails if props or a listener changed after addTo, because the diff computed when the model
    // was added would no longer match what gets bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(AccountTypeView view) {
    super.bind(view);
    view.setProps(props);
  }

  @Override
  public void bind(AccountTypeView view, EpoxyModel previousModel) {
    // A previous model of another type, or null, cannot be compared field by field, so this falls
    // back to a full bind.
    if (!(previousModel instanceof AccountTypeViewModel_)) {
      bind(view);
      return;
    }
    AccountTypeViewModel_ that = (AccountTypeViewModel_) previousModel;
    super.bind(view);
    // Calls setProps only when props differ from the previous model's, so a rebind with equal
    // props leaves the view untouched; two null values also skip the call.
    if ((props != null ? !props.equals(that.props) : that.props != null)) {
      view.setProps(props);
    }
  }

  @Override
  public void handlePostBind(AccountTypeView view, int position) {
    // The bound listener runs before the second validation, so a listener that mutates this model
    // is caught by that check.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AccountTypeViewModel_ onBind(
      OnModelBoundListener<AccountTypeViewModel_, AccountTypeView> listener) {
    // onMutation runs before the assignment, so a rejected change leaves the model as it was.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(AccountTypeView view) {
    super.unbind(view);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, view);
    }
  }

  @Override
  public AccountTypeViewModel_ onUnbind(
      OnModelUnboundListener<AccountTypeViewModel_, AccountTypeView> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AccountTypeView view) {
    // Each visibility callback notifies the listener first and the base implementation second.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public AccountTypeViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AccountTypeViewModel_, AccountTypeView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AccountTypeView view) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public AccountTypeViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AccountTypeViewModel_, AccountTypeView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  /**
   * @param props Argument for property 'props'.
   */
  @Override
  public AccountTypeViewModel_ props(AccountTypeView.Props props) {
    onMutation();
    this.props = props;
    return this;
  }

  public AccountTypeView.Props props() {
    return props;
  }

  @Override
  public AccountTypeViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AccountTypeViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AccountTypeViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public AccountTypeViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AccountTypeViewModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public AccountTypeViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AccountTypeViewModel_ layout(int layoutRes) {
    // The view is always built in code by buildView, so a layout resource cannot apply and every
    // call throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public AccountTypeViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public AccountTypeViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AccountTypeViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AccountTypeViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public AccountTypeViewModel_ reset() {
    // Clears every field this class owns before the base fields, so a reused model carries no
    // listener or props over.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    props = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AccountTypeViewModel_)) return false;
    if (!super.equals(o)) return false;
    AccountTypeViewModel_ that = (AccountTypeViewModel_) o;
    // Listeners are compared only by whether each is set, not by identity, which keeps this
    // consistent with hashCode.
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
    if ((props != null ? !props.equals(that.props) : that.props != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each set listener adds 1 that is multiplied again by each later line; with only the bound
    // listener set, its 1 is multiplied by 31 four more times, adding 923521 compared with the
    // same model without listeners.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (props != null ? props.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AccountTypeViewModel_{" +
        "props_Props=" + props +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // The row always spans the whole width; with a grid of 3 spans this returns 3.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 because no layout resource exists to derive a view type from; getDefaultLayout
    // throws instead.
    return 0;
  }
}
