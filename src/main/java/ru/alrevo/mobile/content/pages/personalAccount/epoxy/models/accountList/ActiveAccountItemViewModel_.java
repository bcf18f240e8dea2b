/*
 * Describes one full-width row of the account list for the Epoxy library. It holds the account
 * data and three tap callbacks, builds an ActiveAccountItemView in code, and copies the stored
 * values onto that view when bound. Every setter calls onMutation before changing a field, and the
 * pre- and post-bind hooks check that the state has not changed since the model was added. equals
 * and hashCode compare vModel by value but the listeners only by whether they are set. The
 * two-argument bind uses the same rule to skip setters whose values did not change.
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
import kotlin.jvm.functions.Function0;

import ru.alrevo.mobile.content.pages.personalAccount.viewModel.trading.models.ActiveAccountVModel;

public class ActiveAccountItemViewModel_ extends EpoxyModel<ActiveAccountItemView> implements GeneratedModel<ActiveAccountItemView>, ActiveAccountItemViewModelBuilder {
  /**
   * The four listener fields are optional. When one is null, the matching hook only runs the base
   * class behaviour.
   */
  private OnModelBoundListener<ActiveAccountItemViewModel_, ActiveAccountItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ActiveAccountItemViewModel_, ActiveAccountItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ActiveAccountItemViewModel_, ActiveAccountItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ActiveAccountItemViewModel_, ActiveAccountItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * These values are copied onto the view in bind. All start as null and go back to null in
   * reset().
   */
  private ActiveAccountVModel vModel_ActiveAccountVModel = null;
  private Function0<Unit> depositDemoClickListener_Function0 = null;
  private Function0<Unit> depositClickListener_Function0 = null;
  private Function0<Unit> tradeClickListener_Function0 = null;

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo registers the model with the controller, and addWithDebugValidation then passes
    // it to the library's debug checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public ActiveAccountItemView buildView(ViewGroup parent) {
    // The view is built in code rather than inflated from a layout, which is why layout() and
    // getDefaultLayout() throw.
    ActiveAccountItemView v = new ActiveAccountItemView(parent.getContext());
    // The width fills the parent and the height follows the content. MarginLayoutParams leaves
    // room for margins to be set on the view later.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ActiveAccountItemView object, final int position) {
    // Fails with this message if the model's state differs from what was recorded when it was
    // added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final ActiveAccountItemView object) {
    // A full bind sets all four values every time, including any that are null.
    super.bind(object);
    object.setDepositClickListener(depositClickListener_Function0);
    object.setDepositDemoClickListener(depositDemoClickListener_Function0);
    object.setVModel(vModel_ActiveAccountVModel);
    object.setTradeClickListener(tradeClickListener_Function0);
  }

  @Override
  public void bind(final ActiveAccountItemView object, EpoxyModel previousModel) {
    // Falls back to a full bind when the earlier model is of another type, or is null, since there
    // is nothing to compare against.
    if (!(previousModel instanceof ActiveAccountItemViewModel_)) {
      bind(object);
      return;
    }
    ActiveAccountItemViewModel_ that = (ActiveAccountItemViewModel_) previousModel;
    super.bind(object);
    // Listeners are compared only by null-ness. Example: the old row had a deposit lambda and the
    // new row has a different one, so both are non-null, the values are equal and the setter is
    // skipped. The view keeps the old lambda. Going from set to null, or back, does call the
    // setter.
    if ((depositClickListener_Function0 == null) != (that.depositClickListener_Function0 == null)) {
      object.setDepositClickListener(depositClickListener_Function0);
    }
    if ((depositDemoClickListener_Function0 == null) != (that.depositDemoClickListener_Function0 == null)) {
      object.setDepositDemoClickListener(depositDemoClickListener_Function0);
    }
    // vModel is compared with equals. An equal object skips the setter, a different one updates
    // the view, and null on both sides skips as well.
    if (vModel_ActiveAccountVModel != null ? !vModel_ActiveAccountVModel.equals(that.vModel_ActiveAccountVModel) : that.vModel_ActiveAccountVModel != null) {
      object.setVModel(vModel_ActiveAccountVModel);
    }
    if ((tradeClickListener_Function0 == null) != (that.tradeClickListener_Function0 == null)) {
      object.setTradeClickListener(tradeClickListener_Function0);
    }
  }

  @Override
  public void handlePostBind(final ActiveAccountItemView object, int position) {
    // The bound listener runs after the values are on the view. The state check then runs again,
    // so a listener that changes the model is caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ActiveAccountItemViewModel_ onBind(
      OnModelBoundListener<ActiveAccountItemViewModel_, ActiveAccountItemView> listener) {
    // onMutation runs before the field changes. This pattern is repeated in every setter below
    // that changes a field.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ActiveAccountItemView object) {
    // After the unbind listener runs, the three tap callbacks are cleared on the view so a
    // recycled view does not keep this row's lambdas. vModel is left on the view.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setDepositDemoClickListener(null);
    object.setDepositClickListener(null);
    object.setTradeClickListener(null);
  }

  @Override
  public ActiveAccountItemViewModel_ onUnbind(
      OnModelUnboundListener<ActiveAccountItemViewModel_, ActiveAccountItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ActiveAccountItemView object) {
    // The model's own listener is told about the new state before the base class handles it. The
    // same order is used in onVisibilityChanged.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ActiveAccountItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ActiveAccountItemViewModel_, ActiveAccountItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ActiveAccountItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ActiveAccountItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ActiveAccountItemViewModel_, ActiveAccountItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ActiveAccountItemViewModel_ vModel(ActiveAccountVModel vModel) {
    onMutation();
    this.vModel_ActiveAccountVModel = vModel;
    return this;
  }

  /**
   * These getters return the stored reference as is, without calling onMutation.
   */
  public ActiveAccountVModel vModel() {
    return vModel_ActiveAccountVModel;
  }

  @Override
  public ActiveAccountItemViewModel_ depositDemoClickListener(Function0<Unit> depositDemoClickListener) {
    onMutation();
    this.depositDemoClickListener_Function0 = depositDemoClickListener;
    return this;
  }

  public Function0<Unit> depositDemoClickListener() {
    return depositDemoClickListener_Function0;
  }

  @Override
  public ActiveAccountItemViewModel_ depositClickListener(Function0<Unit> depositClickListener) {
    onMutation();
    this.depositClickListener_Function0 = depositClickListener;
    return this;
  }

  public Function0<Unit> depositClickListener() {
    return depositClickListener_Function0;
  }

  @Override
  public ActiveAccountItemViewModel_ tradeClickListener(Function0<Unit> tradeClickListener) {
    onMutation();
    this.tradeClickListener_Function0 = tradeClickListener;
    return this;
  }

  public Function0<Unit> tradeClickListener() {
    return tradeClickListener_Function0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always returns the full span count, so in a grid the row spans the whole width. Example:
    // with 3 columns it returns 3.
    return totalSpanCount;
  }

  @Override
  public ActiveAccountItemViewModel_ id(long id) {
    // The id overloads only forward to the base class and return this, so the concrete type stays
    // available for chaining. show and hide below work the same way.
    super.id(id);
    return this;
  }

  @Override
  public ActiveAccountItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ActiveAccountItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ActiveAccountItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ActiveAccountItemViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ActiveAccountItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ActiveAccountItemViewModel_ layout(int layoutRes) {
    // Always throws, because the view always comes from buildView and a layout resource is never
    // used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ActiveAccountItemViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ActiveAccountItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ActiveAccountItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ActiveAccountItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ActiveAccountItemViewModel_ reset() {
    // Every field is set back to null before super.reset clears the base state, so the model holds
    // no values from its earlier use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    vModel_ActiveAccountVModel = null;
    depositDemoClickListener_Function0 = null;
    depositClickListener_Function0 = null;
    tradeClickListener_Function0 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Checks identity, then type, then the base class fields, and only then this model's own
    // fields.
    if (o == this) return true;
    if (!(o instanceof ActiveAccountItemViewModel_)) return false;
    if (!super.equals(o)) return false;
    ActiveAccountItemViewModel_ that = (ActiveAccountItemViewModel_) o;
    // Listeners count as equal whenever both are set or both are null, whichever lambdas they
    // hold. So two rows that differ only in their callbacks compare equal.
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
    if (vModel_ActiveAccountVModel != null ? !vModel_ActiveAccountVModel.equals(that.vModel_ActiveAccountVModel) : that.vModel_ActiveAccountVModel != null) {
      return false;
    }
    if ((depositDemoClickListener_Function0 == null) != (that.depositDemoClickListener_Function0 == null)) {
      return false;
    }
    if ((depositClickListener_Function0 == null) != (that.depositClickListener_Function0 == null)) {
      return false;
    }
    if ((tradeClickListener_Function0 == null) != (that.tradeClickListener_Function0 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0, vModel adds its own hash, and every step
    // multiplies by 31. Example: with only vModel set (hash h) and base hash s, the result is
    // 31^8·s + 31^3·h, wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (vModel_ActiveAccountVModel != null ? vModel_ActiveAccountVModel.hashCode() : 0);
    result = 31 * result + (depositDemoClickListener_Function0 != null ? 1 : 0);
    result = 31 * result + (depositClickListener_Function0 != null ? 1 : 0);
    result = 31 * result + (tradeClickListener_Function0 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only vModel is printed, followed by the base class text. The listeners are left out.
    return "ActiveAccountItemViewModel_{" +
        "vModel_ActiveAccountVModel=" + vModel_ActiveAccountVModel +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
