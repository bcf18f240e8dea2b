/*
 * Describes a full-width send-logs row for an Epoxy list whose one prop is a click callback.
 * clickListener stores the callback, bind pushes it to the view before useProp, and unbind takes
 * it off again. Epoxy calls addTo, then handlePreBind, bind and handlePostBind, then unbind. Each
 * setter calls onMutation first. equals and hashCode count only whether the callback and each
 * listener are set, and that state is what the validate calls in the bind steps compare.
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
 * Epoxy model for the send-logs row built in code; the click callback is applied before useProp.
 */
public class SendLogsViewModel_ extends EpoxyModel<SendLogsView> implements GeneratedModel<SendLogsView>, SendLogsViewModelBuilder {
  /**
   * One bit per prop: bit 0 is set when clickListener is called, even with null, and reset clears
   * it.
   */
  private final BitSet assignedAttributes = new BitSet(1);
  private OnModelBoundListener<SendLogsViewModel_, SendLogsView> boundListener;
  private OnModelUnboundListener<SendLogsViewModel_, SendLogsView> unboundListener;
  private OnModelVisibilityStateChangedListener<SendLogsViewModel_, SendLogsView> visibilityStateChangedListener;
  private OnModelVisibilityChangedListener<SendLogsViewModel_, SendLogsView> visibilityChangedListener;
  /**
   * Null until set; bind then passes null on to the view.
   */
  private Function0<Unit> clickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public SendLogsView buildView(ViewGroup parent) {
    SendLogsView v = new SendLogsView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SendLogsView object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(SendLogsView object) {
    // The callback is set before useProp, so useProp runs with the prop already in place.
    super.bind(object);
    object.setClickListener(clickListener);
    object.useProp();
  }

  @Override
  public void handlePostBind(final SendLogsView object, final int position) {
    // The bound listener runs before the check, so a listener that changes the model is caught
    // right after.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * The callback is removed after the unbound listener runs, so the listener still sees the view
   * as bound, and the recycled view keeps no callback from this model.
   */
  @Override
  public void unbind(SendLogsView object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    object.setClickListener(null);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final SendLogsView object) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final SendLogsView object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SendLogsViewModel_ onBind(OnModelBoundListener<SendLogsViewModel_, SendLogsView> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public SendLogsViewModel_ onUnbind(OnModelUnboundListener<SendLogsViewModel_, SendLogsView> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public SendLogsViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SendLogsViewModel_, SendLogsView> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public SendLogsViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<SendLogsViewModel_, SendLogsView> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  /**
   * Sets bit 0 and calls onMutation before the write, so a change after the model was added can be
   * detected; returns this for chaining.
   */
  @Override
  public SendLogsViewModel_ clickListener(Function0<Unit> clickListener) {
    assignedAttributes.set(0);
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  /**
   * Returns the stored callback, which is null until set and again after reset.
   */
  public Function0<Unit> clickListener() {
    return clickListener;
  }

  /**
   * The id overloads only delegate to the base class and narrow the return type for chaining.
   */
  @Override
  public SendLogsViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SendLogsViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SendLogsViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SendLogsViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SendLogsViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SendLogsViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SendLogsViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SendLogsViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SendLogsViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SendLogsViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Always throws, because buildView creates the view in code.
   */
  @Override
  public SendLogsViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Returns 0 because there is no layout resource to act as the view type.
   */
  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * Always takes every span, e.g. 2 of 2 in a two-column grid, so the row is full width.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Clears the listeners, the prop bits and the callback before super.reset, so a reused model
   * carries nothing from its last use.
   */
  @Override
  public SendLogsViewModel_ reset() {
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    assignedAttributes.clear();
    this.clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SendLogsViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SendLogsViewModel_ that = (SendLogsViewModel_) o;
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
    // The callback is compared by presence only, like the listeners, so models holding two
    // different non-null lambdas are equal and swapping one for another is not seen as a change.
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Five presence terms in field order, with the callback last; e.g. a base hash of 0 with only
   * clickListener set gives 0, 0, 0, 0, then 1.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  /**
   * Prints no props, since the callback has no readable form, followed by the base class text.
   */
  @Override
  public String toString() {
    return "SendLogsViewModel_{" +
        "}" + super.toString();
  }
}
