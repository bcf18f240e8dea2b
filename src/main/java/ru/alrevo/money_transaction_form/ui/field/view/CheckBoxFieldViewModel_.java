/*
 * Represents one check-box row in an Epoxy list: it holds a FieldProps.CheckBox value and a click
 * callback that receives those props and a Boolean, builds a CheckBoxFieldView in code, and pushes
 * both values into that view on bind. Every setter calls onMutation before storing its value, and
 * handlePreBind and handlePostBind check that nothing changed after the model was added to a
 * controller. Binding against an earlier model of the same class only updates what differs, and
 * unbind clears the view's listener. Equality and hashing compare props by value but the listeners
 * only by whether they are null.
 */
package ru.alrevo.money_transaction_form.ui.field.view;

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
import kotlin.jvm.functions.Function2;

import ru.alrevo.money_transaction_form.ui.field.view.entity.FieldProps;

public class CheckBoxFieldViewModel_ extends EpoxyModel<CheckBoxFieldView> implements GeneratedModel<CheckBoxFieldView>, CheckBoxFieldViewModelBuilder {
  private OnModelBoundListener<CheckBoxFieldViewModel_, CheckBoxFieldView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CheckBoxFieldViewModel_, CheckBoxFieldView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CheckBoxFieldViewModel_, CheckBoxFieldView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CheckBoxFieldViewModel_, CheckBoxFieldView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 is set by props(...) and bit 1 by onCheckClickListener(...), and reset() clears both.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private FieldProps.CheckBox props = null;

  private Function2<? super FieldProps.CheckBox, ? super Boolean, Unit> onCheckClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records this model with debug validation as well as adding it, so that later changes can be
    // reported by validateStateHasNotChangedSinceAdded.
    super.addWithDebugValidation(controller);
  }

  @Override
  public CheckBoxFieldView buildView(ViewGroup parent) {
    CheckBoxFieldView v = new CheckBoxFieldView(parent.getContext());
    // The view fills the parent in both directions, and MarginLayoutParams lets margins be applied
    // to it.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CheckBoxFieldView view,
      final int position) {
    // Throws with this message if the model's state differs from its state when it was added,
    // before any view update happens.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(CheckBoxFieldView view) {
    super.bind(view);
    // Props and listener are passed through even when null, which is the state after construction
    // or reset().
    view.setProps(props);
    view.setOnCheckClickListener(onCheckClickListener);
  }


  @Override
  public void bind(CheckBoxFieldView view, EpoxyModel previousModel) {
    // A missing or different kind of previous model gives nothing to compare, so a full bind is
    // done instead.
    if (!(previousModel instanceof CheckBoxFieldViewModel_)) {
      bind(view);
      return;
    }
    CheckBoxFieldViewModel_ that = (CheckBoxFieldViewModel_) previousModel;
    super.bind(view);

    // Null-safe comparison: if both props are null, nothing is set; if only one is null, or equals
    // is false, setProps runs.
    if (props != null ? !props.equals(that.props) : that.props != null) {
      view.setProps(props);
    }
    // The listener is pushed only when it goes from null to non-null or back. Swapping one
    // non-null listener for another leaves the view's current one in place, the same way equals
    // treats them.
    if ((onCheckClickListener == null) != (that.onCheckClickListener == null)) {
      view.setOnCheckClickListener(onCheckClickListener);
    }
  }

  @Override
  public void handlePostBind(final CheckBoxFieldView view, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the check, so a listener that changes this model makes the
      // check throw.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CheckBoxFieldViewModel_ onBind(
      OnModelBoundListener<CheckBoxFieldViewModel_, CheckBoxFieldView> onModelBoundListener) {
    // onMutation runs before the field is written, so if it throws, the stored listener is left
    // unchanged.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(CheckBoxFieldView view) {
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
    // Detaches the click callback so a recycled view does not keep calling back into this model's
    // listener.
    view.setOnCheckClickListener(null);
  }

  @Override
  public CheckBoxFieldViewModel_ onUnbind(
      OnModelUnboundListener<CheckBoxFieldViewModel_, CheckBoxFieldView> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CheckBoxFieldView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The user listener is notified first, then the base class handles the same state change.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public CheckBoxFieldViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CheckBoxFieldViewModel_, CheckBoxFieldView> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CheckBoxFieldView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public CheckBoxFieldViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CheckBoxFieldViewModel_, CheckBoxFieldView> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public CheckBoxFieldViewModel_ props(FieldProps.CheckBox props) {
    // The attribute bit is set before onMutation, so it stays set even if onMutation throws.
    this.assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.props = props;
    return this;
  }

  public FieldProps.CheckBox props() {
    return props;
  }

  @Override
  public CheckBoxFieldViewModel_ onCheckClickListener(
      Function2<? super FieldProps.CheckBox, ? super Boolean, Unit> onCheckClickListener) {
    this.assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onCheckClickListener = onCheckClickListener;
    return this;
  }

  public Function2<? super FieldProps.CheckBox, ? super Boolean, Unit> onCheckClickListener() {
    return onCheckClickListener;
  }

  @Override
  public CheckBoxFieldViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CheckBoxFieldViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CheckBoxFieldViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CheckBoxFieldViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CheckBoxFieldViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public CheckBoxFieldViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CheckBoxFieldViewModel_ layout(int layoutRes) {
    // The view is created in buildView rather than inflated, so a layout resource cannot be used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public CheckBoxFieldViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CheckBoxFieldViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CheckBoxFieldViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CheckBoxFieldViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the row take a whole line in a grid, e.g. 3 of 3 spans.
    return totalSpanCount;
  }

  @Override
  public CheckBoxFieldViewModel_ reset() {
    // Clears every listener, attribute bit and value back to its initial null or empty state
    // before the base reset, so the model can be reused.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.assignedAttributes_epoxyGeneratedModel.clear();
    props = null;
    onCheckClickListener = null;
    super.reset();
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CheckBoxFieldViewModel_)) return false;
    // The base comparison runs first, so models with different base state are never equal,
    // whatever their props.
    if (!super.equals(o)) return false;
    CheckBoxFieldViewModel_ that = (CheckBoxFieldViewModel_) o;
    // Each listener counts only as present or absent, so two models with different non-null
    // listeners still compare equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (props != null ? !props.equals(that.props) : that.props != null) return false;
    if ((onCheckClickListener == null) != (that.onCheckClickListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if present and 0 if absent. With a base hash h, only the bound listener
    // set and props null, the result is h*31^6 + 31^5.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (props != null ? props.hashCode() : 0);
    result = 31 * result + (onCheckClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only props is listed here; the listeners are left out, and the base class text follows the
    // closing brace.
    return "CheckBoxFieldViewModel_{" +
        "props_CheckBox=" + props +
        "}" + super.toString();
  }
}
