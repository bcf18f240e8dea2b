/*
 * Holds the data for one full-width list row of AccountVerificationItemView (a ProfileInfo and a
 * click callback, plus optional lifecycle listeners) and pushes that data onto the view as the
 * list binds and recycles it. Builder setters call onMutation before storing a value and return
 * this, so they chain. buildView creates the view in code, and handlePreBind, bind and
 * handlePostBind then run around each bind, checking that the model was not altered after addTo.
 * The two-argument bind compares against the previous model and re-sets only what differs, and
 * equals and hashCode follow the same rules, so list diffing and partial rebinds agree.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.alrevo.mobile.presentation.profile.ProfileInfo;

public class AccountVerificationItemViewModel_ extends EpoxyModel<AccountVerificationItemView> implements GeneratedModel<AccountVerificationItemView>, AccountVerificationItemViewModelBuilder {
  /**
   * These optional lifecycle listeners are each called with this model and the view, and each
   * affects equality only through being null or not.
   */
  private OnModelBoundListener<AccountVerificationItemViewModel_, AccountVerificationItemView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<AccountVerificationItemViewModel_, AccountVerificationItemView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<AccountVerificationItemViewModel_, AccountVerificationItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<AccountVerificationItemViewModel_, AccountVerificationItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * This is the only value compared by content, through ProfileInfo.equals, in both equals and the
   * partial bind.
   */
  private ProfileInfo profileInfo_ProfileInfo = null;

  private Function0<Unit> clickListener_Function0 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public AccountVerificationItemView buildView(ViewGroup parent) {
    AccountVerificationItemView v = new AccountVerificationItemView(parent.getContext());
    // The view takes the parent's full width and sizes its height to its content;
    // MarginLayoutParams lets margins be applied to it.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AccountVerificationItemView object, final int position) {
    // Runs before binding; the message marks a change made between addTo and this bind at the
    // given position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final AccountVerificationItemView object) {
    super.bind(object);
    // The click callback is set before the profile data, and both are set on every full bind, null
    // values included.
    object.setClickListener(clickListener_Function0);
    object.setProfileInfo(profileInfo_ProfileInfo);
  }

  @Override
  public void bind(final AccountVerificationItemView object, EpoxyModel previousModel) {
    // Without a previous model of this same type there is nothing to diff against, so the full
    // bind runs.
    if (!(previousModel instanceof AccountVerificationItemViewModel_)) {
      bind(object);
      return;
    }
    AccountVerificationItemViewModel_ that = (AccountVerificationItemViewModel_) previousModel;
    super.bind(object);

    // Only a change from null to non-null, or the reverse, re-sets the callback: if both models
    // hold different non-null lambdas, the view keeps the one from the earlier bind, matching how
    // equals treats this field.
    if ((this.clickListener_Function0 == null) != (that.clickListener_Function0 == null)) {
      object.setClickListener(clickListener_Function0);
    }
    // This is a null-safe content check. For example, an old profile of null and a new one that is
    // set gives true and the view is updated, while both null gives false and nothing is set.
    if (profileInfo_ProfileInfo != null ? !profileInfo_ProfileInfo.equals(that.profileInfo_ProfileInfo) : that.profileInfo_ProfileInfo != null) {
      object.setProfileInfo(profileInfo_ProfileInfo);
    }
  }

  @Override
  public void handlePostBind(final AccountVerificationItemView object, int position) {
    // The bound listener runs after bind and the state check runs after it, so a listener that
    // changes this model is caught by the second validation message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AccountVerificationItemViewModel_ onBind(
      OnModelBoundListener<AccountVerificationItemViewModel_, AccountVerificationItemView> listener) {
    // onMutation comes first so the base model sees each change before the field is written; every
    // setter below follows the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AccountVerificationItemView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // The callback is cleared after the unbound listener runs, which keeps a recycled view from
    // invoking this model's lambda.
    object.setClickListener(null);
  }

  @Override
  public AccountVerificationItemViewModel_ onUnbind(
      OnModelUnboundListener<AccountVerificationItemViewModel_, AccountVerificationItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final AccountVerificationItemView object) {
    // The user listener is told before the base model handles the new state; onVisibilityChanged
    // below keeps the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AccountVerificationItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AccountVerificationItemViewModel_, AccountVerificationItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final AccountVerificationItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AccountVerificationItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AccountVerificationItemViewModel_, AccountVerificationItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AccountVerificationItemViewModel_ profileInfo(ProfileInfo profileInfo) {
    onMutation();
    this.profileInfo_ProfileInfo = profileInfo;
    return this;
  }

  public ProfileInfo profileInfo() {
    return profileInfo_ProfileInfo;
  }

  @Override
  public AccountVerificationItemViewModel_ clickListener(Function0<Unit> clickListener) {
    onMutation();
    this.clickListener_Function0 = clickListener;
    return this;
  }

  public Function0<Unit> clickListener() {
    return clickListener_Function0;
  }

  @Override
  public AccountVerificationItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AccountVerificationItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AccountVerificationItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AccountVerificationItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AccountVerificationItemViewModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public AccountVerificationItemViewModel_ id(CharSequence key1, long id1) {
    super.id(key1, id1);
    return this;
  }

  @Override
  public AccountVerificationItemViewModel_ layout(int layoutRes) {
    // Views here are built in buildView, so any layout resource is refused with an exception
    // rather than ignored.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public AccountVerificationItemViewModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public AccountVerificationItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AccountVerificationItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AccountVerificationItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always takes the whole width: with 3 spans in total this returns 3, whatever the
    // position or item count.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public AccountVerificationItemViewModel_ reset() {
    // Clears all six fields before the base reset, leaving the model as if newly made with no data
    // or listeners.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    profileInfo_ProfileInfo = null;
    clickListener_Function0 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AccountVerificationItemViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AccountVerificationItemViewModel_ that = (AccountVerificationItemViewModel_) o;
    // Listeners and the click callback are compared only by whether they are null, so two models
    // that differ only in which lambda they hold are equal and diffing reports no change.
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
    if (profileInfo_ProfileInfo != null ? !profileInfo_ProfileInfo.equals(that.profileInfo_ProfileInfo) : that.profileInfo_ProfileInfo != null) {
      return false;
    }
    if ((clickListener_Function0 == null) != (that.clickListener_Function0 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // hashCode follows equals: each listener adds 1 or 0, and only ProfileInfo adds its own hash.
    // For example, with a base hash h, no listeners, no profile and a callback set, the result is
    // h*31^6 + 1, with int overflow wrapping.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (profileInfo_ProfileInfo != null ? profileInfo_ProfileInfo.hashCode() : 0);
    result = 31 * result + (clickListener_Function0 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the profile data is printed, with the listeners and the callback left out, followed by
    // the base model's own text.
    return "AccountVerificationItemViewModel_{"
        + "profileInfo_ProfileInfo=" + profileInfo_ProfileInfo
        + "}"
        + super.toString();
  }
}
