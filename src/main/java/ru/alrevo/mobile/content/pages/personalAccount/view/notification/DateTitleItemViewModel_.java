/*
 * Epoxy model that builds a DateTitleItemView in code and shows one text value in it. The
 * builder-style setters store the text in a StringAttributeData and keep up to four lifecycle
 * listeners. Each setter calls onMutation before the change, so Epoxy can check the model after it
 * is added to a controller. Binding resolves the text against the view's Context; when a previous
 * model is given, the text is pushed again only if it differs. equals and hashCode cover the text
 * and whether each listener is set, and these are what Epoxy diffing compares.
 */
package ru.alrevo.mobile.content.pages.personalAccount.view.notification;

import android.content.Context;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;

public class DateTitleItemViewModel_ extends EpoxyModel<DateTitleItemView> implements GeneratedModel<DateTitleItemView>, DateTitleItemViewModelBuilder {
  private OnModelBoundListener<DateTitleItemViewModel_, DateTitleItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DateTitleItemViewModel_, DateTitleItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DateTitleItemViewModel_, DateTitleItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DateTitleItemViewModel_, DateTitleItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Holds a plain string, a string resource, a formatted resource or a plural resource. It starts
   * with a null default, and reset replaces the whole object rather than clearing it.
   */
  private StringAttributeData value_StringAttributeData = new StringAttributeData(null);

  @Override
  public void addTo(EpoxyController controller) {
    // The base class attaches the model first, and then the controller's debug validation runs.
    // The checks in handlePreBind and handlePostBind compare against the state recorded when the
    // model was added.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public DateTitleItemView buildView(ViewGroup parent) {
    // The view is created from code with the parent's Context, which is why layout resources are
    // rejected below. It fills the parent's width and wraps its content's height.
    DateTitleItemView v = new DateTitleItemView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DateTitleItemView object, final int position) {
    // Fails with this message if any setter changed the model after addTo and before binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final DateTitleItemView object) {
    super.bind(object);
    // Resolving here rather than in the setters lets a resource id or plural be turned into text
    // with the view's own Context at bind time.
    object.setValue(value_StringAttributeData.toString(object.getContext()));
  }

  @Override
  public void bind(final DateTitleItemView object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to diff against, so the model falls back to
    // a full bind.
    if (!(previousModel instanceof DateTitleItemViewModel_)) {
      bind(object);
      return;
    }
    DateTitleItemViewModel_ that = (DateTitleItemViewModel_) previousModel;
    super.bind(object);
    // The text is reapplied only when it changed. For example, if the previous model held "Today"
    // and this one also holds "Today", setValue is skipped.
    if ((value_StringAttributeData != null ? !value_StringAttributeData.equals(that.value_StringAttributeData) : that.value_StringAttributeData != null)) {
      object.setValue(value_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public void handlePostBind(final DateTitleItemView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the post-bind check, so a listener that changes this model makes
      // that check fail.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DateTitleItemViewModel_ onBind(
      OnModelBoundListener<DateTitleItemViewModel_, DateTitleItemView> listener) {
    // Registers the change with Epoxy before the listener is replaced. The same pattern guards
    // every setter below.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DateTitleItemView object) {
    super.unbind(object);
    // The listener is called after the base unbind.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DateTitleItemViewModel_ onUnbind(
      OnModelUnboundListener<DateTitleItemViewModel_, DateTitleItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DateTitleItemView object) {
    // The listener is notified before the base class handles the state change; the same order is
    // used in onVisibilityChanged.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DateTitleItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DateTitleItemViewModel_, DateTitleItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DateTitleItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DateTitleItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DateTitleItemViewModel_, DateTitleItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Needs a Context because the stored value may be a resource id that only becomes text once it
   * is resolved.
   */
  public CharSequence getValue(Context context) {
    return value_StringAttributeData.toString(context);
  }

  @Override
  public DateTitleItemViewModel_  value(CharSequence value) {
    onMutation();
    // Replaces whichever form was stored before, so the last value setter called wins.
    this.value_StringAttributeData.setValue(value);
    return this;
  }

  @Override
  public DateTitleItemViewModel_  value(int stringRes) {
    onMutation();
    this.value_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public DateTitleItemViewModel_  value(int stringRes, Object... formatArgs) {
    onMutation();
    this.value_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public DateTitleItemViewModel_  valueQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    this.value_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public DateTitleItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DateTitleItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DateTitleItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DateTitleItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DateTitleItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DateTitleItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DateTitleItemViewModel_ layout(int layoutRes) {
    // Layouts are unsupported because buildView always constructs the view in code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public DateTitleItemViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always spans the full row: with a totalSpanCount of 3 it returns 3, whatever the
    // position or item count.
    return totalSpanCount;
  }

  @Override
  public DateTitleItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DateTitleItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DateTitleItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // There is no layout resource to return for a view that is created in code.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public DateTitleItemViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // A fresh instance means any value set earlier is dropped, along with the four listeners
    // cleared above.
    this.value_StringAttributeData = new StringAttributeData(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DateTitleItemViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DateTitleItemViewModel_ that = (DateTitleItemViewModel_) o;
    // Only whether each listener is set is compared, not which listener it is. Swapping one
    // non-null listener for another therefore leaves two models equal.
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
    // The text is compared in its stored form, so a resource id and the string it resolves to are
    // not treated as the same value.
    if ((value_StringAttributeData != null ? !value_StringAttributeData.equals(that.value_StringAttributeData) : that.value_StringAttributeData != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds only 1 or 0, which keeps hashCode consistent with equals; replacing a set
    // listener with another does not change the hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (value_StringAttributeData != null ? value_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the stored text is printed here; the listeners are left out, and the base class's
    // fields follow.
    return "DateTitleItemViewModel_{" +
        "value_StringAttributeData=" + value_StringAttributeData +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
