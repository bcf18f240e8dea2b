/*
 * An Epoxy model for a full-width error row built in code. Its single prop is a no-argument action
 * callback handed to the view. Setters go through onMutation, and equals and hashCode feed Epoxy's
 * diffing. bind, partial bind and unbind move the callback onto and off the view. The callback and
 * the four listeners all count in equality and hashing only by being set or not, so replacing one
 * non-null callback with another is not seen as a change.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.common;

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

public class ErrorItemViewModel_ extends EpoxyModel<ErrorItemView> implements GeneratedModel<ErrorItemView>, ErrorItemViewModelBuilder {
  private OnModelBoundListener<ErrorItemViewModel_, ErrorItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ErrorItemViewModel_, ErrorItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ErrorItemViewModel_, ErrorItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ErrorItemViewModel_, ErrorItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Null until set. unbind hands null to the view regardless, so a view no longer keeps this
   * callback once it is unbound.
   */
  private Function0<Unit> actionClickListener_Function0 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the hash code at add time for the two bind-time checks and rejects adding the same
    // model twice.
    addWithDebugValidation(controller);
  }

  @Override
  public ErrorItemView buildView(ViewGroup parent) {
    ErrorItemView v = new ErrorItemView(parent.getContext());
    // The row fills the list's width and is only as tall as its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ErrorItemView view, final int position) {
    // Fails before binding if the hash code has moved since add, for example after
    // actionClickListener was set on an added model.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final ErrorItemView view) {
    super.bind(view);
    // A full bind always hands over the callback, even when it is null.
    view.setActionClickListener(actionClickListener_Function0);
  }

  @Override
  public void bind(final ErrorItemView view, EpoxyModel previousModel) {
    // A model of another class gives nothing to compare against, so the full bind runs.
    if (!(previousModel instanceof ErrorItemViewModel_)) {
      bind(view);
      return;
    }
    ErrorItemViewModel_ that = (ErrorItemViewModel_) previousModel;
    super.bind(view);
    // The callback is sent again only when it appears or disappears, for example null before and
    // set now. When both are non-null, no call is made, even if the two callbacks differ.
    if ((actionClickListener_Function0 == null) != (that.actionClickListener_Function0 == null)) {
      view.setActionClickListener(actionClickListener_Function0);
    }
  }

  @Override
  public void handlePostBind(final ErrorItemView view, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the check, so the check also covers any change it makes.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ErrorItemViewModel_ onBind(OnModelBoundListener<ErrorItemViewModel_, ErrorItemView> listener) {
    onMutation();
    // Calls onMutation before storing the listener, like every setter here.
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ErrorItemView view) {
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      // The unbound listener still sees the view with its callback attached.
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
    // Clears the view's callback after the listener has run, so a recycled view carries no action
    // from this model.
    view.setActionClickListener(null);
  }

  @Override
  public ErrorItemViewModel_ onUnbind(OnModelUnboundListener<ErrorItemViewModel_, ErrorItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ErrorItemView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener runs first, then the base class handles the visibility state.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public ErrorItemViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ErrorItemViewModel_, ErrorItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final ErrorItemView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The listener gets the visible fractions and pixel sizes before the base class does.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public ErrorItemViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<ErrorItemViewModel_, ErrorItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ErrorItemViewModel_ actionClickListener(Function0<Unit> actionClickListener) {
    onMutation();
    // A callback that goes from null to set changes the hash code and equality; a swap between two
    // non-null callbacks changes neither.
    this.actionClickListener_Function0 = actionClickListener;
    return this;
  }

  public Function0<Unit> actionClickListener() {
    return actionClickListener_Function0;
  }

  @Override
  public ErrorItemViewModel_ id(long id) {
    // The id overloads call the base and return this class, so a chain can reach
    // actionClickListener.
    super.id(id);
    return this;
  }

  @Override
  public ErrorItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ErrorItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ErrorItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ErrorItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ErrorItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ErrorItemViewModel_ layout(int layoutRes) {
    // The view is built in code, so a layout id is rejected.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ErrorItemViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ErrorItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ErrorItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ErrorItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span, so the error row fills a whole grid line.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Zero leaves Epoxy to assign a view type per model class.
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    // There is no default layout because buildView creates the view.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ErrorItemViewModel_ reset() {
    // Nulls all five fields, the callback included, before the base reset.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    actionClickListener_Function0 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ErrorItemViewModel_)) return false;
    if (!super.equals(o)) return false;
    ErrorItemViewModel_ that = (ErrorItemViewModel_) o;
    // Listeners are compared only by presence: set against unset differs, while any two set
    // listeners match.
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
    // The callback is compared the same way, only by whether it is set.
    if ((actionClickListener_Function0 == null) != (that.actionClickListener_Function0 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each of the five fields adds 1 if set and 0 if not. With nothing set, the result is
    // super.hashCode() times 31^5 = 28629151, in wrapping int arithmetic.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (actionClickListener_Function0 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // No prop has readable text, so only empty braces come before the base model's text.
    return "ErrorItemViewModel_{" +
        "}" + super.toString();
  }
}
