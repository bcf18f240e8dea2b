/*
 * Describes one list item for an Epoxy-driven RecyclerView, holding a minimum deposit, a required
 * currency string and an optional click callback, and pushing them onto a NewAccountItemView it
 * builds in code. The fluent setters change state and return the model, and addTo then registers
 * it with a controller, refusing it if currency was never set. Binding either writes every
 * property or, given the previous model, only the ones that differ. equals and hashCode cover the
 * same fields, so the library can diff models and detect late changes.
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
import kotlin.jvm.functions.Function0;

public class NewAccountItemViewModel_ extends EpoxyModel<NewAccountItemView>
    implements GeneratedModel<NewAccountItemView>, NewAccountItemViewModelBuilder {
  private OnModelBoundListener<NewAccountItemViewModel_, NewAccountItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<NewAccountItemViewModel_, NewAccountItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<NewAccountItemViewModel_, NewAccountItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<NewAccountItemViewModel_, NewAccountItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Only bit 1 is read or written in this class; it records that currency() was called, and
   * reset() clears it.
   */
  private final BitSet assignedAttributes = new BitSet(3);
  /**
   * Defaults to 0.0 when never set, so unlike currency it is optional.
   */
  private double minDeposit = 0.0D;
  private String currency;
  private Function0<Unit> fundsClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The currency check runs only after the model is handed to the controller, so a missing
    // currency is reported as an IllegalStateException from addTo rather than from the setter.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for setCurrency");
    }
  }

  @Override
  public NewAccountItemView buildView(ViewGroup parent) {
    // Width fills the parent and height wraps content; layout(int) and getDefaultLayout() throw
    // because no layout resource is ever inflated.
    NewAccountItemView view = new NewAccountItemView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public void handlePreBind(final EpoxyViewHolder holder, final NewAccountItemView object,
      final int position) {
    // The base class compares the current state with the state recorded at addTo time and throws
    // with this message if a setter ran in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final NewAccountItemView object) {
    super.bind(object);
    // The callback is written before minDeposit and currency.
    object.setFundsClickListener(this.fundsClickListener);
    object.setMinDeposit(minDeposit);
    object.setCurrency(currency);
  }

  @Override
  public void bind(final NewAccountItemView object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to diff against, so every property is
    // written in full.
    if (!(previousModel instanceof NewAccountItemViewModel_)) {
      bind(object);
      return;
    }
    NewAccountItemViewModel_ that = (NewAccountItemViewModel_) previousModel;
    super.bind(object);
    // Only a change in nullness counts here, matching equals and hashCode. Replacing one non-null
    // callback with another non-null one skips this call and leaves the earlier callback on the
    // view.
    if ((this.fundsClickListener == null) != (that.fundsClickListener == null)) {
      object.setFundsClickListener(this.fundsClickListener);
    }
    // Double.compare separates 0.0 from -0.0 and treats NaN as equal to itself. Going from 0.0 to
    // -0.0 therefore calls setMinDeposit, while NaN followed by NaN does not.
    if (Double.compare(that.minDeposit, minDeposit) != 0) {
      object.setMinDeposit(minDeposit);
    }
    // A null-safe equality check: null to "USD" or "USD" to "EUR" triggers setCurrency, and the
    // same string twice does not.
    if (this.currency != null ? !this.currency.equals(that.currency) : that.currency != null) {
      object.setCurrency(currency);
    }
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public void handlePostBind(final NewAccountItemView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The listener runs first, and the state check follows it, so a listener that changes this
    // model during binding fails here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Called last, after the listener and the state check.
    object.useProp();
  }

  @Override
  public NewAccountItemViewModel_ onBind(
      OnModelBoundListener<NewAccountItemViewModel_, NewAccountItemView> listener) {
    // onMutation precedes each assignment so the base class can flag changes made after the model
    // was added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(NewAccountItemView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // The external unbound listener sees the view with its callback still attached, and the
    // callback is detached only afterwards.
    object.setFundsClickListener(null);
  }

  @Override
  public NewAccountItemViewModel_ onUnbind(
      OnModelUnboundListener<NewAccountItemViewModel_, NewAccountItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final NewAccountItemView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public NewAccountItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<NewAccountItemViewModel_, NewAccountItemView> listener
      ) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final NewAccountItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public NewAccountItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<NewAccountItemViewModel_, NewAccountItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public NewAccountItemViewModel_ minDeposit(double minDeposit) {
    onMutation();
    this.minDeposit = minDeposit;
    return this;
  }

  @SuppressWarnings("WeakerAccess")
  public double minDeposit() {
    return minDeposit;
  }

  @Override
  public NewAccountItemViewModel_ currency(String currency) {
    // A null is rejected before the required bit is set, so a failed call leaves the model counted
    // as missing its currency.
    if (currency == null) {
      throw new IllegalArgumentException("currency cannot be null");
    }
    assignedAttributes.set(1);
    onMutation();
    this.currency = currency;
    return this;
  }

  @SuppressWarnings("WeakerAccess")
  public String currency() {
    return currency;
  }

  @Override
  public NewAccountItemViewModel_ fundsClickListener(
      Function0<Unit> fundsClickListener) {
    onMutation();
    this.fundsClickListener = fundsClickListener;
    return this;
  }

  @SuppressWarnings("WeakerAccess")
  public Function0<Unit> fundsClickListener() {
    return fundsClickListener;
  }

  @Override
  public NewAccountItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NewAccountItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public NewAccountItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public NewAccountItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NewAccountItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public NewAccountItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public NewAccountItemViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public NewAccountItemViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always spans the full row, for example 2 of 2 spans in a two-column grid, and the
    // override callback is ignored.
    return totalSpanCount;
  }

  @Override
  public NewAccountItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public NewAccountItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public NewAccountItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public NewAccountItemViewModel_ reset() {
    // Everything returns to its field defaults, including the currency bit, so currency must be
    // set again before the next addTo.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes.clear();
    minDeposit = 0.0D;
    currency = null;
    fundsClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof NewAccountItemViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    NewAccountItemViewModel_ that = (NewAccountItemViewModel_) o;
    // Listeners are compared by whether they are present, not by identity, so two models with
    // different non-null listeners count as equal.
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
    if (Double.compare(that.minDeposit, minDeposit) != 0) {
      return false;
    }
    if (currency != null ? !currency.equals(that.currency) : that.currency != null) {
      return false;
    }
    if ((fundsClickListener == null) != (that.fundsClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 for its presence, mirroring equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    long temp;
    temp = Double.doubleToLongBits(minDeposit);
    // The 64-bit pattern is folded into 32 bits. For 1.0 the bits are 0x3FF0000000000000, and XOR
    // with the upper word then truncation gives 0x3FF00000 (1072693248). For 0.0 it adds 0.
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    result = 31 * result + (currency != null ? currency.hashCode() : 0);
    result = 31 * result + (fundsClickListener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Only the two data fields are listed, followed by the base class text; the listeners and the
    // callback are left out.
    return "NewAccountItemViewModel_{" +
        "minDeposit_Double=" + minDeposit +
        ", currency_String=" + currency +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // Returns the same constant 0 for every instance, whatever its field values.
    return 0;
  }
}
