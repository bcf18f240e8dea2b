/*
 * Epoxy model that binds an InfoCardView created in code, with no layout resource, so layout() and
 * getDefaultLayout() throw. It holds the card's Props, a click lambda and four optional lifecycle
 * listeners. Each setter calls onMutation before it writes, so Epoxy can detect a change made
 * after the model was added to a controller. handlePreBind and handlePostBind check for such
 * changes and fail if they find one. When the previous model for the same view is also an
 * InfoCardViewModel_, bind updates only what differs. equals and hashCode compare props by value
 * but compare lambdas and listeners only by whether they are present.
 */
package ru.alrevo.money_transaction_form.ui.method.view;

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

public class InfoCardViewModel_ extends EpoxyModel<InfoCardView> implements GeneratedModel<InfoCardView>, InfoCardViewModelBuilder {
  private OnModelBoundListener<InfoCardViewModel_, InfoCardView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<InfoCardViewModel_, InfoCardView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<InfoCardViewModel_, InfoCardView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<InfoCardViewModel_, InfoCardView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 is set by props() and bit 1 by clickListener(). reset() clears both.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private InfoCardView.Props props_Props = null;

  private Function0<Unit> clickListener_Function0 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model for Epoxy's debug validation, which records its state so the later
    // validateStateHasNotChangedSinceAdded checks have something to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public InfoCardView buildView(ViewGroup parent) {
    InfoCardView v = new InfoCardView(parent.getContext());
    // Full width and content height. MarginLayoutParams lets margins be applied to the card.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final InfoCardView object, final int position) {
    // Fails if any setter ran between addTo and binding. Such a change would otherwise leave the
    // controller's diff out of step with the view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(InfoCardView object) {
    super.bind(object);
    // Full bind: both values are always pushed, the click lambda before the props.
    object.setClickListener(clickListener_Function0);
    object.setProps(props_Props);
  }

  @Override
  public void bind(InfoCardView object, EpoxyModel previousModel) {
    // A previous model of another type gives no basis for diffing, so fall back to a full bind.
    if (!(previousModel instanceof InfoCardViewModel_)) {
      bind(object);
      return;
    }
    InfoCardViewModel_ that = (InfoCardViewModel_) previousModel;
    super.bind(object);
    // Reapplies only when presence differs. If the old and new models both carry a lambda, the
    // view keeps the one it already has, which matches equals ignoring lambda identity.
    if ((clickListener_Function0 == null) != (that.clickListener_Function0 == null)) {
      object.setClickListener(clickListener_Function0);
    }
    // Null-safe comparison. If both are null, nothing is set. If this one is non-null and the
    // previous is null, or they are unequal, the new props are set. If this one is null and the
    // previous is not, null is set.
    if (props_Props != null ? !props_Props.equals(that.props_Props) : that.props_Props != null) {
      object.setProps(props_Props);
    }
  }

  @Override
  public void handlePostBind(final InfoCardView object, int position) {
    // The bound listener runs before validation, so a listener that mutates the model also trips
    // the check below.
    if(onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public InfoCardViewModel_ onBind(
      OnModelBoundListener<InfoCardViewModel_, InfoCardView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(InfoCardView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Drops the click lambda so a recycled view cannot fire the old model's action.
    object.setClickListener(null);
  }

  @Override
  public InfoCardViewModel_ onUnbind(
      OnModelUnboundListener<InfoCardViewModel_, InfoCardView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final InfoCardView object) {
    // The user listener runs before the superclass handling, for this callback and for
    // onVisibilityChanged.
    if(onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public InfoCardViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InfoCardViewModel_, InfoCardView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final InfoCardView object) {
    if(onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public InfoCardViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<InfoCardViewModel_, InfoCardView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row. For example, with totalSpanCount 3 the card spans 3 columns.
    return totalSpanCount;
  }

  @Override
  public  InfoCardViewModel_ props(InfoCardView.Props props) {
    // Marks the attribute as set and flags the mutation before storing the value, the same order
    // clickListener() uses.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.props_Props = props;
    return this;
  }

  public InfoCardView.Props props() {
    return props_Props;
  }

  @Override
  public  InfoCardViewModel_ clickListener(Function0<Unit> clickListener) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.clickListener_Function0 = clickListener;
    return this;
  }

  public Function0<Unit> clickListener() {
    return clickListener_Function0;
  }

  @Override
  public InfoCardViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public InfoCardViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public InfoCardViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public InfoCardViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public InfoCardViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public InfoCardViewModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public InfoCardViewModel_ layout(int layoutRes) {
    // There is no layout resource because the view is built in buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public InfoCardViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public  InfoCardViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public  InfoCardViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public  InfoCardViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public InfoCardViewModel_ reset() {
    // Returns the model to its unset state: listeners, attribute bits, props and click lambda,
    // then the base class state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    props_Props = null;
    clickListener_Function0 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof InfoCardViewModel_)) return false;
    if (!super.equals(o)) return false;
    InfoCardViewModel_ that = (InfoCardViewModel_) o;
    // Listeners count only by presence, so two models that differ only in which listener lambda
    // they hold are equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (props_Props != null ? !props_Props.equals(that.props_Props) : that.props_Props != null) return false;
    if ((clickListener_Function0 == null) != (that.clickListener_Function0 == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the fields with multiplier 31. Lambdas and listeners add 1 or 0, keeping the hash
    // consistent with equals.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (props_Props != null ? props_Props.hashCode() : 0);
    result = 31 * result + (clickListener_Function0 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only props are printed. Listeners and the click lambda are left out.
    return "InfoCardViewModel_{" +
        "props_Props=" + props_Props +
        "}" + super.toString();
  }

  // Views are built programmatically, so the view type does not come from a layout resource
  @Override
  protected int getViewType() {
    return 0;
  }
}
