/*
 * Epoxy model that creates a StoryDescription view in code and pushes one props object into it.
 * Setters record the props and four optional listeners, and each calls onMutation first so the
 * base class can catch changes made after the model joined a controller. handlePreBind and
 * handlePostBind check that same rule around binding. When bound against a previous model of the
 * same type, it calls setProps only if the props differ. equals and hashCode compare props by
 * value but listeners only by whether they are set.
 */
package ru.alrevo.mobile.commons.ui.stories.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class StoryDescriptionModel_ extends EpoxyModel<StoryDescription> implements GeneratedModel<StoryDescription>, StoryDescriptionModelBuilder {
  /**
   * Each listener is optional and null means no callback; equals and hashCode only look at whether
   * it is set.
   */
  private OnModelBoundListener<StoryDescriptionModel_, StoryDescription> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<StoryDescriptionModel_, StoryDescription> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<StoryDescriptionModel_, StoryDescription> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<StoryDescriptionModel_, StoryDescription> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Stays null until props(...) is called; bind passes it to the view as is, null included.
   */
  private StoryDescription.StoryDescriptionProps props_StoryDescriptionProps = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model with the controller, then records its state for the later validate calls
    // made during binding.
    addWithDebugValidation(controller);
  }

  @Override
  public StoryDescription buildView(ViewGroup parent) {
    StoryDescription v = new StoryDescription(parent.getContext());
    // Full width and content height, so each description fills the row and grows with its text.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final StoryDescription object,
      final int position) {
    // Reports an error if a setter ran after addTo, because the controller's diff already used the
    // earlier state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final StoryDescription object) {
    super.bind(object);
    object.setProps(props_StoryDescriptionProps);
  }

  @Override
  public void bind(final StoryDescription object, EpoxyModel previousModel) {
    // A previous model of another type offers nothing to compare, so a full bind is done.
    if (!(previousModel instanceof StoryDescriptionModel_)) {
      bind(object);
      return;
    }
    StoryDescriptionModel_ that = (StoryDescriptionModel_) previousModel;
    super.bind(object);
    // Null-safe inequality. If both props are null, setProps is skipped. If the old props are A
    // and the new props are B, and A.equals(B) is false, setProps is called.
    if ((props_StoryDescriptionProps != null ? !props_StoryDescriptionProps.equals(that.props_StoryDescriptionProps) : that.props_StoryDescriptionProps != null)) {
      object.setProps(props_StoryDescriptionProps);
    }
  }

  @Override
  public void handlePostBind(final StoryDescription object, int position) {
    // The listener runs before the second check, so a listener that changes this model is caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public StoryDescriptionModel_ onBind(
      OnModelBoundListener<StoryDescriptionModel_, StoryDescription> listener) {
    // onMutation runs before the assignment, so a change to an already-added model is flagged
    // before any state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(StoryDescription object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public StoryDescriptionModel_ onUnbind(
      OnModelUnboundListener<StoryDescriptionModel_, StoryDescription> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final StoryDescription object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The model's own listener runs first, and the base class handling runs after it.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public StoryDescriptionModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StoryDescriptionModel_, StoryDescription> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final StoryDescription object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public StoryDescriptionModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<StoryDescriptionModel_, StoryDescription> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public StoryDescriptionModel_ props(StoryDescription.StoryDescriptionProps props) {
    onMutation();
    this.props_StoryDescriptionProps = props;
    return this;
  }

  /**
   * Plain getter with no onMutation call, so it can be read at any time.
   */
  public StoryDescription.StoryDescriptionProps props() {
    return this.props_StoryDescriptionProps;
  }

  @Override
  public StoryDescriptionModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public StoryDescriptionModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public StoryDescriptionModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public StoryDescriptionModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public StoryDescriptionModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public StoryDescriptionModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public StoryDescriptionModel_ layout(int layoutRes) {
    // The view comes from buildView, so a layout resource cannot be used here.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public StoryDescriptionModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes the whole row: with totalSpanCount 3 it returns 3 for any position or item count.
    return totalSpanCount;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public StoryDescriptionModel_ show() {
    super.show();
    return this;
  }

  @Override
  public StoryDescriptionModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public StoryDescriptionModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getViewType() {
    // Fixed at 0 because the view is created in code and has no layout id.
    return 0;
  }

  @Override
  public StoryDescriptionModel_ reset() {
    // Puts every builder field back to its initial null before the base class reset.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.props_StoryDescriptionProps = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof StoryDescriptionModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    StoryDescriptionModel_ that = (StoryDescriptionModel_) o;
    // Listeners are compared only as set or unset, so two models holding different listener
    // instances can still be equal.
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
    if ((props_StoryDescriptionProps != null ? !props_StoryDescriptionProps.equals(that.props_StoryDescriptionProps) : that.props_StoryDescriptionProps != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, so equal models hash alike. Each listener adds 1 if set and
    // 0 if not; the props add their own hash, or 0 when null.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (props_StoryDescriptionProps != null ? props_StoryDescriptionProps.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the props are printed, followed by the base class description.
    return "StoryDescriptionModel_{" +
        "props_StoryDescriptionProps=" + props_StoryDescriptionProps +
        "}" + super.toString();
  }
}
