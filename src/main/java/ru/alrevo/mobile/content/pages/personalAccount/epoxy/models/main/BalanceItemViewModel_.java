/*
 * Describes one full-width list row that shows a balance and a bonus balance, each with its own
 * click callback. Fluent setters store values and lifecycle listeners after calling onMutation,
 * which lets the base model reject edits once the model has been added to a controller. The first
 * bind pushes every stored value into a BalanceItemView built in code. The diffing bind pushes
 * only values that differ from the previous model. equals and hashCode read the same fields the
 * diff checks, so the controller can tell when a rebind is needed. unbind detaches the click
 * callbacks.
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

@SuppressWarnings("unchecked")
public class BalanceItemViewModel_ extends EpoxyModel<BalanceItemView> implements GeneratedModel<BalanceItemView>, BalanceItemViewModelBuilder {
  /**
   * Optional lifecycle callbacks: each stays null until its setter runs, reset sets it back to
   * null, and equality sees only whether it is present.
   */
  private OnModelBoundListener<BalanceItemViewModel_, BalanceItemView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<BalanceItemViewModel_, BalanceItemView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<BalanceItemViewModel_, BalanceItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<BalanceItemViewModel_, BalanceItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Values for the row; null is allowed and is handed to the view unchanged.
   */
  private Double balance_Double = null;

  private Double bonusBalance_Double = null;

  /**
   * Click callbacks take part in the diff, equals and hashCode only as null or non-null, never by
   * identity.
   */
  private Function0<Unit> balanceClickListener_Function0 = null;

  private Function0<Unit> bonusClickListener_Function0 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base add, so later validateStateHasNotChangedSinceAdded calls can compare
    // against the state the model had when it was added.
    addWithDebugValidation(controller);
  }

  @Override
  public BalanceItemView buildView(ViewGroup parent) {
    BalanceItemView v = new BalanceItemView(parent.getContext());
    // Width fills the parent and height wraps content, which matches getSpanSize claiming the full
    // row.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BalanceItemView object,
      final int position) {
    // Runs before any bind and fails if a setter changed the model after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final BalanceItemView object) {
    super.bind(object);
    object.setBalanceClickListener(balanceClickListener_Function0);
    object.setBalance(balance_Double);
    object.setBonusBalance(bonusBalance_Double);
    object.setBonusClickListener(bonusClickListener_Function0);
  }

  @Override
  public void bind(final BalanceItemView object, EpoxyModel previousModel) {
    // Another model type gives nothing to diff against, so all four properties are set in full.
    if (!(previousModel instanceof BalanceItemViewModel_)) {
      bind(object);
      return;
    }
    BalanceItemViewModel_ that = (BalanceItemViewModel_) previousModel;
    super.bind(object);
    // Compared only by presence: replacing one non-null listener with another non-null one does
    // not call the setter here.
    if ((this.balanceClickListener_Function0 == null) != (that.balanceClickListener_Function0 == null)) {
      object.setBalanceClickListener(balanceClickListener_Function0);
    }
    // Example: a previous 100.0 and a new 100.0 skip the setter; a previous 5.0 and a new null
    // call setBalance(null).
    if (this.balance_Double != null ? !this.balance_Double.equals(that.balance_Double) : that.balance_Double != null) {
      object.setBalance(balance_Double);
    }
    if (this.bonusBalance_Double != null ? !this.bonusBalance_Double.equals(that.bonusBalance_Double) : that.bonusBalance_Double != null) {
      object.setBonusBalance(bonusBalance_Double);
    }
    if ((this.bonusClickListener_Function0 == null) != (that.bonusClickListener_Function0 == null)) {
      object.setBonusClickListener(bonusClickListener_Function0);
    }
  }

  @Override
  public void handlePostBind(final BalanceItemView object, int position) {
    // The bound listener runs before the check, so a change it makes to the model is caught by the
    // validation that follows.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Called last, after every property setter and the bound listener have run.
    object.useProp();
  }

  public BalanceItemViewModel_ onBind(
      OnModelBoundListener<BalanceItemViewModel_, BalanceItemView> listener) {
    // onMutation comes before the assignment so an edit to an already-added model is rejected
    // before anything changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(BalanceItemView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing both callbacks stops a recycled view from calling this model's lambdas; the balance
    // values are left in place.
    object.setBalanceClickListener(null);
    object.setBonusClickListener(null);
  }

  public BalanceItemViewModel_ onUnbind(
      OnModelUnboundListener<BalanceItemViewModel_, BalanceItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final BalanceItemView object) {
    // The user listener sees the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public BalanceItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BalanceItemViewModel_, BalanceItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final BalanceItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public BalanceItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BalanceItemViewModel_, BalanceItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public BalanceItemViewModel_ balance(Double balance) {
    // Each property setter follows the same pattern: onMutation check, store the value, return
    // this for chaining.
    onMutation();
    this.balance_Double = balance;
    return this;
  }

  public Double balance() {
    return this.balance_Double;
  }

  public BalanceItemViewModel_ bonusBalance(Double bonusBalance) {
    onMutation();
    this.bonusBalance_Double = bonusBalance;
    return this;
  }

  public Double bonusBalance() {
    return this.bonusBalance_Double;
  }

  public BalanceItemViewModel_ balanceClickListener(Function0<Unit> balanceClickListener) {
    onMutation();
    this.balanceClickListener_Function0 = balanceClickListener;
    return this;
  }

  public Function0<Unit> balanceClickListener() {
    return this.balanceClickListener_Function0;
  }

  public BalanceItemViewModel_ bonusClickListener(Function0<Unit> bonusClickListener) {
    onMutation();
    this.bonusClickListener_Function0 = bonusClickListener;
    return this;
  }

  public Function0<Unit> bonusClickListener() {
    return this.bonusClickListener_Function0;
  }

  @Override
  public BalanceItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BalanceItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BalanceItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BalanceItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BalanceItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public BalanceItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public BalanceItemViewModel_ layout(int layoutRes) {
    // The view comes from buildView, so layout resources are refused outright instead of being
    // ignored.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public BalanceItemViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public BalanceItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public BalanceItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

    @Override
    public BalanceItemViewModel_ hide() {
        super.hide();
        return this;
    }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public BalanceItemViewModel_ reset() {
    // Clears every listener and value before the base reset, leaving the model as it was when
    // first constructed.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.balance_Double = null;
    this.bonusBalance_Double = null;
    this.balanceClickListener_Function0 = null;
    this.bonusClickListener_Function0 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BalanceItemViewModel_)) return false;
    if (!super.equals(o)) return false;
    BalanceItemViewModel_ that = (BalanceItemViewModel_) o;
    // Listeners count only by presence, so two models with different non-null bound listeners are
    // still equal.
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
    // Balances use Double.equals: NaN equals NaN, while 0.0 and -0.0 are treated as different, and
    // either difference triggers a rebind.
    if (this.balance_Double != null ? !this.balance_Double.equals(that.balance_Double) : that.balance_Double != null) {
      return false;
    }
    if (this.bonusBalance_Double != null ? !this.bonusBalance_Double.equals(that.bonusBalance_Double) : that.bonusBalance_Double != null) {
      return false;
    }
    if ((this.balanceClickListener_Function0 == null) != (that.balanceClickListener_Function0 == null)) {
      return false;
    }
    if ((this.bonusClickListener_Function0 == null) != (that.bonusClickListener_Function0 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Standard 31-multiplier fold over the same fields as equals. Listeners add 1 or 0. With
    // everything null, each step only multiplies the base hash by 31.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (balance_Double != null ? balance_Double.hashCode() : 0);
    result = 31 * result + (bonusBalance_Double != null ? bonusBalance_Double.hashCode() : 0);
    result = 31 * result + (balanceClickListener_Function0 != null ? 1 : 0);
    result = 31 * result + (bonusClickListener_Function0 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the two balances are printed; the listeners and callbacks are left out.
    return "BalanceItemViewModel_{" +
        "balance_Double=" + balance_Double +
        ", bonusBalance_Double=" + bonusBalance_Double +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the whole grid; for example, with 3 columns this returns 3 at every position.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // A single fixed view type of 0, since no layout resource exists to derive one from.
    return 0;
  }
}
