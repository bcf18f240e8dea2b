/*
 * Epoxy model that creates an ErrorItemView in code and gives it one attribute, a no-argument
 * retry callback. The setter marks bit 0 and calls onMutation before storing the callback; bind
 * hands it to the view and unbind takes it away again. equals and hashCode look only at whether
 * the callback and the four listeners are set, so two error rows with the same base fields and the
 * same set or unset slots compare equal. The pre- and post-bind checks compare against the state
 * recorded in addTo to catch a model changed after it was added.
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

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Epoxy model for the error row built in code; its only attribute is the retry callback.
 */
public class ErrorItemViewModel_ extends EpoxyModel<ErrorItemView> implements GeneratedModel<ErrorItemView>, ErrorItemViewModelBuilder {
  /**
   * One bit, set when actionClickListener() is called, even with null; reset clears it.
   */
  private final BitSet assignedAttributes = new BitSet(1);
  private OnModelBoundListener<ErrorItemViewModel_, ErrorItemView> boundListener;
  private OnModelUnboundListener<ErrorItemViewModel_, ErrorItemView> unboundListener;
  private OnModelVisibilityStateChangedListener<ErrorItemViewModel_, ErrorItemView> visibilityStateChangedListener;
  private OnModelVisibilityChangedListener<ErrorItemViewModel_, ErrorItemView> visibilityChangedListener;
  private Function0<Unit> actionClickListener = null;

  /**
   * Records the state as added, so later validate calls have something to compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * No layout resource: the view is constructed directly, stretched to the parent's width and as
   * tall as its content.
   */
  @Override
  public ErrorItemView buildView(ViewGroup parent) {
    ErrorItemView v = new ErrorItemView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Fails if a setter ran between addTo and this bind and changed the hash.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ErrorItemView object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The callback is the only value pushed to the view.
   */
  @Override
  public void bind(ErrorItemView object) {
    super.bind(object);
    object.setActionClickListener(actionClickListener);
  }

  /**
   * The check runs after the bound listener, so a listener that edits the model is caught too.
   */
  @Override
  public void handlePostBind(final ErrorItemView object, final int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Clears the view's callback after the unbound listener has run, so a recycled view cannot
   * trigger a retry for a model it no longer shows.
   */
  @Override
  public void unbind(ErrorItemView object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    object.setActionClickListener(null);
  }

  /**
   * Registered listener first, then the base model's handling; onVisibilityChanged keeps the same
   * order.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, final ErrorItemView object) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final ErrorItemView object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Each listener setter calls onMutation before the assignment, so editing an already added model
   * is flagged at the call.
   */
  @Override
  public ErrorItemViewModel_ onBind(OnModelBoundListener<ErrorItemViewModel_, ErrorItemView> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public ErrorItemViewModel_ onUnbind(OnModelUnboundListener<ErrorItemViewModel_, ErrorItemView> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public ErrorItemViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ErrorItemViewModel_, ErrorItemView> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public ErrorItemViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<ErrorItemViewModel_, ErrorItemView> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  /**
   * Example chain: id("error").actionClickListener(retry) sets bit 0 and stores retry for the next
   * bind.
   */
  @Override
  public ErrorItemViewModel_ actionClickListener(Function0<Unit> actionClickListener) {
    assignedAttributes.set(0);
    onMutation();
    this.actionClickListener = actionClickListener;
    return this;
  }

  public Function0<Unit> actionClickListener() {
    return actionClickListener;
  }

  /**
   * The id overloads forward to EpoxyModel and narrow the return type, so the chain stays on
   * ErrorItemViewModel_.
   */
  @Override
  public ErrorItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ErrorItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ErrorItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ErrorItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ErrorItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ErrorItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ErrorItemViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * show, show(boolean) and hide only forward; the shown flag lives in the base model.
   */
  @Override
  public ErrorItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ErrorItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ErrorItemViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Both layout hooks throw because buildView supplies the view.
   */
  @Override
  public ErrorItemViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * Full-width row: for a 2-span grid it returns 2 at every position.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Drops the listeners, the bit and the callback before the base reset.
   */
  @Override
  public ErrorItemViewModel_ reset() {
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    assignedAttributes.clear();
    this.actionClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ErrorItemViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    // Every remaining check compares presence only, so swapping one retry lambda for another
    // leaves the models equal.
    ErrorItemViewModel_ that = (ErrorItemViewModel_) o;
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
    if ((actionClickListener == null) != (that.actionClickListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Kept in step with equals: with a base hash of 5 and only actionClickListener set, the result
   * is 5·31^5 + 1 = 143145756.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (actionClickListener != null ? 1 : 0);
    return result;
  }

  /**
   * Prints no attributes of its own, only the base model's text.
   */
  @Override
  public String toString() {
    return "ErrorItemViewModel_{" +
        "}" + super.toString();
  }
}
