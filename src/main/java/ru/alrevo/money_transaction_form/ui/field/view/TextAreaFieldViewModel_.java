/*
 * An Epoxy model that creates a TextAreaFieldView in code and, on bind, hands it a text-area props
 * object and a value-change callback. Every setter records the attribute in a bit set and calls
 * onMutation, so handlePreBind and handlePostBind can detect edits made after the model was added
 * to a controller. When a previous model is available, bind compares against it and reapplies only
 * what differs: props are compared by equals, but the callback only by whether it is present.
 * equals and hashCode follow the same split, so replacing one non-null callback with another does
 * not change the model's identity for diffing.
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

public class TextAreaFieldViewModel_ extends EpoxyModel<TextAreaFieldView> implements GeneratedModel<TextAreaFieldView>, TextAreaFieldViewModelBuilder {
  private OnModelBoundListener<TextAreaFieldViewModel_, TextAreaFieldView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TextAreaFieldViewModel_, TextAreaFieldView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TextAreaFieldViewModel_, TextAreaFieldView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TextAreaFieldViewModel_, TextAreaFieldView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that props was assigned and bit 1 that valueChangeListener was assigned; reset
   * clears both bits.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private FieldProps.TextArea props = null;

  /**
   * Kept on the model so each bind can pass it to the view; unbind clears it from the view again.
   */
  private Function2<? super FieldProps, ? super String, Unit> valueChangeListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Adds the model with validation, which gives validateStateHasNotChangedSinceAdded in the bind
    // hooks a baseline to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public TextAreaFieldView buildView(ViewGroup parent) {
    TextAreaFieldView v = new TextAreaFieldView(parent.getContext());
    // The view fills the parent in both directions; no layout resource is involved, since the view
    // is built here.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, TextAreaFieldView viewToBind,
      final int position) {
    // Throws if any setter ran between addTo and this bind; every setter calls onMutation, so any
    // edit in that window is caught.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(TextAreaFieldView view) {
    super.bind(view);
    // The callback is attached before props are applied, in that order, on every full bind.
    view.setValueChangeListener(valueChangeListener);
    view.setProps(props);
  }

  @SuppressWarnings({"unchecked", "StatementWithEmptyBody", "ConstantConditions"})
  @Override
  public void bind(TextAreaFieldView view, EpoxyModel previousModel) {
    // With no earlier TextAreaFieldViewModel_ to compare against, including a null previous model,
    // a full bind is done.
    if (!(previousModel instanceof TextAreaFieldViewModel_)) {
      bind(view);
      return;
    }
    TextAreaFieldViewModel_ that = (TextAreaFieldViewModel_) previousModel;
    super.bind(view);
    // Only presence is compared. A null previous callback and a set new one triggers
    // setValueChangeListener, but two different non-null callbacks leave the view's current one in
    // place.
    if ((valueChangeListener == null) != (that.valueChangeListener == null)) {
      view.setValueChangeListener(valueChangeListener);
    }
    // Null-safe props comparison: if both are null, nothing is set; if only one is null, or equals
    // returns false, the new props (possibly null) are pushed to the view.
    if (props != null ? !props.equals(that.props) : that.props != null) {
      view.setProps(props);
    }
  }

  @Override
  public void handlePostBind(final TextAreaFieldView view, final int position) {
    // The bound listener runs before the check below, so a listener that changes this model makes
    // that check fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Register a listener that will be called when this model is bound to a view.
   */
  @Override
  public TextAreaFieldViewModel_ onBind(
      OnModelBoundListener<TextAreaFieldViewModel_, TextAreaFieldView> listener) {
    // onMutation comes before the assignment, so the base model can flag a change to a model that
    // is already added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TextAreaFieldView view) {
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
    // Removes the callback from the view so that a recycled view stops reporting edits to this
    // model's listener.
    view.setValueChangeListener(null);
  }

  /**
   * Register a listener that will be called when this model is unbound from a view.
   */
  @Override
  public TextAreaFieldViewModel_ onUnbind(
      OnModelUnboundListener<TextAreaFieldViewModel_, TextAreaFieldView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TextAreaFieldView view) {
    // The registered listener sees the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  /**
   * Register a listener that will be called when this model visibility state has changed.
   */
  @Override
  public TextAreaFieldViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TextAreaFieldViewModel_, TextAreaFieldView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TextAreaFieldView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  /**
   * Register a listener that will be called when this model visibility has changed.
   */
  @Override
  public TextAreaFieldViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TextAreaFieldViewModel_, TextAreaFieldView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TextAreaFieldViewModel_ props(FieldProps.TextArea props) {
    // The bit is set even for a null argument, so passing null still counts as an assignment.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.props = props;
    return this;
  }

  public FieldProps.TextArea props() {
    return props;
  }

  @Override
  public TextAreaFieldViewModel_ valueChangeListener(
      Function2<? super FieldProps, ? super String, Unit> valueChangeListener) {
    // As with props, the bit marks the attribute as assigned whether or not the callback is null.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.valueChangeListener = valueChangeListener;
    return this;
  }

  public Function2<? super FieldProps, ? super String, Unit> valueChangeListener() {
    return valueChangeListener;
  }

  @Override
  public TextAreaFieldViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TextAreaFieldViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TextAreaFieldViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TextAreaFieldViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TextAreaFieldViewModel_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public TextAreaFieldViewModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TextAreaFieldViewModel_ layout(int layoutRes) {
    // Views come from buildView, so asking for a layout resource always fails.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TextAreaFieldViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TextAreaFieldViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TextAreaFieldViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TextAreaFieldViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // No default layout exists for a view that buildView creates in code; any caller reaching this
    // method gets an exception.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row: in a 3-span grid this returns 3 for every position.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public TextAreaFieldViewModel_ reset() {
    // All listeners, attribute bits and values go back to their unset state before the base reset,
    // leaving the model as if newly built.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    props = null;
    valueChangeListener = null;
    super.reset();
    return this;
  }

  @SuppressWarnings("ConstantConditions")
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TextAreaFieldViewModel_)) return false;
    if (!super.equals(o)) return false;
      TextAreaFieldViewModel_ that = (TextAreaFieldViewModel_) o;
      // Listeners count only by presence, which keeps equals consistent with hashCode, where each
      // listener adds 1 or 0.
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
      // Props are the only attribute compared by value, using the same null-safe check as the
      // diff-aware bind.
      if (props != null ? !props.equals(that.props) : that.props != null) {
      return false;
    }
    if ((valueChangeListener == null) != (that.valueChangeListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds a term: 1 or 0 for a listener, or props.hashCode for
    // props; for example, with only the bound listener set and a base hash of h, this line gives
    // 31*h + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (props != null ? props.hashCode() : 0);
    result = 31 * result + (valueChangeListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only props is printed; listeners are left out, and the base class string follows.
    return "TextAreaFieldViewModel_{" +
        "props_TextArea=" + props +
        "}" + super.toString();
  }
}
