/*
 * Builds a FillProgressView in code for an Epoxy list and passes it one Props value when it is
 * bound. props(...) stores the value and sets bit 0 of the assigned-attributes set. bind copies
 * the stored value into the view, and the overload that receives the previously bound model skips
 * setProps when the props are equal. Every setter calls onMutation before storing, and the pre-
 * and post-bind checks raise an error if the model changed after it was added. equals and hashCode
 * compare props by value, but for listeners they compare only whether each one is set.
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

import ru.alrevo.money_transaction_form.ui.field.view.FillProgressView.Props;

public class FillProgressViewModel_ extends EpoxyModel<FillProgressView>
    implements GeneratedModel<FillProgressView>, FillProgressViewModelBuilder {
  private OnModelBoundListener<FillProgressViewModel_, FillProgressView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FillProgressViewModel_, FillProgressView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<FillProgressViewModel_, FillProgressView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<FillProgressViewModel_, FillProgressView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that props(...) was called; reset() clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * Stays null until props(...) is called, and bind then passes null to setProps.
   */
  private Props props_Props = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registering through debug validation is what lets handlePreBind and handlePostBind detect
    // later changes to this model.
    addWithDebugValidation(controller);
  }

  @Override
  public FillProgressView buildView(ViewGroup parent) {
    FillProgressView v = new FillProgressView(parent.getContext());
    // Wraps content in both directions; MarginLayoutParams lets a parent apply margins to the
    // view.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  protected int getDefaultLayout() {
    // There is no layout resource because buildView creates the view, so this and layout(int) both
    // throw.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FillProgressView object,
      final int position) {
    // Runs before binding and fails if the model was mutated after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(FillProgressView object) {
    super.bind(object);
    object.setProps(props_Props);
  }

  @Override
  public void bind(FillProgressView object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare, so a full bind is done.
    if (!(previousModel instanceof FillProgressViewModel_)) {
      bind(object);
      return;
    }
    FillProgressViewModel_ that = (FillProgressViewModel_) previousModel;
    super.bind(object);
    // Null-safe comparison: equal props, or null on both sides, skip setProps. If the old props
    // were P and the new ones are null, setProps(null) runs.
    if (props_Props != null ? !props_Props.equals(that.props_Props) : that.props_Props != null) {
      object.setProps(props_Props);
    }
  }

  @Override
  public void handlePostBind(final FillProgressView object, final int position) {
    // The bound listener gets the adapter position. The second validation catches changes made
    // during bind or by that listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FillProgressViewModel_ onBind(
      OnModelBoundListener<FillProgressViewModel_, FillProgressView> listener) {
    // onMutation comes before the assignment so the base class can reject a change to a model
    // already added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FillProgressView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FillProgressViewModel_ onUnbind(
      OnModelUnboundListener<FillProgressViewModel_, FillProgressView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, FillProgressView object) {
    // The listener is notified before the base class handles the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public FillProgressViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FillProgressViewModel_, FillProgressView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, FillProgressView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public FillProgressViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FillProgressViewModel_, FillProgressView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FillProgressViewModel_ props(Props props) {
    // Marks props as assigned before storing the value.
    assignedAttributes_epoxyGeneratedModel.set(0);
    this.onMutation();
    this.props_Props = props;
    return this;
  }

  /**
   * A plain read; unlike the setter, it does not call onMutation.
   */
  public Props props() {
    return props_Props;
  }

  @Override
  public FillProgressViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FillProgressViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FillProgressViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public FillProgressViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FillProgressViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public FillProgressViewModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public FillProgressViewModel_ layout(int layoutRes) {
    // Layout resources are rejected because the view is created programmatically.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public FillProgressViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FillProgressViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FillProgressViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FillProgressViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getViewType() {
    // Returns 0 rather than a layout id because no layout resource backs this view.
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row; in a 3-span grid this returns 3.
    return totalSpanCount;
  }

  @Override
  public FillProgressViewModel_ reset() {
    // Drops every listener, the assigned bits and props before the base reset, leaving the model
    // as if it were newly constructed.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    props_Props = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FillProgressViewModel_)) return false;
    if (!super.equals(o)) return false;
    FillProgressViewModel_ that = (FillProgressViewModel_) o;
    // Listeners count only by presence, so two models holding different non-null listener
    // instances still compare equal and do not force a rebind.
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
    // Each listener adds 1 or 0 to the hash, matching the presence-only check in equals; only
    // props contributes its own hashCode.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (props_Props != null ? props_Props.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists props first and then appends the base class's description.
    return "FillProgressViewModel_{" +
        "props_Props=" + props_Props +
        "}" + super.toString();
  }
}
