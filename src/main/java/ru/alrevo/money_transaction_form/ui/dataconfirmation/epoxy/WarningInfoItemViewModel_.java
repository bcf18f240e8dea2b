/*
 * Holds one warning row's Props and optional listeners, builds its view in code at full width and
 * wrapped height, and binds the Props to that view as one object. An EpoxyController takes the
 * model through addTo, which records its state; later setters report a mutation, and the bind
 * checks confirm nothing changed since the add. Rebinding against a previous model of this type
 * pushes Props only when they differ, and equality and hash, built from Props and from which
 * listeners are set, decide during diffing whether a row changed.
 */
package ru.alrevo.money_transaction_form.ui.dataconfirmation.epoxy;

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

/**
 * Model for one warning row of the confirmation list whose view is built in code rather than from a layout
 * resource. Its only data attribute is props; listeners are optional and all setters return this
 * for chaining.
 */
public class WarningInfoItemViewModel_ extends EpoxyModel<WarningInfoItemView>
    implements GeneratedModel<WarningInfoItemView>, WarningInfoItemViewModelBuilder {
  private OnModelBoundListener<WarningInfoItemViewModel_, WarningInfoItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<WarningInfoItemViewModel_, WarningInfoItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<WarningInfoItemViewModel_, WarningInfoItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<WarningInfoItemViewModel_, WarningInfoItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * Null until props is called, and bind then hands null to the view.
   */
  private WarningInfoItemView.Props props_Props = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state at add time, which the pre-bind and post-bind checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public WarningInfoItemView buildView(ViewGroup parent) {
    WarningInfoItemView v = new WarningInfoItemView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final WarningInfoItemView view, final int position) {
    // Fails if any setter ran between the add and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(WarningInfoItemView view) {
    super.bind(view);
    // The whole Props object goes to the view in one call, so the view reads every part of the row
    // from it.
    view.setProps(props_Props);
  }

  @Override
  public void bind(WarningInfoItemView view, EpoxyModel previousModel) {
    // A previous model of another type can't be compared, so the whole model is bound.
    if (!(previousModel instanceof WarningInfoItemViewModel_)) {
      bind(view);
      return;
    }
    WarningInfoItemViewModel_ that = (WarningInfoItemViewModel_) previousModel;
    super.bind(view);
    // Props are pushed again only when they differ by their own equals; for example, a Props equal
    // to the previous one leaves the view as it was.
    if ((props_Props != null ? !props_Props.equals(that.props_Props) : that.props_Props != null)) {
      view.setProps(props_Props);
    }
  }

  @Override
  public void handlePostBind(final WarningInfoItemView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // Runs after binding with the position, then checks that the listener did not change the
      // model.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public WarningInfoItemViewModel_ onBind(
      OnModelBoundListener<WarningInfoItemViewModel_, WarningInfoItemView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(WarningInfoItemView view) {
    super.unbind(view);
    // The unbound listener runs after the base unbind and gets no position.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
  }

  @Override
  public WarningInfoItemViewModel_ onUnbind(
      OnModelUnboundListener<WarningInfoItemViewModel_, WarningInfoItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final WarningInfoItemView view) {
    // In both visibility callbacks the listener runs before the base handler.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public WarningInfoItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WarningInfoItemViewModel_, WarningInfoItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final WarningInfoItemView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public WarningInfoItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<WarningInfoItemViewModel_, WarningInfoItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public WarningInfoItemViewModel_ props(
      WarningInfoItemView.Props props) {
    // Marks the one attribute as set, then reports the mutation; the Props reference is stored as
    // given.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.props_Props = props;
    return this;
  }

  /**
   * Returns the stored Props, or null when unset or after reset.
   */
  public WarningInfoItemView.Props props() {
    return props_Props;
  }

  @Override
  public WarningInfoItemViewModel_ id(long id) {
    // The id overloads only forward to the base model and return this as the concrete type,
    // keeping its setters reachable in a chain.
    super.id(id);
    return this;
  }

  @Override
  public WarningInfoItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WarningInfoItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WarningInfoItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WarningInfoItemViewModel_ id(CharSequence key1, CharSequence... key2Array) {
    super.id(key1, key2Array);
    return this;
  }

  @Override
  public WarningInfoItemViewModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public WarningInfoItemViewModel_ layout(int layoutRes) {
    // Always throws, because the view is made in buildView, not inflated from a layout.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public WarningInfoItemViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // A set override is asked for the span in place of getSpanSize.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public WarningInfoItemViewModel_ show() {
    // show and hide change the shown flag, which base equality compares.
    super.show();
    return this;
  }

  @Override
  public WarningInfoItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WarningInfoItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public WarningInfoItemViewModel_ reset() {
    // Clears listeners, the set bit and Props so the model can be refilled, then lets the base
    // model reset its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    props_Props = null;
    super.reset();
    return this;
  }

  @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof WarningInfoItemViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    WarningInfoItemViewModel_ that = (WarningInfoItemViewModel_) o;
    // Only the presence of each listener is compared, so two builds that pass new but equivalent
    // lambdas still compare equal and the row is not rebound.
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
    // Props decide the rest through their own equals, which bind also uses.
    if ((props_Props != null ? !props_Props.equals(that.props_Props) : that.props_Props != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 if set, so with base hash h and only the bound listener
    // set this step gives 31*h + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (props_Props != null ? props_Props.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WarningInfoItemViewModel_{" +
        "props_Props=" + props_Props +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row takes the full width of a grid, for example 3 of 3 spans, unless an override was
    // set.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Zero leaves the view type to the adapter, which keys it by model class instead.
    return 0;
  }
}
