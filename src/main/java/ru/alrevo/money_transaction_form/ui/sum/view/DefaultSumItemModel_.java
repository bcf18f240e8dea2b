/*
 * Describes one list item backed by a DefaultSumItem view for an Epoxy controller. The item
 * carries two attributes, props and a click listener, plus optional bound, unbound and visibility
 * callbacks. The fluent setters record the change, call onMutation and return this. bind copies
 * the attributes onto a view built in code. The diffing bind overload, equals and hashCode compare
 * props by value but compare the click listener and callbacks only by whether they are null. As a
 * result, swapping one non-null lambda for another never counts as a change.
 */
package ru.alrevo.money_transaction_form.ui.sum.view;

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
import kotlin.jvm.functions.Function1;

public class DefaultSumItemModel_ extends EpoxyModel<DefaultSumItem> implements GeneratedModel<DefaultSumItem>, DefaultSumItemModelBuilder {
  /**
   * Each of these four callbacks is optional; null means the matching hook skips the call.
   */
  private OnModelBoundListener<DefaultSumItemModel_, DefaultSumItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DefaultSumItemModel_, DefaultSumItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DefaultSumItemModel_, DefaultSumItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DefaultSumItemModel_, DefaultSumItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 is set when props is assigned and bit 1 when clickListener is assigned. reset clears
   * both bits.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  /**
   * Starts as null, so a model bound without calling props(...) passes null to setProps.
   */
  private DefaultSumItem.Props props_Props = null;

  private Function1<? super DefaultSumItem.Props, Unit> clickListener_Function1 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The controller registers the model in super.addTo first, then this call runs, which pairs
    // with the validateStateHasNotChangedSinceAdded checks in the bind hooks.
    addWithDebugValidation(controller);
  }

  @Override
  public DefaultSumItem buildView(ViewGroup parent) {
    DefaultSumItem v = new DefaultSumItem(parent.getContext());
    // The view is built in code from the parent's context and gets wrap-content size in both
    // directions. MarginLayoutParams lets the parent apply margins to it.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DefaultSumItem object, int position) {
    // Runs before either bind overload. The message signals a setter called after the model was
    // added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void bind(DefaultSumItem object) {
    super.bind(object);
    // A full bind pushes both attributes unconditionally, including nulls, so the view always
    // matches this model.
    object.setClickListener(clickListener_Function1);
    object.setProps(props_Props);
  }

  @Override
  public void bind(DefaultSumItem object, EpoxyModel previousModel) {
    // A previous model of another class has nothing comparable, so the code falls back to the full
    // bind.
    if (!(previousModel instanceof DefaultSumItemModel_)) {
      bind(object);
      return;
    }
    DefaultSumItemModel_ that = (DefaultSumItemModel_) previousModel;
    super.bind(object);
    // Only nullness is compared here. If the old and new models both hold a listener, even a
    // different lambda, the view keeps the old one and setClickListener is not called.
    if ((clickListener_Function1 == null) != (that.clickListener_Function1 == null)) {
      object.setClickListener(clickListener_Function1);
    }
    // Props are compared with equals. Example: old props non-null and new props null makes the
    // nullness clause true, so setProps(null) runs; equal non-null props skip the call.
    if ((props_Props != null && !props_Props.equals(that.props_Props)) || (props_Props == null) != (that.props_Props == null)) {
      object.setProps(props_Props);
    }
  }

  @Override
  public void handlePostBind(DefaultSumItem object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound callback runs after binding and receives the adapter position.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // A second check catches mutations made by bind or by the bound callback itself.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DefaultSumItemModel_ onBind(
      OnModelBoundListener<DefaultSumItemModel_, DefaultSumItem> listener) {
    // onMutation runs before the field is written, so a rejected change leaves the stored callback
    // as it was.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DefaultSumItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // After the unbound callback, the click listener is cleared on the view so a recycled view
    // keeps no callback from this model. Props are left in place.
    object.setClickListener(null);
  }

  @Override
  public DefaultSumItemModel_ onUnbind(
      OnModelUnboundListener<DefaultSumItemModel_, DefaultSumItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DefaultSumItem object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The user callback is notified before the base class handles the same visibility event.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DefaultSumItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DefaultSumItemModel_, DefaultSumItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DefaultSumItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DefaultSumItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DefaultSumItemModel_, DefaultSumItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DefaultSumItemModel_ props(DefaultSumItem.Props props) {
    // Records the assignment, checks that mutation is allowed, stores the value and returns this
    // for chaining.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.props_Props = props;
    return this;
  }

  public DefaultSumItem.Props props() {
    return props_Props;
  }

  @Override
  public DefaultSumItemModel_ clickListener(
      Function1<? super DefaultSumItem.Props, Unit> clickListener) {
    // Same steps as props, using bit 1.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.clickListener_Function1 = clickListener;
    return this;
  }

  public Function1<? super DefaultSumItem.Props, Unit> clickListener() {
    return clickListener_Function1;
  }

  /**
   * Each id overload delegates to EpoxyModel and returns this typed as DefaultSumItemModel_, so
   * chained calls keep access to props and clickListener.
   */
  @Override
  public DefaultSumItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DefaultSumItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DefaultSumItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DefaultSumItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DefaultSumItemModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public DefaultSumItemModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public DefaultSumItemModel_ layout(int layoutRes) {
    // The view is built in buildView, not inflated, so any attempt to set a layout resource fails
    // with UnsupportedOperationException.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public DefaultSumItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // Like the id overloads, these delegate and only narrow the return type.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public DefaultSumItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DefaultSumItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DefaultSumItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // getDefaultLayout throws for the same reason, because no layout resource exists for this
    // model.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes every span, so in a grid with totalSpanCount 3 the item gets 3 spans and fills
    // a whole row.
    return totalSpanCount;
  }

  @Override
  public DefaultSumItemModel_ reset() {
    // Returns the model to its initial state: all callbacks null, no bits set, no props or click
    // listener. The base state is cleared last.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    props_Props = null;
    clickListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DefaultSumItemModel_)) return false;
    if (!super.equals(o)) return false;
    DefaultSumItemModel_ that = (DefaultSumItemModel_) o;
    // Callbacks only affect equality by being present or absent. Two models with different
    // non-null callbacks still compare equal.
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
    // Props is the only attribute compared by value; a null on one side and non-null on the other
    // makes the models unequal.
    if ((props_Props != null && !props_Props.equals(that.props_Props)) || (props_Props == null) != (that.props_Props == null)) {
      return false;
    }
    if ((clickListener_Function1 == null) != (that.clickListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals so equal models hash alike: each callback adds 1 or 0 and props adds its own
    // hashCode. Example: same props with two distinct non-null click lambdas gives identical
    // hashes.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (props_Props != null ? props_Props.hashCode() : 0);
    result = 31 * result + (clickListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only props is printed here, followed by the base model's string.
    return "DefaultSumItemModel_{" +
        "props_Props=" + props_Props +
        "}" + super.toString();
  }
}
