/*
 * Binds a NotificationTypeItemView, built in code, into an Epoxy list. Each setter calls
 * onMutation before it stores a value, so the checks in handlePreBind and handlePostBind can catch
 * a change made after the model was added. bind copies the props and the callback onto the view,
 * and the two-argument bind pushes only what differs from the previous model. equals and hashCode
 * compare props by value, but compare the listeners and the callback only by whether they are
 * null, and Epoxy's diffing relies on that comparison.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.view;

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

public class NotificationTypeItemViewModel_ extends EpoxyModel<NotificationTypeItemView> implements GeneratedModel<NotificationTypeItemView>, NotificationTypeItemViewModelBuilder {
  /**
   * The four listener fields are optional; null means no notification. They are set through
   * onBind, onUnbind and the two visibility setters, and reset clears them.
   */
  private OnModelBoundListener<NotificationTypeItemViewModel_, NotificationTypeItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<NotificationTypeItemViewModel_, NotificationTypeItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<NotificationTypeItemViewModel_, NotificationTypeItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<NotificationTypeItemViewModel_, NotificationTypeItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Props is compared with equals in both equals and the diffing bind, so a change to the view's
   * content is detected only if Props compares by value.
   */
  private Props props;

  /**
   * Only whether this callback is null counts in equals, hashCode and the diffing bind.
   */
  private Function1<? super Props, Unit> onCheckNotificationType;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Adds the model through the path that the changed-since-added checks at bind time depend on.
    addWithDebugValidation(controller);
  }

  @Override
  public NotificationTypeItemView buildView(ViewGroup parent) {
    // The view is built from the parent's context. The MarginLayoutParams fill the row's width and
    // size the height to the content.
    NotificationTypeItemView v = new NotificationTypeItemView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, NotificationTypeItemView dataBindingModel, final int position) {
    // Fails if any setter ran after the model was added to the controller and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(NotificationTypeItemView object) {
    super.bind(object);
    object.setProps(props);
    object.setOnCheckNotificationType(onCheckNotificationType);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void bind(NotificationTypeItemView object, EpoxyModel previousModel) {
    // A previous model of another class cannot be diffed field by field, so the full bind runs
    // instead.
    if (!(previousModel instanceof NotificationTypeItemViewModel_)) {
      bind(object);
      return;
    }
    NotificationTypeItemViewModel_ that = (NotificationTypeItemViewModel_) previousModel;
    super.bind(object);
    // Null-safe comparison. If both props are null, nothing is set. If only one is null, or equals
    // returns false, the new props are pushed to the view.
    if (props != null ? !props.equals(that.props) : that.props != null) {
      object.setProps(props);
    }
    // Only a switch between null and non-null reaches the view here. Two different non-null
    // callbacks count as equal, so the view keeps the one it already has.
    if ((onCheckNotificationType == null) != (that.onCheckNotificationType == null)) {
      object.setOnCheckNotificationType(onCheckNotificationType);
    }
  }

  @Override
  public void handlePostBind(final NotificationTypeItemView object, int position) {
    // The bound listener runs before the second check, so a listener that changes this model makes
    // that check fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public NotificationTypeItemViewModel_ onBind(
      OnModelBoundListener<NotificationTypeItemViewModel_, NotificationTypeItemView> listener) {
    // onMutation must come before the write so that a model already added to a controller is
    // flagged when it changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(NotificationTypeItemView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the callback means a recycled view holds no callback from this model until the next
    // bind sets one.
    object.setOnCheckNotificationType(null);
  }

  @Override
  public NotificationTypeItemViewModel_ onUnbind(
      OnModelUnboundListener<NotificationTypeItemViewModel_, NotificationTypeItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final NotificationTypeItemView object) {
    // The listener is told first, then the base class handles the state change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public NotificationTypeItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<NotificationTypeItemViewModel_, NotificationTypeItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final NotificationTypeItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public NotificationTypeItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<NotificationTypeItemViewModel_, NotificationTypeItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public NotificationTypeItemViewModel_ props(Props props) {
    onMutation();
    this.props = props;
    return this;
  }

  /**
   * This getter only reads the field and does not call onMutation.
   */
  public Props props() {
    return props;
  }

  @Override
  public NotificationTypeItemViewModel_ onCheckNotificationType(Function1<? super Props, Unit> onCheckNotificationType) {
    onMutation();
    this.onCheckNotificationType = onCheckNotificationType;
    return this;
  }

  public Function1<? super Props, Unit> onCheckNotificationType() {
    return onCheckNotificationType;
  }

  @Override
  public NotificationTypeItemViewModel_ id(long id) {
    // Each id override delegates to EpoxyModel.id and returns this model's own type so that
    // chaining keeps working.
    super.id(id);
    return this;
  }

  @Override
  public NotificationTypeItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public NotificationTypeItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public NotificationTypeItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NotificationTypeItemViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public NotificationTypeItemViewModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public NotificationTypeItemViewModel_ layout(int layoutRes) {
    // The view is created in buildView, so asking for a layout resource always throws.
    // getDefaultLayout below does the same.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public NotificationTypeItemViewModel_ spanSizeOverride(
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public NotificationTypeItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public NotificationTypeItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public NotificationTypeItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public NotificationTypeItemViewModel_ reset() {
    // Every field goes back to null before super.reset, so the model can be filled again from
    // scratch.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    props = null;
    onCheckNotificationType = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof NotificationTypeItemViewModel_)) {
      return false;
    }
    // The base class compares the fields it holds, such as the id, before this class compares its
    // own fields.
    if (!super.equals(o)) {
      return false;
    }
    NotificationTypeItemViewModel_ that = (NotificationTypeItemViewModel_) o;
    // The listeners are compared only by whether they are present, never by identity or behaviour.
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
    if (props != null ? !props.equals(that.props) : that.props != null) {
      return false;
    }
    if ((onCheckNotificationType == null) != (that.onCheckNotificationType == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener and the callback adds 1 if present and 0 if absent, matching the presence-only
    // test in equals. For example, with base hash h, null props and nothing set, the result is h
    // times 31 to the sixth power.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Props contributes its own hashCode, so equal props give equal hashes, as equals requires.
    result = 31 * result + (props != null ? props.hashCode() : 0);
    result = 31 * result + (onCheckNotificationType != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only props is printed; the listeners and the callback are left out.
    return "NotificationTypeItemViewModel_{"
        + "props_Props=" + props
        + "}" + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning the full span count makes the item fill its whole row in a grid; with a span count
    // of 3, for example, the item takes all 3 spans.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
