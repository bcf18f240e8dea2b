/*
 * Describes one notification row for an Epoxy list whose view, NotificationItemView, is built in
 * code rather than from a layout resource. Fluent setters store props, selector visibility,
 * checked state and four Kotlin callbacks, each calling onMutation first so that changes made
 * after the model is added to a controller can be caught. bind copies the stored values onto the
 * view, and the overload taking a previous model copies only what differs from it. equals and
 * hashCode compare props and the two Booleans by value but callbacks and listeners only by whether
 * they are null, and this is the view Epoxy's diffing takes of the model. unbind detaches the four
 * callbacks from the view, and the optional bound, unbound and visibility listeners are called
 * from the matching lifecycle hooks.
 */
package ru.alrevo.mobile.content.pages.personalAccount.view.notification;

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
import kotlin.jvm.functions.Function2;

/**
 * Every setter returns this, so calls chain, and the builder interface lets callers configure the
 * model without naming this concrete class.
 */
public class NotificationItemViewModel_ extends EpoxyModel<NotificationItemView> implements GeneratedModel<NotificationItemView>, NotificationItemViewModelBuilder {
  private OnModelBoundListener<NotificationItemViewModel_, NotificationItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<NotificationItemViewModel_, NotificationItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<NotificationItemViewModel_, NotificationItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<NotificationItemViewModel_, NotificationItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * All values start null, and null is passed to the view as is; reset returns every field to this
   * state.
   */
  private NotificationItemView.Props props_Props = null;
  private Boolean selectorVisible_Boolean = null;
  private Boolean checked_Boolean = null;
  /**
   * These callbacks receive the row's props. Only their null-ness enters equals and hashCode, so
   * swapping one non-null lambda for another does not make two models differ.
   */
  private Function1<? super NotificationItemView.Props, Unit> itemClickListener_Function1 = null;
  private Function1<? super NotificationItemView.Props, Unit> itemLongClickListener_Function1 = null;
  private Function1<? super NotificationItemView.Props, Unit> actionClickListener_Function1 = null;
  private Function2<? super NotificationItemView.Props, ? super Boolean, Unit> windowVisibilityChangeListener_Function2 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the base class attaches the model, this records its state so that later setter calls
    // can be detected as changes made after adding.
    addWithDebugValidation(controller);
  }

  @Override
  public NotificationItemView buildView(ViewGroup parent) {
    // The view gets the parent's context and full-width, content-height MarginLayoutParams, so any
    // margins set later have a params type that holds them.
    NotificationItemView v = new NotificationItemView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final NotificationItemView object, final int position) {
    // Runs before binding and fails with this message if the model's state changed after it was
    // added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final NotificationItemView object) {
    // Every value is pushed on each full bind, nulls included, so the view always reflects this
    // model alone.
    super.bind(object);
    object.setItemLongClickListener(itemLongClickListener_Function1);
    object.setProps(props_Props);
    object.setItemClickListener(itemClickListener_Function1);
    object.setChecked(checked_Boolean);
    object.setActionClickListener(actionClickListener_Function1);
    object.setSelectorVisible(selectorVisible_Boolean);
    object.setWindowVisibilityChangeListener(windowVisibilityChangeListener_Function2);
  }

  @Override
  public void bind(final NotificationItemView object, EpoxyModel previousModel) {
    // Without a previous model of the same class there is nothing to compare against, so this
    // falls back to a full bind.
    if (!(previousModel instanceof NotificationItemViewModel_)) {
      bind(object);
      return;
    }
    NotificationItemViewModel_ that = (NotificationItemViewModel_) previousModel;
    super.bind(object);
    // Callbacks are set again only when one side is null and the other is not, matching how equals
    // compares them.
    if ((itemLongClickListener_Function1 == null) != (that.itemLongClickListener_Function1 == null)) {
      object.setItemLongClickListener(itemLongClickListener_Function1);
    }
    // Null-safe value comparison: if both models hold props equal under Props.equals, setProps is
    // skipped; if the old one had props and the new one has null, setProps(null) runs.
    if (props_Props != null ? !props_Props.equals(that.props_Props) : that.props_Props != null) {
      object.setProps(props_Props);
    }
    if ((itemClickListener_Function1 == null) != (that.itemClickListener_Function1 == null)) {
      object.setItemClickListener(itemClickListener_Function1);
    }
    // Null and FALSE count as different here: with a previous value of FALSE and a current value
    // of null, setChecked(null) is called.
    if (checked_Boolean != null ? !checked_Boolean.equals(that.checked_Boolean) : that.checked_Boolean != null) {
      object.setChecked(checked_Boolean);
    }
    if ((actionClickListener_Function1 == null) != (that.actionClickListener_Function1 == null)) {
      object.setActionClickListener(actionClickListener_Function1);
    }
    if (selectorVisible_Boolean != null ? !selectorVisible_Boolean.equals(that.selectorVisible_Boolean) : that.selectorVisible_Boolean != null) {
      object.setSelectorVisible(selectorVisible_Boolean);
    }
    if ((windowVisibilityChangeListener_Function2 == null) != (that.windowVisibilityChangeListener_Function2 == null)) {
      object.setWindowVisibilityChangeListener(windowVisibilityChangeListener_Function2);
    }
  }

  @Override
  public void handlePostBind(final NotificationItemView object, int position) {
    // The bound listener runs before the check that follows, so a listener that calls a setter on
    // this model makes that check fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public NotificationItemViewModel_ onBind(
      OnModelBoundListener<NotificationItemViewModel_, NotificationItemView> listener) {
    // Marks the model as changed before storing the listener. The listener is part of equals only
    // through its null-ness.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(NotificationItemView object) {
    // The base class unbinds first, then the unbound listener sees the still-populated view, and
    // only then are the callbacks detached. Props, checked and selector state stay on the view
    // until the next bind.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setItemClickListener(null);
    object.setItemLongClickListener(null);
    object.setActionClickListener(null);
    object.setWindowVisibilityChangeListener(null);
  }

  @Override
  public NotificationItemViewModel_ onUnbind(
      OnModelUnboundListener<NotificationItemViewModel_, NotificationItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final NotificationItemView object) {
    // The registered listener is called before the base class hook for each visibility state
    // change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public NotificationItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<NotificationItemViewModel_, NotificationItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }


  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final NotificationItemView object) {
    // Forwards the visible fractions and pixel sizes to the registered listener unchanged, then to
    // the base class hook.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public NotificationItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<NotificationItemViewModel_, NotificationItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public NotificationItemViewModel_ props(NotificationItemView.Props props) {
    // The same pattern holds for every setter: onMutation, store, return this.
    onMutation();
    this.props_Props = props;
    return this;
  }

  /**
   * Returns the value last set, or null if none was set or after reset.
   */
  public NotificationItemView.Props props() {
    return props_Props;
  }

  @Override
  public NotificationItemViewModel_ selectorVisible(Boolean selectorVisible) {
    onMutation();
    this.selectorVisible_Boolean = selectorVisible;
    return this;
  }

  public Boolean selectorVisible() {
    return selectorVisible_Boolean;
  }

  @Override
  public NotificationItemViewModel_ checked(Boolean checked) {
    onMutation();
    this.checked_Boolean = checked;
    return this;
  }

  public Boolean checked() {
    return checked_Boolean;
  }

  @Override
  public NotificationItemViewModel_ itemClickListener(
      Function1<? super NotificationItemView.Props, Unit> itemClickListener) {
    // Only whether the listener is null affects equality, so setting a different non-null click
    // listener does not by itself trigger a rebind.
    onMutation();
    this.itemClickListener_Function1 = itemClickListener;
    return this;
  }

  public Function1<? super NotificationItemView.Props, Unit> itemClickListener(
      ) {
    return itemClickListener_Function1;
  }

  @Override
  public NotificationItemViewModel_ itemLongClickListener(
      Function1<? super NotificationItemView.Props, Unit> itemLongClickListener) {
    onMutation();
    this.itemLongClickListener_Function1 = itemLongClickListener;
    return this;
  }

  public Function1<? super NotificationItemView.Props, Unit> itemLongClickListener(
      ) {
    return itemLongClickListener_Function1;
  }

  @Override
  public NotificationItemViewModel_ actionClickListener(
      Function1<? super NotificationItemView.Props, Unit> actionClickListener) {
    onMutation();
    this.actionClickListener_Function1 = actionClickListener;
    return this;
  }

  public Function1<? super NotificationItemView.Props, Unit> actionClickListener(
      ) {
    return actionClickListener_Function1;
  }

  @Override
  public NotificationItemViewModel_ windowVisibilityChangeListener(
      Function2<? super NotificationItemView.Props, ? super Boolean, Unit> windowVisibilityChangeListener) {
    onMutation();
    this.windowVisibilityChangeListener_Function2 = windowVisibilityChangeListener;
    return this;
  }

  public Function2<? super NotificationItemView.Props, ? super Boolean, Unit> windowVisibilityChangeListener(
      ) {
    return windowVisibilityChangeListener_Function2;
  }

  @Override
  public NotificationItemViewModel_ id(long id) {
    // Each id overload delegates to EpoxyModel and narrows the return type so chaining keeps this
    // class.
    super.id(id);
    return this;
  }

  @Override
  public NotificationItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public NotificationItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public NotificationItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NotificationItemViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public NotificationItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public NotificationItemViewModel_ layout(int layoutRes) {
    // Always throws, because the view is built in buildView, not inflated from a layout.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public NotificationItemViewModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Always returns the full span count, so in a grid of 3 columns this row takes all 3 cells.
    return spanCount;
  }

  @Override
  public NotificationItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public NotificationItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public NotificationItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Also always throws, since no layout resource exists for this view.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public NotificationItemViewModel_ reset() {
    // Clears every listener and value, then lets the base class reset its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    props_Props = null;
    selectorVisible_Boolean = null;
    checked_Boolean = null;
    itemClickListener_Function1 = null;
    itemLongClickListener_Function1 = null;
    actionClickListener_Function1 = null;
    windowVisibilityChangeListener_Function2 = null;
    super.reset();
    return this;
  }
  @Override
  public boolean equals(Object o) {
    // The same instance is equal to itself without comparing any fields.
    if (o == this) return true;
    if (!(o instanceof NotificationItemViewModel_)) {
      return false;
    }
    // Models with different base fields are unequal before any field of this class is compared.
    if (!super.equals(o)) return false;

    NotificationItemViewModel_ that = (NotificationItemViewModel_) o;

    // Listeners and callbacks are compared only by presence, never by identity or value.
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
    // Props and both Booleans use null-safe value equality, the same tests bind uses to decide
    // what to push.
    if (props_Props != null ? !props_Props.equals(that.props_Props) : that.props_Props != null) {
      return false;
    }
    if (selectorVisible_Boolean != null ? !selectorVisible_Boolean.equals(that.selectorVisible_Boolean) : that.selectorVisible_Boolean != null) {
      return false;
    }
    if (checked_Boolean != null ? !checked_Boolean.equals(that.checked_Boolean) : that.checked_Boolean != null) {
      return false;
    }
    if ((itemClickListener_Function1 == null) != (that.itemClickListener_Function1 == null)) {
      return false;
    }
    if ((itemLongClickListener_Function1 == null) != (that.itemLongClickListener_Function1 == null)) {
      return false;
    }
    if ((actionClickListener_Function1 == null) != (that.actionClickListener_Function1 == null)) {
      return false;
    }
    if ((windowVisibilityChangeListener_Function2 == null) != (that.windowVisibilityChangeListener_Function2 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The listeners add 1 when present and 0 when absent, consistent with equals. With every field
    // null the result is super.hashCode() multiplied by 31 eleven times.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Props and the Booleans contribute their own hash codes, or 0 when null.
    result = 31 * result + (props_Props != null ? props_Props.hashCode() : 0);
    result = 31 * result + (selectorVisible_Boolean != null ? selectorVisible_Boolean.hashCode() : 0);
    result = 31 * result + (checked_Boolean != null ? checked_Boolean.hashCode() : 0);
    result = 31 * result + (itemClickListener_Function1 != null ? 1 : 0);
    result = 31 * result + (itemLongClickListener_Function1 != null ? 1 : 0);
    result = 31 * result + (actionClickListener_Function1 != null ? 1 : 0);
    result = 31 * result + (windowVisibilityChangeListener_Function2 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the props and the two Booleans, then appends the base class's text; callbacks and
    // listeners are left out.
    return "NotificationItemViewModel_{" +
        "props_Props=" + props_Props +
        ", selectorVisible_Boolean=" + selectorVisible_Boolean +
        ", checked_Boolean=" + checked_Boolean +
        "}" + super.toString();
  }
}
