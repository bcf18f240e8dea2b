/*
 * Epoxy model that builds a full-size StoryPageView in code and, on bind, pushes a props object
 * and five zero-argument click callbacks into it. Each setter calls onMutation before storing its
 * value, so Epoxy can catch changes made after the model was added to a controller. The full bind
 * applies every value. The diffing bind reapplies props only when they differ by equals, and a
 * callback only when it switches between null and non-null. equals and hashCode follow the same
 * rule. Unbind clears the view's callbacks, and the optional lifecycle and visibility listeners
 * are called before Epoxy's own hooks.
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

public class StoryPageViewModel_ extends EpoxyModel<StoryPageView> implements GeneratedModel<StoryPageView>, StoryPageViewModelBuilder {
  /**
   * Optional lifecycle and visibility listeners. Each is called only when non-null, and only
   * whether it is set counts in equals and hashCode.
   */
  private OnModelBoundListener<StoryPageViewModel_, StoryPageView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<StoryPageViewModel_, StoryPageView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<StoryPageViewModel_, StoryPageView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<StoryPageViewModel_, StoryPageView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Page content. It is the only field compared by value in equals, hashCode and the diffing bind,
   * and the only one printed by toString.
   */
  private StoryPageViewProps props_StoryPageViewProps = null;
  /**
   * Callbacks handed to the view. Only whether each one is null is compared, so replacing one
   * non-null lambda with another is not seen as a change.
   */
  private Function0<Unit> onButtonClickListener_Function0 = null;
  private Function0<Unit> onLeftSideClickListener_Function0 = null;
  private Function0<Unit> onRightSideClickListener_Function0 = null;
  private Function0<Unit> onLongClickListener_Function0 = null;
  private Function0<Unit> onLongClickFinishedListener_Function0 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Hooks the model into the controller's debug validation, so the checks in handlePreBind and
    // handlePostBind can report setters that ran after this call.
    addWithDebugValidation(controller);
  }

  @Override
  public StoryPageView buildView(ViewGroup parent) {
    // No layout resource is used. The view is constructed directly and made to fill its parent in
    // both directions.
    StoryPageView v = new StoryPageView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final StoryPageView object, final int position) {
    // Reports a model mutated after it was added, since binding it would show state the
    // controller's diff never saw.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final StoryPageView object) {
    // Full bind for a view with no comparable previous model. Every value is pushed, nulls
    // included, so a recycled view keeps no callbacks from an earlier model.
    super.bind(object);
    object.setProps(props_StoryPageViewProps);
    object.setOnLongClickListener(onLongClickListener_Function0);
    object.setOnLeftSideClickListener(onLeftSideClickListener_Function0);
    object.setOnLongClickFinishedListener(onLongClickFinishedListener_Function0);
    object.setOnRightSideClickListener(onRightSideClickListener_Function0);
    object.setOnButtonClickListener(onButtonClickListener_Function0);
  }

  @Override
  public void bind(final StoryPageView object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to diff against, so the full bind is used
    // instead.
    if (!(previousModel instanceof StoryPageViewModel_)) {
      bind(object);
      return;
    }
    StoryPageViewModel_ that = (StoryPageViewModel_) previousModel;
    super.bind(object);
    // Null-safe comparison: setProps runs when exactly one side is null or equals returns false,
    // and it is skipped when both are null or the props are equal.
    if (props_StoryPageViewProps != null ? !props_StoryPageViewProps.equals(that.props_StoryPageViewProps) : that.props_StoryPageViewProps != null) {
      object.setProps(props_StoryPageViewProps);
    }
    // Presence-only check. An old null and a new lambda triggers a set, but two different non-null
    // lambdas skip it, so the view keeps the one it already has.
    if ((onLongClickListener_Function0 == null) != (that.onLongClickListener_Function0 == null)) {
      object.setOnLongClickListener(onLongClickListener_Function0);
    }
    if ((onLeftSideClickListener_Function0 == null) != (that.onLeftSideClickListener_Function0 == null)) {
      object.setOnLeftSideClickListener(onLeftSideClickListener_Function0);
    }
    if ((onLongClickFinishedListener_Function0 == null) != (that.onLongClickFinishedListener_Function0 == null)) {
      object.setOnLongClickFinishedListener(onLongClickFinishedListener_Function0);
    }
    if ((onRightSideClickListener_Function0 == null) != (that.onRightSideClickListener_Function0 == null)) {
      object.setOnRightSideClickListener(onRightSideClickListener_Function0);
    }
    if ((onButtonClickListener_Function0 == null) != (that.onButtonClickListener_Function0 == null)) {
      object.setOnButtonClickListener(onButtonClickListener_Function0);
    }
  }

  @Override
  public void handlePostBind(final StoryPageView object, int position) {
    // The bound listener runs before the second validation, so a listener that changes this model
    // is caught by the check below.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public StoryPageViewModel_ onBind(
      OnModelBoundListener<StoryPageViewModel_, StoryPageView> listener) {
    // onMutation comes before the assignment in every setter, so Epoxy can flag changes made after
    // the model was added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(StoryPageView object) {
    super.unbind(object);
    // The unbound listener sees the view while its callbacks are still attached. All five are
    // nulled afterwards so the recycled view holds none of this model's lambdas. Props are left as
    // they are.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setOnButtonClickListener(null);
    object.setOnLeftSideClickListener(null);
    object.setOnRightSideClickListener(null);
    // StoryPageView is an Android view, which already has
    // setOnLongClickListener(View.OnLongClickListener). The cast selects the Function0 overload,
    // which a bare null would leave ambiguous.
    object.setOnLongClickListener((Function0)null);
    object.setOnLongClickFinishedListener(null);
  }

  @Override
  public StoryPageViewModel_ onUnbind(
      OnModelUnboundListener<StoryPageViewModel_, StoryPageView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final StoryPageView object) {
    // The custom listener runs before the base class handling of the visibility state change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public StoryPageViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StoryPageViewModel_, StoryPageView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final StoryPageView object) {
    // As above, the custom listener receives the percentages and pixel sizes before the base class
    // does.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public StoryPageViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<StoryPageViewModel_, StoryPageView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public StoryPageViewModel_ props(StoryPageViewProps props) {
    onMutation();
    this.props_StoryPageViewProps = props;
    return this;
  }

  /**
   * Plain getters. Unlike the setters they do not call onMutation, so reading a value never counts
   * as a change.
   */
  public StoryPageViewProps props() {
    return props_StoryPageViewProps;
  }

  @Override
  public StoryPageViewModel_ onButtonClickListener(Function0<Unit> onButtonClickListener) {
    onMutation();
    this.onButtonClickListener_Function0 = onButtonClickListener;
    return this;
  }

  public Function0<Unit> onButtonClickListener() {
    return onButtonClickListener_Function0;
  }

  @Override
  public StoryPageViewModel_ onLeftSideClickListener(Function0<Unit> onLeftSideClickListener) {
    onMutation();
    this.onLeftSideClickListener_Function0 = onLeftSideClickListener;
    return this;
  }

  public Function0<Unit> onLeftSideClickListener() {
    return onLeftSideClickListener_Function0;
  }

  @Override
  public StoryPageViewModel_ onRightSideClickListener(Function0<Unit> onRightSideClickListener) {
    onMutation();
    this.onRightSideClickListener_Function0 = onRightSideClickListener;
    return this;
  }

  public Function0<Unit> onRightSideClickListener() {
    return onRightSideClickListener_Function0;
  }

  @Override
  public StoryPageViewModel_ onLongClickListener(Function0<Unit> onLongClickListener) {
    onMutation();
    this.onLongClickListener_Function0 = onLongClickListener;
    return this;
  }

  public Function0<Unit> onLongClickListener() {
    return onLongClickListener_Function0;
  }

  @Override
  public StoryPageViewModel_ onLongClickFinishedListener(Function0<Unit> onLongClickFinishedListener) {
    onMutation();
    this.onLongClickFinishedListener_Function0 = onLongClickFinishedListener;
    return this;
  }

  public Function0<Unit> onLongClickFinishedListener() {
    return onLongClickFinishedListener_Function0;
  }

  @Override
  public StoryPageViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public StoryPageViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public StoryPageViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public StoryPageViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public StoryPageViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public StoryPageViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public StoryPageViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public StoryPageViewModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public StoryPageViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public StoryPageViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public StoryPageViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public StoryPageViewModel_ reset() {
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
    if (o == this) {
      return true;
    }
    if (!(o instanceof StoryPageViewModel_)) {
      return false;
    }
    // The base comparison covers state held by EpoxyModel, such as the id, before this class's
    // fields are checked.
    if (!super.equals(o)) {
      return false;
    }
    StoryPageViewModel_ that = (StoryPageViewModel_) o;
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
    if (props_StoryPageViewProps != null ? !props_StoryPageViewProps.equals(that.props_StoryPageViewProps) : that.props_StoryPageViewProps != null) {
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
    int result = super.hashCode();
    // Listeners add 1 or 0 for presence, matching equals. Two models that differ only in which
    // non-null lambda they hold get the same hash.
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
    // Only props is printed. Callbacks and listeners are left out, and the base class text is
    // appended after the closing brace.
    return "StoryPageViewModel_{" +
        "props_StoryPageViewProps=" + props_StoryPageViewProps +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
