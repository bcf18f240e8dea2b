/*
 * Epoxy model for one currency row. It builds CurrencyItemView in code, holds a Props value and a
 * click callback, and writes both into the view on bind. addTo records the model's state, and
 * handlePreBind and handlePostBind check it again; every setter calls onMutation first, so a
 * change after the model is added is caught. equals and hashCode decide whether Epoxy treats a row
 * as changed, and the bind that takes a previous model applies the same comparison to update only
 * what differs.
 */
package ru.alrevo.money_transaction_form.ui.method.currency.view;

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

public class CurrencyItemViewModel_ extends EpoxyModel<CurrencyItemView> implements GeneratedModel<CurrencyItemView>, CurrencyItemViewModelBuilder {
  /**
   * Four optional listeners; each stays null until its setter runs, and reset clears all of them.
   */
  private OnModelBoundListener<CurrencyItemViewModel_, CurrencyItemView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CurrencyItemViewModel_, CurrencyItemView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CurrencyItemViewModel_, CurrencyItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CurrencyItemViewModel_, CurrencyItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 is set by props(...) and bit 1 by clickListener(...); reset clears both bits.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private CurrencyItemView.Props props_Props = null;

  private Function1<? super CurrencyItemView.Props, Unit> clickListener_Function1 = null;

  /**
   * The base adds the model first, then records its state so that the later validate calls can
   * tell whether it changed.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public CurrencyItemView buildView(ViewGroup parent) {
    // The view is built in code from the parent's context; MarginLayoutParams keeps margins
    // usable, with full width and the height of the content.
    CurrencyItemView v = new CurrencyItemView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CurrencyItemView object, final int position) {
    // The state is compared with what addTo recorded; the position is only used in the error
    // message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(CurrencyItemView object) {
    super.bind(object);
    // A full bind writes both values unconditionally, nulls included, so a recycled view keeps
    // nothing from the row it showed before.
    object.setClickListener(clickListener_Function1);
    object.setProps(props_Props);
  }

  @Override
  public void bind(CurrencyItemView object, EpoxyModel previousModel) {
    // A previous model of another class has no comparable fields, so the full bind is used.
    if (!(previousModel instanceof CurrencyItemViewModel_)) {
      bind(object);
      return;
    }
    CurrencyItemViewModel_ that = (CurrencyItemViewModel_) previousModel;
    super.bind(object);
    // Only a switch between set and unset reaches the view; replacing one non-null lambda with
    // another is not written here, matching how equals treats the callback.
    if ((clickListener_Function1 == null) != (that.clickListener_Function1 == null)) {
      object.setClickListener(clickListener_Function1);
    }
    // Null-safe comparison: props are set again only when they differ, so an equal Props value
    // leaves the view untouched.
    if (props_Props != null ? !props_Props.equals(that.props_Props) : that.props_Props != null) {
      object.setProps(props_Props);
    }
  }

  @Override
  public void handlePostBind(final CurrencyItemView object, int position) {
    // The bound listener runs after binding, and the second check then catches a listener that
    // changed the model while it was being bound.
    if(onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CurrencyItemViewModel_ onBind(
      OnModelBoundListener<CurrencyItemViewModel_, CurrencyItemView> listener) {
    // onMutation comes before the assignment, so Epoxy can reject the change on a model already
    // added to a controller before any field is altered.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CurrencyItemView object) {
    super.unbind(object);
    // The unbound listener still sees the view with its click callback attached; clearing it
    // afterwards keeps a recycled view from calling a callback of a model that is no longer bound.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setClickListener(null);
  }

  @Override
  public CurrencyItemViewModel_ onUnbind(
      OnModelUnboundListener<CurrencyItemViewModel_, CurrencyItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final CurrencyItemView object) {
    // The caller's listener runs before the base class handles the new state.
    if(onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CurrencyItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CurrencyItemViewModel_, CurrencyItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final CurrencyItemView object) {
    if(onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // Receives the visible share and the visible pixel size of the view in both directions
      // before the base class is told.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CurrencyItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CurrencyItemViewModel_, CurrencyItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Each row spans the whole grid width, for example 3 of 3 spans.
    return totalSpanCount;
  }

  @Override
  public  CurrencyItemViewModel_ props(CurrencyItemView.Props props) {
    // Marks props as assigned, then goes through the mutation check before storing the value.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.props_Props = props;
    return this;
  }

  public CurrencyItemView.Props props() {
    return props_Props;
  }

  @Override
  public  CurrencyItemViewModel_ clickListener(Function1<? super CurrencyItemView.Props, Unit> clickListener) {
    // Marks the callback as assigned; equals and hashCode look only at whether it is set.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.clickListener_Function1 = clickListener;
    return this;
  }

  public Function1<? super CurrencyItemView.Props, Unit> clickListener() {
    return clickListener_Function1;
  }

  @Override
  public CurrencyItemViewModel_ id(long id) {
    // Each id overload delegates to the base and returns this typed as CurrencyItemViewModel_, so
    // chained calls keep the subclass type.
    super.id(id);
    return this;
  }

  @Override
  public CurrencyItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CurrencyItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CurrencyItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CurrencyItemViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public CurrencyItemViewModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public CurrencyItemViewModel_ layout(int layoutRes) {
    // The view always comes from buildView, so asking for a layout resource fails at once.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public CurrencyItemViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public  CurrencyItemViewModel_ show() {
    // show and hide delegate to the base and return this so they can be chained.
    super.show();
    return this;
  }

  @Override
  public  CurrencyItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public  CurrencyItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // There is no layout resource behind this model; the view is built by buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public CurrencyItemViewModel_ reset() {
    // Returns every field to its initial state, nulls and cleared bits included, before the base
    // resets its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    props_Props = null;
    clickListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CurrencyItemViewModel_)) return false;
    // The base state is compared first; only then are this model's fields checked.
    if (!super.equals(o)) return false;
    CurrencyItemViewModel_ that = (CurrencyItemViewModel_) o;
    // Listeners count only by whether they are set, so two models with different non-null lambdas
    // are still equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // Props are compared by content, with two nulls treated as equal.
    if (props_Props != null ? !props_Props.equals(that.props_Props) : that.props_Props != null) return false;
    if ((clickListener_Function1 == null) != (that.clickListener_Function1 == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when set and 0 when not, which keeps the hash consistent with equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // The props hash is combined last among the content values; a null contributes 0.
    result = 31 * result + (props_Props != null ? props_Props.hashCode() : 0);
    result = 31 * result + (clickListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only props appear here, followed by the base description.
    return "CurrencyItemViewModel_{" +
        "props_Props=" + props_Props +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // Returns 0 rather than a layout id, because both layout methods in this model throw.
    return 0;
  }
}
