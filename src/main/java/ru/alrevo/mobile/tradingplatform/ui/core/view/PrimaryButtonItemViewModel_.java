/*
 * Describes one full-width PrimaryButtonItemView row in an Epoxy list. Chained setters record the
 * button text, a text resource, the gravity, a click callback and four lifecycle listeners, and
 * each setter calls onMutation first so that a change made after the model joins a controller can
 * be caught. On binding, the model copies its fields onto the view, or, when given the previous
 * model, pushes only the fields that differ. handlePreBind and handlePostBind wrap the bind with
 * state checks and the bound listener. equals and hashCode compare the same fields, so Epoxy's
 * diffing can tell when a row must rebind.
 */
package ru.alrevo.mobile.tradingplatform.ui.core.view;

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

public class PrimaryButtonItemViewModel_ extends EpoxyModel<PrimaryButtonItemView>
    implements GeneratedModel<PrimaryButtonItemView>, PrimaryButtonItemViewModelBuilder {
  /**
   * The four listener fields stay null until set; equals and hashCode look only at whether each
   * one is present.
   */
  private OnModelBoundListener<PrimaryButtonItemViewModel_, PrimaryButtonItemView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<PrimaryButtonItemViewModel_, PrimaryButtonItemView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<PrimaryButtonItemViewModel_, PrimaryButtonItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<PrimaryButtonItemViewModel_, PrimaryButtonItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  private CharSequence buttonText_CharSequence = null;

  /**
   * This stays null unless set, and bind then skips setButtonTextResource, so the view shows only
   * the plain buttonText.
   */
  private Integer buttonTextResource_Integer = null;

  /**
   * Zero is the default, and bind always passes gravity to the view, even when it is zero.
   */
  private int gravity_Int = 0;

  private Function0<Unit> clickListener_Function0 = null;


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // This records the model's state once it has been added, so that later
    // validateStateHasNotChangedSinceAdded calls have something to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public PrimaryButtonItemView buildView(ViewGroup parent) {
    // The view is built in code with full width and wrapping height, which is why layout and
    // getDefaultLayout throw.
    PrimaryButtonItemView view = new PrimaryButtonItemView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PrimaryButtonItemView object,
      final int position) {
    // This fails if any setter changed the model between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(PrimaryButtonItemView object) {
    super.bind(object);
    // setButtonTextResource runs after setButtonText, so when both are set, the resource call is
    // the later one to reach the view.
    object.setButtonText(buttonText_CharSequence);
    object.setClickListener(clickListener_Function0);
    if (buttonTextResource_Integer != null) {
      object.setButtonTextResource(buttonTextResource_Integer);
    }
    object.setGravity(gravity_Int);
  }

  @Override
  public void bind(PrimaryButtonItemView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to diff against, so the full bind runs.
    if (!(previousModel instanceof PrimaryButtonItemViewModel_)) {
      bind(object);
      return;
    }
    PrimaryButtonItemViewModel_ that = (PrimaryButtonItemViewModel_) previousModel;
    super.bind(object);
    if ((buttonText_CharSequence != null ? !buttonText_CharSequence.equals(that.buttonText_CharSequence) : that.buttonText_CharSequence != null)) {
      object.setButtonText(buttonText_CharSequence);
    }
    // Only a change between set and unset reaches the view here. Replacing one non-null callback
    // with another does not call setClickListener on this path.
    if (((clickListener_Function0 == null) != (that.clickListener_Function0 == null))) {
      object.setClickListener(clickListener_Function0);
    }
    if ((buttonTextResource_Integer != null ? !buttonTextResource_Integer.equals(that.buttonTextResource_Integer) : that.buttonTextResource_Integer != null)) {
      object.setButtonTextResource(buttonTextResource_Integer);
    }
    // For example, a gravity of 0 before and 0 now makes no call, while 0 then 17 calls
    // setGravity(17).
    if (gravity_Int != that.gravity_Int) {
      object.setGravity(gravity_Int);
    }
  }

  @Override
  public void handlePostBind(final PrimaryButtonItemView object, final int position) {
    // The bound listener runs first, and the state check follows, so a listener that mutates the
    // model is also caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PrimaryButtonItemViewModel_ onBind(
      OnModelBoundListener<PrimaryButtonItemViewModel_, PrimaryButtonItemView> listener) {
    // onMutation comes before the assignment so that a change to a model already added can be
    // detected.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PrimaryButtonItemView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the callback keeps a recycled view from invoking this model's click handler after
    // it has moved on.
    object.setClickListener(null);
  }

  @Override
  public PrimaryButtonItemViewModel_ onUnbind(
      OnModelUnboundListener<PrimaryButtonItemViewModel_, PrimaryButtonItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PrimaryButtonItemView object) {
    // The listener sees the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PrimaryButtonItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PrimaryButtonItemViewModel_, PrimaryButtonItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PrimaryButtonItemView object) {
    // The listener gets the visible fractions and pixel sizes before the base class handles them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PrimaryButtonItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PrimaryButtonItemViewModel_, PrimaryButtonItemView> listener
      ) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PrimaryButtonItemViewModel_ buttonText(CharSequence buttonText) {
    onMutation();
    this.buttonText_CharSequence = buttonText;
    return this;
  }

  public CharSequence buttonText() {
    return buttonText_CharSequence;
  }

  @Override
  public PrimaryButtonItemViewModel_ buttonTextResource(Integer buttonTextResource) {
    onMutation();
    this.buttonTextResource_Integer = buttonTextResource;
    return this;
  }

  public Integer buttonTextResource() {
    return buttonTextResource_Integer;
  }

  @Override
  public PrimaryButtonItemViewModel_ gravity(int gravity) {
    onMutation();
    this.gravity_Int = gravity;
    return this;
  }

  public int gravity() {
    return gravity_Int;
  }

  @Override
  public PrimaryButtonItemViewModel_ clickListener(Function0<Unit> clickListener) {
    onMutation();
    this.clickListener_Function0 = clickListener;
    return this;
  }

  public Function0<Unit> clickListener() {
    return clickListener_Function0;
  }

  @Override
  public PrimaryButtonItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PrimaryButtonItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PrimaryButtonItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PrimaryButtonItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PrimaryButtonItemViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public PrimaryButtonItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PrimaryButtonItemViewModel_ layout(int layoutRes) {
    // Views of this model are only ever created in buildView, so a layout resource cannot apply.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public PrimaryButtonItemViewModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public PrimaryButtonItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PrimaryButtonItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PrimaryButtonItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public PrimaryButtonItemViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    buttonText_CharSequence = null;
    buttonTextResource_Integer = null;
    gravity_Int = 0;
    clickListener_Function0 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PrimaryButtonItemViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PrimaryButtonItemViewModel_ that = (PrimaryButtonItemViewModel_) o;
    // Listeners count only by presence, so two models with different callbacks still compare equal
    // and do not trigger a rebind.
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
    // Text compares by equals, with null equal only to null.
    if (buttonText_CharSequence != null ? !buttonText_CharSequence.equals(that.buttonText_CharSequence) : that.buttonText_CharSequence != null) {
      return false;
    }
    if (buttonTextResource_Integer != null ? !buttonTextResource_Integer.equals(that.buttonTextResource_Integer) : that.buttonTextResource_Integer != null) {
      return false;
    }
    if (gravity_Int != that.gravity_Int) {
      return false;
    }
    // The click callback also counts only by presence, which matches the diff bind.
    if ((clickListener_Function0 == null) != (that.clickListener_Function0 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, which keeps the hash consistent with equals; two
    // different non-null callbacks therefore hash the same.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (buttonText_CharSequence != null ? buttonText_CharSequence.hashCode() : 0);
    result = 31 * result + (buttonTextResource_Integer != null ? buttonTextResource_Integer.hashCode() : 0);
    // gravity is added as-is: with gravity 17 the result becomes 31 times the previous value, plus
    // 17.
    result = 31 * result + gravity_Int;
    result = 31 * result + (clickListener_Function0 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners and the click callback are left out; only the text, the resource and the gravity
    // are printed before the base description.
    return "PrimaryButtonItemViewModel_{"
        + "buttonText_CharSequence=" + buttonText_CharSequence
        + ", buttonTextResource_Integer=" + buttonTextResource_Integer
        + ", gravity_Int=" + gravity_Int
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always takes every span; in a three-span grid this returns 3, so the button fills
    // the whole width.
    return totalSpanCount;
  }
}
