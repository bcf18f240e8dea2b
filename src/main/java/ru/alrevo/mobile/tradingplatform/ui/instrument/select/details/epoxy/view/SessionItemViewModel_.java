/*
 * Describes one full-width row in an Epoxy list that shows a SessionItemView. The model holds a
 * Props value and four optional lifecycle listeners. Epoxy calls buildView to create the view,
 * then handlePreBind, bind and handlePostBind to push the props in, and unbind when the row is
 * released. Every setter calls onMutation before it writes, and the checks around binding report
 * changes made after the model was added to a controller. The view is built in code, so asking for
 * a layout resource throws.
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

public class SessionItemViewModel_ extends EpoxyModel<SessionItemView> implements GeneratedModel<SessionItemView>, SessionItemViewModelBuilder {
  /**
   * The four listener fields start as null, and null means no callback. Each one is set through
   * its own setter and cleared by reset.
   */
  private OnModelBoundListener<SessionItemViewModel_, SessionItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SessionItemViewModel_, SessionItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SessionItemViewModel_, SessionItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SessionItemViewModel_, SessionItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Holds the value passed to SessionItemView.setProps. It is null after construction and after
   * reset, and bind passes that null on unchanged.
   */
  private SessionItemView.Props props_Props;

  public SessionItemViewModel_() {
    super();
    this.props_Props = null;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state when it joins the controller, so that the checks in handlePreBind
    // and handlePostBind can detect later changes.
    addWithDebugValidation(controller);
  }

  @Override
  public SessionItemView buildView(ViewGroup parent) {
    SessionItemView v = new SessionItemView(parent.getContext());
    // A MATCH_PARENT width with a WRAP_CONTENT height makes the row as wide as its parent and as
    // tall as its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SessionItemView object,
      final int position) {
    // Runs before any bind, so a setter called between addTo and binding is reported here instead
    // of showing up quietly on screen.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(SessionItemView object) {
    super.bind(object);
    object.setProps(props_Props);
  }

  @Override
  public void bind(SessionItemView object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to diff against, so the full bind runs
    // instead.
    if (!(previousModel instanceof SessionItemViewModel_)) {
      bind(object);
      return;
    }
    SessionItemViewModel_ that = (SessionItemViewModel_) previousModel;
    super.bind(object);
    // This is a null-safe inequality check, and setProps runs only when the props differ from the
    // previous model's. For example, if both are null the call is skipped, and if the old props
    // are set but the new ones are null, setProps receives null.
    if ((props_Props != null ? !props_Props.equals(that.props_Props) : that.props_Props != null)) {
      object.setProps(props_Props);
    }
  }

  @Override
  public void handlePostBind(final SessionItemView object, final int position) {
    // The listener sees the view after its props are set. The validation runs after the listener,
    // so a listener that changes this model is caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * <i>Optional</i><br>
   * A listener that will be called when this model is bound to a view.
   * <p>
   * You may clear the listener by passing null or by calling {@link #reset()}. You can also
   * override {@link #unbind(Object)} to implement custom unbinding behavior.
   */
  @Override
  public SessionItemViewModel_ onBind(
      OnModelBoundListener<SessionItemViewModel_, SessionItemView> listener) {
    // As in every setter here, onMutation runs before the field is written, so that a change to a
    // model already added to a controller can be flagged.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SessionItemView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * <i>Optional</i><br>
   * A listener that will be called when this model is unbound from a view.
   * <p>
   * You may clear the listener by passing null or by calling {@link #reset()}. You can also
   * override {@link #unbind(Object)} to implement custom unbinding behavior.
   */
  @Override
  public SessionItemViewModel_ onUnbind(
      OnModelUnboundListener<SessionItemViewModel_, SessionItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SessionItemView object) {
    // The registered listener is told about the state change first, and the base class handles it
    // afterwards.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * <i>Optional</i><br>
   * A listener that will be called when this model’s visibility state is changed.
   * <p>
   * You may clear the listener by passing null or by calling {@link #reset()}. You can also
   * override {@link #onVisibilityStateChanged(int, Object)} to implement custom behavior.
   */
  @Override
  public SessionItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SessionItemViewModel_, SessionItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SessionItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * <i>Optional</i><br>
   * A listener that will be called when this model’s visibility on screen changes.
   * <p>
   * You may clear the listener by passing null or by calling {@link #reset()}. You can also
   * override {@link #onVisibilityChanged(float, float, int, int, Object)} to implement custom
   * behavior.
   */
  @Override
  public SessionItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SessionItemViewModel_, SessionItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SessionItemViewModel_ props(SessionItemView.Props props) {
    // Replacing props after the model has been added to a controller is caught by onMutation.
    // Build a new model instead.
    onMutation();
    this.props_Props = props;
    return this;
  }

  public SessionItemView.Props props() {
    return props_Props;
  }

  @Override
  public SessionItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SessionItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SessionItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SessionItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SessionItemViewModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public SessionItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SessionItemViewModel_ layout(int layoutRes) {
    // Always throws, because the view comes from buildView and not from a layout resource.
    // getDefaultLayout throws for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SessionItemViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SessionItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SessionItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SessionItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Reset the state of this model so it can be reused.
   */
  @Override
  public SessionItemViewModel_ reset() {
    // Clears all five fields of this class and then lets the base class reset its own state. It
    // returns this so calls can be chained.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.props_Props = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } if (!(o instanceof SessionItemViewModel_)) {
      return false;
    }
    // The base-class state must match before the fields of this class are compared.
    if (!super.equals(o)) {
      return false;
    }
    SessionItemViewModel_ that = (SessionItemViewModel_) o;
    // Listeners are compared only by whether they are present. Two models holding different
    // non-null listeners of the same kind still compare equal, so Epoxy's diff sees no change when
    // only a listener object is replaced.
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
    // Props are compared by value with their own equals, and two null props count as equal.
    if ((props_Props != null ? !props_Props.equals(that.props_Props) : that.props_Props != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Follows equals. Each listener adds 1 or 0, and the props add their hashCode, so equal models
    // get equal hashes. For example, if only props are set, each of the four listener steps
    // multiplies by 31 and adds 0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (props_Props != null ? props_Props.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the props and the base description. The listeners are left out.
    return "SessionItemViewModel_{" +
        "props_Props=" + props_Props +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning totalSpanCount makes the row fill the whole grid width. In a three-span grid, for
    // example, it takes all three spans wherever it sits.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
