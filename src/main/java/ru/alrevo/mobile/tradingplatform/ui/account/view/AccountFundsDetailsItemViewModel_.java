/*
 * Epoxy model that creates an AccountFundsDetailsItemView in code and passes one Props value to
 * it. On a rebind it calls setProps again only when the Props differ from the previous model's.
 * Each setter calls onMutation before storing its value. handlePreBind and handlePostBind check
 * that the model did not change after it was added to a controller, or while it was being bound.
 * Four optional listeners are called around bind, unbind and the visibility callbacks. equals and
 * hashCode compare Props by value but compare listeners only by whether they are set.
 */
package ru.alrevo.mobile.tradingplatform.ui.account.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class AccountFundsDetailsItemViewModel_ extends EpoxyModel<AccountFundsDetailsItemView>
    implements GeneratedModel<AccountFundsDetailsItemView>, AccountFundsDetailsItemViewModelBuilder {
  private OnModelBoundListener<AccountFundsDetailsItemViewModel_, AccountFundsDetailsItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AccountFundsDetailsItemViewModel_, AccountFundsDetailsItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AccountFundsDetailsItemViewModel_, AccountFundsDetailsItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AccountFundsDetailsItemViewModel_, AccountFundsDetailsItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The only data the view shows. It is null until props() is called and again after reset(), and
   * it is passed to setProps as it is, null included.
   */
  private AccountFundsDetailsItemView.Props props_Props = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base addTo, so the state seen by the later
    // validateStateHasNotChangedSinceAdded calls is the state the model had when it was added.
    addWithDebugValidation(controller);
  }

  @Override
  public AccountFundsDetailsItemView buildView(ViewGroup parent) {
    AccountFundsDetailsItemView v = new AccountFundsDetailsItemView(parent.getContext());
    // Fills the parent's width and wraps the content's height; MarginLayoutParams lets the parent
    // apply margins.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AccountFundsDetailsItemView view,
      final int position) {
    // Fails if a setter changed the model between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(AccountFundsDetailsItemView object) {
    super.bind(object);
    object.setProps(props_Props);
  }

  @Override
  public void bind(AccountFundsDetailsItemView object, EpoxyModel previousModel) {
    // A previous model of another type has no Props to compare against, so this falls back to a
    // full bind.
    if (!(previousModel instanceof AccountFundsDetailsItemViewModel_)) {
      bind(object);
      return;
    }
    AccountFundsDetailsItemViewModel_ that = (AccountFundsDetailsItemViewModel_) previousModel;
    super.bind(object);
    // Null-safe inequality check. Rebinding with equal Props, or with null on both sides, skips
    // setProps; an old null Props and a new non-null one does call it.
    if ((props_Props != null ? !props_Props.equals(that.props_Props) : that.props_Props != null)) {
      object.setProps(props_Props);
    }
  }

  @Override
  public void handlePostBind(AccountFundsDetailsItemView object, int position) {
    // The listener runs before the post-bind check, so a listener that changes this model makes
    // the validation below fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AccountFundsDetailsItemViewModel_ onBind(
      OnModelBoundListener<AccountFundsDetailsItemViewModel_, AccountFundsDetailsItemView> listener) {
    // Each builder setter calls onMutation before storing its value, so a change made after the
    // model is added to a controller is detected.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AccountFundsDetailsItemView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public AccountFundsDetailsItemViewModel_ onUnbind(
      OnModelUnboundListener<AccountFundsDetailsItemViewModel_, AccountFundsDetailsItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AccountFundsDetailsItemView object) {
    // The listener is notified before the base implementation runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AccountFundsDetailsItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AccountFundsDetailsItemViewModel_, AccountFundsDetailsItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AccountFundsDetailsItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AccountFundsDetailsItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AccountFundsDetailsItemViewModel_, AccountFundsDetailsItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AccountFundsDetailsItemViewModel_ props(AccountFundsDetailsItemView.Props props) {
    onMutation();
    this.props_Props = props;
    return this;
  }

  /**
   * Plain getter that, unlike the setter, does not call onMutation.
   */
  public AccountFundsDetailsItemView.Props props() {
    return props_Props;
  }

  @Override
  public AccountFundsDetailsItemViewModel_ id(long id) {
    // Each id overload delegates to the base and returns this typed as the subclass, so a chain of
    // calls keeps access to props and the listener setters.
    super.id(id);
    return this;
  }

  @Override
  public AccountFundsDetailsItemViewModel_ id(Number... idNumbers) {
    super.id(idNumbers);
    return this;
  }

  @Override
  public AccountFundsDetailsItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AccountFundsDetailsItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AccountFundsDetailsItemViewModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public AccountFundsDetailsItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AccountFundsDetailsItemViewModel_ layout(int layoutRes) {
    // The view is built in buildView, so any layout resource is rejected.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public AccountFundsDetailsItemViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public AccountFundsDetailsItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AccountFundsDetailsItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AccountFundsDetailsItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Throws for the same reason as layout(); buildView takes the place of inflating a layout.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int spanCount, int position, int totalSpanCount) {
    // Always spans the full count, so in a three-column grid the item takes all 3 columns.
    return spanCount;
  }

  @Override
  public AccountFundsDetailsItemViewModel_ reset() {
    // Clears every field this class adds before the base reset runs.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    props_Props = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AccountFundsDetailsItemViewModel_)) return false;
    if (!super.equals(o)) return false;
    AccountFundsDetailsItemViewModel_ that = (AccountFundsDetailsItemViewModel_) o;
    // Listeners count only by whether they are set. Replacing one non-null listener with another
    // keeps two models equal.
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
    if ((props_Props != null ? !props_Props.equals(that.props_Props) : that.props_Props != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0 and Props adds its own hash, so equal models have
    // equal hashes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (props_Props != null ? props_Props.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out; only Props and the base fields are printed.
    return "AccountFundsDetailsItemViewModel_{" +
        "props_Props=" + props_Props +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // Overridden so the view type is not taken from getDefaultLayout, which throws.
    return 0;
  }
}
