/*
 * Describes one full-width list row showing an account number, a balance and a currency, plus a
 * click callback that takes a String, and binds these onto a TransitoryAccountItemView built in
 * code. A controller fills the model through chained setters, each of which first calls
 * onMutation. Epoxy then builds the view, binds it either fully or against the previous model, and
 * unbinds it when the view is recycled. equals and hashCode cover the values and whether each
 * listener is set, and Epoxy uses them to decide whether a row changed.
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
import kotlin.jvm.functions.Function1;

public class TransitoryAccountItemViewModel_ extends EpoxyModel<TransitoryAccountItemView> implements GeneratedModel<TransitoryAccountItemView>, TransitoryAccountItemViewModelBuilder {
  /**
   * Each of the four listener fields takes part in equals and hashCode only by whether it is null,
   * so swapping one non-null listener for another leaves the model equal.
   */
  private OnModelBoundListener<TransitoryAccountItemViewModel_, TransitoryAccountItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TransitoryAccountItemViewModel_, TransitoryAccountItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TransitoryAccountItemViewModel_, TransitoryAccountItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TransitoryAccountItemViewModel_, TransitoryAccountItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  private String accNumber_String = null;

  /**
   * Primitive field, so it starts at 0 and reset also returns it to 0, not to null.
   */
  private double balance_Double;

  private String currency_String = null;

  /**
   * As with the listeners above, only the null-ness of this callback is compared, both in equals
   * and in the bind that takes a previous model.
   */
  private Function1<? super String,Unit> clickListener_Function1 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state when it is added, so the later
    // validateStateHasNotChangedSinceAdded checks have something to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public TransitoryAccountItemView buildView(ViewGroup parent) {
    // The view is created in code from the parent's context, which is why both layout and
    // getDefaultLayout throw.
    TransitoryAccountItemView v = new TransitoryAccountItemView(parent.getContext());
    // Full width and content height; MarginLayoutParams lets margins set elsewhere take effect.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TransitoryAccountItemView object,
      final int position) {
    // Throws if a setter ran after the model was added but before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final TransitoryAccountItemView object) {
    // The base bind runs before any property is pushed to the view.
    super.bind(object);
    object.setAccNumber(accNumber_String);
    object.setClickListener(clickListener_Function1);
    object.setBalance(balance_Double);
    object.setCurrency(currency_String);
  }

  @Override
  public void bind(final TransitoryAccountItemView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare, so every property is set.
    if (!(previousModel instanceof TransitoryAccountItemViewModel_)) {
      bind(object);
      return;
    }
    TransitoryAccountItemViewModel_ that = (TransitoryAccountItemViewModel_) previousModel;
    super.bind(object);
    // Null-safe string comparison: "A" against "A" skips the setter, while null against "A" or "A"
    // against null calls it.
    if ((this.accNumber_String != null ? !this.accNumber_String.equals(that.accNumber_String) : that.accNumber_String != null)) {
      object.setAccNumber(accNumber_String);
    }
    // Fires only when exactly one of the two callbacks is null; if both are non-null, the view
    // keeps the callback it already has.
    if ((this.clickListener_Function1 == null) != (that.clickListener_Function1 == null)) {
      object.setClickListener(clickListener_Function1);
    }
    // Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0, so 10.5 against
    // 10.5 skips the setter but 0.0 against -0.0 calls it.
    if (Double.compare(that.balance_Double, this.balance_Double) != 0) {
      object.setBalance(balance_Double);
    }
    if ((this.currency_String != null ? !this.currency_String.equals(that.currency_String) : that.currency_String != null)) {
      object.setCurrency(currency_String);
    }
  }

  @Override
  public void handlePostBind(final TransitoryAccountItemView object, int position) {
    // The bound listener runs before the check below, so a listener that changes the model makes
    // that check throw.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs last, after every setter from bind has been applied to the view.
    object.useProp();
  }

  @Override
  public TransitoryAccountItemViewModel_ onBind(
      OnModelBoundListener<TransitoryAccountItemViewModel_, TransitoryAccountItemView> listener) {
    // onMutation comes before the assignment, so Epoxy can reject the change when the model may no
    // longer be changed.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TransitoryAccountItemView object) {
    // The unbound listener sees the view while it still holds this model's click callback.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the callback stops a recycled view from calling back into this model's click
    // handler.
    object.setClickListener(null);
  }

  @Override
  public TransitoryAccountItemViewModel_ onUnbind(
      OnModelUnboundListener<TransitoryAccountItemViewModel_, TransitoryAccountItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final TransitoryAccountItemView object) {
    // The custom listener is notified before the base class handles the visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TransitoryAccountItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TransitoryAccountItemViewModel_, TransitoryAccountItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final TransitoryAccountItemView object) {
    // Same order as above: listener first, then the base class.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TransitoryAccountItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TransitoryAccountItemViewModel_, TransitoryAccountItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TransitoryAccountItemViewModel_ accNumber(String accNumber) {
    // Each setter follows the same pattern: onMutation, store the value, return this so calls can
    // be chained.
    onMutation();
    this.accNumber_String = accNumber;
    return this;
  }

  public String accNumber() {
    return accNumber_String;
  }

  @Override
  public TransitoryAccountItemViewModel_ balance(double balance) {
    onMutation();
    this.balance_Double = balance;
    return this;
  }

  public double balance() {
    return balance_Double;
  }

  @Override
  public TransitoryAccountItemViewModel_ currency(String currency) {
    onMutation();
    this.currency_String = currency;
    return this;
  }

  public String currency() {
    return currency_String;
  }

  @Override
  public TransitoryAccountItemViewModel_ clickListener(
      Function1<? super String,Unit> clickListener) {
    onMutation();
    this.clickListener_Function1 = clickListener;
    return this;
  }

  public Function1<? super String,Unit> clickListener() {
    return clickListener_Function1;
  }

  @Override
  public TransitoryAccountItemViewModel_ id(long id) {
    // The id overloads only forward to the base class and narrow the return type, keeping chains
    // on this model type.
    super.id(id);
    return this;
  }

  @Override
  public TransitoryAccountItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TransitoryAccountItemViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TransitoryAccountItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TransitoryAccountItemViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public TransitoryAccountItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TransitoryAccountItemViewModel_ layout(int layoutRes) {
    // A layout resource cannot apply to a view built in code, so this always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TransitoryAccountItemViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TransitoryAccountItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TransitoryAccountItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TransitoryAccountItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TransitoryAccountItemViewModel_ reset() {
    // Listeners, values and callback go back to their initial values before the base reset.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.accNumber_String = null;
    this.balance_Double = 0;
    this.currency_String = null;
    this.clickListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object _other) {
    if (_other == this) {
      return true;
    }
    if (!(_other instanceof TransitoryAccountItemViewModel_)) {
      return false;
    }
    // The base comparison covers the fields held by EpoxyModel, such as the id.
    if (!super.equals(_other)) {
      return false;
    }
    TransitoryAccountItemViewModel_ that = (TransitoryAccountItemViewModel_) _other;
    // Listeners are compared by presence only, matching the hashCode terms below.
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
    if ((accNumber_String != null ? !accNumber_String.equals(that.accNumber_String) : that.accNumber_String != null)) {
      return false;
    }
    // Same Double.compare rule as in bind, so equals and the partial bind agree on when the
    // balance changed.
    if (Double.compare(that.balance_Double, balance_Double) != 0) {
      return false;
    }
    if ((currency_String != null ? !currency_String.equals(that.currency_String) : that.currency_String != null)) {
      return false;
    }
    if ((clickListener_Function1 == null) != (that.clickListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Every term uses the same field, and the same null-only treatment of listeners, as equals, so
    // equal models hash alike.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (accNumber_String != null ? accNumber_String.hashCode() : 0);
    long temp;
    temp = Double.doubleToLongBits(balance_Double);
    // Folds the 64-bit pattern of the double into an int by XOR-ing its high and low halves.
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    result = 31 * result + (currency_String != null ? currency_String.hashCode() : 0);
    result = 31 * result + (clickListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the three value fields are printed; listeners and the callback are left out.
    return "TransitoryAccountItemViewModel_{"
        + "accNumber_String=" + accNumber_String
        + ", balance_Double=" + balance_Double
        + ", currency_String=" + currency_String
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always takes every span: in a 3-span grid it returns 3, so it fills the whole row.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 because there is no layout resource whose id could serve as the view type.
    return 0;
  }
}
