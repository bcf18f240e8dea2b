/*
 * Describes one toolbar item for an Epoxy list. Chained setters store the props, the active and
 * closeable flags and two click callbacks, and each setter first calls onMutation so that a change
 * made after the model is added to a controller can be caught. The view is built in code, and bind
 * pushes the stored values onto it; the two-argument bind compares with the previous model and
 * pushes only what differs. Bind, unbind and visibility listeners are stored and fired around
 * those calls. equals and hashCode compare data fields by value but callbacks only by whether they
 * are set.
 */
package ru.alrevo.mobile.tradingplatform.ui.main.view;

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
import kotlin.jvm.functions.Function1;

public class InstrumentToolbarItemViewModel_ extends EpoxyModel<InstrumentToolbarItemView> implements GeneratedModel<InstrumentToolbarItemView>, InstrumentToolbarItemViewModelBuilder {
  /**
   * Optional hooks fired from handlePostBind, unbind and the two visibility callbacks; equals and
   * hashCode count each one only as set or unset.
   */
  private OnModelBoundListener<InstrumentToolbarItemViewModel_, InstrumentToolbarItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<InstrumentToolbarItemViewModel_, InstrumentToolbarItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<InstrumentToolbarItemViewModel_, InstrumentToolbarItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<InstrumentToolbarItemViewModel_, InstrumentToolbarItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Each value stays null until its setter runs, and bind passes it to the view as it is, so an
   * unset value reaches the view as null.
   */
  private InstrumentToolbarItemView.Props props_Props = null;
  private Boolean active_Boolean = null;
  private Boolean closeable_Boolean = null;
  /**
   * Callbacks are compared by presence only, so replacing one non-null lambda with another changes
   * neither equality nor what the two-argument bind pushes to the view.
   */
  private Function1<? super InstrumentToolbarItemView.Props, Unit> closeClickListener_Function1 = null;
  private Function1<? super InstrumentToolbarItemView.Props, Unit> clickListener_Function1 = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The base class adds the model first; addWithDebugValidation then lets the controller check
    // the model state recorded at adding time in the later validateStateHasNotChangedSinceAdded
    // calls.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public InstrumentToolbarItemView buildView(ViewGroup parent) {
    // The view is created from the parent's context instead of being inflated from a layout
    // resource.
    InstrumentToolbarItemView v  =
        new InstrumentToolbarItemView(parent.getContext());
    // Wrap-content margin params size the item to its content while still allowing margins to be
    // set.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final InstrumentToolbarItemView view, final int position) {
    // Throws if a setter changed the model between being added and being bound, because the list
    // diff was computed from the state at adding time.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(InstrumentToolbarItemView object) {
    // Full bind pushes all five values unconditionally, nulls included; it is used for a fresh
    // view and as the fallback when the previous model is of another class.
    super.bind(object);
    object.setActive(active_Boolean);
    object.setClickListener(clickListener_Function1);
    object.setCloseable(closeable_Boolean);
    object.setProps(props_Props);
    object.setCloseClickListener(closeClickListener_Function1);
  }

  @Override
  public void bind(InstrumentToolbarItemView object, EpoxyModel previousModel) {
    // A previous model of another class has no comparable fields, so everything is bound again.
    if (!(previousModel instanceof InstrumentToolbarItemViewModel_)) {
      bind(object);
      return;
    }
    InstrumentToolbarItemViewModel_ that = (InstrumentToolbarItemViewModel_)previousModel;
    super.bind(object);
    // Null-safe comparison: previous active null and current FALSE differ, so setActive(FALSE)
    // runs; TRUE on both sides skips the call.
    if ((active_Boolean != null ? !active_Boolean.equals(that.active_Boolean) : that.active_Boolean != null)) {
      object.setActive(active_Boolean);
    }
    // Only a switch between set and unset reaches the view; if both models hold a listener, the
    // view keeps the one it was given earlier.
    if ((clickListener_Function1 == null) != (that.clickListener_Function1 == null)) {
      object.setClickListener(clickListener_Function1);
    }
    if ((closeable_Boolean != null ? !closeable_Boolean.equals(that.closeable_Boolean) : that.closeable_Boolean != null)) {
      object.setCloseable(closeable_Boolean);
    }
    // Props are compared with their own equals, so the view is updated only when the props value
    // differs.
    if ((props_Props != null ? !props_Props.equals(that.props_Props) : that.props_Props != null)) {
      object.setProps(props_Props);
    }
    if ((closeClickListener_Function1 == null) != (that.closeClickListener_Function1 == null)) {
      object.setCloseClickListener(closeClickListener_Function1);
    }
  }

  @Override
  public void handlePostBind(InstrumentToolbarItemView object, int position) {
    // The bound listener runs after the view has received its values and gets the adapter
    // position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked again after the listener, to catch a bind step or the listener itself mutating the
    // model.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public InstrumentToolbarItemViewModel_ onBind(
      OnModelBoundListener<InstrumentToolbarItemViewModel_, InstrumentToolbarItemView> listener) {
    // Every setter calls onMutation before assigning, which is what lets a change after adding be
    // reported.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(InstrumentToolbarItemView object) {
    super.unbind(object);
    // The unbound listener sees the view before its click callbacks are cleared.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing both callbacks means a recycled view does not keep invoking this model's lambdas.
    object.setCloseClickListener(null);
    object.setClickListener(null);
  }

  @Override
  public InstrumentToolbarItemViewModel_ onUnbind(
      OnModelUnboundListener<InstrumentToolbarItemViewModel_, InstrumentToolbarItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, InstrumentToolbarItemView object) {
    // The visibility-state listener runs before the base class handling of the same event.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public InstrumentToolbarItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InstrumentToolbarItemViewModel_, InstrumentToolbarItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, InstrumentToolbarItemView object) {
    // Forwards the visible fractions and pixel sizes unchanged to the listener, then to the base
    // class.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public InstrumentToolbarItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<InstrumentToolbarItemViewModel_, InstrumentToolbarItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public InstrumentToolbarItemViewModel_ props(InstrumentToolbarItemView.Props props) {
    onMutation();
    this.props_Props = props;
    return this;
  }

  /**
   * Getters return the stored values without onMutation, since reading does not change the model.
   */
  public InstrumentToolbarItemView.Props props() {
    return props_Props;
  }

  @Override
  public InstrumentToolbarItemViewModel_ active(Boolean active) {
    onMutation();
    this.active_Boolean = active;
    return this;
  }

  public Boolean active() {
    return active_Boolean;
  }

  @Override
  public InstrumentToolbarItemViewModel_ closeable(Boolean closeable) {
    onMutation();
    this.closeable_Boolean = closeable;
    return this;
  }

  public Boolean closeable() {
    return closeable_Boolean;
  }

  @Override
  public InstrumentToolbarItemViewModel_ closeClickListener(
      Function1<? super InstrumentToolbarItemView.Props, Unit> closeClickListener) {
    onMutation();
    this.closeClickListener_Function1 = closeClickListener;
    return this;
  }

  public Function1<? super InstrumentToolbarItemView.Props, Unit> closeClickListener() {
    return closeClickListener_Function1;
  }

  @Override
  public InstrumentToolbarItemViewModel_ clickListener(
      Function1<? super InstrumentToolbarItemView.Props, Unit> clickListener) {
    onMutation();
    this.clickListener_Function1 = clickListener;
    return this;
  }

  public Function1<? super InstrumentToolbarItemView.Props, Unit> clickListener() {
    return clickListener_Function1;
  }

  /**
   * The id overloads delegate to the base class and return this, so chaining keeps this concrete
   * type.
   */
  @Override
  public InstrumentToolbarItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public InstrumentToolbarItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public InstrumentToolbarItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public InstrumentToolbarItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public InstrumentToolbarItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public InstrumentToolbarItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public InstrumentToolbarItemViewModel_ layout(int layoutRes) {
    // Layout resources are rejected because buildView creates the view in code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public InstrumentToolbarItemViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public InstrumentToolbarItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public InstrumentToolbarItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public InstrumentToolbarItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // No default layout exists for a view created in code, so this always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always takes the full span count, so in a grid it fills a whole row: with
    // totalSpanCount 3 it returns 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // getDefaultLayout throws here, so the view type is a fixed 0 rather than anything based on a
    // resource.
    return 0;
  }

  @Override
  public InstrumentToolbarItemViewModel_ reset() {
    // Clears every listener and value back to null before the base reset; unlike the setters, it
    // does not call onMutation.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.props_Props = null;
    this.active_Boolean = null;
    this.closeable_Boolean = null;
    this.closeClickListener_Function1 = null;
    this.clickListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if(!(o instanceof InstrumentToolbarItemViewModel_)) return false;
    // Base fields are compared first, and a mismatch there ends the check.
    if (!super.equals(o)) return false;

    InstrumentToolbarItemViewModel_ that = (InstrumentToolbarItemViewModel_) o;

    // The four hooks count only as set or unset, the same as the click callbacks below.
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
    // Props, active and closeable are compared by value, each null-safe.
    if ((props_Props != null ? !props_Props.equals(that.props_Props) : that.props_Props != null)) {
      return false;
    }
    if ((active_Boolean != null ? !active_Boolean.equals(that.active_Boolean) : that.active_Boolean != null)) {
      return false;
    }
    if ((closeable_Boolean != null ? !closeable_Boolean.equals(that.closeable_Boolean) : that.closeable_Boolean != null)) {
      return false;
    }
    if ((closeClickListener_Function1 == null) != (that.closeClickListener_Function1 == null)) {
      return false;
    }
    return (clickListener_Function1 == null) == (that.clickListener_Function1 == null);
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Mirrors equals: hooks and callbacks add 1 or 0, data fields add their own hash. With base
    // hash h and only clickListener set, the result is h*31^9 + 1, wrapping on int overflow.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (props_Props != null ? props_Props.hashCode() : 0);
    _result = 31 * _result + (active_Boolean != null ? active_Boolean.hashCode() : 0);
    _result = 31 * _result + (closeable_Boolean != null ? closeable_Boolean.hashCode() : 0);
    _result = 31 * _result + (closeClickListener_Function1 != null ? 1 : 0);
    _result = 31 * _result + (clickListener_Function1 != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Only the three data fields are printed; callbacks and hooks are left out.
    return "InstrumentToolbarItemViewModel_{" +
        "props_Props=" + props_Props +
        ", active_Boolean=" + active_Boolean +
        ", closeable_Boolean=" + closeable_Boolean +
        "}" + super.toString();
  }
}
