/*
 * An Epoxy model for a full-width header row. It carries one prop, a title string, and binds it to
 * a view built in code rather than inflated from a layout. Setters call onMutation first, and
 * Epoxy's diffing uses equals and hashCode to decide whether a row must be rebound. The partial
 * bind pushes the title again only when it differs from the previous model's. Four optional
 * listeners are forwarded from the bind, unbind and visibility hooks; equality and hashing see
 * each of them only as set or not set.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.accountList;

import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Implementing the builder interface lets chained Kotlin or Java calls configure this model
 * through TransitoryHeaderItemViewModelBuilder. GeneratedModel supplies the pre- and post-bind
 * hooks below.
 */
public class TransitoryHeaderItemViewModel_ extends EpoxyModel<TransitoryHeaderItemView> implements GeneratedModel<TransitoryHeaderItemView>, TransitoryHeaderItemViewModelBuilder {
  private OnModelBoundListener<TransitoryHeaderItemViewModel_, TransitoryHeaderItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TransitoryHeaderItemViewModel_, TransitoryHeaderItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TransitoryHeaderItemViewModel_, TransitoryHeaderItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TransitoryHeaderItemViewModel_, TransitoryHeaderItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Starts as null, and reset returns it to null. A null title is still passed to setTitle on a
   * full bind.
   */
  private String title_String = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the add, so the hash code recorded here matches the model as added. Both validate
    // calls in the bind hooks compare against it, and adding the same model twice is rejected.
    addWithDebugValidation(controller);
  }

  @Override
  public TransitoryHeaderItemView buildView(ViewGroup parent) {
    TransitoryHeaderItemView v = new TransitoryHeaderItemView(parent.getContext());
    // The row spans the full width of the list and takes the height its content needs.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TransitoryHeaderItemView view, final int position) {
    // Fails before binding if the hash code no longer matches the one recorded at add time, which
    // catches a setter called after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final TransitoryHeaderItemView view) {
    super.bind(view);
    // A full bind always sets the title, even when it is null.
    view.setTitle(title_String);
  }

  @Override
  public void bind(final TransitoryHeaderItemView view, EpoxyModel previousModel) {
    // A previous model of another class has no title to compare, so the full bind runs instead.
    if (!(previousModel instanceof TransitoryHeaderItemViewModel_)) {
      bind(view);
      return;
    }
    TransitoryHeaderItemViewModel_ that = (TransitoryHeaderItemViewModel_) previousModel;
    super.bind(view);
    // This is a null-safe comparison. "A" after null, or null after "A", pushes the new title; two
    // equal titles, or two nulls, skip setTitle.
    if (title_String != null ? !title_String.equals(that.title_String) : that.title_String != null) {
      view.setTitle(title_String);
    }
  }

  @Override
  public void handlePostBind(final TransitoryHeaderItemView view, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the check, so the check also catches a change that the
      // listener or bind made to the model.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs on every bind, full or partial, after the listener and the check.
    view.useProp();
  }

  @Override
  public TransitoryHeaderItemViewModel_ onBind(OnModelBoundListener<TransitoryHeaderItemViewModel_, TransitoryHeaderItemView> listener) {
    // onMutation comes before the assignment, so a model that was already added is reported before
    // its state changes. Each setter below follows the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TransitoryHeaderItemView view) {
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      // The unbound listener runs only after the base unbind has finished.
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
  }

  @Override
  public TransitoryHeaderItemViewModel_ onUnbind(OnModelUnboundListener<TransitoryHeaderItemViewModel_, TransitoryHeaderItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final TransitoryHeaderItemView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener sees the new state before the base class handles it.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public TransitoryHeaderItemViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TransitoryHeaderItemViewModel_, TransitoryHeaderItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final TransitoryHeaderItemView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The listener gets both percentages and pixel sizes, then the base class handles them.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public TransitoryHeaderItemViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<TransitoryHeaderItemViewModel_, TransitoryHeaderItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TransitoryHeaderItemViewModel_ title(String title) {
    // A new title changes the hash code, so Epoxy's diff treats this as a different row and
    // rebinds it.
    onMutation();
    this.title_String = title;
    return this;
  }

  public String title() {
    return title_String;
  }

  @Override
  public TransitoryHeaderItemViewModel_ id(long id) {
    // Each id overload calls the base and returns this typed as this class, so a chain can go on
    // to title and the listener setters.
    super.id(id);
    return this;
  }

  @Override
  public TransitoryHeaderItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TransitoryHeaderItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TransitoryHeaderItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TransitoryHeaderItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TransitoryHeaderItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TransitoryHeaderItemViewModel_ layout(int layoutRes) {
    // The view is built in buildView, so a layout id is rejected outright.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TransitoryHeaderItemViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TransitoryHeaderItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TransitoryHeaderItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TransitoryHeaderItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span, so in a grid of 3 columns the header fills all 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Zero means there is no fixed view type, so Epoxy assigns one per model class; there is no
    // layout id to use.
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    // There is no layout resource to fall back on, so asking for one throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TransitoryHeaderItemViewModel_ reset() {
    // Clears all five fields before the base reset, leaving the model as a new one would be.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    title_String = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TransitoryHeaderItemViewModel_)) return false;
    // The base model's state, such as its id, must match before any prop is compared.
    if (!super.equals(o)) return false;
    TransitoryHeaderItemViewModel_ that = (TransitoryHeaderItemViewModel_) o;
    // Listeners count only by whether they are set. Two models holding different non-null
    // listeners compare equal here.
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
    // Uses the same null-safe title comparison as the partial bind, so equals and rebinding agree
    // on what counts as a changed title.
    if (title_String != null ? !title_String.equals(that.title_String) : that.title_String != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not. With all four unset and a null title, the result
    // is super.hashCode() times 31^5 = 28629151, wrapping in int arithmetic.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title_String != null ? title_String.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows the title first, then the base model's own text.
    return "TransitoryHeaderItemViewModel_{" +
        "title_String=" + title_String +
        "}" + super.toString();
  }
}
