/*
 * An Epoxy model for a full-width loading row built in code, with no props of its own. Binding
 * only runs the base bind; the rest forwards the four optional listeners, returns this class from
 * chained calls, and checks that the model is not changed after it is added. Equality and hashing
 * rest on the base model and on whether each listener is set. So two loading rows with the same id
 * and the same listeners set diff as equal and are not rebound.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.common;

import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class LoadingItemViewModel_ extends EpoxyModel<LoadingItemView> implements GeneratedModel<LoadingItemView>, LoadingItemViewModelBuilder {
  private OnModelBoundListener<LoadingItemViewModel_, LoadingItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<LoadingItemViewModel_, LoadingItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<LoadingItemViewModel_, LoadingItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<LoadingItemViewModel_, LoadingItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the hash code when the model is added; the pre- and post-bind checks compare against
    // it.
    addWithDebugValidation(controller);
  }

  @Override
  public LoadingItemView buildView(ViewGroup parent) {
    LoadingItemView v = new LoadingItemView(parent.getContext());
    // Full list width, height taken from the content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LoadingItemView view, final int position) {
    // Fails if the hash code changed after add, for example because onBind was called on a model
    // already in the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final LoadingItemView view) {
    // With no props, a full bind does only the base work.
    super.bind(view);
  }

  @Override
  public void bind(final LoadingItemView view, EpoxyModel previousModel) {
    // A previous model of another class falls back to the full bind.
    if (!(previousModel instanceof LoadingItemViewModel_)) {
      bind(view);
      return;
    }
    LoadingItemViewModel_ that = (LoadingItemViewModel_) previousModel;
    // There is nothing to compare beyond the base, so the partial bind does what the full bind
    // does.
    super.bind(view);
  }

  @Override
  public void handlePostBind(final LoadingItemView view, int position) {
    // The bound listener runs before the check, so the check covers any change the listener makes.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LoadingItemViewModel_ onBind(OnModelBoundListener<LoadingItemViewModel_, LoadingItemView> listener) {
    // onMutation runs before the listener is stored, as in every setter here.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(LoadingItemView view) {
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      // The unbound listener runs after the base unbind.
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
  }

  @Override
  public LoadingItemViewModel_ onUnbind(OnModelUnboundListener<LoadingItemViewModel_, LoadingItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final LoadingItemView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener sees the visibility state before the base class does.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public LoadingItemViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LoadingItemViewModel_, LoadingItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final LoadingItemView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The listener gets the visible fractions and pixel sizes first, then the base class.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public LoadingItemViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<LoadingItemViewModel_, LoadingItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LoadingItemViewModel_ id(long id) {
    // The id overloads call the base and return this class, keeping chained calls typed as this
    // model.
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
  public LoadingItemViewModel_ layout(int layoutRes) {
    // The view is built in buildView, so a layout id is rejected.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public LoadingItemViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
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

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span, so the loading row fills a whole grid line.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Zero lets Epoxy assign the view type per model class.
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    // There is no layout resource behind this model, so asking for one throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public LoadingItemViewModel_ reset() {
    // Clears the four listeners, then runs the base reset.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LoadingItemViewModel_)) return false;
    if (!super.equals(o)) return false;
    LoadingItemViewModel_ that = (LoadingItemViewModel_) o;
    // Listeners count only by presence: two different non-null listeners compare equal.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not. With none set, the result is super.hashCode()
    // times 31^4 = 923521, wrapping in int.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // With no props, only empty braces come before the base model's text.
    return "LoadingItemViewModel_{" +
        "}" + super.toString();
  }
}
