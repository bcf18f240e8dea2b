/*
 * Epoxy list model that builds a TextFieldView in code and pushes one FieldProps.TextField into it
 * through setProps. After addTo registers the model with a controller, Epoxy calls buildView, then
 * handlePreBind, one of the bind overloads, and handlePostBind; unbind and the two visibility
 * callbacks run later. The four optional listeners are stored by onBind, onUnbind and the two
 * onVisibility setters, and each is invoked from its matching callback. Every setter calls
 * onMutation before changing state. equals and hashCode, which Epoxy's diffing relies on, compare
 * props by value but listeners only by whether they are set.
 */
package ru.alrevo.money_transaction_form.ui.field.view;

import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.ModelView;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.VisibilityState;

import java.util.BitSet;

import ru.alrevo.money_transaction_form.ui.field.view.entity.FieldProps;

/**
 * <p>Epoxy model class corresponding to component {@link ru.alrevo.money_transaction_form.ui.field.view.TextFieldView TextFieldView}.</p>
 */
public class TextFieldViewModel_ extends EpoxyModel<TextFieldView> implements GeneratedModel<TextFieldView>, TextFieldViewModelBuilder {
  private OnModelBoundListener<TextFieldViewModel_, TextFieldView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TextFieldViewModel_, TextFieldView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TextFieldViewModel_, TextFieldView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TextFieldViewModel_, TextFieldView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that props was assigned: props() sets it and reset() clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * Data class that make up this particular field
   *
   * @param props_TextField Data class that make up this particular field
   */
  @Override
  @NonNull
  public TextFieldViewModel_ props(@NonNull FieldProps.TextField props_TextField) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    // onMutation runs before the field changes, so the base model can check that a change is
    // allowed, for example once the model is already added to a controller.
    onMutation();
    this.props_TextField = props_TextField;
    return this;
  }

  /**
   * Data class that make up this particular field
   *
   */
  @NonNull
  public FieldProps.TextField props() {
    return props_TextField;
  }

  /**
   * Null until props() is called, and null again after reset(); bind passes it to the view as it
   * stands.
   */
  private FieldProps.TextField props_TextField;

  @Override
  @CallSuper
  public void addTo(@NonNull EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state when it is added, which handlePreBind and handlePostBind later
    // compare against.
    addWithDebugValidation(controller);
  }

  @Override
  @NonNull
  public TextFieldView buildView(@NonNull ViewGroup parent) {
    TextFieldView view = new TextFieldView(parent.getContext());
    // MarginLayoutParams with MATCH_PARENT in both dimensions, so the view fills its parent unless
    // the view's own setup changes this.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TextFieldView object,
      final int position) {
    // Fails if any setter changed the model after addTo captured its state, before the view is
    // touched.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(@NonNull TextFieldView object) {
    super.bind(object);
    object.setProps(props_TextField);
  }

  @Override
  public void bind(@NonNull TextFieldView object, @NonNull EpoxyModel previousModel) {
    // When the previous model was of another class nothing can be diffed, so a full bind pushes
    // props unconditionally.
    if (!(previousModel instanceof TextFieldViewModel_)) {
      bind(object);
      return;
    }
    TextFieldViewModel_ that = (TextFieldViewModel_) previousModel;
    // The base bind runs on both paths; only the props update is skipped when nothing changed.
    super.bind(object);
    // Null-safe comparison: both null or equal values skip setProps; a null old value with a
    // non-null new one, or the reverse, calls it.
    if ((props_TextField != null ? !props_TextField.equals(that.props_TextField) : that.props_TextField != null)) {
      object.setProps(props_TextField);
    }
  }

  @Override
  public void handlePostBind(final TextFieldView object, final int position) {
    // The bound listener runs before the check, so a listener that mutates the model is also
    // caught by the validation below.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  @NonNull
  public TextFieldViewModel_ onBind(@Nullable OnModelBoundListener<TextFieldViewModel_, TextFieldView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(@NonNull TextFieldView object) {
    super.unbind(object);
    // The base unbind runs first, then the listener, if set, sees the view it was bound to.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  @NonNull
  public TextFieldViewModel_ onUnbind(OnModelUnboundListener<TextFieldViewModel_, TextFieldView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(@VisibilityState.Visibility int visibilityState,
      @NonNull TextFieldView object) {
    // The model's listener is notified before the base class handles the same visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  @NonNull
  public TextFieldViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TextFieldViewModel_, TextFieldView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, @NonNull TextFieldView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // Listener receives the fractions and pixel sizes unchanged, before the base class sees
      // them.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  @NonNull
  public TextFieldViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TextFieldViewModel_, TextFieldView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the full row: with totalSpanCount 3 the result is 3, whatever position or
    // itemCount is.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public TextFieldViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TextFieldViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TextFieldViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TextFieldViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TextFieldViewModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public TextFieldViewModel_ id(@Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TextFieldViewModel_ layout(@LayoutRes int layoutRes) {
    // Views come only from buildView, so any attempt to set a layout resource throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TextFieldViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TextFieldViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TextFieldViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TextFieldViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // No layout resource exists for this model; Epoxy must use buildView instead.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TextFieldViewModel_ reset() {
    // Restores a blank model: all listeners, the props bit and props are cleared, then the base
    // reset runs.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    props_TextField = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TextFieldViewModel_)) return false;
    if (!super.equals(o)) return false;
    TextFieldViewModel_ that = (TextFieldViewModel_) o;
    // Listeners count only by presence, so two models whose different listeners are both non-null
    // compare equal and a listener swap alone does not cause a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if ((props_TextField != null ? !props_TextField.equals(that.props_TextField) : that.props_TextField != null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching equals; with base hash h and only the bound listener
    // set, this step gives 31*h+1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (props_TextField != null ? props_TextField.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only props is listed; listener state is left to the base toString output that follows.
    return "TextFieldViewModel_{" +
        "props_TextField=" + props_TextField +
        "}" + super.toString();
  }
}
