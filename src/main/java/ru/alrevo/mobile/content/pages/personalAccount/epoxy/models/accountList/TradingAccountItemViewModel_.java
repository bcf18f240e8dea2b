/*
 * Describes one trading-account row for an Epoxy list. Fluent setters store six display values and
 * four lifecycle listeners and return this for chaining. The controller later calls buildView to
 * create a TradingAccountItemView, then bind to push the stored values into it. addTo refuses the
 * model unless typeName was set, and the pre-bind and post-bind hooks check that nothing changed
 * after the model was added. equals and hashCode compare the stored values so list diffing can
 * tell changed rows from unchanged ones; listeners and the click lambda count only by being null
 * or not.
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

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TradingAccountItemViewModel_ extends EpoxyModel<TradingAccountItemView> implements GeneratedModel<TradingAccountItemView>, TradingAccountItemViewModelBuilder {
  private OnModelBoundListener<TradingAccountItemViewModel_, TradingAccountItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TradingAccountItemViewModel_, TradingAccountItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TradingAccountItemViewModel_, TradingAccountItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TradingAccountItemViewModel_, TradingAccountItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Records which attributes were set explicitly. Only bit 4, for typeName, is ever set (in
   * typeName) or read (in addTo), and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(6);
  private String accNumber_String = null;
  private double equity_Double = 0.0;
  private String currency_String = null;
  private boolean pammAcc_Boolean = false;
  private Function1<? super String, Unit> clickListener_Function1 = null;
  /**
   * Required value with no default: the typeName setter refuses null, so once set it stays
   * non-null until reset.
   */
  private String typeName_String;

  /**
   * Registers with the controller first and then fails if typeName was never set, so a model
   * missing its type name can never be bound. addWithDebugValidation gives the later
   * validateStateHasNotChangedSinceAdded checks their starting point.
   */
  @Override
  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(4)) {
      throw new IllegalStateException("A value is required for setTypeName");
    }
  }

  @Override
  public TradingAccountItemView buildView(ViewGroup parent) {
    TradingAccountItemView v = new TradingAccountItemView(parent.getContext());
    // Fills the parent's width and wraps its content height; MarginLayoutParams lets the parent
    // apply margins to the row.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Runs before bind, so a setter called between addTo and binding is reported with this position.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final TradingAccountItemView object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Full bind: pushes all six values regardless of what the view showed before. It is used for a
   * fresh view and whenever the previous model is of another type.
   */
  @Override
  public void bind(final TradingAccountItemView object) {
    super.bind(object);
    object.setAccNumber(accNumber_String);
    object.setEquity(equity_Double);
    object.setClickListener(clickListener_Function1);
    object.setTypeName(typeName_String);
    object.setCurrency(currency_String);
    object.setPammAcc(pammAcc_Boolean);
  }

  /**
   * Partial bind used when a view is rebound. Each value is compared with the previous model, and
   * only the setters whose value differs are called. For example, if only equity went from 100.0
   * to 150.0, setEquity alone runs and the text fields are left untouched.
   */
  @Override
  public void bind(final TradingAccountItemView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof TradingAccountItemViewModel_)) {
      bind(object);
      return;
    }
    TradingAccountItemViewModel_ that = (TradingAccountItemViewModel_) previousModel;
    super.bind(object);
    if ((accNumber_String != null ? !accNumber_String.equals(that.accNumber_String) : that.accNumber_String != null)) {
      object.setAccNumber(accNumber_String);
    }
    // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, so a NaN equity is
    // not re-set on every rebind.
    if (Double.compare(that.equity_Double, equity_Double) != 0) {
      object.setEquity(equity_Double);
    }
    // The click listener is compared only by null versus non-null, so it is re-set only when it
    // appears or disappears.
    if ((clickListener_Function1 == null) != (that.clickListener_Function1 == null)) {
      object.setClickListener(clickListener_Function1);
    }
    if ((typeName_String != null ? !typeName_String.equals(that.typeName_String) : that.typeName_String != null)) {
      object.setTypeName(typeName_String);
    }
    if ((currency_String != null ? !currency_String.equals(that.currency_String) : that.currency_String != null)) {
      object.setCurrency(currency_String);
    }
    if (pammAcc_Boolean != that.pammAcc_Boolean) {
      object.setPammAcc(pammAcc_Boolean);
    }
  }

  /**
   * The bound listener runs before the validation, so a listener that changes the model during
   * binding is caught by the check that follows. useProp is called last, after every setter has
   * run.
   */
  @Override
  public void handlePostBind(final TradingAccountItemView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.useProp();
  }

  /**
   * Each setter calls onMutation before storing its value, so the base class can reject edits made
   * after the model was added to a controller.
   */
  @Override
  public TradingAccountItemViewModel_ onBind(
      OnModelBoundListener<TradingAccountItemViewModel_, TradingAccountItemView> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  /**
   * The base unbind runs first and the unbound listener runs next.
   */
  @Override
  public void unbind(TradingAccountItemView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clears the view's click listener so a recycled view cannot invoke this model's lambda while
    // it shows another row.
    object.setClickListener(null);
  }

  @Override
  public TradingAccountItemViewModel_ onUnbind(
      OnModelUnboundListener<TradingAccountItemViewModel_, TradingAccountItemView> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  /**
   * Forwards the visibility state to the optional listener before the base class handles it.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final TradingAccountItemView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TradingAccountItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TradingAccountItemViewModel_, TradingAccountItemView> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  /**
   * Passes visible percentages and pixel sizes to the optional listener, then to the base class.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final TradingAccountItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TradingAccountItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TradingAccountItemViewModel_, TradingAccountItemView> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  /**
   * Null is accepted here and bound as is; only typeName rejects null.
   */
  @Override
  public TradingAccountItemViewModel_ accNumber(String accNumber) {
    onMutation();
    this.accNumber_String = accNumber;
    return this;
  }

  public String accNumber() {
    return accNumber_String;
  }

  @Override
  public TradingAccountItemViewModel_ equity(double equity) {
    onMutation();
    this.equity_Double = equity;
    return this;
  }

  public double equity() {
    return equity_Double;
  }

  @Override
  public TradingAccountItemViewModel_ currency(String currency) {
    onMutation();
    this.currency_String = currency;
    return this;
  }

  public String currency() {
    return currency_String;
  }

  /**
   * Plain flag handed to setPammAcc; false when never set.
   */
  @Override
  public TradingAccountItemViewModel_ pammAcc(boolean pammAcc) {
    onMutation();
    this.pammAcc_Boolean = pammAcc;
    return this;
  }

  public boolean pammAcc() {
    return pammAcc_Boolean;
  }

  /**
   * The null check comes before the bit is set, so a rejected call leaves the model marked as
   * missing its type name.
   */
  @Override
  public TradingAccountItemViewModel_ typeName(String typeName) {
    if (typeName == null) {
      throw new IllegalArgumentException("typeName cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.typeName_String = typeName;
    return this;
  }

  public String typeName() {
    return typeName_String;
  }

  @Override
  public TradingAccountItemViewModel_ clickListener(Function1<? super String, Unit> clickListener) {
    onMutation();
    this.clickListener_Function1 = clickListener;
    return this;
  }

  /**
   * Returns the stored lambda itself, which may be null.
   */
  public Function1<? super String, Unit> clickListener() {
    return clickListener_Function1;
  }

  /**
   * The id overloads delegate to the base class and return this typed as this model, so chained
   * calls keep access to the setters above.
   */
  @Override
  public TradingAccountItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TradingAccountItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TradingAccountItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TradingAccountItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TradingAccountItemViewModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public TradingAccountItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * The view is built in code by buildView, so a layout resource has no meaning here and any
   * attempt to set one fails at once.
   */
  @Override
  public TradingAccountItemViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TradingAccountItemViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * show and hide only change the base visibility flag and return this for chaining.
   */
  @Override
  public TradingAccountItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TradingAccountItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TradingAccountItemViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Throws for the same reason as layout; any base-class path that asks for a default layout fails
   * loudly.
   */
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Returns every listener and value to its initial state and clears the assigned bits, so addTo
   * again requires a fresh typeName before the model can be added.
   */
  @Override
  public TradingAccountItemViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    accNumber_String = null;
    equity_Double = 0.0;
    currency_String = null;
    pammAcc_Boolean = false;
    typeName_String = null;
    clickListener_Function1 = null;
    super.reset();
    return this;
  }

  /**
   * Listeners and the click lambda match when both are null or both are non-null, so two models
   * that differ only in their lambdas count as equal and do not trigger a rebind.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TradingAccountItemViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TradingAccountItemViewModel_ that = (TradingAccountItemViewModel_) o;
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
    if (Double.compare(that.equity_Double, equity_Double) != 0) {
      return false;
    }
    if ((currency_String != null ? !currency_String.equals(that.currency_String) : that.currency_String != null)) {
      return false;
    }
    if (pammAcc_Boolean != that.pammAcc_Boolean) {
      return false;
    }
    if ((typeName_String != null ? !typeName_String.equals(that.typeName_String) : that.typeName_String != null)) {
      return false;
    }
    if ((clickListener_Function1 == null) != (that.clickListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  /**
   * Folds the same fields in the same order as equals, so equal models always hash alike.
   * Listeners count as 1 or 0.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (accNumber_String != null ? accNumber_String.hashCode() : 0);
    long temp;
    // Folds the 64-bit pattern into an int. For 1.0 the bits are 0x3FF0000000000000; xor with the
    // upper word and truncation gives 0x3FF00000, which is 1072693248.
    temp = Double.doubleToLongBits(equity_Double);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    result = 31 * result + (currency_String != null ? currency_String.hashCode() : 0);
    result = 31 * result + (pammAcc_Boolean ? 1 : 0);
    result = 31 * result + (typeName_String != null ? typeName_String.hashCode() : 0);
    result = 31 * result + (clickListener_Function1 != null ? 1 : 0);
    return result;
  }

  /**
   * Lists the display values but not the listeners or the click lambda, then appends the base
   * description.
   */
  @Override
  public String toString() {
    return "TradingAccountItemViewModel_{" +
        "accNumber_String=" + accNumber_String +
        ", equity_Double=" + equity_Double +
        ", currency_String=" + currency_String +
        ", pammAcc_Boolean=" + pammAcc_Boolean +
        ", typeName_String=" + typeName_String +
        "}" + super.toString();
  }

  /**
   * Returning spanCount makes the row span the full width of a grid; with 2 columns it takes both.
   */
  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    return spanCount;
  }

  /**
   * Gives a fixed type of 0 rather than one derived from the layout, since asking for a default
   * layout throws here.
   */
  @Override
  protected int getViewType() {
    return 0;
  }
}
