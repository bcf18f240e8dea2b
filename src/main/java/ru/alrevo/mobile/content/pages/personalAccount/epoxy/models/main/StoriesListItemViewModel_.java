/*
 * Describes one full-width stories list row for an Epoxy controller. It builds a
 * StoriesListItemView in code, holds the Props and story click callback set through the builder
 * methods, and pushes them onto the view when bound. Each setter calls onMutation before storing
 * its value, and the pre-bind and post-bind hooks check that nothing changed since the model was
 * added. On a rebind against a previous model of the same type, only changed values are re-set.
 * Equals and hashCode follow the same rule: Props are compared by value, while the callback and
 * listeners are compared only by whether they are set.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.main;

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

public class StoriesListItemViewModel_ extends EpoxyModel<StoriesListItemView> implements GeneratedModel<StoriesListItemView>, StoriesListItemViewModelBuilder {
  private OnModelBoundListener<StoriesListItemViewModel_, StoriesListItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<StoriesListItemViewModel_, StoriesListItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<StoriesListItemViewModel_, StoriesListItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<StoriesListItemViewModel_, StoriesListItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Both values start null and return to null in reset. Bind passes them to the view as they are,
   * including null.
   */
  private StoriesListItemView.Props props_Props = null;
  private Function1<? super Integer, Unit> onStoryClick_Function1 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The base class adds the model first, and the debug validation then runs against the same
    // controller.
    addWithDebugValidation(controller);
  }

  @Override
  public StoriesListItemView buildView(ViewGroup parent) {
    StoriesListItemView v = new StoriesListItemView(parent.getContext());
    // The view is made in code rather than inflated, so it gets its layout params here: full
    // parent width, with height wrapping its content.
    v.setLayoutParams(
            new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final StoriesListItemView object, final int position) {
    // Fails the bind if any property was changed after the model was added to the controller. The
    // message names the stage at which the change was caught.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final StoriesListItemView object) {
    super.bind(object);
    // Props are set before the click callback. Both are applied every time, with no comparison.
    object.setProps(props_Props);
    object.setOnStoryClick(onStoryClick_Function1);
  }

  @Override
  public void bind(final StoriesListItemView object, EpoxyModel previousModel) {
    // Without a previous model of this exact type there is nothing to diff against, so every value
    // is applied in full.
    if (!(previousModel instanceof StoriesListItemViewModel_)) {
      bind(object);
      return;
    }
    StoriesListItemViewModel_ that = (StoriesListItemViewModel_) previousModel;
    super.bind(object);
    // Props are re-set only when they differ by equals, with two nulls counting as equal. For
    // example, equal Props from a refreshed list leave the view untouched.
    if ((props_Props != null ? !props_Props.equals(that.props_Props) : that.props_Props != null)) {
      object.setProps(props_Props);
    }
    // The callback is re-set only when it goes from null to set, or back. If the previous model
    // held callback A and this one holds B, the view keeps A.
    if ((onStoryClick_Function1 == null) != (that.onStoryClick_Function1 == null)) {
      object.setOnStoryClick(onStoryClick_Function1);
    }
  }

  @Override
  public void handlePostBind(final StoriesListItemView object, int position) {
    // The bound listener runs after bind, and the check that follows catches any property it
    // changed on the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public StoriesListItemViewModel_ onBind(
      OnModelBoundListener<StoriesListItemViewModel_, StoriesListItemView> listener) {
    // onMutation comes before the write so the base class can detect a change made after the model
    // was added. Every other setter here follows the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(StoriesListItemView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the callback on unbind stops a recycled view from holding on to this model's click
    // handler.
    object.setOnStoryClick(null);
  }

  @Override
  public StoriesListItemViewModel_ onUnbind(
      OnModelUnboundListener<StoriesListItemViewModel_, StoriesListItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final StoriesListItemView object) {
    // The listener is notified before the base class handles the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public StoriesListItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StoriesListItemViewModel_, StoriesListItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final StoriesListItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public StoriesListItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<StoriesListItemViewModel_, StoriesListItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public StoriesListItemViewModel_ props(StoriesListItemView.Props props) {
    onMutation();
    this.props_Props = props;
    return this;
  }

  public StoriesListItemView.Props props() {
    return props_Props;
  }

  @Override
  public StoriesListItemViewModel_ onStoryClick(Function1<? super Integer, Unit> onStoryClick) {
    onMutation();
    this.onStoryClick_Function1 = onStoryClick;
    return this;
  }

  public Function1<? super Integer, Unit> onStoryClick() {
    return onStoryClick_Function1;
  }

  @Override
  public StoriesListItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public StoriesListItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public StoriesListItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public StoriesListItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public StoriesListItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public StoriesListItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public StoriesListItemViewModel_ layout(int layoutRes) {
    // Views are built in buildView, so a layout resource id has nothing to inflate and is
    // rejected.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public StoriesListItemViewModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public StoriesListItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public StoriesListItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public StoriesListItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the full row, whatever the position or item count. For example, in a grid with
    // 3 spans it returns 3.
    return totalSpanCount;
  }

  @Override
  public StoriesListItemViewModel_ reset() {
    // Clears every listener, Props and the callback before the base reset, leaving the model as if
    // newly created.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    props_Props = null;
    onStoryClick_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof StoriesListItemViewModel_)) return false;
    if (!super.equals(o)) return false;
    StoriesListItemViewModel_ that = (StoriesListItemViewModel_) o;
    // Listeners and the callback are compared only by whether they are set, and Props by equals.
    // Two models with equal Props and different non-null click callbacks are therefore equal.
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
    if ((props_Props != null ? !props_Props.equals(that.props_Props) : that.props_Props != null)) {
      return false;
    }
    if ((onStoryClick_Function1 == null) != (that.onStoryClick_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener and the callback add 1 when set and 0 when null, and only
    // Props contributes its own hash, so equal models hash alike.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (props_Props != null ? props_Props.hashCode() : 0);
    result = 31 * result + (onStoryClick_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only Props is printed, followed by the base class's text.
    return "StoriesListItemViewModel_{" +
        "props_Props=" + props_Props +
        "}" + super.toString();
  }
}
