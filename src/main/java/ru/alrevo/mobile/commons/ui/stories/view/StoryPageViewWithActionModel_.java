/*
 * Describes one full-size story page as an Epoxy list item. It holds the page props and five click
 * callbacks, builds a StoryPageViewWithAction in code, and pushes the held values onto that view
 * when bound. Every setter calls onMutation before storing, so the base model can detect changes
 * to a model already added to a controller. handlePreBind and handlePostBind check for such
 * changes around binding. The diffing bind only re-sets what differs from the previous model,
 * unbind clears every callback from the view, and equals and hashCode treat callbacks only by
 * whether they are set.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class StoryPageViewWithActionModel_ extends EpoxyModel<StoryPageViewWithAction> implements GeneratedModel<StoryPageViewWithAction>, StoryPageViewWithActionModelBuilder {
  /**
   * Optional lifecycle callbacks, each invoked with this model and its view when the matching
   * event reaches the model; they are compared only by nullness in equals and hashCode.
   */
  private OnModelBoundListener<StoryPageViewWithActionModel_, StoryPageViewWithAction> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<StoryPageViewWithActionModel_, StoryPageViewWithAction> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<StoryPageViewWithActionModel_, StoryPageViewWithAction> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<StoryPageViewWithActionModel_, StoryPageViewWithAction> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Page content handed to setProps; unlike the callbacks it is compared with equals, so a props
   * change is what makes two models differ and forces a rebind.
   */
  private StoryPageViewProps props_StoryPageViewProps = null;
  /**
   * The five view callbacks all start null and are compared only by whether they are set, so two
   * models holding different non-null lambdas count as equal.
   */
  private Function0<Unit> onButtonClickListener_Function0 = null;
  private Function0<Unit> onLeftSideClickListener_Function0 = null;
  private Function0<Unit> onRightSideClickListener_Function0 = null;
  private Function0<Unit> onLongClickListener_Function0 = null;
  private Function0<Unit> onLongClickFinishedListener_Function0 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets the base model record its state at add time, which the later
    // validateStateHasNotChangedSinceAdded calls compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public StoryPageViewWithAction buildView(ViewGroup parent) {
    // The view is created in code and sized MATCH_PARENT both ways so it fills its cell; with no
    // layout resource involved, layout and getDefaultLayout throw instead.
    StoryPageViewWithAction v = new StoryPageViewWithAction(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final StoryPageViewWithAction object,
      final int position) {
    // Throws with this message if a field changed between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final StoryPageViewWithAction object) {
    super.bind(object);
    object.setProps(props_StoryPageViewProps);
    object.setOnLongClickListener(onLongClickListener_Function0);
    object.setOnLeftSideClickListener(onLeftSideClickListener_Function0);
    object.setOnLongClickFinishedListener(onLongClickFinishedListener_Function0);
    object.setOnRightSideClickListener(onRightSideClickListener_Function0);
    object.setOnButtonClickListener(onButtonClickListener_Function0);
  }

  @Override
  public void bind(final StoryPageViewWithAction object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to diff against, so this falls back to the
    // full bind.
    if (!(previousModel instanceof StoryPageViewWithActionModel_)) {
      bind(object);
      return;
    }
    StoryPageViewWithActionModel_ that = (StoryPageViewWithActionModel_) previousModel;
    super.bind(object);
    // Props are diffed with nulls handled on both sides; for example, old props P and new null
    // calls setProps(null), while both null skips the call.
    if ((props_StoryPageViewProps != null ? !props_StoryPageViewProps.equals(that.props_StoryPageViewProps) : that.props_StoryPageViewProps != null)) {
      object.setProps(props_StoryPageViewProps);
    }
    // A callback counts as changed only when one side is null and the other is not; swapping one
    // non-null callback for another does not call the setter, so the view keeps the callback it
    // already has.
    if (((onLongClickListener_Function0 == null) != (that.onLongClickListener_Function0 == null))) {
      object.setOnLongClickListener(onLongClickListener_Function0);
    }
    if (((onLeftSideClickListener_Function0 == null) != (that.onLeftSideClickListener_Function0 == null))) {
      object.setOnLeftSideClickListener(onLeftSideClickListener_Function0);
    }
    if (((onLongClickFinishedListener_Function0 == null) != (that.onLongClickFinishedListener_Function0 == null))) {
      object.setOnLongClickFinishedListener(onLongClickFinishedListener_Function0);
    }
    if (((onRightSideClickListener_Function0 == null) != (that.onRightSideClickListener_Function0 == null))) {
      object.setOnRightSideClickListener(onRightSideClickListener_Function0);
    }
    if (((onButtonClickListener_Function0 == null) != (that.onButtonClickListener_Function0 == null))) {
      object.setOnButtonClickListener(onButtonClickListener_Function0);
    }
  }

  @Override
  public void handlePostBind(final StoryPageViewWithAction object, int position) {
    // The bound listener runs first and the state check follows, so the check also covers changes
    // made during bind, including changes made by the listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public StoryPageViewWithActionModel_ onBind(
      OnModelBoundListener<StoryPageViewWithActionModel_, StoryPageViewWithAction> listener) {
                    // onMutation comes before the store so that the base model sees the change
                    // while the old value is still in place; every setter below follows the same
                    // order.
                    onMutation();
                    this.onModelBoundListener_epoxyGeneratedModel = listener;
                    return this;
                }

  @Override
  public void unbind(StoryPageViewWithAction object) {
    // The unbound listener runs while the callbacks are still attached; clearing them afterwards
    // keeps a recycled view from invoking this model's callbacks.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setOnButtonClickListener(null);
    object.setOnLeftSideClickListener(null);
    object.setOnRightSideClickListener(null);
    // Cast picks the Function0 overload over View's own setOnLongClickListener
    object.setOnLongClickListener((Function0<Unit>) null);
    object.setOnLongClickFinishedListener(null);
  }

  @Override
  public StoryPageViewWithActionModel_ onUnbind(
      OnModelUnboundListener<StoryPageViewWithActionModel_, StoryPageViewWithAction> listener) {
                    onMutation();
                    this.onModelUnboundListener_epoxyGeneratedModel = listener;
                    return this;
                }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final StoryPageViewWithAction object) {
    // The model's listener is notified before the base handling runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public StoryPageViewWithActionModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StoryPageViewWithActionModel_, StoryPageViewWithAction> listener) {
                    onMutation();
                    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
                    return this;
                }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final StoryPageViewWithAction object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public StoryPageViewWithActionModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<StoryPageViewWithActionModel_, StoryPageViewWithAction> listener) {
                    onMutation();
                    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
                    return this;
                }

  @Override
  public StoryPageViewWithActionModel_ props(StoryPageViewProps props) {
    onMutation();
    this.props_StoryPageViewProps = props;
    return this;
  }

  public StoryPageViewProps props() {
    return props_StoryPageViewProps;
  }

  @Override
  public StoryPageViewWithActionModel_ onButtonClickListener(Function0<Unit> onButtonClickListener) {
    onMutation();
    this.onButtonClickListener_Function0 = onButtonClickListener;
    return this;
  }

  public Function0<Unit> onButtonClickListener() {
    return onButtonClickListener_Function0;
  }

  @Override
  public StoryPageViewWithActionModel_ onLeftSideClickListener(Function0<Unit> onLeftSideClickListener) {
    onMutation();
    this.onLeftSideClickListener_Function0 = onLeftSideClickListener;
    return this;
  }

  public Function0<Unit> onLeftSideClickListener() {
    return onLeftSideClickListener_Function0;
  }

  @Override
  public StoryPageViewWithActionModel_ onRightSideClickListener(Function0<Unit> onRightSideClickListener) {
    onMutation();
    this.onRightSideClickListener_Function0 = onRightSideClickListener;
    return this;
  }

  public Function0<Unit> onRightSideClickListener() {
    return onRightSideClickListener_Function0;
  }

  @Override
  public StoryPageViewWithActionModel_ onLongClickListener(Function0<Unit> onLongClickListener) {
    onMutation();
    this.onLongClickListener_Function0 = onLongClickListener;
    return this;
  }

  public Function0<Unit> onLongClickListener() {
    return onLongClickListener_Function0;
  }

  @Override
  public StoryPageViewWithActionModel_ onLongClickFinishedListener(
      Function0<Unit> onLongClickFinishedListener) {
    onMutation();
    this.onLongClickFinishedListener_Function0 = onLongClickFinishedListener;
    return this;
  }

  public Function0<Unit> onLongClickFinishedListener() {
    return onLongClickFinishedListener_Function0;
  }

  @Override
  public StoryPageViewWithActionModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public StoryPageViewWithActionModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public StoryPageViewWithActionModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public StoryPageViewWithActionModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public StoryPageViewWithActionModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public StoryPageViewWithActionModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public StoryPageViewWithActionModel_ layout(int layoutRes) {
    // Always throws, because the view comes from buildView and a layout id has no use here.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public StoryPageViewWithActionModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public StoryPageViewWithActionModel_ show() {
    super.show();
    return this;
  }

  @Override
  public StoryPageViewWithActionModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public StoryPageViewWithActionModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public StoryPageViewWithActionModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    props_StoryPageViewProps = null;
    onButtonClickListener_Function0 = null;
    onLeftSideClickListener_Function0 = null;
    onRightSideClickListener_Function0 = null;
    onLongClickListener_Function0 = null;
    onLongClickFinishedListener_Function0 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof StoryPageViewWithActionModel_)) return false;
    // Base equality runs first; the fields below are then compared one by one, stopping at the
    // first mismatch.
    if (!super.equals(o)) return false;
    StoryPageViewWithActionModel_ that = (StoryPageViewWithActionModel_) o;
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
    // Props are the only field compared by value; every other field is compared only by whether it
    // is null.
    if ((props_StoryPageViewProps != null ? !props_StoryPageViewProps.equals(that.props_StoryPageViewProps) : that.props_StoryPageViewProps != null)) {
      return false;
    }
    if ((onButtonClickListener_Function0 == null) != (that.onButtonClickListener_Function0 == null)) {
      return false;
    }
    if ((onLeftSideClickListener_Function0 == null) != (that.onLeftSideClickListener_Function0 == null)) {
      return false;
    }
    if ((onRightSideClickListener_Function0 == null) != (that.onRightSideClickListener_Function0 == null)) {
      return false;
    }
    if ((onLongClickListener_Function0 == null) != (that.onLongClickListener_Function0 == null)) {
      return false;
    }
    if ((onLongClickFinishedListener_Function0 == null) != (that.onLongClickFinishedListener_Function0 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0, and props adds its own hash, with each step
    // multiplying by 31 first. For example, with a base hash of 0 and only the bound listener set,
    // result is 1 after the next line and then 31 to the ninth power, wrapped in int arithmetic.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (props_StoryPageViewProps != null ? props_StoryPageViewProps.hashCode() : 0);
    result = 31 * result + (onButtonClickListener_Function0 != null ? 1 : 0);
    result = 31 * result + (onLeftSideClickListener_Function0 != null ? 1 : 0);
    result = 31 * result + (onRightSideClickListener_Function0 != null ? 1 : 0);
    result = 31 * result + (onLongClickListener_Function0 != null ? 1 : 0);
    result = 31 * result + (onLongClickFinishedListener_Function0 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only props appear in the text; the listeners are left out.
    return "StoryPageViewWithActionModel_{"
        + "props_StoryPageViewProps=" + props_StoryPageViewProps
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    // There is no layout id to use as the view type, so a fixed 0 is returned.
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes the whole span count, so in a grid the page fills its entire row; for example, with 3
    // columns the span is 3.
    return totalSpanCount;
  }
}
