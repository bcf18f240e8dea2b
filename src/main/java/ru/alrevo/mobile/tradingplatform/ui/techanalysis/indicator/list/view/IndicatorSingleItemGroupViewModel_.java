/*
 * Builds an IndicatorSingleItemGroupView in code and pushes three values onto it: the item props,
 * the checked flag and a click callback that receives props. The builder-style setters each call
 * onMutation before changing a field and return this, so calls can be chained while the model is
 * configured. After the model is added to an EpoxyController, the bind path runs buildView, then
 * handlePreBind, then one of the bind overloads, then handlePostBind. handlePreBind and
 * handlePostBind both check that the model has not been changed since it was added. equals and
 * hashCode drive diffing and only record whether listeners are present, not which listener it is.
 */
package ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.view;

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

/**
 * @see IndicatorSingleItemGroupView
 */
public class IndicatorSingleItemGroupViewModel_ extends EpoxyModel<IndicatorSingleItemGroupView> implements GeneratedModel<IndicatorSingleItemGroupView>, IndicatorSingleItemGroupViewModelBuilder {
  /**
   * Optional lifecycle callbacks set through onBind, onUnbind and the two onVisibility setters.
   * equals and hashCode compare them only by whether they are null or not.
   */
  private OnModelBoundListener<IndicatorSingleItemGroupViewModel_, IndicatorSingleItemGroupView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<IndicatorSingleItemGroupViewModel_, IndicatorSingleItemGroupView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<IndicatorSingleItemGroupViewModel_, IndicatorSingleItemGroupView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<IndicatorSingleItemGroupViewModel_, IndicatorSingleItemGroupView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Starts as null and is sent to the view unchanged. It is compared with equals, so a Props
   * object with equal contents counts as unchanged.
   */
  private IndicatorListItemView.Props props_Props = null;
  private boolean checked_Boolean = false;
  /**
   * Compared only by presence, so replacing one non-null callback with another leaves equals,
   * hashCode and the partial bind unaffected.
   */
  private Function1<? super IndicatorListItemView.Props, Unit> checkedClickListener_Function1 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the model is already registered when the debug validation takes
    // its snapshot.
    addWithDebugValidation(controller);
  }

  @Override
  public IndicatorSingleItemGroupView buildView(ViewGroup parent) {
    IndicatorSingleItemGroupView v = new IndicatorSingleItemGroupView(parent.getContext());
    // MarginLayoutParams fills the parent's width and wraps the content's height, which suits a
    // vertical list row.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, IndicatorSingleItemGroupView viewToBind,
      final int position) {
    // Fails if any setter ran between addTo and binding, because the model is expected to stay
    // fixed once added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(IndicatorSingleItemGroupView object) {
    super.bind(object);
    // Full bind: every field is pushed in a fixed order, props then checked then the callback,
    // including null values and false.
    object.setProps(props_Props);
    object.setChecked(checked_Boolean);
    object.setCheckedClickListener(checkedClickListener_Function1);
  }

  @Override
  public void bind(final IndicatorSingleItemGroupView object, EpoxyModel previousModel) {
    // instanceof is false for null and for other model types, so a first bind or a change of model
    // type falls back to the full bind.
    if (!(previousModel instanceof IndicatorSingleItemGroupViewModel_)) {
      bind(object);
      return;
    }
    IndicatorSingleItemGroupViewModel_ that = (IndicatorSingleItemGroupViewModel_) previousModel;
    super.bind(object);
    // Null-safe comparison. Both null means no call. Old non-null and new null calls
    // setProps(null). Old and new equal means the view keeps its current props.
    if (props_Props != null ? !props_Props.equals(that.props_Props) : that.props_Props != null) {
      object.setProps(props_Props);
    }
    if (checked_Boolean != that.checked_Boolean) {
      object.setChecked(checked_Boolean);
    }
    // Pushed only when presence flips. Going from null to a lambda sets it, and going from a
    // lambda to null clears it.
    if ((checkedClickListener_Function1 == null) != (that.checkedClickListener_Function1 == null)) {
      object.setCheckedClickListener(checkedClickListener_Function1);
    }
  }

  @Override
  public void handlePostBind(IndicatorSingleItemGroupView object, int position) {
    // The bound listener runs before the second validation, so a listener that calls a setter on
    // this model also fails that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Register a listener that will be called when this model is bound to a view.
   */
  @Override
  public IndicatorSingleItemGroupViewModel_ onBind(
      OnModelBoundListener<IndicatorSingleItemGroupViewModel_, IndicatorSingleItemGroupView> listener) {
    // onMutation comes before the assignment so a change to a model that is already added is
    // caught before any state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(IndicatorSingleItemGroupView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // The click callback is cleared on unbind so a recycled view keeps no callback from the
    // previous model. Props and checked are left on the view until the next bind.
    object.setCheckedClickListener(null);
  }

  /**
   * Register a listener that will be called when this model is unbound from a view.
   */
  @Override
  public IndicatorSingleItemGroupViewModel_ onUnbind(
      OnModelUnboundListener<IndicatorSingleItemGroupViewModel_, IndicatorSingleItemGroupView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, IndicatorSingleItemGroupView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The user listener is notified before the base-class handling of the same event.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public IndicatorSingleItemGroupViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<IndicatorSingleItemGroupViewModel_, IndicatorSingleItemGroupView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, IndicatorSingleItemGroupView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public IndicatorSingleItemGroupViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<IndicatorSingleItemGroupViewModel_, IndicatorSingleItemGroupView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public IndicatorSingleItemGroupViewModel_ props(IndicatorListItemView.Props props) {
    onMutation();
    this.props_Props = props;
    return this;
  }

  /**
   * Plain getters do not call onMutation and may be read at any time.
   */
  public IndicatorListItemView.Props props() {
    return props_Props;
  }

  @Override
  public IndicatorSingleItemGroupViewModel_ checked(boolean checked) {
    onMutation();
    this.checked_Boolean = checked;
    return this;
  }

  public boolean checked() {
    return checked_Boolean;
  }

  @Override
  public IndicatorSingleItemGroupViewModel_ checkedClickListener(
      Function1<? super IndicatorListItemView.Props, Unit> checkedClickListener) {
    onMutation();
    this.checkedClickListener_Function1 = checkedClickListener;
    return this;
  }

  public Function1<? super IndicatorListItemView.Props, Unit> checkedClickListener() {
    return checkedClickListener_Function1;
  }

  @Override
  public IndicatorSingleItemGroupViewModel_ id(long id) {
    // All the id overloads delegate to the base class and only narrow the return type so chaining
    // keeps this model's type.
    super.id(id);
    return this;
  }

  @Override
  public IndicatorSingleItemGroupViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public IndicatorSingleItemGroupViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public IndicatorSingleItemGroupViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public IndicatorSingleItemGroupViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public IndicatorSingleItemGroupViewModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public IndicatorSingleItemGroupViewModel_ layout(int layoutRes) {
    // Setting a layout resource is rejected because buildView always creates the view in code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public IndicatorSingleItemGroupViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public IndicatorSingleItemGroupViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public IndicatorSingleItemGroupViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public IndicatorSingleItemGroupViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Kept consistent with layout: no layout resource exists for this view.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public IndicatorSingleItemGroupViewModel_ reset() {
    // Restores the same defaults as the field initializers, then lets the base class reset its own
    // state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    props_Props = null;
    checked_Boolean = false;
    checkedClickListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof IndicatorSingleItemGroupViewModel_)) {
      return false;
    }
    // The base class compares its own state first. Only then are this model's fields checked.
    if (!super.equals(o)) {
      return false;
    }
    IndicatorSingleItemGroupViewModel_ that = (IndicatorSingleItemGroupViewModel_) o;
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
    if (props_Props != null ? !props_Props.equals(that.props_Props) : that.props_Props != null) {
      return false;
    }
    if (checked_Boolean != that.checked_Boolean) {
      return false;
    }
    if ((checkedClickListener_Function1 == null) != (that.checkedClickListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when set and 0 when not, matching equals. Two models that differ only
    // by which non-null listener they hold therefore hash the same.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (props_Props != null ? props_Props.hashCode() : 0);
    // Worked example: starting from base hash h with all listeners null and props null, the fold
    // gives 31^7·h, plus 31 if checked is true. Adding a click callback adds 1 more.
    result = 31 * result + (checked_Boolean ? 1 : 0);
    result = 31 * result + (checkedClickListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only props and checked are printed. Listeners are left out, then the base description is
    // appended.
    return "IndicatorSingleItemGroupViewModel_{"
        + "props_Props=" + props_Props
        + ", checked_Boolean=" + checked_Boolean
        + "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the whole row. With a total span count of 3, this returns 3 at any position.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // A fixed view type of 0 is returned instead of a layout id, since this model has no layout
    // resource.
    return 0;
  }
}
