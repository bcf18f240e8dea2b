/*
 * Describes one contact row in an Epoxy-driven list: it holds a ContactModel and four optional
 * lifecycle listeners, builds a ContactsItemView in code, and pushes the ContactModel into that
 * view on bind. Every setter calls onMutation before storing its value, so a change made after the
 * model was added to a controller is caught by the checks in handlePreBind and handlePostBind.
 * During diff-based rebinding, setModel is called only when the ContactModel differs from the
 * previous one. equals and hashCode use the ContactModel plus only whether each listener is set,
 * so these values decide whether a row counts as changed.
 */
package ru.alrevo.common.toolsFragments.fragments.contacts.epoxymodels;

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

import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.contacts.ContactModel;

public class ContactsItemViewModel_ extends EpoxyModel<ContactsItemView> implements GeneratedModel<ContactsItemView>, ContactsItemViewModelBuilder {
  /**
   * These four listener fields are set by onBind, onUnbind and the two onVisibility setters, and
   * reset clears them; null means no callback, and equality looks only at whether each is null.
   */
  private com.airbnb.epoxy.OnModelBoundListener<ContactsItemViewModel_, ContactsItemView> onModelBoundListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.OnModelUnboundListener<ContactsItemViewModel_, ContactsItemView> onModelUnboundListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<ContactsItemViewModel_, ContactsItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.OnModelVisibilityChangedListener<ContactsItemViewModel_, ContactsItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 is set when model(...) is called and is cleared by reset.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);
  /**
   * The ContactModel given to the view on bind; it may be null, and it is compared with equals
   * when rebinding and when comparing models.
   */
  private ContactModel model_ContactModel;

  /**
   * This callback is called only when this model is explicitly added to a controller.
   * You can use this to get a reference to the controller this model is being added to,
   * but this callback being invoked does not necessarily mean that the model has been
   * added. Due to Epoxy's diffing functionality, a model that is marked as added to a
   * controller may not actually be added, such as if its a duplicate of another added model.
   */
  @java.lang.Override
  public void addTo(EpoxyController controller) {
    // The base registration runs first, then addWithDebugValidation, which the later
    // validateStateHasNotChangedSinceAdded calls compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public ContactsItemView buildView(ViewGroup parent) {
    // The view is built in code rather than inflated, so layout and getDefaultLayout throw; the
    // layout params make each row full width with height fitted to its content.
    ContactsItemView v = new ContactsItemView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ContactsItemView object,
      final int position) {
    // Runs before bind, so a setter called after the model was added fails here instead of binding
    // stale state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void bind(ContactsItemView object) {
    super.bind(object);
    object.setModel(model_ContactModel);
  }

  @Override
  public void bind(ContactsItemView object, EpoxyModel previousModel) {
    // A previous model of another type has no fields to compare, so the full bind runs.
    if (!(previousModel instanceof ContactsItemViewModel_)) {
      bind(object);
      return;
    }
    ContactsItemViewModel_ that = (ContactsItemViewModel_) previousModel;
    super.bind(object);
    // Null-safe inequality, for example: both null skips setModel; old non-null and new null calls
    // setModel(null); equal non-null values skip the call.
    if ((model_ContactModel != null ? !model_ContactModel.equals(that.model_ContactModel) : that.model_ContactModel != null)) {
      object.setModel(model_ContactModel);
    }
  }

  @Override
  public void handlePostBind(final ContactsItemView object, int position) {
    // The bound listener runs with the adapter position after bind has set the model on the view.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The second check catches setters called from inside bind or the bound listener; useProp runs
    // only after that check passes.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.useProp();
  }

  @java.lang.Override
  public ContactsItemViewModel_ onBind(
      OnModelBoundListener<ContactsItemViewModel_, ContactsItemView> listener) {
    // Replacing a listener counts as a mutation, like changing the model.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ContactsItemView object) {
    // The base unbind runs before the unbound listener is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @java.lang.Override
  public ContactsItemViewModel_ onUnbind(
      OnModelUnboundListener<ContactsItemViewModel_, ContactsItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ContactsItemView object) {
    // The listener sees the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @java.lang.Override
  public ContactsItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ContactsItemViewModel_, ContactsItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ContactsItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @java.lang.Override
  public ContactsItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ContactsItemViewModel_, ContactsItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ContactsItemViewModel_ model(ContactModel model) {
    // The attribute is marked as assigned and the change is reported before the field is stored;
    // returning this lets setters chain.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.model_ContactModel = model;
    return this;
  }

  public ContactModel model() {
    return model_ContactModel;
  }

  /**
   * Each id overload passes its arguments to the base class and returns this typed class, so
   * chaining keeps the builder methods.
   */
  @Override
  public ContactsItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ContactsItemViewModel_ id(Number... arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public ContactsItemViewModel_ id(long id, long id1) {
    super.id(id, id1);
    return this;
  }

  @Override
  public ContactsItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ContactsItemViewModel_ id(CharSequence arg0, CharSequence... arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public ContactsItemViewModel_ id(CharSequence arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  /**
   * No layout resource exists for this programmatically built view.
   */
  @Override
  public ContactsItemViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ContactsItemViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ContactsItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ContactsItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ContactsItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always spans every column: in a 3-span grid it returns 3 and fills the row.
    return totalSpanCount;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @java.lang.Override
  public ContactsItemViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.model_ContactModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ContactsItemViewModel_)) return false;
    if (!super.equals(o)) return false;
    ContactsItemViewModel_ that = (ContactsItemViewModel_) o;
    // Listeners are compared only by presence, so swapping one non-null listener for another
    // leaves two models equal.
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
    if ((model_ContactModel != null ? !model_ContactModel.equals(that.model_ContactModel) : that.model_ContactModel != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, which matches equals. With all fields null, the result is the
    // super hash multiplied by 31 five times.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (model_ContactModel != null ? model_ContactModel.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ContactsItemViewModel_{" +
        "model_ContactModel=" + model_ContactModel +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // Every instance returns the same view type, 0.
    return 0;
  }
}
