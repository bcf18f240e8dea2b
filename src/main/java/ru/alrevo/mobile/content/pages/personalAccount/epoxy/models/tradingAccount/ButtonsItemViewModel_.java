/*
 * An Epoxy model that builds a full-width ButtonsItemView in code and pushes two click callbacks
 * and two flags into it when bound. Chained setters record each property and call onMutation
 * first, so Epoxy can detect a change made after the model was added to a controller.
 * handlePreBind and handlePostBind check for such changes around each bind. A bind against a
 * previous model of the same class only touches the view for values that differ. equals and
 * hashCode see listeners only as present or absent, so Epoxy's diffing treats two models holding
 * different non-null callbacks as equal.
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

public class ButtonsItemViewModel_ extends EpoxyModel<ButtonsItemView> implements GeneratedModel<ButtonsItemView>, ButtonsItemViewModelBuilder {
  /**
   * All four lifecycle and visibility listeners are optional and null until set; equals and
   * hashCode look only at whether each is null.
   */
  private OnModelBoundListener<ButtonsItemViewModel_, ButtonsItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ButtonsItemViewModel_, ButtonsItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ButtonsItemViewModel_, ButtonsItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ButtonsItemViewModel_, ButtonsItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Only bit 0 is read or written here; it records that isTradingEnabled(boolean) was called, even
   * with false. The 4 is just the initial capacity.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);
  /**
   * Has no initializer; its false default is never pushed to the view unless bit 0 is set.
   */
  private boolean isTradingEnabled_Boolean;
  private boolean isDemoAccount_Boolean = false;
  private Function0<Unit> tradeClickListener_Function0 = null;
  private Function0<Unit> fundsClickListener_Function0 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base class has added the model, so the debug check compares against the state
    // at the moment of adding.
    addWithDebugValidation(controller);
  }

  @Override
  public ButtonsItemView buildView(ViewGroup parent) {
    ButtonsItemView v = new ButtonsItemView(parent.getContext());
    // Width fills the parent and height wraps the content, so the buttons row spans the list.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ButtonsItemView object, final int position) {
    // Throws if any setter ran after addTo, which would make the diffing data stale.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final ButtonsItemView object) {
    super.bind(object);
    // A full bind pushes every property, including null listeners, so a recycled view gets no
    // callback from its previous model.
    object.setFundsClickListener(fundsClickListener_Function0);
    object.isDemoAccount(isDemoAccount_Boolean);
    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
      object.isTradingEnabled(isTradingEnabled_Boolean);
    } else {
      // When isTradingEnabled(boolean) was never called, the view's no-argument isTradingEnabled()
      // is called instead of passing this model's false.
      object.isTradingEnabled();
    }
    object.setTradeClickListener(tradeClickListener_Function0);
  }

  @Override
  public void bind(final ButtonsItemView object, EpoxyModel previousModel) {
    // A missing or different model type gives nothing to compare, so the code falls back to the
    // full bind.
    if (!(previousModel instanceof ButtonsItemViewModel_)) {
      bind(object);
      return;
    }
    ButtonsItemViewModel_ that = (ButtonsItemViewModel_) previousModel;
    super.bind(object);
    // Listeners are compared only by nullness: going from null to a function or back rebinds, but
    // one non-null function replacing another leaves the view's current one.
    if ((fundsClickListener_Function0 == null) != (that.fundsClickListener_Function0 == null)) {
      object.setFundsClickListener(fundsClickListener_Function0);
    }
    if (isDemoAccount_Boolean != that.isDemoAccount_Boolean) {
      object.isDemoAccount(isDemoAccount_Boolean);
    }
    // Example: previous model set true and this one set false gives a call with false; previous
    // set, this one unset gives the no-argument call; both unset gives no call.
    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
      if (isTradingEnabled_Boolean != that.isTradingEnabled_Boolean) {
        object.isTradingEnabled(isTradingEnabled_Boolean);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(0)) {
      object.isTradingEnabled();
    }
    if ((tradeClickListener_Function0 == null) != (that.tradeClickListener_Function0 == null)) {
      object.setTradeClickListener(tradeClickListener_Function0);
    }
  }

  @Override
  public void handlePostBind(final ButtonsItemView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs last, after the bound listener and the validation have both finished.
    object.useProp();
  }

  @Override
  public ButtonsItemViewModel_ onBind(
      OnModelBoundListener<ButtonsItemViewModel_, ButtonsItemView> listener) {
    // Calls onMutation before storing, so a change to a model already in a controller can be
    // rejected before any field changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ButtonsItemView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clears both callbacks so a view that is recycled or detached does not keep or invoke this
    // model's functions.
    object.setTradeClickListener(null);
    object.setFundsClickListener(null);
  }

  @Override
  public ButtonsItemViewModel_ onUnbind(OnModelUnboundListener<ButtonsItemViewModel_, ButtonsItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ButtonsItemView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ButtonsItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ButtonsItemViewModel_, ButtonsItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ButtonsItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ButtonsItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ButtonsItemViewModel_, ButtonsItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ButtonsItemViewModel_ isTradingEnabled(boolean isTradingEnabled) {
    // Sets the bit before storing, so bind and the diff bind can tell an explicit false from a
    // value that was never set.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.isTradingEnabled_Boolean = isTradingEnabled;
    return this;
  }

  /**
   * Returns false both when false was set and when nothing was set; the bit is needed to tell them
   * apart.
   */
  public boolean isTradingEnabled() {
    return isTradingEnabled_Boolean;
  }

  @Override
  public ButtonsItemViewModel_ isDemoAccount(boolean isDemoAccount) {
    onMutation();
    this.isDemoAccount_Boolean = isDemoAccount;
    return this;
  }

  public boolean isDemoAccount() {
    return isDemoAccount_Boolean;
  }

  @Override
  public ButtonsItemViewModel_ tradeClickListener(Function0<Unit> tradeClickListener) {
    onMutation();
    this.tradeClickListener_Function0 = tradeClickListener;
    return this;
  }

  public Function0<Unit> tradeClickListener() {
    return tradeClickListener_Function0;
  }

  @Override
  public ButtonsItemViewModel_ fundsClickListener(Function0<Unit> fundsClickListener) {
    onMutation();
    this.fundsClickListener_Function0 = fundsClickListener;
    return this;
  }

  public Function0<Unit> fundsClickListener() {
    return fundsClickListener_Function0;
  }

  @Override
  public ButtonsItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ButtonsItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ButtonsItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ButtonsItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ButtonsItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ButtonsItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ButtonsItemViewModel_ layout(int layoutRes) {
    // Throws for every layout id, since buildView creates the view in code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ButtonsItemViewModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ButtonsItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ButtonsItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ButtonsItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Throws for the same reason: the view comes from buildView, never from a layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ButtonsItemViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Clearing the bit together with the value sends isTradingEnabled back to the view's
    // no-argument path on the next bind.
    assignedAttributes_epoxyGeneratedModel.clear();
    isTradingEnabled_Boolean = false;
    isDemoAccount_Boolean = false;
    tradeClickListener_Function0 = null;
    fundsClickListener_Function0 = null;
    // Base state is reset last, after this class's fields return to the defaults their
    // declarations give.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ButtonsItemViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ButtonsItemViewModel_ that = (ButtonsItemViewModel_) o;
    // Two models with different non-null listeners compare equal here, so changing only a lambda
    // does not make Epoxy rebind the item.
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
    // The booleans are compared by value; bit 0 is not compared, so "set to false" and "never set"
    // are equal.
    if (isTradingEnabled_Boolean != that.isTradingEnabled_Boolean) {
      return false;
    }
    if (isDemoAccount_Boolean != that.isDemoAccount_Boolean) {
      return false;
    }
    if ((tradeClickListener_Function0 == null) != (that.tradeClickListener_Function0 == null)) {
      return false;
    }
    if ((fundsClickListener_Function0 == null) != (that.fundsClickListener_Function0 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each line folds a 0 or 1 into the base hash by multiplying by 31, keeping the hash
    // consistent with equals. Example: a base hash of 0 with only the bound listener present gives
    // 1 here, then 31, 961 and so on as later zero terms multiply it by 31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (isTradingEnabled_Boolean ? 1 : 0);
    result = 31 * result + (isDemoAccount_Boolean ? 1 : 0);
    result = 31 * result + (tradeClickListener_Function0 != null ? 1 : 0);
    result = 31 * result + (fundsClickListener_Function0 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out; only the two flags and the base model's text are printed.
    return "ButtonsItemViewModel_{"
        + "isTradingEnabled_Boolean=" + isTradingEnabled_Boolean
        + ", isDemoAccount_Boolean=" + isDemoAccount_Boolean
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes every span, so in a grid with 3 spans the item gets all 3 and fills its own
    // row.
    return totalSpanCount;
  }
}
