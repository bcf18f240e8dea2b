/*
 * Describes one full-width InputFieldView row for an Epoxy RecyclerView list. The view is built in
 * code rather than inflated from a layout. At bind time the model pushes its FieldProps.Input and
 * its value-change callback onto the view, and at unbind it clears the callback. Every setter
 * calls onMutation, and the debug validation around binding checks that the model did not change
 * after being added or while it was being bound. Equality and hashing compare props by value but
 * listeners only by whether they are set, and the partial bind follows the same rule when deciding
 * what to push to the view.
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

/**
 * Generated file. Do not modify! 
 */
public class InputFieldViewModel_ extends EpoxyModel<InputFieldView>
        implements GeneratedModel<InputFieldView>, InputFieldViewModelBuilder {
  private OnModelBoundListener<InputFieldViewModel_, InputFieldView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<InputFieldViewModel_, InputFieldView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<InputFieldViewModel_, InputFieldView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<InputFieldViewModel_, InputFieldView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 is set by props(...) and bit 1 by valueChangeListener(...); reset() clears both.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private FieldProps.Input props_Input = null;
  /**
   * Callback that takes the field props and the new string value; if it is never set, the view
   * receives null at bind.
   */
  private Function2<? super FieldProps,? super String,Unit> valueChangeListener_Function2 = null;

  public InputFieldViewModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base class registers the model with the controller first, then the debug-validation add
    // records its state, which handlePreBind and handlePostBind later check against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public InputFieldView buildView(ViewGroup parent) {
    InputFieldView v = new InputFieldView(parent.getContext());
    // MATCH_PARENT on both axes makes the row fill its parent; MarginLayoutParams leaves room for
    // margins to be set on the view.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final InputFieldView object,
      final int position) {
    // Fails with this message if the model's state differs from the state recorded when it was
    // added, catching mutations made after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(InputFieldView object) {
    super.bind(object);
    // The listener is applied before the props, so the view already holds the current callback
    // when it receives new props.
    object.setValueChangeListener(valueChangeListener_Function2);
    object.setProps(props_Input);
  }

  @Override
  public void bind(InputFieldView object, EpoxyModel previousModel) {
    // A partial bind is only possible against a model of this same class; any other previous model
    // gets a full bind.
    if (!(previousModel instanceof InputFieldViewModel_)) {
      bind(object);
      return;
    }
    InputFieldViewModel_ that = (InputFieldViewModel_) previousModel;
    super.bind(object);
    // The listener is re-applied only when it switches between null and non-null, matching equals.
    // For example, if the old model had lambda A and the new one has lambda B, the view keeps A.
    if ((that.valueChangeListener_Function2 == null) != (valueChangeListener_Function2 == null)) {
      object.setValueChangeListener(valueChangeListener_Function2);
    }
    // Props are re-applied only when they differ by equals; null on both sides skips the call.
    if (props_Input != null ? !props_Input.equals(that.props_Input) : that.props_Input != null) {
      object.setProps(props_Input);
    }
  }

  @Override
  public void handlePostBind(final InputFieldView object, int position) {
    // The bound listener runs after bind has finished, and the validation after it catches any
    // change the listener or bind made to the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public InputFieldViewModel_ onBind(
      OnModelBoundListener<InputFieldViewModel_, InputFieldView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(InputFieldView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the callback keeps a recycled view from reporting edits to the listener of a model
    // it no longer shows.
    object.setValueChangeListener(null);
  }

  @Override
  public InputFieldViewModel_ onUnbind(
      OnModelUnboundListener<InputFieldViewModel_, InputFieldView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, InputFieldView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The user's listener is told before the base class handles the visibility state.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public InputFieldViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InputFieldViewModel_, InputFieldView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, InputFieldView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The user's listener gets the visible fractions and pixel sizes before the base class
      // handles them.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public InputFieldViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<InputFieldViewModel_, InputFieldView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public InputFieldViewModel_ props(FieldProps.Input props) {
    // The bit is marked, then onMutation lets the base class reject or detect a change to a model
    // that has already been added.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.props_Input = props;
    return this;
  }

  public FieldProps.Input props() {
    return props_Input;
  }

  @Override
  public InputFieldViewModel_ valueChangeListener(
      Function2<? super FieldProps,? super String,Unit> valueChangeListener) {
    // Marks bit 1 as assigned before recording the mutation, in the same order as props(...).
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.valueChangeListener_Function2 = valueChangeListener;
    return this;
  }

  public Function2<? super FieldProps,? super String,Unit> valueChangeListener() {
    return valueChangeListener_Function2;
  }

  @Override
  public InputFieldViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public InputFieldViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public InputFieldViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public InputFieldViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public InputFieldViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public InputFieldViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public InputFieldViewModel_ layout(int layoutRes) {
    // Views come from buildView, so a layout resource cannot be used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public InputFieldViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public InputFieldViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public InputFieldViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public InputFieldViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public InputFieldViewModel_ reset() {
    // Clears every listener, the props, the callback and the assigned bits before the base class
    // resets its own state, so the model can be configured again from scratch.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    props_Input = null;
    valueChangeListener_Function2 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof InputFieldViewModel_)) return false;
    // The base class compares its own state, such as the id and the shown flag, before the fields
    // below.
    if (!super.equals(o)) return false;
    InputFieldViewModel_ that = (InputFieldViewModel_) o;
    // Listeners are compared only by presence, so two models holding different non-null lambdas
    // are equal and do not trigger a rebind.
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
    if (props_Input != null ? !props_Input.equals(that.props_Input) : that.props_Input != null) {
      return false;
    }
    if ((valueChangeListener_Function2 == null) != (that.valueChangeListener_Function2 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, and only props add a value hash, which keeps hashCode consistent
    // with equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (props_Input != null ? props_Input.hashCode() : 0);
    result = 31 * result + (valueChangeListener_Function2 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the props are printed; listeners are left out, and the base class's string is appended.
    return "InputFieldViewModel_{" +
        "props_Input=" + props_Input +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always takes the full width of a grid. For example, with totalSpanCount 3 it takes
    // all 3 spans.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
