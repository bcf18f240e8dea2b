/*
 * Describes one full-width RSI level input row for an Epoxy list. It holds the level props, a
 * props-change listener and optional lifecycle callbacks, builds its view in code and pushes the
 * stored values onto that view on bind. Setters call onMutation and return this, so a model is
 * configured in a chain before being added to a controller. Pre-bind, bind, post-bind and unbind
 * run around each binding, and the pre- and post-bind steps check that the model has not changed
 * since it was added. Props count by value in equality and hashing, listeners only by presence,
 * which also decides what the diffing bind re-applies.
 */
package ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.rsi;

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

import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.RSIConfigurationView;

public class RsiLevelInputViewModel_ extends EpoxyModel<RsiLevelInputView> implements GeneratedModel<RsiLevelInputView>, RsiLevelInputViewModelBuilder {
  private OnModelBoundListener<RsiLevelInputViewModel_, RsiLevelInputView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RsiLevelInputViewModel_, RsiLevelInputView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<RsiLevelInputViewModel_, RsiLevelInputView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<RsiLevelInputViewModel_, RsiLevelInputView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Stays null until props(...) is called, and bind then passes null straight to the view.
   */
  private RSIConfigurationView.Props.RSILevelProps props_RSILevelProps = null;
  /**
   * Held as a Kotlin function of the edited props; unbind clears it from the view, not from this
   * field.
   */
  private Function1<? super RSIConfigurationView.Props.RSILevelProps, Unit> propsChangeListener_Function1 = null;

  @Override
  public void addTo(EpoxyController controller) {
    // addWithDebugValidation records the model's state when it is added, which the later
    // validateStateHasNotChangedSinceAdded calls compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public RsiLevelInputView buildView(ViewGroup parent) {
    RsiLevelInputView v = new RsiLevelInputView(parent.getContext());
    // Width MATCH_PARENT and height WRAP_CONTENT, so the row spans the list and grows to fit the
    // input.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final RsiLevelInputView view, final int position) {
    // Fails if any setter ran after the model was added, since the view would then be bound to
    // state the controller never diffed.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(RsiLevelInputView view) {
    // Full bind always pushes both values, including nulls, so a freshly built or recycled view
    // gets a complete state.
    super.bind(view);
    view.setProps(props_RSILevelProps);
    view.setPropsChangeListener(propsChangeListener_Function1);
  }

  @Override
  public void bind(RsiLevelInputView view, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so the full bind is used
    // instead.
    if (!(previousModel instanceof RsiLevelInputViewModel_)) {
      bind(view);
      return;
    }
    RsiLevelInputViewModel_ that = (RsiLevelInputViewModel_) previousModel;
    super.bind(view);
    // Props are re-applied only when they differ by equals; an unchanged level leaves the view's
    // current input untouched.
    if (props_RSILevelProps != null ? !props_RSILevelProps.equals(that.props_RSILevelProps) : that.props_RSILevelProps != null) {
      view.setProps(props_RSILevelProps);
    }
    // The listener is compared only by being null or not, the same test equals uses, so it is
    // re-set only when one side has it and the other does not.
    if ((propsChangeListener_Function1 == null) != (that.propsChangeListener_Function1 == null)) {
      view.setPropsChangeListener(propsChangeListener_Function1);
    }
  }

  @Override
  public void handlePostBind(final RsiLevelInputView view, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }

    // Runs after the bound callback, so a model change made during bind or by that callback is
    // reported.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public RsiLevelInputViewModel_ onBind(OnModelBoundListener<RsiLevelInputViewModel_, RsiLevelInputView> listener) {

    // Each setter calls onMutation before writing, so the base class can detect changes made once
    // the model is in a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;

  }

  @Override
  public void unbind(RsiLevelInputView view) {
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
    // Clears the change listener so a recycled view stops reporting edits to this model; props
    // stay on the view until the next bind overwrites them.
    view.setPropsChangeListener(null);
  }

  @Override
  public RsiLevelInputViewModel_ onUnbind(OnModelUnboundListener<RsiLevelInputViewModel_, RsiLevelInputView> listener) {

    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;

  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, RsiLevelInputView view) {
    // The user callback fires before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public RsiLevelInputViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<RsiLevelInputViewModel_, RsiLevelInputView> listener) {

    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;

  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, RsiLevelInputView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public RsiLevelInputViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<RsiLevelInputViewModel_, RsiLevelInputView> listener) {

    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;

  }

  @Override
  public RsiLevelInputViewModel_ props(RSIConfigurationView.Props.RSILevelProps props) {
    onMutation();
    this.props_RSILevelProps = props;
    return this;
  }

  public RSIConfigurationView.Props.RSILevelProps props() {
    return props_RSILevelProps;
  }

  @Override
  public RsiLevelInputViewModel_ propsChangeListener(Function1<? super RSIConfigurationView.Props.RSILevelProps, Unit> propsChangeListener) {
    onMutation();
    this.propsChangeListener_Function1 = propsChangeListener;
    return this;
  }

  public Function1<? super RSIConfigurationView.Props.RSILevelProps, Unit> propsChangeListener() {
    return propsChangeListener_Function1;
  }


  @Override
  public RsiLevelInputViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RsiLevelInputViewModel_ id(Number... _epoxyIdHashCodes) {
    super.id(_epoxyIdHashCodes);
    return this;
  }

  @Override
  public RsiLevelInputViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RsiLevelInputViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RsiLevelInputViewModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public RsiLevelInputViewModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }



  @Override
  public RsiLevelInputViewModel_ layout(int layoutRes) {
    // The view is built in buildView, so no layout resource can be used; getDefaultLayout throws
    // for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }


  @Override
  public RsiLevelInputViewModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public RsiLevelInputViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RsiLevelInputViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RsiLevelInputViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }


  @Override
  public RsiLevelInputViewModel_ reset() {
    // Every field is nulled before the base reset, so none of the old props or callbacks stay on
    // the model.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    props_RSILevelProps = null;
    propsChangeListener_Function1 = null;
    super.reset();
    return this;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof RsiLevelInputViewModel_)) return false;
    if (!super.equals(o)) return false;
    RsiLevelInputViewModel_ that = (RsiLevelInputViewModel_) o;
    // Listeners count only by presence, so two models with different non-null bound listeners can
    // still be equal.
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
    // Props must match by equals, and a null props equals only another null.
    if (props_RSILevelProps != null ? !props_RSILevelProps.equals(that.props_RSILevelProps) : that.props_RSILevelProps != null) {
      return false;
    }
    if ((propsChangeListener_Function1 == null) != (that.propsChangeListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Each listener adds 1 or 0, matching equals. For example, from a base hash of 7 with only the
    // bound listener set, this step gives 31*7+1 = 218 and the next gives 31*218 = 6758.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (props_RSILevelProps != null ? props_RSILevelProps.hashCode() : 0);
    _result = 31 * _result + (propsChangeListener_Function1 != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Only the props are printed; the listeners are left out.
    return "RsiLevelInputViewModel_{" +
        "props_RSILevelProps=" + props_RSILevelProps +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Claims every span, so in a 3-span grid the row gets span size 3 and sits alone on its line.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
