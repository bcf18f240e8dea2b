/*
 * Creates a FilterItemView in code, holds an AccountType and a callback that receives an
 * AccountType, and pushes both into the view when Epoxy binds it. When a previous model of this
 * class is given, bind updates only what differs: the type is compared with equals, and the
 * callback only by whether it is null. equals and hashCode use the same rules, with the four
 * lifecycle listeners also compared only by presence. Each setter calls onMutation before it
 * writes the field and returns this, so setters chain. Unbinding runs the unbound listener first
 * and then detaches the view's callback.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts.AccountType;

/**
 * Generated file. Do not modify! 
 */
public class FilterItemViewModel_ extends EpoxyModel<FilterItemView>
    implements GeneratedModel<FilterItemView>, FilterItemViewModelBuilder {
  /**
   * Compared with equals, both in the partial bind and in equals, so a null on either side still
   * counts as a difference.
   */
  private AccountType type_AccountType = null;
  /**
   * Only whether this is null matters for diffing: replacing one non-null lambda with another
   * leaves equals, hashCode and the partial bind unchanged.
   */
  private Function1<? super AccountType, Unit> checkedListener_Function1_AccountType_Unit = null;
  private OnModelBoundListener<FilterItemViewModel_, FilterItemView> onModelBoundListener_Epoxy_GeneratedModel;
  private OnModelUnboundListener<FilterItemViewModel_, FilterItemView> onModelUnboundListener_Epoxy_GeneratedModel;
  private OnModelVisibilityStateChangedListener<FilterItemViewModel_, FilterItemView> onModelVisibilityStateChangedListener_Epoxy_GeneratedModel;
  private OnModelVisibilityChangedListener<FilterItemViewModel_, FilterItemView> onModelVisibilityChangedListener_Epoxy_GeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, once the model is attached to the controller; the prebind and
    // postbind checks compare against the state recorded here.
    addWithDebugValidation(controller);
  }

  @Override
  public FilterItemView buildView(ViewGroup parent) {
    FilterItemView view =  new FilterItemView(parent.getContext());
    // The view fills the parent's width and takes only the height its content needs.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FilterItemView object, final int position) {
    // Fails the bind if a setter changed the model after it was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final FilterItemView object) {
    super.bind(object);
    // The callback goes into the view before the type does.
    object.setCheckedListener(checkedListener_Function1_AccountType_Unit);
    object.setType(type_AccountType);
  }

  @Override
  public void bind(final FilterItemView object, EpoxyModel previousModel) {
    // Covers a previous model of another class and a null previous model, since instanceof is
    // false for null; either way every property is pushed.
    if (!(previousModel instanceof FilterItemViewModel_)) {
      bind(object);
      return;
    }
    FilterItemViewModel_ that = (FilterItemViewModel_) previousModel;
    super.bind(object);
    // Reapplies the callback only when its presence flips. A null callback followed by a non-null
    // one is pushed, but two non-null lambdas are treated as the same, so the view keeps the
    // earlier one.
    if ((checkedListener_Function1_AccountType_Unit == null) != (that.checkedListener_Function1_AccountType_Unit == null)) {
      object.setCheckedListener(checkedListener_Function1_AccountType_Unit);
    }
    // Null-safe inequality: both null gives false and skips the call; a null type against a
    // non-null one gives true and pushes the null.
    if ((type_AccountType != null) ? !type_AccountType.equals(that.type_AccountType) : (null != that.type_AccountType)) {
      object.setType(type_AccountType);
    }
  }

  @Override
  public void handlePostBind(final FilterItemView object, int position) {
    if (onModelBoundListener_Epoxy_GeneratedModel != null) {
      // The bound listener runs before the check, so a change it makes to the model is caught by
      // that check.
      onModelBoundListener_Epoxy_GeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Called last, after the bound listener and the check.
    object.useProp();
  }

  @Override
  public FilterItemViewModel_ onBind(
      OnModelBoundListener<FilterItemViewModel_, FilterItemView> listener) {
    // Called before the field is written, so the base class sees the change first.
    onMutation();
    this.onModelBoundListener_Epoxy_GeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FilterItemView object) {
    super.unbind(object);
    if (onModelUnboundListener_Epoxy_GeneratedModel != null) {
      onModelUnboundListener_Epoxy_GeneratedModel.onModelUnbound(this, object);
    }
    // Runs after the unbound listener, which still sees the view with its callback attached;
    // clearing it afterwards drops the view's hold on the callback.
    object.setCheckedListener(null);
  }

  @Override
  public FilterItemViewModel_ onUnbind(
      OnModelUnboundListener<FilterItemViewModel_, FilterItemView> listener) {
    onMutation();
    this.onModelUnboundListener_Epoxy_GeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final FilterItemView object) {
    if (onModelVisibilityStateChangedListener_Epoxy_GeneratedModel != null) {
      // The listener runs before the base class handles the new state.
      onModelVisibilityStateChangedListener_Epoxy_GeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public FilterItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FilterItemViewModel_, FilterItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_Epoxy_GeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final FilterItemView object) {
    if (onModelVisibilityChangedListener_Epoxy_GeneratedModel != null) {
      // The model's listener runs before the base class, with the same percentages and pixel
      // sizes.
      onModelVisibilityChangedListener_Epoxy_GeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public FilterItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FilterItemViewModel_, FilterItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_Epoxy_GeneratedModel = listener;
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public FilterItemViewModel_ type(AccountType type) {
    // Like every other setter, it reports the change before storing the value; null is accepted
    // and clears the type.
    onMutation();
    this.type_AccountType = type;
    return this;
  }

  public AccountType type() {
    return type_AccountType;
  }

  @Override
  public FilterItemViewModel_ checkedListener(
      Function1<? super AccountType, Unit> checkedListener) {
    onMutation();
    this.checkedListener_Function1_AccountType_Unit = checkedListener;
    return this;
  }

  public Function1<? super AccountType, Unit> checkedListener() {
    return checkedListener_Function1_AccountType_Unit;
  }

  @Override
  public FilterItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FilterItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FilterItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FilterItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FilterItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FilterItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FilterItemViewModel_ layout(int layoutRes) {
    // Views come from buildView, not from a layout resource, so any layout id is rejected.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public FilterItemViewModel_ spanSizeOverride(
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FilterItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FilterItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FilterItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public FilterItemViewModel_ reset() {
    // Clears all four lifecycle listeners and both properties before the base class resets its own
    // state, returning the model to its freshly built values.
    this.onModelBoundListener_Epoxy_GeneratedModel = null;
    this.onModelUnboundListener_Epoxy_GeneratedModel = null;
    this.onModelVisibilityStateChangedListener_Epoxy_GeneratedModel = null;
    this.onModelVisibilityChangedListener_Epoxy_GeneratedModel = null;
    type_AccountType = null;
    checkedListener_Function1_AccountType_Unit = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FilterItemViewModel_)) {
      return false;
    }
    // The base class compares its own state first, and the fields below are checked only if that
    // matches.
    if (!super.equals(o)) {
      return false;
    }
    FilterItemViewModel_ that = (FilterItemViewModel_) o;
    // Each listener is compared by presence alone, so two models with different non-null listeners
    // are still equal.
    if ((onModelBoundListener_Epoxy_GeneratedModel == null) != (that.onModelBoundListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_Epoxy_GeneratedModel == null) != (that.onModelUnboundListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_Epoxy_GeneratedModel == null) != (that.onModelVisibilityStateChangedListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_Epoxy_GeneratedModel == null) != (that.onModelVisibilityChangedListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    if ((type_AccountType != null) ? !type_AccountType.equals(that.type_AccountType) : (null != that.type_AccountType)) {
      return false;
    }
    if ((checkedListener_Function1_AccountType_Unit == null) != (that.checkedListener_Function1_AccountType_Unit == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each presence-only field adds 1 or 0, the same rule equals uses, so equal models always get
    // equal hashes. For example, with every field null the result is the base hash multiplied by
    // 31 six times.
    result = 31 * result + (onModelBoundListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (type_AccountType != null ? type_AccountType.hashCode() : 0);
    result = 31 * result + (checkedListener_Function1_AccountType_Unit != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the type is printed; the listeners are omitted.
    return "FilterItemViewModel_{" +
        "type_AccountType=" + type_AccountType +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always uses every span, so in a grid the item takes a full row.
    return totalSpanCount;
  }
}
