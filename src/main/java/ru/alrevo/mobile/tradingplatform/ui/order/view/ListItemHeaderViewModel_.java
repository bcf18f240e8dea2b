/*
 * An Epoxy model that builds a full-width ListItemHeaderView in code and pushes one Props value
 * into it. The builder-style setters store the props and four optional lifecycle listeners, and
 * each calls onMutation first so Epoxy can reject a change made once the model belongs to a
 * controller. handlePreBind and handlePostBind check that same rule on either side of every bind.
 * Bind with a previous model skips setProps when the props are equal. equals and hashCode compare
 * props by value but listeners only by whether they are set, so diffing treats two models with
 * different listener instances as the same.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class ListItemHeaderViewModel_ extends EpoxyModel<ListItemHeaderView> implements GeneratedModel<ListItemHeaderView>, ListItemHeaderViewModelBuilder {
  /**
   * Run by handlePostBind after each bind. Like the other three listener fields, equals and
   * hashCode look only at whether it is null.
   */
  private OnModelBoundListener<ListItemHeaderViewModel_, ListItemHeaderView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ListItemHeaderViewModel_, ListItemHeaderView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ListItemHeaderViewModel_, ListItemHeaderView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ListItemHeaderViewModel_, ListItemHeaderView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The only data handed to the view. It stays null until props(...) is called, and a null value
   * is passed unchanged to setProps on bind.
   */
  private ListItemHeaderView.Props props_Props = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the model is already registered when Epoxy records the state that
    // the later validateStateHasNotChangedSinceAdded calls compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public ListItemHeaderView buildView(ViewGroup parent) {
    ListItemHeaderView v = new ListItemHeaderView(parent.getContext());
    // The parent decides the width and the view's content decides the height, because no layout
    // resource supplies these parameters.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ListItemHeaderView view, int position) {
    // Runs before bind and relies on the state recorded in addTo, so a setter called between
    // adding and binding is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ListItemHeaderView object) {
    super.bind(object);
    // super.bind runs first, then the props are applied with no comparison, so a fresh or recycled
    // view always gets the current value, even null.
    object.setProps(props_Props);
  }

  @Override
  public void bind(ListItemHeaderView object, EpoxyModel previousModel) {
    // With no previous model, or one of another type, there is nothing to diff against, so a full
    // bind is done.
    if (!(previousModel instanceof ListItemHeaderViewModel_)) {
      bind(object);
      return;
    }
    ListItemHeaderViewModel_ that = (ListItemHeaderViewModel_) previousModel;
    super.bind(object);
    // A null-safe inequality test. If previous is null and current is set, or the two differ by
    // equals, setProps runs. If both are null or they are equal, setProps is skipped and the view
    // keeps what it already shows.
    if ((props_Props != null ? !props_Props.equals(that.props_Props) : that.props_Props != null)) {
      object.setProps(props_Props);
    }
  }

  @Override
  public void handlePostBind(ListItemHeaderView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the post-bind check, so a listener that changes this model trips
      // that check.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ListItemHeaderViewModel_ onBind(
      OnModelBoundListener<ListItemHeaderViewModel_, ListItemHeaderView> listener) {
    // onMutation must come before the assignment so a disallowed change is reported before any
    // field is altered. onUnbind, both visibility setters and props follow the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ListItemHeaderView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      // Called after super.unbind, so the listener sees a view that Epoxy has already detached
      // from this model.
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ListItemHeaderViewModel_ onUnbind(
      OnModelUnboundListener<ListItemHeaderViewModel_, ListItemHeaderView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ListItemHeaderView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener is notified before the base class handles the state change.
      // onVisibilityChanged below uses the same order.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ListItemHeaderViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ListItemHeaderViewModel_, ListItemHeaderView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ListItemHeaderView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ListItemHeaderViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ListItemHeaderViewModel_, ListItemHeaderView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ListItemHeaderViewModel_ props(ListItemHeaderView.Props props) {
    // Accepts null, which clears the view's props on the next bind.
    onMutation();
    this.props_Props = props;
    return this;
  }

  public ListItemHeaderView.Props props() {
    // A plain read with no mutation check, so it is also safe to call after the model has been
    // added.
    return props_Props;
  }

  @Override
  public ListItemHeaderViewModel_ id(long id) {
    // Each id overload passes straight to EpoxyModel and returns this typed as the concrete model,
    // so chained calls keep access to props and the listeners.
    super.id(id);
    return this;
  }

  @Override
  public ListItemHeaderViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ListItemHeaderViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ListItemHeaderViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ListItemHeaderViewModel_ id(CharSequence key1, CharSequence... other) {
    super.id(key1, other);
    return this;
  }

  @Override
  public ListItemHeaderViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ListItemHeaderViewModel_ layout(int layoutRes) {
    // Always throws, because buildView creates the view directly and no layout resource is ever
    // inflated.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ListItemHeaderViewModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ListItemHeaderViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ListItemHeaderViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ListItemHeaderViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Throws for the same reason as layout, so any path that asks for a default layout fails
    // loudly.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row. For example, in a 3-span grid this returns 3 whatever the
    // position.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 instead of a layout id, because this model has no layout to report.
    return 0;
  }

  @Override
  public ListItemHeaderViewModel_ reset() {
    // Every field goes back to its initial null before super.reset clears the base state, leaving
    // the model as if newly built.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    props_Props = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ListItemHeaderViewModel_)) return false;
    if (!super.equals(o)) return false;
    ListItemHeaderViewModel_ that = (ListItemHeaderViewModel_) o;
    // Listeners count only by presence: two models with different non-null bound listeners still
    // pass this check.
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
    // Props are compared by value with a null-safe equals, the same test bind uses to decide
    // whether to call setProps.
    if ((props_Props != null ? !props_Props.equals(that.props_Props) : that.props_Props != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Matches equals, where each listener adds 1 or 0. For example, with only the bound listener
    // set and props null, the fields fold in as 1, 0, 0, 0, 0 after super.hashCode.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (props_Props != null ? props_Props.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only props is printed. The listeners are left out, then the base model's text is appended.
    return "ListItemHeaderViewModel_{" +
        "props_Props=" + props_Props +
        "}" + super.toString();
  }
}
