/*
 * Describes one list row for an account action: it holds a required action, an optional value
 * string, an optional account type and a click callback, and copies them onto an
 * AccountActionItemView when the RecyclerView binds. A controller fills the model through chained
 * setters, and then addTo checks that an action was given. From that point, onMutation and the
 * since-added checks reject any change made before or during binding. When the row is rebound over
 * an earlier model of this class, only the changed properties are pushed to the view. Both bind
 * paths end in handlePostBind, which calls useProp on the view.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.tradingAccount;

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
import kotlin.jvm.functions.Function1;

import ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models.AccountActions;
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType;

public class AccountActionItemViewModel_ extends EpoxyModel<AccountActionItemView> implements GeneratedModel<AccountActionItemView>, AccountActionItemViewModelBuilder {
  private OnModelBoundListener<AccountActionItemViewModel_, AccountActionItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AccountActionItemViewModel_, AccountActionItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AccountActionItemViewModel_, AccountActionItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AccountActionItemViewModel_, AccountActionItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Tracks which required properties were set. Only bit 0 (the action) is read or set here, and
   * reset clears it.
   */
  private final BitSet assignedAttributes = new BitSet(4);
  private AccountActions action;
  private String actionValue = null;
  private TradingAccountType accountType = null;
  /**
   * Compared only by whether it is null, in equals, hashCode and the partial bind. Two models that
   * hold different non-null lambdas therefore count as equal.
   */
  private Function1<? super AccountActions, Unit> clickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // This check runs after the add calls, so a model built without action() fails with
    // IllegalStateException during the controller's model building.
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setAction");
    }
  }

  @Override
  public AccountActionItemView buildView(ViewGroup parent) {
    // The view is created in code from the parent's context, full width and content height, which
    // is why layout() and getDefaultLayout refuse layout resources.
    AccountActionItemView view = new AccountActionItemView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AccountActionItemView object, final int position) {
    // Fails if a setter changed the model after it was added, because the diff was already
    // computed from the old values.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final AccountActionItemView object) {
    // A full bind pushes all four properties every time, including nulls for the optional ones.
    super.bind(object);
    object.setAction(action);
    object.setActionValue(actionValue);
    object.setClickListener(clickListener);
    object.setAccountType(accountType);
  }

  @Override
  public void bind(final AccountActionItemView object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare with, so it falls back to the
    // full bind.
    if (!(previousModel instanceof AccountActionItemViewModel_)) {
      bind(object);
      return;
    }
    AccountActionItemViewModel_ that = (AccountActionItemViewModel_) previousModel;
    super.bind(object);
    // This is a null-safe comparison: if the value is equal or both values are null, the view is
    // left alone. For example, an actionValue of "10" before and "10" now skips setActionValue.
    if ((action != null ? !action.equals(that.action) : that.action != null)) {
      object.setAction(action);
    }
    if ((actionValue != null ? !actionValue.equals(that.actionValue) : that.actionValue != null)) {
      object.setActionValue(actionValue);
    }
    // Only a change between null and non-null pushes the listener on this path.
    if (((clickListener == null) != (that.clickListener == null))) {
      object.setClickListener(clickListener);
    }
    if ((accountType != null ? !accountType.equals(that.accountType) : that.accountType != null)) {
      object.setAccountType(accountType);
    }
  }

  @Override
  public void handlePostBind(final AccountActionItemView object, int position) {
    // The bound listener runs before the post-bind check, so a change it makes to the model also
    // fails that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // useProp is called after every bind, full or partial, once all setters have run.
    object.useProp();
  }

  @Override
  public AccountActionItemViewModel_ onBind(OnModelBoundListener<AccountActionItemViewModel_, AccountActionItemView> listener) {
    // Every setter calls onMutation first, so Epoxy can reject changes to a model that is already
    // added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AccountActionItemView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the callback on unbind keeps a recycled view from invoking this model's listener
    // for a different row.
    object.setClickListener(null);
  }

  @Override
  public AccountActionItemViewModel_ onUnbind(OnModelUnboundListener<AccountActionItemViewModel_, AccountActionItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final AccountActionItemView object) {
    // The caller's listener sees the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AccountActionItemViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AccountActionItemViewModel_, AccountActionItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, final AccountActionItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AccountActionItemViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<AccountActionItemViewModel_, AccountActionItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AccountActionItemViewModel_ action(AccountActions action) {
    // Action is the one required property. Null is refused here, and setting bit 0 lets addTo tell
    // that the action was given.
    if (action == null) {
      throw new IllegalArgumentException("action cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.action = action;
    return this;
  }

  public AccountActions action() {
    return action;
  }

  @Override
  public AccountActionItemViewModel_ actionValue(String actionValue) {
    // Unlike action, this may be null, and null is passed to the view as is.
    onMutation();
    this.actionValue = actionValue;
    return this;
  }

  public String actionValue() {
    return actionValue;
  }

  @Override
  public AccountActionItemViewModel_ accountType(TradingAccountType accountType) {
    // Optional. Null is stored and passed to setAccountType unchanged.
    onMutation();
    this.accountType = accountType;
    return this;
  }

  public TradingAccountType accountType() {
    return accountType;
  }

  @Override
  public AccountActionItemViewModel_ clickListener(Function1<? super AccountActions, Unit> clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public Function1<? super AccountActions, Unit> clickListener() {
    return clickListener;
  }

  @Override
  public AccountActionItemViewModel_ id(long id) {
    // Each id overload delegates to EpoxyModel and returns this class, so chained calls keep the
    // narrowed type.
    super.id(id);
    return this;
  }

  @Override
  public AccountActionItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AccountActionItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AccountActionItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AccountActionItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public AccountActionItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AccountActionItemViewModel_ layout(int layoutRes) {
    // Always throws, because the view is built in buildView rather than inflated.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public AccountActionItemViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public AccountActionItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AccountActionItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AccountActionItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the whole span count, so the row fills a full grid line. For example, with 3 spans
    // it takes all 3.
    return totalSpanCount;
  }

  @Override
  public AccountActionItemViewModel_ reset() {
    // Clears listeners, data and bit 0, so a reused model needs action() again before addTo.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes.clear();
    action = null;
    actionValue = null;
    accountType = null;
    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AccountActionItemViewModel_)) return false;
    if (!super.equals(o)) return false;
    AccountActionItemViewModel_ that = (AccountActionItemViewModel_) o;
    // Listeners count only by presence, matching how the partial bind treats clickListener.
    if (((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if ((action != null ? !action.equals(that.action) : that.action != null)) {
      return false;
    }
    if ((actionValue != null ? !actionValue.equals(that.actionValue) : that.actionValue != null)) {
      return false;
    }
    if ((accountType != null ? !accountType.equals(that.accountType) : that.accountType != null)) {
      return false;
    }
    if (((clickListener == null) != (that.clickListener == null))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // This mirrors equals, with listeners adding 1 or 0, so equal models hash alike. The
    // since-added checks compare this value with the one taken when the model was added.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (action != null ? action.hashCode() : 0);
    result = 31 * result + (actionValue != null ? actionValue.hashCode() : 0);
    result = 31 * result + (accountType != null ? accountType.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out, and only the three data properties and the base description are
    // shown.
    return "AccountActionItemViewModel_{" +
        "action_AccountActions=" + action +
        ", actionValue_String=" + actionValue +
        ", accountType_TradingAccountType=" + accountType +
        "}" + super.toString();
  }
}
