/*
 * Describes a full-width social network row for an Epoxy list with two props, an icon and a click
 * callback. The setters store the props, bind pushes both to the view and then calls useProp, and
 * unbind takes the callback off the view. Epoxy calls addTo, then handlePreBind, bind and
 * handlePostBind, then unbind. Every setter calls onMutation first. equals and hashCode compare
 * the icon by value, but the callback and the listeners only by whether they are set, and the
 * validate calls in the bind steps compare that state.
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
 * Epoxy model for a social network icon built in code; icon and click callback are applied before useProp.
 */
public class SocialNetworkItemViewModel_ extends EpoxyModel<SocialNetworkItemView> implements GeneratedModel<SocialNetworkItemView>, SocialNetworkItemViewModelBuilder {
  /**
   * Bit 0 marks icon and bit 1 clickListener; calling either setter, even with null, sets its bit,
   * and reset clears both.
   */
  private final BitSet assignedAttributes = new BitSet(2);
  private OnModelBoundListener<SocialNetworkItemViewModel_, SocialNetworkItemView> boundListener;
  private OnModelUnboundListener<SocialNetworkItemViewModel_, SocialNetworkItemView> unboundListener;
  private OnModelVisibilityStateChangedListener<SocialNetworkItemViewModel_, SocialNetworkItemView> visibilityStateChangedListener;
  private OnModelVisibilityChangedListener<SocialNetworkItemViewModel_, SocialNetworkItemView> visibilityChangedListener;
  /**
   * Value handed to the view's setIcon; null until set, and bind passes null through as it is.
   */
  private Integer icon = null;
  private Function0<Unit> clickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public SocialNetworkItemView buildView(ViewGroup parent) {
    SocialNetworkItemView v = new SocialNetworkItemView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SocialNetworkItemView object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(SocialNetworkItemView object) {
    // The icon and the callback go to the view before useProp, so useProp runs with both props in
    // place.
    super.bind(object);
    object.setIcon(icon);
    object.setClickListener(clickListener);
    object.useProp();
  }

  @Override
  public void handlePostBind(final SocialNetworkItemView object, final int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(SocialNetworkItemView object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    object.setClickListener(null);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final SocialNetworkItemView object) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final SocialNetworkItemView object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SocialNetworkItemViewModel_ onBind(OnModelBoundListener<SocialNetworkItemViewModel_, SocialNetworkItemView> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public SocialNetworkItemViewModel_ onUnbind(OnModelUnboundListener<SocialNetworkItemViewModel_, SocialNetworkItemView> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public SocialNetworkItemViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SocialNetworkItemViewModel_, SocialNetworkItemView> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public SocialNetworkItemViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<SocialNetworkItemViewModel_, SocialNetworkItemView> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  /**
   * Sets bit 0 and calls onMutation before the write, so a change after the model was added can be
   * detected; returns this for chaining.
   */
  @Override
  public SocialNetworkItemViewModel_ icon(Integer icon) {
    assignedAttributes.set(0);
    onMutation();
    this.icon = icon;
    return this;
  }

  public Integer icon() {
    return icon;
  }

  /**
   * Same pattern with bit 1; the stored callback reaches the view only on the next bind.
   */
  @Override
  public SocialNetworkItemViewModel_ clickListener(Function0<Unit> clickListener) {
    assignedAttributes.set(1);
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public Function0<Unit> clickListener() {
    return clickListener;
  }

  /**
   * The id overloads only delegate to the base class and narrow the return type for chaining.
   */
  @Override
  public SocialNetworkItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SocialNetworkItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SocialNetworkItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SocialNetworkItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SocialNetworkItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SocialNetworkItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SocialNetworkItemViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SocialNetworkItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SocialNetworkItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SocialNetworkItemViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Always throws, because buildView creates the view in code.
   */
  @Override
  public SocialNetworkItemViewModel_ layout(int layoutRes) {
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
   * Always takes every span, e.g. 4 of 4 in a four-column grid, so the row is full width.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Clears the listeners, both prop bits, the icon and the callback before super.reset, so a
   * reused model carries nothing over.
   */
  @Override
  public SocialNetworkItemViewModel_ reset() {
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    assignedAttributes.clear();
    this.icon = null;
    this.clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SocialNetworkItemViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SocialNetworkItemViewModel_ that = (SocialNetworkItemViewModel_) o;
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
    // Unlike the callback, the icon is compared by value with Integer.equals, and null matches
    // only null; e.g. icon 7 against icon 8 gives false, so the model counts as changed.
    if (icon != null ? !icon.equals(that.icon) : that.icon != null) {
      return false;
    }
    // The callback is compared by presence only, like the listeners.
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    // An Integer's hash is its value; e.g. with a base hash of 0, no listeners, icon 7 and no
    // callback, the result goes 0, 0, 0, 0, 7, then 31*7+0 = 217.
    result = 31 * result + (icon != null ? icon.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  /**
   * Prints the icon, the only prop with a readable value, followed by the base class text.
   */
  @Override
  public String toString() {
    return "SocialNetworkItemViewModel_{" +
        "icon=" + icon + ", " +
        "}" + super.toString();
  }
}
