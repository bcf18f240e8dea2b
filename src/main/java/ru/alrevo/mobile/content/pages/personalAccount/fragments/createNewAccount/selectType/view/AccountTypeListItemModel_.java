/*
 * Describes one row of a list of account types for the recycler-list library Epoxy, holding an
 * OpenAccNameListItem and a click callback that get pushed onto an AccountTypeListItem view built
 * in code rather than inflated from a layout. A controller adds the model with addTo, then the
 * view is built with buildView and bound with bind, checked before and after binding, and cleared
 * on unbind. Builder-style setters record each change through onMutation and return the model for
 * chaining. equals and hashCode cover props in full but only whether each listener is present, and
 * binding against a previous model relies on the same rule to decide what to push to the view.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.selectType.view;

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

import ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models.OpenAccNameListItem;

public class AccountTypeListItemModel_ extends EpoxyModel<AccountTypeListItem> implements GeneratedModel<AccountTypeListItem>, AccountTypeListItemModelBuilder {
  private OnModelBoundListener<AccountTypeListItemModel_, AccountTypeListItem> onModelBoundListener;
  private OnModelUnboundListener<AccountTypeListItemModel_, AccountTypeListItem> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<AccountTypeListItemModel_, AccountTypeListItem> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<AccountTypeListItemModel_, AccountTypeListItem> onModelVisibilityChangedListener;
  /**
   * Row data handed to the view; null until set, and compared with equals when deciding whether to
   * rebind.
   */
  private OpenAccNameListItem props = null;
  /**
   * Callback the view receives as its click handler; only its presence, not its identity, takes
   * part in equality and in diff binding.
   */
  private Function1<? super OpenAccNameListItem, Unit> actionClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base addTo so the model is already registered, letting debug validation
    // record its state for later checks.
    addWithDebugValidation(controller);
  }

  /**
   * Generate a View instance, without needing to inflate xml.
   */
  @Override
  public AccountTypeListItem buildView(ViewGroup parent) {
    AccountTypeListItem v = new AccountTypeListItem(parent.getContext());
    // Full parent width and content height, so each row spans the list and sizes itself to its
    // content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AccountTypeListItem object,
      final int position) {
    // Fails if the model's state no longer matches what was recorded when it was added, catching
    // setters called after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final AccountTypeListItem object) {
    super.bind(object);
    object.setProps(props);
    object.setActionClickListener(actionClickListener);
  }

  /**
   * Bind a model to a view and update its state, but with a previous model for comparison. The
   * previous model is the instance that is currently set on the view, with the old state. Only
   * values that differ from the previous model are set on the view.
   */
  @Override
  public void bind(final AccountTypeListItem object, EpoxyModel previousModel) {
    // Without a previous model of this same class there is nothing to diff against, so every field
    // is set.
    if (!(previousModel instanceof AccountTypeListItemModel_)) {
      bind(object);
      return;
    }
    AccountTypeListItemModel_ that = (AccountTypeListItemModel_) previousModel;
    super.bind(object);
    // Null-safe comparison: set props when exactly one side is null or both are non-null and
    // unequal.
    if ((props != null ? !props.equals(that.props) : that.props != null)) {
      object.setProps(props);
    }
    // Only a switch between null and non-null triggers a set, matching equals; a new non-null
    // listener replacing an old non-null one is not pushed here.
    if ((actionClickListener == null) != (that.actionClickListener == null)) {
      object.setActionClickListener(actionClickListener);
    }
  }

  @Override
  public void handlePostBind(final AccountTypeListItem object, int position) {
    if (onModelBoundListener != null) {
      // The bound listener runs before the second check, so a change it makes to the model is also
      // reported.
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AccountTypeListItemModel_ onBind(
      OnModelBoundListener<AccountTypeListItemModel_, AccountTypeListItem> listener) {
    // Each setter calls onMutation first so the base model can report changes made after the model
    // was added to a controller.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(AccountTypeListItem object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    // Clears the click handler so a recycled view does not keep calling back into this model.
    object.setActionClickListener(null);
  }

  @Override
  public AccountTypeListItemModel_ onUnbind(
      OnModelUnboundListener<AccountTypeListItemModel_, AccountTypeListItem> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final AccountTypeListItem object) {
    if (onModelVisibilityStateChangedListener != null) {
      // The user listener sees the state before the base model handles it.
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AccountTypeListItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AccountTypeListItemModel_, AccountTypeListItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final AccountTypeListItem object) {
    if (onModelVisibilityChangedListener != null) {
      // Same order as the state callback: listener first, then the base handling.
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AccountTypeListItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AccountTypeListItemModel_, AccountTypeListItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public AccountTypeListItemModel_ props(OpenAccNameListItem props) {
    onMutation();
    this.props = props;
    return this;
  }

  /**
   * Plain getter; unlike the setter it records no mutation.
   */
  public OpenAccNameListItem props() {
    return this.props;
  }

  @Override
  public AccountTypeListItemModel_ actionClickListener(
      Function1<? super OpenAccNameListItem, Unit> actionClickListener) {
    onMutation();
    this.actionClickListener = actionClickListener;
    return this;
  }

  public Function1<? super OpenAccNameListItem, Unit> actionClickListener() {
    return this.actionClickListener;
  }

  @Override
  public AccountTypeListItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AccountTypeListItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AccountTypeListItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AccountTypeListItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AccountTypeListItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public AccountTypeListItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AccountTypeListItemModel_ layout(int layoutRes) {
    // Views come from buildView, so setting a layout resource is rejected outright instead of
    // being ignored.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public AccountTypeListItemModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public AccountTypeListItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AccountTypeListItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AccountTypeListItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // No layout resource backs this view, so asking for a default layout also throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public AccountTypeListItemModel_ reset() {
    // Every field goes back to null before the base reset, leaving the model as if freshly
    // created.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    props = null;
    actionClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AccountTypeListItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AccountTypeListItemModel_ that = (AccountTypeListItemModel_) o;
    // Listeners are compared by presence only, so two models holding different non-null listeners
    // of one kind still count as equal.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    // Props decide equality by value; two models with equal props and the same listener presence
    // are treated as unchanged.
    if ((props != null ? !props.equals(that.props) : that.props != null)) {
      return false;
    }
    if ((actionClickListener == null) != (that.actionClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each present listener adds 1 before the next multiply, e.g. base hash h with no listeners,
    // null props and a click listener gives 31^6·h + 1.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (props != null ? props.hashCode() : 0);
    result = 31 * result + (actionClickListener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Only props is printed; listeners are left out, and the base description follows.
    return "AccountTypeListItemModel_{"
        + "props_OpenAccNameListItem=" + props
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning the full span count makes the row fill an entire row in a grid layout.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 since there is no layout id to serve as the view type.
    return 0;
  }
}
