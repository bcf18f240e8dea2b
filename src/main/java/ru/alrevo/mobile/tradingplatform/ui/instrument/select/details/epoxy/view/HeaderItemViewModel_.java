/*
 * Describes one full-width header row for the Epoxy library. buildView makes a HeaderItemView in
 * code, and bind hands it the model's single props value through setProps. The model implements
 * HeaderItemViewModelBuilder, so every setter returns the same instance. The props and listener
 * setters call onMutation first, so a change made after the model was added can be refused. addTo
 * snapshots the model's state and both bind hooks verify it, while equals and hashCode decide
 * during diffing whether the view must be rebound.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrument.select.details.epoxy.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class HeaderItemViewModel_ extends EpoxyModel<HeaderItemView>
    implements GeneratedModel<HeaderItemView>, HeaderItemViewModelBuilder {
  /**
   * Only the presence of each of these listeners takes part in equality and hashing, so replacing
   * one with a different listener is invisible to the diff.
   */
  private OnModelBoundListener<HeaderItemViewModel_, HeaderItemView> onModelBoundListener;

  private OnModelUnboundListener<HeaderItemViewModel_, HeaderItemView> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<HeaderItemViewModel_, HeaderItemView> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<HeaderItemViewModel_, HeaderItemView> onModelVisibilityChangedListener;

  /**
   * Null until props(...) is set; a full bind forwards a null value to setProps unchanged.
   */
  private HeaderItemView.Props props = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the current state so that handlePreBind and handlePostBind can later detect a change
    // made after adding.
    addWithDebugValidation(controller);
  }

  @Override
  public HeaderItemView buildView(ViewGroup parent) {
    HeaderItemView view = new HeaderItemView(parent.getContext());
    // The row fills the parent's width and takes its content's height, and the margin-aware params
    // keep margins available.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, HeaderItemView view, final int position) {
    // Fails if the model was changed after addTo, since the diff made at add time would no longer
    // describe what is bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(HeaderItemView view) {
    super.bind(view);
    view.setProps(props);
  }

  @Override
  public void bind(HeaderItemView view, EpoxyModel previousModel) {
    // A previous model that is not a HeaderItemViewModel_, including null, gets a full bind
    // instead of a field comparison.
    if (!(previousModel instanceof HeaderItemViewModel_)) {
      bind(view);
      return;
    }
    HeaderItemViewModel_ that = (HeaderItemViewModel_) previousModel;
    super.bind(view);
    // setProps runs only when props differ from the previous model's, so equal props, or null on
    // both sides, leave the view as it is.
    if ((props != null ? !props.equals(that.props) : that.props != null)) {
      view.setProps(props);
    }
  }

  @Override
  public void handlePostBind(HeaderItemView view, int position) {
    // The listener runs before the validation, so a mutation made inside the listener is caught by
    // it.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HeaderItemViewModel_ onBind(
      OnModelBoundListener<HeaderItemViewModel_, HeaderItemView> listener) {
    // Runs ahead of the assignment, so a rejected change leaves the previous listener in place.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(HeaderItemView view) {
    super.unbind(view);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, view);
    }
  }

  @Override
  public HeaderItemViewModel_ onUnbind(
      OnModelUnboundListener<HeaderItemViewModel_, HeaderItemView> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HeaderItemView view) {
    // The listener is notified before the base implementation for both visibility callbacks.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public HeaderItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HeaderItemViewModel_, HeaderItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HeaderItemView view) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public HeaderItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HeaderItemViewModel_, HeaderItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  /**
   * @param props Argument for property 'props'.
   */
  @Override
  public HeaderItemViewModel_ props(HeaderItemView.Props props) {
    onMutation();
    this.props = props;
    return this;
  }

  public HeaderItemView.Props props() {
    return props;
  }

  @Override
  public HeaderItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HeaderItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HeaderItemViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public HeaderItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HeaderItemViewModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public HeaderItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HeaderItemViewModel_ layout(int layoutRes) {
    // Views here are built in code by buildView, so a layout resource cannot apply and every call
    // throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HeaderItemViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public HeaderItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HeaderItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HeaderItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public HeaderItemViewModel_ reset() {
    // Every field owned here is cleared before the base state, so a recycled model carries over no
    // listeners or props.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    props = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof HeaderItemViewModel_)) return false;
    if (!super.equals(o)) return false;
    HeaderItemViewModel_ that = (HeaderItemViewModel_) o;
    // Listeners match when both are set or both are null, regardless of which listener each is,
    // mirroring hashCode.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if ((props != null ? !props.equals(that.props) : that.props != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // A set listener contributes 1, which each later line multiplies by 31 again; with only the
    // unbound listener set, its 1 is multiplied three more times, adding 29791 over a model
    // without listeners.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (props != null ? props.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "HeaderItemViewModel_{" +
        "props_Props=" + props +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // The header always spans the full width; in a grid of 4 spans this returns 4.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 because there is no layout resource to take a view type from; getDefaultLayout
    // throws instead.
    return 0;
  }
}
