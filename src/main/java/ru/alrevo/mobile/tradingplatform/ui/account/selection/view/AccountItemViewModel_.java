/*
 * Describes one account row in an Epoxy-driven list. It stores the row's props, click listener and
 * optional lifecycle listeners, builds an AccountItemView in code, and pushes its values into that
 * view when the row is bound. Each setter calls onMutation and returns this, so a model is
 * configured by chaining before it is added to a controller; handlePreBind and handlePostBind then
 * check that it has not changed since. equals and hashCode decide whether a row needs rebinding,
 * and bind(view, previousModel) uses the same comparison to update only what differs.
 */
package ru.alrevo.mobile.tradingplatform.ui.account.selection.view;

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
import kotlin.jvm.functions.Function1;

public class AccountItemViewModel_ extends EpoxyModel<AccountItemView> implements GeneratedModel<AccountItemView>, AccountItemViewModelBuilder {
  private OnModelBoundListener<AccountItemViewModel_, AccountItemView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<AccountItemViewModel_, AccountItemView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<AccountItemViewModel_, AccountItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<AccountItemViewModel_, AccountItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Stays null until props() is called; bind passes it to setProps even when it is null.
   */
  private AccountItemView.Props props_Props = null;

  private Function1<? super String, Unit> clickListener_Function1 = null;

  public AccountItemViewModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Registers the model with the controller first, then hands it to Epoxy's debug validation
    // from that point on.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public AccountItemView buildView(ViewGroup parent) {
    // The view is created from the parent's context with no layout resource, taking the full
    // parent width and wrapping its height.
    AccountItemView v = new AccountItemView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AccountItemView object,
      final int position) {
    // Fails if the model was mutated after it was added, by comparing against the state recorded
    // at that moment.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(AccountItemView view) {
    super.bind(view);
    view.setClickListener(clickListener_Function1);
    view.setProps(props_Props);
  }

  @Override
  public void bind(AccountItemView view, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare against, so a full bind is done.
    if (!(previousModel instanceof AccountItemViewModel_)) {
      bind(view);
      return;
    }
    AccountItemViewModel_ that = (AccountItemViewModel_) previousModel;
    super.bind(view);
    // A listener counts as changed only when one side is null and the other is not. Replacing one
    // set listener with another leaves the view holding the earlier one, which matches equals,
    // since it also compares listeners only by whether they are null.
    if ((this.clickListener_Function1 == null) != (that.clickListener_Function1 == null)) {
      view.setClickListener(clickListener_Function1);
    }
    // Props are compared null-safely with equals. For example, two equal Props objects skip
    // setProps, while null against a non-null value calls it.
    if (this.props_Props != null ? !this.props_Props.equals(that.props_Props) : that.props_Props != null) {
      view.setProps(props_Props);
    }
  }

  @Override
  public void handlePostBind(final AccountItemView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked again after the bound listener runs, so a listener that mutates the model is caught
    // here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public AccountItemViewModel_ onBind(
      OnModelBoundListener<AccountItemViewModel_, AccountItemView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AccountItemView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the listener on unbind keeps a recycled view from invoking the previous row's
    // callback.
    object.setClickListener(null);
  }

  public AccountItemViewModel_ onUnbind(
      OnModelUnboundListener<AccountItemViewModel_, AccountItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AccountItemView object) {
    // The custom listener is told of the state change before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public AccountItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AccountItemViewModel_, AccountItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AccountItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public AccountItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AccountItemViewModel_, AccountItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public AccountItemViewModel_ props(AccountItemView.Props props) {
    // onMutation lets Epoxy catch changes made after the model was added to a controller.
    onMutation();
    this.props_Props = props;
    return this;
  }

  public AccountItemView.Props props() {
    return props_Props;
  }

  public AccountItemViewModel_ clickListener(
      Function1<? super String, Unit> clickListener) {
    onMutation();
    this.clickListener_Function1 = clickListener;
    return this;
  }

  public Function1<? super String, Unit> clickListener() {
    return clickListener_Function1;
  }

  @Override
  public AccountItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AccountItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AccountItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AccountItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AccountItemViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public AccountItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AccountItemViewModel_ layout(int layoutRes) {
    // Rows are built in code by buildView, so any layout resource is refused with an exception.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public AccountItemViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Every row spans the whole grid width: with 3 spans the result is 3, and with 1 span it is 1.
    return totalSpanCount;
  }

  @Override
  public AccountItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AccountItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AccountItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Throws for the same reason as layout. getViewType is overridden below, so it never reaches
    // this method.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public AccountItemViewModel_ reset() {
    // All fields are cleared before the base reset so the model can be reused as if new.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    props_Props = null;
    clickListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AccountItemViewModel_)) return false;
    // The base class compares the inherited state, such as the id and shown flag, before the
    // fields here are compared.
    if (!super.equals(o)) return false;
    AccountItemViewModel_ that = (AccountItemViewModel_) o;
    // Listeners affect equality only through whether they are set, so two models that differ only
    // in which lambda they hold are equal, and Epoxy does not rebind for that difference.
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
    if (props_Props != null ? !props_Props.equals(that.props_Props) : that.props_Props != null) {
      return false;
    }
    if ((clickListener_Function1 == null) != (that.clickListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 if set and 0 if not, props add their own hash, and each
    // step first multiplies by 31. For example, with base hash h and only props set, with hash p,
    // the result is h·31⁶ + 31·p.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (props_Props != null ? props_Props.hashCode() : 0);
    result = 31 * result + (clickListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only props are printed; the listeners are left out.
    return "AccountItemViewModel_{" +
        "props_Props=" + props_Props +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // Returns 0 rather than the inherited value, which would come from getDefaultLayout and throw.
    return 0;
  }
}
