/*
 * Wraps an ExpandableListFieldView in an Epoxy model that an EpoxyController adds to its list.
 * Callers set the props and an item-select listener through chained setters and add the model. The
 * library then builds the view, binds both values onto it, and unbinds it when the row is
 * recycled. Props take part in equals and hashCode by content, while every listener counts only by
 * whether it is set. The binding checks therefore see only those facts. Each setter goes through
 * onMutation, so all values must be set before the model is added.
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

public class ExpandableListFieldViewModel_ extends EpoxyModel<ExpandableListFieldView> implements GeneratedModel<ExpandableListFieldView>, ExpandableListFieldViewModelBuilder {
  private OnModelBoundListener<ExpandableListFieldViewModel_, ExpandableListFieldView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ExpandableListFieldViewModel_, ExpandableListFieldView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ExpandableListFieldViewModel_, ExpandableListFieldView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ExpandableListFieldViewModel_, ExpandableListFieldView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Records which attributes were given: bit 0 is set by props and bit 1 by selectClickListener,
   * and reset clears both.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private FieldProps.ExpandableListField props_ExpandableListField = null;
  /**
   * Receives the field's props and the chosen item. It may stay null, and unbind always sets the
   * view's listener back to null.
   */
  private Function2<? super FieldProps, ? super FieldProps.ExpandableListField.Item, Unit> selectClickListener_Function2 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base registration so the library can record the model's state at add time,
    // which handlePreBind and handlePostBind later compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public ExpandableListFieldView buildView(ViewGroup parent) {
    ExpandableListFieldView v = new ExpandableListFieldView(parent.getContext());
    // MATCH_PARENT on both width and height, so the view asks for the parent's full size.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ru.alrevo.money_transaction_form.ui.field.view.ExpandableListFieldView object,
      final int position) {
    // Stops binding if the model's state, as measured through hashCode, differs from what was
    // recorded when it was added, for example after a setter ran late.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void bind(ExpandableListFieldView object) {
    super.bind(object);
    // Full bind pushes both values even when they are null, so a reused view never keeps an
    // earlier model's listener or props.
    object.setSelectClickListener(selectClickListener_Function2);
    object.setProps(props_ExpandableListField);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void bind(ExpandableListFieldView object, EpoxyModel previousModel) {
    // Diff bind: with no earlier model of this type to compare against, it falls back to setting
    // everything.
    if (!(previousModel instanceof ExpandableListFieldViewModel_)) {
      bind(object);
      return;
    }
    ExpandableListFieldViewModel_ that = (ExpandableListFieldViewModel_) previousModel;
    super.bind(object);
    Function2<? super FieldProps, ? super FieldProps.ExpandableListField.Item, Unit> marginSelectClickListener_Function2 = selectClickListener_Function2;
    // The listener is pushed only when one side is null and the other is not, matching equals.
    // Replacing one non-null listener with another leaves the view's current listener in place.
    if ((marginSelectClickListener_Function2 == null) != (that.selectClickListener_Function2 == null)) {
      object.setSelectClickListener(marginSelectClickListener_Function2);
    }
    FieldProps.ExpandableListField marginProps_ExpandableListField = props_ExpandableListField;
    // Null-safe content comparison: old null and new null skips the call, old null and new
    // non-null calls setProps, and two equal props skip it.
    if (marginProps_ExpandableListField != null ? !marginProps_ExpandableListField.equals(that.props_ExpandableListField) : that.props_ExpandableListField != null) {
      object.setProps(props_ExpandableListField);
    }
  }

  @Override
  public void handlePostBind(ExpandableListFieldView object, int position) {
    // The bound listener fires after bind and before the check below, so a listener that changes
    // this model is caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ExpandableListFieldViewModel_ onBind(
      OnModelBoundListener<ExpandableListFieldViewModel_, ExpandableListFieldView> onModelBoundListener) {
    // onMutation runs before the field is written, so changing a model that was already added is
    // rejected before any state is touched.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(ExpandableListFieldView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // The listener is cleared only after the unbound callback has run, so that callback still sees
    // the view holding it. The props stay on the view.
    object.setSelectClickListener(null);
  }

  @Override
  public ExpandableListFieldViewModel_ onUnbind(
      OnModelUnboundListener<ExpandableListFieldViewModel_, ExpandableListFieldView> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ExpandableListFieldView object) {
    // The registered listener gets the new state first, then the base handling runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ExpandableListFieldViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ExpandableListFieldViewModel_, ExpandableListFieldView> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ExpandableListFieldView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ExpandableListFieldViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ExpandableListFieldViewModel_, ExpandableListFieldView> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public ExpandableListFieldViewModel_ props(FieldProps.ExpandableListField props) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    // The bit is set before onMutation, so a rejected call still leaves bit 0 marked.
    onMutation();
    this.props_ExpandableListField = props;
    return this;
  }

  public FieldProps.ExpandableListField props() {
    return this.props_ExpandableListField;
  }

  @Override
  public ExpandableListFieldViewModel_ selectClickListener(
      Function2<? super FieldProps, ? super FieldProps.ExpandableListField.Item, Unit> selectClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.selectClickListener_Function2 = selectClickListener;
    return this;
  }

  public Function2<? super FieldProps, ? super FieldProps.ExpandableListField.Item, Unit> selectClickListener() {
    return selectClickListener_Function2;
  }

  @Override
  public ExpandableListFieldViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ExpandableListFieldViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ExpandableListFieldViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ExpandableListFieldViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ExpandableListFieldViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ExpandableListFieldViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ExpandableListFieldViewModel_ layout(int layoutRes) {
    // Views come from buildView, so no layout resource can be set, and this always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ExpandableListFieldViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ExpandableListFieldViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ExpandableListFieldViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ExpandableListFieldViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row: in a 3-span grid it returns 3 for every position.
    return totalSpanCount;
  }

  @Override
  public ExpandableListFieldViewModel_ reset() {
    // Clears all four listeners, the assigned bits and both values before the base reset, which
    // returns the model to its freshly built state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    props_ExpandableListField = null;
    selectClickListener_Function2 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ExpandableListFieldViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ExpandableListFieldViewModel_ that = (ExpandableListFieldViewModel_) o;
    // Listeners count only by presence: two models holding different non-null listeners are still
    // equal if everything else matches.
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
    FieldProps.ExpandableListField marginProps_ExpandableListField = props_ExpandableListField;
    // Same null-safe content comparison as in the diff bind, so equality and rebinding agree on
    // when props changed.
    if (marginProps_ExpandableListField != null ? !marginProps_ExpandableListField.equals(that.props_ExpandableListField) : that.props_ExpandableListField != null) {
      return false;
    }
    if ((selectClickListener_Function2 == null) != (that.selectClickListener_Function2 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, mirroring equals. For example, with a base hash h and only the
    // bound listener set, this step gives 31*h + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Props are the only value hashed by content, so two models with equal props and the same
    // listener presence hash alike.
    result = 31 * result + (props_ExpandableListField != null ? props_ExpandableListField.hashCode() : 0);
    result = 31 * result + (selectClickListener_Function2 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the props are printed, and listeners are left out.
    return "ExpandableListFieldViewModel_{" +
        "props_ExpandableListField=" + props_ExpandableListField +
        "}" + super.toString();
  }
}
