/*
 * Describes one full-width DataConfirmationItemView row for an Epoxy list: the view is built in
 * code, a single Props value is pushed into it on bind, and up to four optional listeners receive
 * bound, unbound and visibility callbacks. Every setter calls onMutation before storing its value,
 * so changes made after the model is added to a controller can be detected, and handlePreBind and
 * handlePostBind check for them. equals and hashCode use the props value and only whether each
 * listener is set. As a result, list diffing treats two models with equal props and the same
 * listener presence as the same content.
 */
package ru.alrevo.money_transaction_form.ui.dataconfirmation.epoxy;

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

public class DataConfirmationItemViewModel_ extends EpoxyModel<DataConfirmationItemView>
    implements GeneratedModel<DataConfirmationItemView>, DataConfirmationItemViewModelBuilder {
  private OnModelBoundListener<DataConfirmationItemViewModel_, DataConfirmationItemView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<DataConfirmationItemViewModel_, DataConfirmationItemView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<DataConfirmationItemViewModel_, DataConfirmationItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<DataConfirmationItemViewModel_, DataConfirmationItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 is set when props() is called and cleared by reset; props is the only attribute tracked
   * here.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * Stays null until props() is called or after reset, and null is passed to the view as is.
   */
  private DataConfirmationItemView.Props props_Props = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The base class adds the model first; the debug validation then runs on a model that is
    // already attached to the controller.
    addWithDebugValidation(controller);
  }

  @Override
  public DataConfirmationItemView buildView(ViewGroup parent) {
    DataConfirmationItemView v = new DataConfirmationItemView(parent.getContext());
    // Width fills the parent and height wraps the content; MarginLayoutParams lets margins set on
    // the view take effect inside the list.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataConfirmationItemView object, final int position) {

    // Fails with this message if a setter changed the model after it was added but before this
    // bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);


  }

  @Override
  public void bind(DataConfirmationItemView object) {
    super.bind(object);

    // The props value is forwarded even when it is null, so a full bind always overwrites whatever
    // the view showed before.
    object.setProps(props_Props);

  }

  @Override
  public void bind(DataConfirmationItemView object, EpoxyModel previousModel) {
    // A previous model of another type offers nothing to compare, so the code falls back to a full
    // bind.
    if (!(previousModel instanceof DataConfirmationItemViewModel_)) {
      bind(object);
      return;
    }
    DataConfirmationItemViewModel_ that = (DataConfirmationItemViewModel_) previousModel;
    super.bind(object);

    // Props are pushed only when they differ from the previous model's. If both are equal, or both
    // are null, setProps is skipped. If the current props are null and the previous ones were not,
    // setProps(null) is called.
    if ((props_Props != null && !props_Props.equals(that.props_Props))
         || (props_Props == null && that.props_Props != null)) {
      object.setProps(props_Props);
    }
  }

  @Override
  public void handlePostBind(DataConfirmationItemView object, int position) {
    // The listener runs before the validation, so a listener that mutates this model during bind
    // is reported by the check below.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DataConfirmationItemViewModel_ onBind(
      OnModelBoundListener<DataConfirmationItemViewModel_, DataConfirmationItemView> listener) {
    // onMutation runs before the field changes, so a change after the model was added is flagged.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataConfirmationItemView object) {
    super.unbind(object);

    // The listener is called after the base unbind has finished.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }

  }

  @Override
  public DataConfirmationItemViewModel_ onUnbind(
      OnModelUnboundListener<DataConfirmationItemViewModel_, DataConfirmationItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataConfirmationItemView object) {
    // The listener is notified before the base class handles the same visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DataConfirmationItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DataConfirmationItemViewModel_, DataConfirmationItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataConfirmationItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DataConfirmationItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DataConfirmationItemViewModel_, DataConfirmationItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DataConfirmationItemViewModel_ props(DataConfirmationItemView.Props props) {
    // The attribute bit is recorded before the mutation check, and the value is stored after it.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.props_Props = props;
    return this;
  }

  /**
   * A plain read; it does not call onMutation.
   */
  public DataConfirmationItemView.Props props() {
    return props_Props;
  }

  @Override
  public DataConfirmationItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DataConfirmationItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DataConfirmationItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DataConfirmationItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DataConfirmationItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DataConfirmationItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DataConfirmationItemViewModel_ layout(int layoutRes) {
    // The view is created in buildView, so a layout resource can never be applied.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public DataConfirmationItemViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public DataConfirmationItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DataConfirmationItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DataConfirmationItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public DataConfirmationItemViewModel_ reset() {
    // Clears the listeners, the assigned-attribute bits and the props, then lets the base class
    // reset its own state such as the id.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    props_Props = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DataConfirmationItemViewModel_)) return false;
    if (!super.equals(o)) return false;
    DataConfirmationItemViewModel_ that = (DataConfirmationItemViewModel_) o;
    // Listeners are compared only by whether they are set, not by instance. Two models with equal
    // props and differing listener objects are therefore equal, and diffing will not rebind them.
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
    if (props_Props != null ? !props_Props.equals(that.props_Props) : that.props_Props != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, matching the presence-only comparison in equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // The props hash is folded in last; a null props value contributes 0.
    result = 31 * result + (props_Props != null ? props_Props.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DataConfirmationItemViewModel_{"
        + "props_Props=" + props_Props
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning the full span count makes the row fill the whole line in a grid; for example, with
    // a span count of 3 it takes all 3 spans.
    return spanCount;
  }

  // Programmatic views have no layout resource to derive a view type from
  @Override
  protected int getViewType() {
    return 0;
  }
}
