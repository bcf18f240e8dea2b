/*
 * Holds the data and callbacks for one full-width title row in an Epoxy list, and binds them to an
 * `InstrumentListTitleView` that it builds in code rather than from a layout resource. Setters
 * such as `props` and the four listener setters call `onMutation()` first and then return the
 * model, so calls can be chained. The pre-bind and post-bind hooks check that the model has not
 * changed since it was added to a controller. When rebinding, the props are pushed to the view
 * only if they differ from the previous model's. `equals` and `hashCode` use the props and whether
 * each listener is set, not which listener it is.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrument.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class InstrumentListTitleViewModel_ extends EpoxyModel<InstrumentListTitleView>
    implements
        GeneratedModel<InstrumentListTitleView>,
        InstrumentListTitleViewModelBuilder {
  /**
   * Each of the four listener fields is optional, and null means no callback. Equality looks only
   * at whether a listener is set, so swapping one lambda for another does not make two models
   * differ.
   */
  private OnModelBoundListener<InstrumentListTitleViewModel_, InstrumentListTitleView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<InstrumentListTitleViewModel_, InstrumentListTitleView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<InstrumentListTitleViewModel_, InstrumentListTitleView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<InstrumentListTitleViewModel_, InstrumentListTitleView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * The only data pushed into the view; it stays null until `props(...)` is called, and null is
   * passed to `setProps` unchanged.
   */
  private InstrumentListTitleView.Props props_Props = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after `super.addTo`, so the model is already in the controller when the debug
    // validation records its state for the later "changed since added" checks.
    addWithDebugValidation(controller);
  }

  @Override
  public InstrumentListTitleView buildView(ViewGroup parent) {
    // The width matches the parent and the height wraps the content. Because the view is built
    // here, `layout(int)` and `getDefaultLayout()` throw instead of naming a resource.
    InstrumentListTitleView v = new InstrumentListTitleView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, InstrumentListTitleView view,
      final int position) {
    // Throws if a setter changed this model after `addTo`, so mutations that diffing would miss
    // are caught before binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(InstrumentListTitleView view) {
    super.bind(view);
    view.setProps(props_Props);
  }

  @Override
  public void bind(InstrumentListTitleView view, EpoxyModel previousModel) {
    // A previous model of another type gives no props to compare with, so the full bind runs. For
    // example, old props null and new props non-null makes the check below true, and `setProps` is
    // called; both null skips it.
    if (!(previousModel instanceof InstrumentListTitleViewModel_)) {
      bind(view);
      return;
    }
    InstrumentListTitleViewModel_ that = (InstrumentListTitleViewModel_) previousModel;
    super.bind(view);
    // Null-safe comparison: it skips `setProps` when both props are null or equal, which avoids
    // redundant view updates on rebinds.
    if (props_Props != null ? !props_Props.equals(that.props_Props) : that.props_Props != null) {
      view.setProps(props_Props);
    }
  }

  @Override
  public void handlePostBind(InstrumentListTitleView object, int position) {
    // The bound listener runs before the validation, so a listener that mutates the model during
    // the callback triggers the "changed during the bind call" error.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public InstrumentListTitleViewModel_ onBind(
      OnModelBoundListener<InstrumentListTitleViewModel_, InstrumentListTitleView> listener) {
    // `onMutation()` runs before the field write, so setting a listener on a model already added
    // to a controller can be rejected before any state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(InstrumentListTitleView view) {
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
  }

  @Override
  public InstrumentListTitleViewModel_ onUnbind(
      OnModelUnboundListener<InstrumentListTitleViewModel_, InstrumentListTitleView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, InstrumentListTitleView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener is told about the new visibility state before the base class handles it.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public InstrumentListTitleViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InstrumentListTitleViewModel_, InstrumentListTitleView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, InstrumentListTitleView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // Forwards the visible percentages and pixel sizes unchanged, then lets the base class
      // handle the same values.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public InstrumentListTitleViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<InstrumentListTitleViewModel_, InstrumentListTitleView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public InstrumentListTitleViewModel_ props(InstrumentListTitleView.Props props) {
    // Same order as the listener setters: the mutation check comes first, then the value is
    // stored.
    onMutation();
    this.props_Props = props;
    return this;
  }

  public InstrumentListTitleView.Props props() {
    return props_Props;
  }

  @Override
  public InstrumentListTitleViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public InstrumentListTitleViewModel_ id(Number... arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public InstrumentListTitleViewModel_ id(long arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public InstrumentListTitleViewModel_ id(CharSequence arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public InstrumentListTitleViewModel_ id(CharSequence arg0, CharSequence... arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public InstrumentListTitleViewModel_ id(CharSequence arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public InstrumentListTitleViewModel_ layout(int arg0) {
    // Always throws, because this model builds its view in code and has no layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public InstrumentListTitleViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public InstrumentListTitleViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public InstrumentListTitleViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public InstrumentListTitleViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  // Takes the full span of the row
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // With a 3-column grid this returns 3 for every position and item count.
    return totalSpanCount;
  }

  @Override
  public InstrumentListTitleViewModel_ reset() {
    // Clears every field of this model before `super.reset()`, so a reused model keeps no old
    // props or callbacks.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    props_Props = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof InstrumentListTitleViewModel_)) return false;
    if (!super.equals(o)) return false;
    InstrumentListTitleViewModel_ that = (InstrumentListTitleViewModel_) o;
    // Only whether each listener is null is compared. Two models that differ only in which
    // listener instance they hold count as equal.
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
    // Mirrors `equals`: each listener adds 1 or 0, and the props add their own hash, so equal
    // models hash the same.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (props_Props != null ? props_Props.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "InstrumentListTitleViewModel_{" +
        "props_Props=" + props_Props +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
