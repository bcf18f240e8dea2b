/*
 * Describes one full-screen story page as an Epoxy list model: it holds the page props and five
 * click callbacks, builds a StoryPageViewWithDescriptionsList in code, and pushes the held values
 * onto that view when bound. Chained setters store values after calling onMutation, addTo records
 * the model's state, and handlePreBind and handlePostBind check that this state did not change
 * between add and bind. The two-argument bind compares against the previously bound model and only
 * touches the view where something differs, and unbind clears the callbacks again. equals and
 * hashCode compare props by value but callbacks only by whether they are set, the same test the
 * diffing bind uses.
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

public class StoryPageViewWithDescriptionsListModel_ extends EpoxyModel<StoryPageViewWithDescriptionsList> implements GeneratedModel<StoryPageViewWithDescriptionsList>, StoryPageViewWithDescriptionsListModelBuilder {
  /**
   * Optional lifecycle and visibility hooks set through onBind, onUnbind and the two onVisibility
   * setters; they take part in equals and hashCode only through whether they are null.
   */
  private OnModelBoundListener<StoryPageViewWithDescriptionsListModel_, StoryPageViewWithDescriptionsList> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<StoryPageViewWithDescriptionsListModel_, StoryPageViewWithDescriptionsList> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<StoryPageViewWithDescriptionsListModel_, StoryPageViewWithDescriptionsList> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<StoryPageViewWithDescriptionsListModel_, StoryPageViewWithDescriptionsList> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Page content handed to the view; the only field compared by value in equals, hashCode and the
   * diffing bind, and the only one printed by toString.
   */
  private StoryPageViewProps props_StoryPageViewProps = null;
  /**
   * Callbacks forwarded to the view; null means none is installed, and two non-null values always
   * count as equal for diffing.
   */
  private Function0<Unit> buttonClickListener_Function0 = null;
  private Function0<Unit> leftSideClickListener_Function0 = null;
  private Function0<Unit> rightSideClickListener_Function0 = null;
  private Function0<Unit> longClickListener_Function0 = null;
  private Function0<Unit> longClickFinishedListener_Function0 = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The base call attaches the model first, and then addWithDebugValidation records its current
    // state so the checks in handlePreBind and handlePostBind have something to compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }


  @Override
  public StoryPageViewWithDescriptionsList buildView(ViewGroup parent) {
    // The view is made in code from the parent's context rather than inflated, which is why both
    // layout methods below throw.
    StoryPageViewWithDescriptionsList view = new StoryPageViewWithDescriptionsList(parent.getContext());
    // MATCH_PARENT in both directions makes each page fill the list, matching getSpanSize taking
    // every span.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final StoryPageViewWithDescriptionsList object, final int position) {
    // Catches setters called after addTo, since a model changed at that point would no longer
    // match what the controller diffed.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void bind(final StoryPageViewWithDescriptionsList object) {
    super.bind(object);
    // Props go on before any callback; the five callbacks are set unconditionally here, nulls
    // included, so a fresh bind leaves no callback from an earlier model on a recycled view.
    object.setProps(props_StoryPageViewProps);
    object.setOnLongClickListener(longClickListener_Function0);
    object.setOnLeftSideClickListener(leftSideClickListener_Function0);
    object.setOnLongClickFinishedListener(longClickFinishedListener_Function0);
    object.setOnRightSideClickListener(rightSideClickListener_Function0);
    object.setOnButtonClickListener(buttonClickListener_Function0);
  }

  @Override
  public void bind(final StoryPageViewWithDescriptionsList object, EpoxyModel previousModel) {
    // Without a previous model of this exact type there is nothing to diff against, so the full
    // bind runs.
    if (!(previousModel instanceof StoryPageViewWithDescriptionsListModel_)) {
      bind(object);
      return;
    }
    StoryPageViewWithDescriptionsListModel_ that = (StoryPageViewWithDescriptionsListModel_) previousModel;
    super.bind(object);
    // Props are reapplied only when they differ by equals, with two nulls counting as equal; for
    // example, old props P and new props equal to P skip setProps entirely.
    if (props_StoryPageViewProps != null ? !props_StoryPageViewProps.equals(that.props_StoryPageViewProps) : that.props_StoryPageViewProps != null) {
      object.setProps(props_StoryPageViewProps);
    }
    // A callback is reassigned only when it goes from set to unset or back; when both models hold
    // a non-null callback the view keeps the one it already has, mirroring how equals treats
    // callbacks.
    if ((longClickListener_Function0 == null) != (that.longClickListener_Function0 == null)) {
      object.setOnLongClickListener(longClickListener_Function0);
    }
    if ((leftSideClickListener_Function0 == null) != (that.leftSideClickListener_Function0 == null)) {
      object.setOnLeftSideClickListener(leftSideClickListener_Function0);
    }
    if ((longClickFinishedListener_Function0 == null) != (that.longClickFinishedListener_Function0 == null)) {
      object.setOnLongClickFinishedListener(longClickFinishedListener_Function0);
    }
    if ((rightSideClickListener_Function0 == null) != (that.rightSideClickListener_Function0 == null)) {
      object.setOnRightSideClickListener(rightSideClickListener_Function0);
    }
    if ((buttonClickListener_Function0 == null) != (that.buttonClickListener_Function0 == null)) {
      object.setOnButtonClickListener(buttonClickListener_Function0);
    }
  }

  @Override
  public void handlePostBind(final StoryPageViewWithDescriptionsList object, int position) {
    // The bound hook runs after the view has been filled, then the state is checked again so a
    // hook that mutates this model is caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public StoryPageViewWithDescriptionsListModel_ onBind(
      OnModelBoundListener<StoryPageViewWithDescriptionsListModel_, StoryPageViewWithDescriptionsList> listener) {
    // Every setter calls onMutation before writing, letting the base class reject changes to a
    // model that is already added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(StoryPageViewWithDescriptionsList object) {
    // Unlike bind, the base unbind runs before the unbound hook, and the callbacks are cleared
    // afterwards, so the hook still sees the view with its callbacks attached.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Props are left on the view; only the five callbacks are removed.
    object.setOnButtonClickListener(null);
    object.setOnLeftSideClickListener(null);
    object.setOnRightSideClickListener(null);
    // Cast picks the Function0 overload over View.setOnLongClickListener
    object.setOnLongClickListener((Function0<Unit>) null);
    object.setOnLongClickFinishedListener(null);
  }

  @Override
  public StoryPageViewWithDescriptionsListModel_ onUnbind(
      OnModelUnboundListener<StoryPageViewWithDescriptionsListModel_, StoryPageViewWithDescriptionsList> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final StoryPageViewWithDescriptionsList object) {
    // The model's own hook fires before the base handling of the same visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public StoryPageViewWithDescriptionsListModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StoryPageViewWithDescriptionsListModel_, StoryPageViewWithDescriptionsList> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final StoryPageViewWithDescriptionsList object) {
    // Percentages and pixel sizes are passed straight through to the hook in the same order they
    // arrive.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public StoryPageViewWithDescriptionsListModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<StoryPageViewWithDescriptionsListModel_, StoryPageViewWithDescriptionsList> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public StoryPageViewWithDescriptionsListModel_ props(StoryPageViewProps props) {
    // Storing a new props object changes equals and hashCode, so the controller will see this
    // model as changed on its next diff.
    onMutation();
    this.props_StoryPageViewProps = props;
    return this;
  }

  /**
   * Plain getter with no onMutation call, so reading is allowed at any time.
   */
  public StoryPageViewProps props() {
    return props_StoryPageViewProps;
  }

  @Override
  @SuppressWarnings("unchecked")
  public StoryPageViewWithDescriptionsListModel_ onButtonClickListener(Function0<Unit> onButtonClickListener) {
    // Passing null here means the view gets no button handler at the next full bind.
    onMutation();
    this.buttonClickListener_Function0 = onButtonClickListener;
    return this;
  }

  public Function0<Unit> onButtonClickListener() {
    return buttonClickListener_Function0;
  }

  @Override
  @SuppressWarnings("unchecked")
  public StoryPageViewWithDescriptionsListModel_ onLeftSideClickListener(Function0<Unit> onLeftSideClickListener) {
    onMutation();
    this.leftSideClickListener_Function0 = onLeftSideClickListener;
    return this;
  }

  public Function0<Unit> onLeftSideClickListener() {
    return leftSideClickListener_Function0;
  }

  @Override
  @SuppressWarnings("unchecked")
  public StoryPageViewWithDescriptionsListModel_ onRightSideClickListener(Function0<Unit> onRightSideClickListener) {
    onMutation();
    this.rightSideClickListener_Function0 = onRightSideClickListener;
    return this;
  }

  public Function0<Unit> onRightSideClickListener() {
    return rightSideClickListener_Function0;
  }

  @Override
  @SuppressWarnings("unchecked")
  public StoryPageViewWithDescriptionsListModel_ onLongClickListener(Function0<Unit> onLongClickListener) {
    onMutation();
    this.longClickListener_Function0 = onLongClickListener;
    return this;
  }

  public Function0<Unit> onLongClickListener() {
    return longClickListener_Function0;
  }

  @Override
  @SuppressWarnings("unchecked")
  public StoryPageViewWithDescriptionsListModel_ onLongClickFinishedListener(Function0<Unit> onLongClickFinishedListener) {
    onMutation();
    this.longClickFinishedListener_Function0 = onLongClickFinishedListener;
    return this;
  }

  public Function0<Unit> onLongClickFinishedListener() {
    return longClickFinishedListener_Function0;
  }

  @Override
  public StoryPageViewWithDescriptionsListModel_ id(long id) {
    // Each id overload delegates to the base class and returns this so calls can be chained with
    // the setters.
    super.id(id);
    return this;
  }

  @Override
  @SuppressWarnings({"unchecked", "varargs"})
  public StoryPageViewWithDescriptionsListModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  @SuppressWarnings({"unchecked", "varargs"})
  public StoryPageViewWithDescriptionsListModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  @SuppressWarnings({"unchecked", "varargs"})
  public StoryPageViewWithDescriptionsListModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  @SuppressWarnings({"unchecked", "varargs"})
  public StoryPageViewWithDescriptionsListModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  @SuppressWarnings({"unchecked", "varargs"})
  public StoryPageViewWithDescriptionsListModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public StoryPageViewWithDescriptionsListModel_ layout(int layoutRes) {
    // No layout resource can be used because buildView creates the view in code; calling this
    // always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public StoryPageViewWithDescriptionsListModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // Stored by the base class; getSpanSize below is overridden here.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public StoryPageViewWithDescriptionsListModel_ show() {
    super.show();
    return this;
  }

  @Override
  public StoryPageViewWithDescriptionsListModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public StoryPageViewWithDescriptionsListModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Same reason as layout(int): there is no layout resource behind this model.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public StoryPageViewWithDescriptionsListModel_ reset() {
    // Every field of this model is nulled before the base reset, returning the model to the state
    // of a new instance apart from whatever the base class keeps.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    props_StoryPageViewProps = null;
    buttonClickListener_Function0 = null;
    leftSideClickListener_Function0 = null;
    rightSideClickListener_Function0 = null;
    longClickListener_Function0 = null;
    longClickFinishedListener_Function0 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof StoryPageViewWithDescriptionsListModel_)) return false;
    // The base comparison runs first, so two models that differ in base-class state are unequal
    // before any field here is looked at.
    if (!super.equals(o)) return false;
    StoryPageViewWithDescriptionsListModel_ that = (StoryPageViewWithDescriptionsListModel_) o;
    // Hooks and callbacks are compared only by presence: a model with button callback A equals one
    // with callback B when all else matches, since lambdas cannot be compared meaningfully.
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
    // Props decide equality by value, with both null counting as equal and one null as unequal.
    if (props_StoryPageViewProps != null ? !props_StoryPageViewProps.equals(that.props_StoryPageViewProps) : that.props_StoryPageViewProps != null) {
      return false;
    }
    if ((buttonClickListener_Function0 == null) != (that.buttonClickListener_Function0 == null)) {
      return false;
    }
    if ((leftSideClickListener_Function0 == null) != (that.leftSideClickListener_Function0 == null)) {
      return false;
    }
    if ((rightSideClickListener_Function0 == null) != (that.rightSideClickListener_Function0 == null)) {
      return false;
    }
    if ((longClickListener_Function0 == null) != (that.longClickListener_Function0 == null)) {
      return false;
    }
    if ((longClickFinishedListener_Function0 == null) != (that.longClickFinishedListener_Function0 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds a field's part, with int overflow wrapping; props give
    // their own hash and every other field gives 1 if set or 0 if not.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (props_StoryPageViewProps != null ? props_StoryPageViewProps.hashCode() : 0);
    // Setting only the button callback adds 1 at this step, which the four following steps
    // multiply by 31 four times, raising the result by 923521 compared with leaving it null.
    result = 31 * result + (buttonClickListener_Function0 != null ? 1 : 0);
    result = 31 * result + (leftSideClickListener_Function0 != null ? 1 : 0);
    result = 31 * result + (rightSideClickListener_Function0 != null ? 1 : 0);
    result = 31 * result + (longClickListener_Function0 != null ? 1 : 0);
    result = 31 * result + (longClickFinishedListener_Function0 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only props and the base class string are printed; the callbacks and hooks are left out.
    return "StoryPageViewWithDescriptionsListModel_{"
        + "props_StoryPageViewProps=" + props_StoryPageViewProps
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The page always takes the whole row; in a grid of 3 spans this returns 3 whatever the
    // position or item count.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Every instance reports the same constant view type, so views built for one instance of this
    // model can be recycled for another.
    return 0;
  }
}
