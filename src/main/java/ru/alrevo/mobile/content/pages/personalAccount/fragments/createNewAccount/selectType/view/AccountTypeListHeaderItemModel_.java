/*
 * Binds a full-width title row, built in code, into an Epoxy-driven RecyclerView. The title can be
 * given as text, as a string resource with or without format arguments, or as a plural resource.
 * It is turned into a string with the view's context only at bind time. Setters are chained and
 * guarded by onMutation, so the title must be set before addTo, and the bind steps check that it
 * did not change afterwards. The title takes part in equals and hashCode by value, so a new title
 * makes the diff rebind, while the lifecycle listeners count only by presence.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.selectType.view;

import android.view.ViewGroup;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;

/**
 * One object serves both as the chained builder used in controller code and as the model Epoxy
 * binds, so every setter returns this.
 */
public class AccountTypeListHeaderItemModel_ extends EpoxyModel<AccountTypeListHeaderItem> implements GeneratedModel<AccountTypeListHeaderItem>, AccountTypeListHeaderItemModelBuilder {
  /**
   * Optional lifecycle listeners; each is null until its setter runs and is called only when set.
   */
  private OnModelBoundListener<AccountTypeListHeaderItemModel_, AccountTypeListHeaderItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AccountTypeListHeaderItemModel_, AccountTypeListHeaderItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AccountTypeListHeaderItemModel_, AccountTypeListHeaderItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AccountTypeListHeaderItemModel_, AccountTypeListHeaderItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Keeps the title in its unresolved form until bind needs text.
   */
  private StringAttributeData title_StringAttributeData = new StringAttributeData();

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Adds the debug bookkeeping that lets the validateStateHasNotChangedSinceAdded calls in the
    // bind steps detect a model altered after it was added.
    addWithDebugValidation(controller);
  }

  @Override
  public AccountTypeListHeaderItem buildView(ViewGroup parent) {
    AccountTypeListHeaderItem v = new AccountTypeListHeaderItem(parent.getContext());
    // The row spans the parent's width and takes its height from its content; MarginLayoutParams
    // lets margins apply.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AccountTypeListHeaderItem view, final int position) {
    // Throws with the message shown if the model's hashed state, which includes the title, changed
    // after it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final AccountTypeListHeaderItem view) {
    super.bind(view);
    // The title is resolved here with the view's context, so a resource id, format arguments or
    // plural form become text from that context's resources.
    view.setTitle(title_StringAttributeData.toString(view.getContext()));
  }

  @Override
  public void bind(final AccountTypeListHeaderItem view, EpoxyModel previousModel) {
    // A previous model of any other class shares no state with this one, so a full bind is done
    // instead.
    if (!(previousModel instanceof AccountTypeListHeaderItemModel_)) {
      bind(view);
      return;
    }
    AccountTypeListHeaderItemModel_ that = (AccountTypeListHeaderItemModel_) previousModel;
    super.bind(view);
    // The title is set again only when its data differs from the previous model's, for example
    // when one string resource is switched for another. The same resource with equal format
    // arguments is skipped.
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      view.setTitle(title_StringAttributeData.toString(view.getContext()));
    }
  }

  @Override
  public void handlePostBind(final AccountTypeListHeaderItem view, int position) {
    // The bound listener runs after the title is set. The check that follows catches a listener
    // that changed the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AccountTypeListHeaderItemModel_ onBind(OnModelBoundListener<AccountTypeListHeaderItemModel_, AccountTypeListHeaderItem> listener) {
    // onMutation guards against changing a model already in a controller and runs before the field
    // is written.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AccountTypeListHeaderItem view) {
    super.unbind(view);
    // Nothing is cleared from the view here, because every full bind sets the title again.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
  }

  @Override
  public AccountTypeListHeaderItemModel_ onUnbind(OnModelUnboundListener<AccountTypeListHeaderItemModel_, AccountTypeListHeaderItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final AccountTypeListHeaderItem view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public AccountTypeListHeaderItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AccountTypeListHeaderItemModel_, AccountTypeListHeaderItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final AccountTypeListHeaderItem view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public AccountTypeListHeaderItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<AccountTypeListHeaderItemModel_, AccountTypeListHeaderItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AccountTypeListHeaderItemModel_ title(CharSequence title) {
    onMutation();
    // Each title setter calls onMutation first, so none can change a model already added to a
    // controller.
    title_StringAttributeData.setValue(title);
    return this;
  }

  @Override
  public AccountTypeListHeaderItemModel_ title(@StringRes int stringRes) {
    onMutation();
    title_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public AccountTypeListHeaderItemModel_ title(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    // The format arguments are kept here and applied only when bind resolves the string.
    title_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public AccountTypeListHeaderItemModel_ titleQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs) {
    onMutation();
    // The quantity picks the plural form, so quantity 1 and quantity 5 can give different forms of
    // the same plural resource.
    title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public AccountTypeListHeaderItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AccountTypeListHeaderItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AccountTypeListHeaderItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AccountTypeListHeaderItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AccountTypeListHeaderItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public AccountTypeListHeaderItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AccountTypeListHeaderItemModel_ layout(int layoutRes) {
    // The view is created in code by buildView, so a layout resource cannot apply; every call
    // throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public AccountTypeListHeaderItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public AccountTypeListHeaderItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AccountTypeListHeaderItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AccountTypeListHeaderItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the total makes the row fill the whole grid width: with 3 spans it takes all 3 at
    // any position, so it always sits alone on its line.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returning 0 leaves Epoxy to derive the view type from the model class, since there is no
    // layout id to key it on.
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public AccountTypeListHeaderItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // A new StringAttributeData replaces the old one, so whatever title was set before is dropped.
    title_StringAttributeData = new StringAttributeData();
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AccountTypeListHeaderItemModel_)) return false;
    if (!super.equals(o)) return false;
    AccountTypeListHeaderItemModel_ that = (AccountTypeListHeaderItemModel_) o;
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
    // Unlike the listeners, the title compares by value, so two models that differ only in title
    // are unequal and the diff rebinds.
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // The title's own hash is mixed in, so changing the title after add changes this value, which
    // the validate calls in the bind steps detect.
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the title data is printed, followed by the base text.
    return "AccountTypeListHeaderItemModel_{" +
        "title_StringAttributeData=" + title_StringAttributeData +
        "}" + super.toString();
  }
}
