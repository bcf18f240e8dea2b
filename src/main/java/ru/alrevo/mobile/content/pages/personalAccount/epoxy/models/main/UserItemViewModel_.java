/*
 * Describes one user row in an Epoxy list: a model carrying a name and an account id, plus
 * optional bound, unbound and visibility listeners, that builds a UserItemView in code and copies
 * its strings onto it. Setters are chained builder calls that report each change through
 * onMutation before storing it. Binding goes through buildView, handlePreBind, bind and
 * handlePostBind, with checks before and after binding that the model's state still matches what
 * was recorded when addTo placed it in a controller, so equals and hashCode define that state.
 * Layout resources are refused throughout.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.main;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class UserItemViewModel_ extends EpoxyModel<UserItemView> implements GeneratedModel<UserItemView>, UserItemViewModelBuilder {
  private OnModelBoundListener<UserItemViewModel_, UserItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<UserItemViewModel_, UserItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<UserItemViewModel_, UserItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<UserItemViewModel_, UserItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Both strings start as null and are passed to the view as they are, null included; reset
   * returns them to null.
   */
  private String name_String = null;
  private String accountId_String = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model for the controller's debug validation, so the later
    // validateStateHasNotChangedSinceAdded calls have a recorded state to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public UserItemView buildView(ViewGroup parent) {
    UserItemView view = new UserItemView(parent.getContext());
    // Width matches the parent and height wraps the content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  
  public void handlePreBind(final EpoxyViewHolder holder, final UserItemView object, final int position) {
    // Checks before binding that the state recorded at addTo is unchanged; a name or listener
    // swapped in after adding is reported with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final UserItemView object) {
    super.bind(object);
    object.setName(name_String);
    object.setAccountId(accountId_String);
  }

  @Override
  public void bind(final UserItemView object, EpoxyModel previousModel) {
    // A previous model of another type gives no basis for diffing, so every property is set as in
    // a full bind.
    if (!(previousModel instanceof UserItemViewModel_)) {
      bind(object);
      return;
    }
    UserItemViewModel_ that = (UserItemViewModel_) previousModel;
    super.bind(object);
    // Null-safe comparison: a view setter runs only when the value differs from the previous
    // model's. For example, name "Ann" to "Ann" with account id "1" to "2" calls only
    // setAccountId, while a name going from "Ann" to null calls setName(null).
    if ((name_String != null ? !name_String.equals(that.name_String) : that.name_String != null)) {
      object.setName(name_String);
    }
    if ((accountId_String != null ? !accountId_String.equals(that.accountId_String) : that.accountId_String != null)) {
      object.setAccountId(accountId_String);
    }
  }

  @Override
  
  public void handlePostBind(final UserItemView object, int position) {
    // The bound listener runs after the view has its values, and the check that follows catches a
    // listener that changes this model during binding.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public UserItemViewModel_ onBind(
      OnModelBoundListener<UserItemViewModel_, UserItemView> listener) {
    // Listener setters count as mutations too, since equals and hashCode include whether each
    // listener is set.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(UserItemView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public UserItemViewModel_ onUnbind(
      OnModelUnboundListener<UserItemViewModel_, UserItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final UserItemView object) {
    // The listener hears of the new state before the base class handles it, the reverse of the
    // order used in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public UserItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<UserItemViewModel_, UserItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final UserItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public UserItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<UserItemViewModel_, UserItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public UserItemViewModel_ name(String name) {
    // Each setter reports the change first and returns this, so calls chain, for example
    // model.name(n).accountId(id).
    onMutation();
    this.name_String = name;
    return this;
  }

  public String name() {
    return name_String;
  }

  @Override
  public UserItemViewModel_ accountId(String accountId) {
    onMutation();
    this.accountId_String = accountId;
    return this;
  }

  public String accountId() {
    return accountId_String;
  }

  @Override
  public UserItemViewModel_ id(long id) {
    // The id overloads pass straight to the base class and only narrow the return type, so
    // chaining keeps this builder's methods.
    super.id(id);
    return this;
  }

  @Override
  public UserItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public UserItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public UserItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public UserItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public UserItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public UserItemViewModel_ layout(int layoutRes) {
    // Views come from buildView in code, so setting a layout resource always throws rather than
    // being ignored.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public UserItemViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public UserItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public UserItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public UserItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public UserItemViewModel_ reset() {
    // Clears every field set on this model, listeners and strings alike, before the base reset
    // runs.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    name_String = null;
    accountId_String = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof UserItemViewModel_)) return false;
    if (!super.equals(o)) return false;
    UserItemViewModel_ that = (UserItemViewModel_) o;
    // Listeners compare only by whether they are set, not by identity, so swapping one lambda for
    // another does not make two models unequal.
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
    if ((name_String != null ? !name_String.equals(that.name_String) : that.name_String != null)) {
      return false;
    }
    if ((accountId_String != null ? !accountId_String.equals(that.accountId_String) : that.accountId_String != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0, and each string adds its own hash or 0 for null,
    // folded in with factor 31. With all four listeners unset and both strings null, the result is
    // the super hash times 31 to the sixth power, wrapping on overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (name_String != null ? name_String.hashCode() : 0);
    result = 31 * result + (accountId_String != null ? accountId_String.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the two strings appear; listeners are left out, and the base class text follows the
    // closing brace.
    return "UserItemViewModel_{" +
        "name_String=" + name_String +
        ", accountId_String=" + accountId_String +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row: with a three-span grid this returns 3 for any position.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 rather than a layout id, since this model has no layout resource and
    // getDefaultLayout throws.
    return 0;
  }
}
