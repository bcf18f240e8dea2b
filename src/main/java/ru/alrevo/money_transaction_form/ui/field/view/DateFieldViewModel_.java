/*
 * Describes one date field as a list item whose view is built in code rather than inflated from a
 * layout resource. It holds three attributes: the date props, a value-change callback and a
 * date-selection click callback. It also holds four optional bound, unbound and visibility
 * listeners. Each setter records the change through onMutation, so changes made after the model is
 * added to a controller are caught by the pre-bind and post-bind checks. Binding pushes the
 * attributes onto the view, and a rebind against an earlier model of this class reapplies only
 * what differs. Equality and hashing compare props by value but listeners only by whether they are
 * null.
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
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.alrevo.money_transaction_form.ui.field.view.entity.FieldProps;

public class DateFieldViewModel_ extends EpoxyModel<DateFieldView>
    implements GeneratedModel<DateFieldView>, DateFieldViewModelBuilder {
  private OnModelBoundListener<DateFieldViewModel_, DateFieldView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DateFieldViewModel_, DateFieldView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DateFieldViewModel_, DateFieldView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DateFieldViewModel_, DateFieldView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Holds three bits, one per attribute setter: bit 0 for props, bit 1 for valueChangeListener,
   * bit 2 for onDateSelectionClickListener. It is cleared only by reset.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);
  private FieldProps.Date props_Date = null;
  private Function2<? super FieldProps, ? super String, Unit> valueChangeListener_Function2 = null;
  private Function1<? super FieldProps, Unit> onDateSelectionClickListener_Function1 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public DateFieldView buildView(ViewGroup parent) {
    DateFieldView v = new DateFieldView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DateFieldView dataBindingHolder,
      final int position) {
    // Runs before any binding, so a setter called after addTo is reported before the view shows
    // stale data.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(DateFieldView view) {
    super.bind(view);
    // Applies all three attributes unconditionally: the value-change listener first, then props,
    // then the click listener. A null field passes null to the view.
    view.setValueChangeListener(valueChangeListener_Function2);
    view.setProps(props_Date);
    view.setOnDateSelectionClickListener(onDateSelectionClickListener_Function1);
  }

  @Override
  public void bind(DateFieldView view, EpoxyModel previousModel) {
    if (!(previousModel instanceof DateFieldViewModel_)) {
      bind(view);
      return;
    }
    DateFieldViewModel_ that = (DateFieldViewModel_) previousModel;
    super.bind(view);
    if ((valueChangeListener_Function2 == null) != (that.valueChangeListener_Function2 == null)) {
      view.setValueChangeListener(valueChangeListener_Function2);
    }
    if (props_Date != null ? !props_Date.equals(that.props_Date) : that.props_Date != null) {
      view.setProps(props_Date);
    }
    if ((onDateSelectionClickListener_Function1 == null) != (that.onDateSelectionClickListener_Function1 == null)) {
      view.setOnDateSelectionClickListener(onDateSelectionClickListener_Function1);
    }
  }

  @Override
  public void handlePostBind(final DateFieldView object, int position) {
    // The bound listener runs before the second validation, so a listener that changes this model
    // makes that validation fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DateFieldViewModel_ onBind(
      OnModelBoundListener<DateFieldViewModel_, DateFieldView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DateFieldView view) {
    // Detaches both callbacks from the view so a recycled view cannot call back into this model,
    // while the last props stay on the view.
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
    view.setValueChangeListener(null);
    view.setOnDateSelectionClickListener(null);
  }

  @Override
  public DateFieldViewModel_ onUnbind(
      OnModelUnboundListener<DateFieldViewModel_, DateFieldView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DateFieldView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DateFieldViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DateFieldViewModel_, DateFieldView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DateFieldView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DateFieldViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DateFieldViewModel_, DateFieldView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DateFieldViewModel_ props(FieldProps.Date props) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.props_Date = props;
    return this;
  }

  public FieldProps.Date props() {
    return props_Date;
  }

  @Override
  public DateFieldViewModel_ valueChangeListener(
      Function2<? super FieldProps, ? super String, Unit> valueChangeListener) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.valueChangeListener_Function2 = valueChangeListener;
    return this;
  }

  /**
   * Returns the stored callback as set, which may be null if it was never assigned or after reset.
   */
  public Function2<? super FieldProps, ? super String, Unit> valueChangeListener() {
    return valueChangeListener_Function2;
  }

  @Override
  public DateFieldViewModel_ onDateSelectionClickListener(
      Function1<? super FieldProps, Unit> onDateSelectionClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.onDateSelectionClickListener_Function1 = onDateSelectionClickListener;
    return this;
  }

  public Function1<? super FieldProps, Unit> onDateSelectionClickListener() {
    return onDateSelectionClickListener_Function1;
  }

  @Override
  public DateFieldViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DateFieldViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DateFieldViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DateFieldViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DateFieldViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DateFieldViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DateFieldViewModel_ layout(int layoutRes) {
    // Always throws, because the view comes from buildView and no layout resource can be used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public DateFieldViewModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public DateFieldViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DateFieldViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DateFieldViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  protected int getDefaultLayout() {
    // Throws for the same reason as layout; getViewType returns 0 instead of a layout id.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public DateFieldViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    props_Date = null;
    valueChangeListener_Function2 = null;
    onDateSelectionClickListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DateFieldViewModel_)) return false;
    if (!super.equals(o)) return false;
    DateFieldViewModel_ that = (DateFieldViewModel_) o;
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
    if (props_Date != null ? !props_Date.equals(that.props_Date) : that.props_Date != null) {
      return false;
    }
    if ((valueChangeListener_Function2 == null) != (that.valueChangeListener_Function2 == null)) {
      return false;
    }
    if ((onDateSelectionClickListener_Function1 == null) != (that.onDateSelectionClickListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (props_Date != null ? props_Date.hashCode() : 0);
    result = 31 * result + (valueChangeListener_Function2 != null ? 1 : 0);
    result = 31 * result + (onDateSelectionClickListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DateFieldViewModel_{" +
        "props_Date=" + props_Date +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
