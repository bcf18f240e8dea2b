/*
 * Describes a full-width loading row for an Epoxy list: buildView creates the view in code, and
 * the model holds no data, only optional lifecycle and visibility listeners. Epoxy calls addTo
 * first, then handlePreBind, bind and handlePostBind, then unbind when the view is let go. The two
 * validate calls compare the model's state with what was recorded when it was added. Each listener
 * setter calls onMutation before writing, and equals and hashCode count only whether each listener
 * is set, so adding or removing a listener after the model was added shows up as a change.
 */
package ru.alrevo.common.toolsFragments.fragments.contacts.epoxymodels;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Epoxy model for the loading row built in code; it has no attributes.
 */
public class LoadingItemViewModel_ extends EpoxyModel<LoadingItemView> implements GeneratedModel<LoadingItemView>, LoadingItemViewModelBuilder {
  /**
   * Each listener is optional; while one is null, its callback is skipped.
   */
  private OnModelBoundListener<LoadingItemViewModel_, LoadingItemView> boundListener;
  private OnModelUnboundListener<LoadingItemViewModel_, LoadingItemView> unboundListener;
  private OnModelVisibilityStateChangedListener<LoadingItemViewModel_, LoadingItemView> visibilityStateChangedListener;
  private OnModelVisibilityChangedListener<LoadingItemViewModel_, LoadingItemView> visibilityChangedListener;

  /**
   * super.addTo runs first so the controller holds the model before addWithDebugValidation records
   * the state that the validate calls in the bind steps compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Width MATCH_PARENT and height WRAP_CONTENT make the row span the list and size its height to
   * its content.
   */
  @Override
  public LoadingItemView buildView(ViewGroup parent) {
    LoadingItemView v = new LoadingItemView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LoadingItemView object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * With no attributes there is nothing to push to the view, so binding is only the base class
   * step.
   */
  @Override
  public void bind(LoadingItemView object) {
    super.bind(object);
  }

  /**
   * The bound listener runs before the check, so a listener that changes the model during binding
   * is caught by the validation that follows.
   */
  @Override
  public void handlePostBind(final LoadingItemView object, final int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(LoadingItemView object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  /**
   * The listener sees each visibility change before the base class handles it; onVisibilityChanged
   * below keeps the same order.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, final LoadingItemView object) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final LoadingItemView object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Every listener setter calls onMutation before the write, so a change made after the model was
   * added can be detected, and returns this for chaining.
   */
  @Override
  public LoadingItemViewModel_ onBind(OnModelBoundListener<LoadingItemViewModel_, LoadingItemView> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public LoadingItemViewModel_ onUnbind(OnModelUnboundListener<LoadingItemViewModel_, LoadingItemView> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public LoadingItemViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LoadingItemViewModel_, LoadingItemView> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public LoadingItemViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<LoadingItemViewModel_, LoadingItemView> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  /**
   * The id overloads only delegate to the base class and narrow the return type so chained calls
   * keep this model's type.
   */
  @Override
  public LoadingItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LoadingItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LoadingItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LoadingItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LoadingItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public LoadingItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LoadingItemViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public LoadingItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LoadingItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LoadingItemViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Always throws, because buildView creates the view and no layout resource is used.
   */
  @Override
  public LoadingItemViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Returns 0 because there is no layout resource to act as the view type, and getDefaultLayout
   * throws.
   */
  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * Always takes every span, e.g. 3 of 3 in a three-column grid, so the row is full width.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Clears every listener, then lets the base class reset its own state, and returns this for
   * chaining.
   */
  @Override
  public LoadingItemViewModel_ reset() {
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    super.reset();
    return this;
  }

  /**
   * Listeners are compared only by whether they are set, so two models that each hold a different
   * bound listener are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LoadingItemViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LoadingItemViewModel_ that = (LoadingItemViewModel_) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Adds 1 or 0 for each listener in field order; e.g. with a base hash of 0 and only
   * boundListener set, the result goes 1, 31, 961, 29791.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    return result;
  }

  /**
   * Prints no fields, since the model has none, followed by the base class text.
   */
  @Override
  public String toString() {
    return "LoadingItemViewModel_{" +
        "}" + super.toString();
  }
}
