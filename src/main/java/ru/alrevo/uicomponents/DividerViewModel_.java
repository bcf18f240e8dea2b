/*
 * An Epoxy model that makes a DividerView in code, keeps its props and up to four optional
 * listeners, and binds the props to the view. Every setter calls onMutation before it assigns, so
 * Epoxy can catch a change to a model already added to a controller. handlePreBind and
 * handlePostBind check the same with validateStateHasNotChangedSinceAdded. equals and hashCode
 * compare the props by value but each listener only by whether it is set. A model that differs
 * from the previous one only in its listener instances therefore counts as unchanged.
 */
package ru.alrevo.uicomponents;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class DividerViewModel_ extends EpoxyModel<DividerView> implements GeneratedModel<DividerView>, DividerViewModelBuilder {
  private OnModelBoundListener<DividerViewModel_, DividerView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<DividerViewModel_, DividerView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<DividerViewModel_, DividerView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<DividerViewModel_, DividerView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Stays null until props(...) is called, and again after reset(); bind hands it to the view as
   * it is.
   */
  private DividerView.Props props_Props = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state when it is added, so that the validateStateHasNotChangedSinceAdded
    // checks in the bind steps have something to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public DividerView buildView(ViewGroup parent) {
    DividerView view = new DividerView(parent.getContext());
    // Full width, own height; margin params let the parent apply margins to the divider.
    view.setLayoutParams(
        new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DividerView view, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @SuppressWarnings({"unchecked", "NonNullParameter"})
  public void bind(DividerView view) {
    super.bind(view);
    view.setProps(props_Props);
  }

  @Override
  @SuppressWarnings({"unchecked", "NonNullParameter"})
  public void bind(DividerView view, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to diff against, so all props are bound
    // afresh.
    if (!(previousModel instanceof DividerViewModel_)) {
      bind(view);
      return;
    }
    DividerViewModel_ that = (DividerViewModel_) previousModel;
    super.bind(view);
    // Only rebind props when they differ from the previously bound model
    if ((props_Props != null ? !props_Props.equals(that.props_Props) : that.props_Props != null)) {
      view.setProps(props_Props);
    }
  }

  @Override
  public void handlePostBind(final DividerView object, final int position) {
    // The listener runs after the view is bound. The check that follows throws if the listener
    // changed this model during the bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DividerViewModel_ onBind(
      OnModelBoundListener<DividerViewModel_, DividerView> listener) {
    // Comes before the assignment, so changing a model that is already added is caught before any
    // field moves.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  @SuppressWarnings({"unchecked","NonNullParameter"})
  public void unbind(DividerView view) {
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
  }

  @Override
  public DividerViewModel_ onUnbind(
      OnModelUnboundListener<DividerViewModel_, DividerView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DividerView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener sees the new state before the base class handles it.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public DividerViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DividerViewModel_, DividerView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DividerView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public DividerViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DividerViewModel_, DividerView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DividerViewModel_ props(DividerView.Props props) {
    onMutation();
    this.props_Props = props;
    return this;
  }

  public DividerView.Props props() {
    return props_Props;
  }

  @Override
  public DividerViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DividerViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DividerViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DividerViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DividerViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DividerViewModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DividerViewModel_ layout(int layoutRes) {
    // The view is always built by buildView, so a layout id could never be used; asking for one
    // fails at once.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public DividerViewModel_ spanSizeOverride(
      SpanSizeOverrideCallback onSpanSizeOverrideListener) {
    super.spanSizeOverride(onSpanSizeOverrideListener);
    return this;
  }

  @Override
  public DividerViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DividerViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DividerViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public DividerViewModel_ reset() {
    // Clears this class's state before the base reset, so a reused model keeps no old listener or
    // props.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.props_Props = null;
    super.reset();
    return this;
  }

  @Override
  @SuppressWarnings({"checkstyle:EqualsHashCode"})
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DividerViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DividerViewModel_ that = (DividerViewModel_) o;
    // Listener fields are compared only by presence. Two different listener objects leave models
    // equal, so swapping a listener alone does not count as a change.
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
    // Same null-safe check as in bind, so a model equals its predecessor exactly when bind would
    // skip setProps. The listeners' presence must also match.
    if ((props_Props != null ? !props_Props.equals(that.props_Props) : that.props_Props != null)) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings({"checkstyle:EqualsHashCode"})
  public int hashCode() {
    // Mirrors equals so equal models hash alike. Each listener adds 1 when set and 0 when not, and
    // the props add their own hash. For example, a model with only onBind set and null props
    // differs from one with none only through that single 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (props_Props != null ? props_Props.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DividerViewModel_{"
        + "props_Props=" + props_Props
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The divider always fills the whole row of a grid. With totalSpanCount 3 it takes all 3 spans
    // at any position.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 rather than a layout id, since this model has no layout (getDefaultLayout throws).
    return 0;
  }
}
