/*
 * Holds the state for one AccountChangePanelView row in an Epoxy list and pushes it onto a view
 * created in code. A controller fills the model through the chained setters, and each setter calls
 * onMutation before writing a field. The controller then adds the model, and the framework calls
 * buildView, then handlePreBind, a bind overload and handlePostBind, and later unbind and the
 * visibility callbacks. The equals and hashCode methods compare props by value but listeners only
 * by whether they are set, and the partial bind uses the same rule to decide which view setters to
 * call again.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AccountChangePanelViewModel_ extends EpoxyModel<AccountChangePanelView> implements GeneratedModel<AccountChangePanelView>, AccountChangePanelViewModelBuilder {
  private OnModelBoundListener<AccountChangePanelViewModel_, AccountChangePanelView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<AccountChangePanelViewModel_, AccountChangePanelView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<AccountChangePanelViewModel_, AccountChangePanelView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<AccountChangePanelViewModel_, AccountChangePanelView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Passed to the view's setProps on every full bind, and compared with equals against the
   * previous model to skip redundant updates.
   */
  private AccountChangePanelView.Props props_Props = null;

  /**
   * Only whether this lambda is null matters to equals, hashCode and the partial bind; its
   * identity is never compared.
   */
  private Function1<? super AccountChangePanelView.Props, Unit> selectAccountClickListener_Function1 = null;

  /**
   * Runs the base addTo first so the model is attached to the controller before the debug
   * validation hook records its state.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public AccountChangePanelView buildView(ViewGroup parent) {
    AccountChangePanelView v = new AccountChangePanelView(parent.getContext());
    // Width fills the parent and height wraps content, so the panel spans the row no matter what
    // layout params its own code expects.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, AccountChangePanelView view, int position) {
    // Checks the model against the state it had when it was added, so a setter called after adding
    // is caught before the view shows stale data.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(AccountChangePanelView view) {
    super.bind(view);
    // The click listener is set before props, so anything setProps triggers can already see the
    // current callback.
    view.setSelectAccountClickListener(selectAccountClickListener_Function1);
    view.setProps(props_Props);
  }

  @Override
  public void bind(AccountChangePanelView view, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to diff against, so every property goes
    // through the full bind.
    if (!(previousModel instanceof AccountChangePanelViewModel_)) {
      bind(view);
      return;
    }
    AccountChangePanelViewModel_ that = (AccountChangePanelViewModel_) previousModel;
    super.bind(view);
    // Only a change between set and unset re-assigns the listener; replacing one non-null lambda
    // with another leaves the view's existing listener in place.
    if ((selectAccountClickListener_Function1 == null) != (that.selectAccountClickListener_Function1 == null)) {
      view.setSelectAccountClickListener(selectAccountClickListener_Function1);
    }
    // Null-safe equality: a null and a non-null props differ, two nulls are equal, otherwise
    // Props.equals decides whether setProps runs again.
    if (props_Props != null ? !props_Props.equals(that.props_Props) : that.props_Props != null) {
      view.setProps(props_Props);
    }
  }

  @Override
  public void handlePostBind(AccountChangePanelView view, int position) {
    // The user's bound listener runs before the second validation, so a change it makes to the
    // model during binding is also reported.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AccountChangePanelViewModel_ onBind(
      OnModelBoundListener<AccountChangePanelViewModel_, AccountChangePanelView> listener) {
    // onMutation runs before the field is written so the base class can reject changes to a model
    // already added to a controller; every setter below follows this order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AccountChangePanelView view) {
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
    // The click listener is cleared after the unbound callback so a recycled view cannot invoke a
    // lambda belonging to a model it no longer shows.
    view.setSelectAccountClickListener(null);
  }

  @Override
  public AccountChangePanelViewModel_ onUnbind(
      OnModelUnboundListener<AccountChangePanelViewModel_, AccountChangePanelView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AccountChangePanelView view) {
    // The user's listener is notified before the base class handles the same state change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public AccountChangePanelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AccountChangePanelViewModel_, AccountChangePanelView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AccountChangePanelView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public AccountChangePanelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AccountChangePanelViewModel_, AccountChangePanelView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AccountChangePanelViewModel_ props(AccountChangePanelView.Props props) {
    onMutation();
    this.props_Props = props;
    return this;
  }

  /**
   * Plain getter; unlike the setters it does not call onMutation, so reading after the model was
   * added is allowed.
   */
  public AccountChangePanelView.Props props() {
    return props_Props;
  }

  @Override
  public AccountChangePanelViewModel_ selectAccountClickListener(
      Function1<? super AccountChangePanelView.Props, Unit> selectAccountClickListener) {
    onMutation();
    this.selectAccountClickListener_Function1 = selectAccountClickListener;
    return this;
  }

  public Function1<? super AccountChangePanelView.Props, Unit> selectAccountClickListener() {
    return selectAccountClickListener_Function1;
  }

  @Override
  public AccountChangePanelViewModel_ id(long id) {
    // Each id overload passes its keys to the base class and returns this typed model so builder
    // chains keep this type.
    super.id(id);
    return this;
  }

  @Override
  public AccountChangePanelViewModel_ id(Number... obj) {
    super.id(obj);
    return this;
  }

  @Override
  public AccountChangePanelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AccountChangePanelViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AccountChangePanelViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public AccountChangePanelViewModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  /**
   * The view is built in code by buildView, so a layout resource has no effect and is refused at
   * once.
   */
  @Override
  public AccountChangePanelViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public AccountChangePanelViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public AccountChangePanelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AccountChangePanelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AccountChangePanelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Same rule as layout: no resource layout exists for this model.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes every span, so in a 4-span grid the panel occupies all 4 and stands alone on
    // its row.
    return totalSpanCount;
  }

  /**
   * Clears every field set through the builder before the base reset, returning the model to the
   * state of a new instance.
   */
  @Override
  public AccountChangePanelViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    props_Props = null;
    selectAccountClickListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Besides this class's fields, the base equals must agree before the field checks run.
    if (o == this) return true;
    if (!(o instanceof AccountChangePanelViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AccountChangePanelViewModel_ that = (AccountChangePanelViewModel_) o;
    // Listeners count as equal when both are set or both are null, matching the presence-only
    // checks in the partial bind.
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
    if ((selectAccountClickListener_Function1 == null) != (that.selectAccountClickListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0 and props adds its own hash. With no listeners and
    // null props the result is super.hashCode() multiplied by 31 six times.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (props_Props != null ? props_Props.hashCode() : 0);
    result = 31 * result + (selectAccountClickListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only props is printed; listeners are left out, and the base string follows the closing
    // brace.
    return "AccountChangePanelViewModel_{" +
        "props_Props=" + props_Props +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // A fixed view type of 0 is returned instead of one derived from a layout resource, since
    // getDefaultLayout throws.
    return 0;
  }
}
