/*
 * An Epoxy model that puts one full-width ExpandableSearchListView into a list: buildView creates
 * the view in code, and bind pushes the stored props and item-selection callback into it. When
 * Epoxy rebinds with the previous model, the two-argument bind re-sets only the values that
 * differ. Every setter calls onMutation and marks a bit before storing its value, and reset clears
 * it all again. equals and hashCode compare props by value but callbacks only by whether they are
 * set, which decides when Epoxy treats two models as the same. Changes made after the model is
 * added to a controller are checked in handlePreBind and handlePostBind.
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

public class ExpandableSearchListViewModel_ extends EpoxyModel<ExpandableSearchListView> implements GeneratedModel<ExpandableSearchListView>, ExpandableSearchListViewModelBuilder {
  private OnModelBoundListener<ExpandableSearchListViewModel_, ExpandableSearchListView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ExpandableSearchListViewModel_, ExpandableSearchListView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ExpandableSearchListViewModel_, ExpandableSearchListView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ExpandableSearchListViewModel_, ExpandableSearchListView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 is set by props and bit 1 by selectSearchClickListener, and reset clears both; no method
   * of this class reads the bits.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private FieldProps.ExpandableSearchListField props_ExpandableSearchListField = null;

  /**
   * Callback the view receives for a selected item; it takes the field props and the chosen Item
   * and returns Unit.
   */
  private Function2<? super FieldProps, ? super FieldProps.ExpandableSearchListField.Item, Unit> selectSearchClickListener_Function2 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base class has added the model, so the state checked later by
    // validateStateHasNotChangedSinceAdded is the state at the time it was added.
    addWithDebugValidation(controller);
  }

  @Override
  public ExpandableSearchListView buildView(ViewGroup parent) {
    ExpandableSearchListView v = new ExpandableSearchListView(parent.getContext());
    // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the view fills its parent in both directions.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -1));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ExpandableSearchListView view,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ExpandableSearchListView view) {
    super.bind(view);
    view.setProps(props_ExpandableSearchListField);
    view.setSelectSearchClickListener(selectSearchClickListener_Function2);
  }

  @Override
  public void bind(ExpandableSearchListView view, EpoxyModel previousModel) {
    // A null previous model or one of another type carries nothing worth comparing, so everything
    // is set as on a first bind.
    if (!(previousModel instanceof ExpandableSearchListViewModel_)) {
      bind(view);
      return;
    }
    ExpandableSearchListViewModel_ that = (ExpandableSearchListViewModel_) previousModel;
    super.bind(view);
    // Null-safe equality: props are re-set only when they differ by equals, so two null values or
    // two equal values skip setProps.
    if (props_ExpandableSearchListField != null ? !props_ExpandableSearchListField.equals(that.props_ExpandableSearchListField) : that.props_ExpandableSearchListField != null) {
      view.setProps(props_ExpandableSearchListField);
    }
    // The callback is compared only by whether it is null, so replacing one non-null callback with
    // another does not call the setter again; the view keeps the callback it already has.
    if ((selectSearchClickListener_Function2 == null) != (that.selectSearchClickListener_Function2 == null)) {
      view.setSelectSearchClickListener(selectSearchClickListener_Function2);
    }
  }

  @Override
  public void handlePostBind(final ExpandableSearchListView view, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    // Runs after the bound listener, so a model changed inside that listener is also caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ExpandableSearchListViewModel_ onBind(
      OnModelBoundListener<ExpandableSearchListViewModel_, ExpandableSearchListView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ExpandableSearchListView view) {
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
    // Only the callback is cleared, so a recycled view cannot call back into the model it no
    // longer shows; its props stay until the next bind.
    view.setSelectSearchClickListener(null);
  }

  @Override
  public ExpandableSearchListViewModel_ onUnbind(
      OnModelUnboundListener<ExpandableSearchListViewModel_, ExpandableSearchListView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ExpandableSearchListView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    // The registered listener is told about the new state before the base class handles it.
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public ExpandableSearchListViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ExpandableSearchListViewModel_, ExpandableSearchListView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ExpandableSearchListView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public ExpandableSearchListViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ExpandableSearchListViewModel_, ExpandableSearchListView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ExpandableSearchListViewModel_ props(FieldProps.ExpandableSearchListField props_) {
    // Marks the attribute as set and calls onMutation before the value is stored; the other
    // setters follow the same order.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.props_ExpandableSearchListField = props_;
    return this;
  }

  /**
   * Returns the stored props, or null if none were set or after reset.
   */
  public FieldProps.ExpandableSearchListField props() {
    return props_ExpandableSearchListField;
  }

  @Override
  public ExpandableSearchListViewModel_ selectSearchClickListener(
      Function2<? super FieldProps, ? super FieldProps.ExpandableSearchListField.Item, Unit> selectSearchClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.selectSearchClickListener_Function2 = selectSearchClickListener;
    return this;
  }

  public Function2<? super FieldProps, ? super FieldProps.ExpandableSearchListField.Item, Unit> selectSearchClickListener() {
    return selectSearchClickListener_Function2;
  }

  /**
   * Each id overload passes its arguments to the base class and returns this, so calls can be
   * chained.
   */
  @Override
  public ExpandableSearchListViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ExpandableSearchListViewModel_ id(Number... arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public ExpandableSearchListViewModel_ id(long arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public ExpandableSearchListViewModel_ id(CharSequence arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public ExpandableSearchListViewModel_ id(CharSequence arg0, CharSequence... arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public ExpandableSearchListViewModel_ id(CharSequence arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public ExpandableSearchListViewModel_ layout(int layoutRes) {
    // The view is built in code by buildView, so a layout resource cannot be used; this and
    // getDefaultLayout both throw.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ExpandableSearchListViewModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public ExpandableSearchListViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ExpandableSearchListViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ExpandableSearchListViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always returns the full span count, so in a grid the item takes the whole row; for example,
    // with 3 spans it returns 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public ExpandableSearchListViewModel_ reset() {
    // Returns the model to its unset state: all four listeners, the attribute bits, props and
    // callback, then whatever the base class resets.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    props_ExpandableSearchListField = null;
    selectSearchClickListener_Function2 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ExpandableSearchListViewModel_)) return false;
    // The base comparison comes first, so models that differ there never reach the field checks.
    if (!super.equals(o)) return false;
    ExpandableSearchListViewModel_ that = (ExpandableSearchListViewModel_) o;
    // Listeners count only by whether they are set: two models with different non-null listeners
    // of the same kind still compare equal.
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
    if (props_ExpandableSearchListField != null ? !props_ExpandableSearchListField.equals(that.props_ExpandableSearchListField) : that.props_ExpandableSearchListField != null) {
      return false;
    }
    if ((selectSearchClickListener_Function2 == null) != (that.selectSearchClickListener_Function2 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0, props add their own hash, so models equal under
    // equals always get the same hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (props_ExpandableSearchListField != null ? props_ExpandableSearchListField.hashCode() : 0);
    result = 31 * result + (selectSearchClickListener_Function2 == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Only the props are printed; listeners and the callback are left out.
    return "ExpandableSearchListViewModel_{" +
        "props_ExpandableSearchListField=" + props_ExpandableSearchListField +
        "}" + super.toString();
  }
}
