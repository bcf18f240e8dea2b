/*
 * Describes one full-width list row whose CfdTradingItemView is built in code rather than inflated
 * from a layout resource. Callers set three nullable Boolean flags and a two-argument Boolean
 * click callback through chained setters, each of which calls onMutation before storing its value.
 * Binding pushes the stored values into the view, either all of them or, when a previous model of
 * this class is given, only those that changed. equals and hashCode compare the flags by value but
 * the listeners and the click callback only by whether they are set, and the diffing bind follows
 * the same rule.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class CfdTradingItemViewModel_ extends EpoxyModel<CfdTradingItemView> implements GeneratedModel<CfdTradingItemView>, CfdTradingItemViewModelBuilder {
  private OnModelBoundListener<CfdTradingItemViewModel_, CfdTradingItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CfdTradingItemViewModel_, CfdTradingItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CfdTradingItemViewModel_, CfdTradingItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CfdTradingItemViewModel_, CfdTradingItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * A null flag means it was never set or was reset, and bind passes that null straight to the
   * view setter.
   */
  private Boolean tradingEnabled_Boolean = null;

  private Boolean nativeSubscriptionsEnabled_Boolean = null;

  private Boolean demoAccount_Boolean = null;

  /**
   * Takes two Booleans and returns Unit. It counts only as set or unset in equals, hashCode and
   * the diffing bind.
   */
  private Function2<? super Boolean, ? super Boolean, Unit> clickListener_Function2 = null;


  @Override
  public void addTo(EpoxyController controller) {
    // Registers the model with the controller, then runs the debug validation that lets later
    // setter calls be checked against the state at add time.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public CfdTradingItemView buildView(ViewGroup parent) {
    // The view needs the parent's context. Its width matches the parent and its height wraps the
    // content.
    CfdTradingItemView view = new CfdTradingItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;

  }

  @Override
  @SuppressWarnings({ "unchecked", "UnnecessaryCast", "rawtypes" })
  public void handlePreBind(final EpoxyViewHolder holder, final CfdTradingItemView object,
      final int position) {
    // Fails if any setter ran between adding the model to the controller and binding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final CfdTradingItemView object) {
    // Every property is pushed, null values included, so a freshly built or recycled view ends up
    // matching this model exactly.
    super.bind(object);
    object.setNativeSubscriptionsEnabled(nativeSubscriptionsEnabled_Boolean);
    object.setClickListener(clickListener_Function2);
    object.setDemoAccount(demoAccount_Boolean);
    object.setTradingEnabled(tradingEnabled_Boolean);
  }

  @Override
  @SuppressWarnings({ "unchecked", "UnnecessaryCast", "rawtypes" })
  public void bind(final CfdTradingItemView object, EpoxyModel previousModel) {
    // A null or foreign previous model fails instanceof, so the view falls back to a full bind.
    if (!(previousModel instanceof CfdTradingItemViewModel_)) {
      bind(object);
      return;
    }
    CfdTradingItemViewModel_ that = (CfdTradingItemViewModel_) previousModel;
    super.bind(object);
    // Null-safe inequality test. For example, a previous value of true and a current value of null
    // count as different, so setNativeSubscriptionsEnabled(null) is called; null on both sides
    // counts as unchanged.
    if ((nativeSubscriptionsEnabled_Boolean != null ? !nativeSubscriptionsEnabled_Boolean.equals(that.nativeSubscriptionsEnabled_Boolean) : that.nativeSubscriptionsEnabled_Boolean != null)) {
      object.setNativeSubscriptionsEnabled(nativeSubscriptionsEnabled_Boolean);
    }
    // The view is updated only when the callback goes from unset to set or back. One non-null
    // callback replaced by another non-null one does not trigger this call.
    if ((clickListener_Function2 == null) != (that.clickListener_Function2 == null)) {
      object.setClickListener(clickListener_Function2);
    }
    if ((demoAccount_Boolean != null ? !demoAccount_Boolean.equals(that.demoAccount_Boolean) : that.demoAccount_Boolean != null)) {
      object.setDemoAccount(demoAccount_Boolean);
    }
    if ((tradingEnabled_Boolean != null ? !tradingEnabled_Boolean.equals(that.tradingEnabled_Boolean) : that.tradingEnabled_Boolean != null)) {
      object.setTradingEnabled(tradingEnabled_Boolean);
    }
  }

  @Override
  public void handlePostBind(final CfdTradingItemView object, int position) {
    // The bound listener runs before the validation step. If it changes the model, the check below
    // fails for this position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Called only after bind has applied every property, so the view can act on all of them
    // together.
    object.useProp();
  }

  @Override
  public CfdTradingItemViewModel_ onBind(
      OnModelBoundListener<CfdTradingItemViewModel_, CfdTradingItemView> listener) {
    // Marks the model as changed. This matters because the listener's presence is part of equals
    // and hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CfdTradingItemView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clears the callback on the recycled view so it no longer calls into this model's listener.
    object.setClickListener(null);
  }

  @Override
  public CfdTradingItemViewModel_ onUnbind(
      OnModelUnboundListener<CfdTradingItemViewModel_, CfdTradingItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final CfdTradingItemView object) {
    // The user listener is notified before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CfdTradingItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CfdTradingItemViewModel_, CfdTradingItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final CfdTradingItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CfdTradingItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CfdTradingItemViewModel_, CfdTradingItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CfdTradingItemViewModel_ tradingEnabled(Boolean tradingEnabled) {
    onMutation();
    this.tradingEnabled_Boolean = tradingEnabled;
    return this;
  }

  public Boolean tradingEnabled() {
    return this.tradingEnabled_Boolean;
  }

  @Override
  public CfdTradingItemViewModel_ nativeSubscriptionsEnabled(Boolean nativeSubscriptionsEnabled) {
    onMutation();
    this.nativeSubscriptionsEnabled_Boolean = nativeSubscriptionsEnabled;
    return this;
  }

  public Boolean nativeSubscriptionsEnabled() {
    return this.nativeSubscriptionsEnabled_Boolean;
  }

  @Override
  public CfdTradingItemViewModel_ demoAccount(Boolean demoAccount) {
    onMutation();
    this.demoAccount_Boolean = demoAccount;
    return this;
  }

  public Boolean demoAccount() {
    return this.demoAccount_Boolean;
  }

  /**
   * Storing a different non-null callback leaves equals and hashCode unchanged, because only its
   * presence is compared.
   */
  @Override
  public CfdTradingItemViewModel_ clickListener(
      Function2<? super Boolean, ? super Boolean, Unit> clickListener) {
    onMutation();
    this.clickListener_Function2 = clickListener;
    return this;
  }

  public Function2<? super Boolean, ? super Boolean, Unit> clickListener() {
    return this.clickListener_Function2;
  }

  @Override
  public CfdTradingItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CfdTradingItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CfdTradingItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CfdTradingItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CfdTradingItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CfdTradingItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CfdTradingItemViewModel_ layout(int layoutRes) {
    // Always throws, because the view comes from buildView and no layout resource exists for it.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public CfdTradingItemViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CfdTradingItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CfdTradingItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CfdTradingItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Throws for the same reason as layout; buildView is the only way this view gets created.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the full span count, so in a grid the row takes a whole line. For example, 3 spans
    // at any position gives 3.
    return totalSpanCount;
  }

  @Override
  public CfdTradingItemViewModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.tradingEnabled_Boolean = null;
    this.nativeSubscriptionsEnabled_Boolean = null;
    this.demoAccount_Boolean = null;
    this.clickListener_Function2 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CfdTradingItemViewModel_)) {
      return false;
    }
    // The base comparison covers state held by the parent class, and the checks below cover only
    // this class's fields.
    if (!super.equals(o)) {
      return false;
    }
    CfdTradingItemViewModel_ that = (CfdTradingItemViewModel_) o;
    // The four listeners and the click callback are compared only by whether each is set, matching
    // the presence bits used in hashCode.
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
    // Same null-safe test as in the diffing bind: null equals only null, and otherwise
    // Boolean.equals decides.
    if ((tradingEnabled_Boolean != null ? !tradingEnabled_Boolean.equals(that.tradingEnabled_Boolean) : that.tradingEnabled_Boolean != null)) {
      return false;
    }
    if ((nativeSubscriptionsEnabled_Boolean != null ? !nativeSubscriptionsEnabled_Boolean.equals(that.nativeSubscriptionsEnabled_Boolean) : that.nativeSubscriptionsEnabled_Boolean != null)) {
      return false;
    }
    if ((demoAccount_Boolean != null ? !demoAccount_Boolean.equals(that.demoAccount_Boolean) : that.demoAccount_Boolean != null)) {
      return false;
    }
    if ((clickListener_Function2 == null) != (that.clickListener_Function2 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, so two models that differ only in which lambda
    // they hold hash the same. For example, with only the bound listener set, this step computes
    // 31 * base + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Boolean.hashCode gives different values for true and false, while null contributes 0.
    result = 31 * result + (tradingEnabled_Boolean != null ? tradingEnabled_Boolean.hashCode() : 0);
    result = 31 * result + (nativeSubscriptionsEnabled_Boolean != null ? nativeSubscriptionsEnabled_Boolean.hashCode() : 0);
    result = 31 * result + (demoAccount_Boolean != null ? demoAccount_Boolean.hashCode() : 0);
    result = 31 * result + (clickListener_Function2 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the three flags, with listeners and the callback left out, followed by the base
    // class text.
    return "CfdTradingItemViewModel_{" +
        "tradingEnabled_Boolean=" + tradingEnabled_Boolean +
        ", nativeSubscriptionsEnabled_Boolean=" + nativeSubscriptionsEnabled_Boolean +
        ", demoAccount_Boolean=" + demoAccount_Boolean +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
