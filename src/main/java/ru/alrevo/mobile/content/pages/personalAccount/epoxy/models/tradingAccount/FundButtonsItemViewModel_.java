/*
 * Binds a FundButtonsItemView, built in code, into an Epoxy-driven RecyclerView and hands it two
 * click callbacks, one for funds and one for operations. Controller code chains the setters, each
 * guarded by onMutation, and then calls addTo. After that the model must not change, and the
 * pre-bind and post-bind validations check this. A full bind sets both callbacks. A diff bind
 * against the previous model re-sets only a callback whose presence changed, and unbind clears
 * both from the view.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.tradingAccount;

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

/**
 * One object serves both as the chained builder used in controller code and as the model Epoxy
 * binds, so every setter returns this.
 */
public class FundButtonsItemViewModel_ extends EpoxyModel<FundButtonsItemView> implements GeneratedModel<FundButtonsItemView>, FundButtonsItemViewModelBuilder {
  /**
   * Optional lifecycle listeners set through onBind, onUnbind and the two visibility setters; each
   * stays null until set and is invoked only when non-null.
   */
  private OnModelBoundListener<FundButtonsItemViewModel_, FundButtonsItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FundButtonsItemViewModel_, FundButtonsItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<FundButtonsItemViewModel_, FundButtonsItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<FundButtonsItemViewModel_, FundButtonsItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Each callback is handed to the view as is on bind; null means the view gets no callback.
   */
  private Function0<Unit> fundsClickListener_Function0 = null;
  private Function0<Unit> operationsClickListener_Function0 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Adds the debug bookkeeping that lets the validateStateHasNotChangedSinceAdded calls in the
    // bind steps detect a model altered after it was added.
    addWithDebugValidation(controller);
  }

  @Override
  public FundButtonsItemView buildView(ViewGroup parent) {
    FundButtonsItemView v = new FundButtonsItemView(parent.getContext());
    // MarginLayoutParams rather than plain LayoutParams, so margins can be applied to the row; it
    // spans the parent's width and takes its height from its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FundButtonsItemView view, final int position) {
    // Runs before either bind. If the model's hashed state differs from when it was added, for
    // example because a setter ran on an already-added model, this throws with the message shown.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final FundButtonsItemView view) {
    super.bind(view);
    // Both callbacks are written even when null, so a view that previously showed another model
    // ends up with exactly this model's callbacks.
    view.setFundsClickListener(fundsClickListener_Function0);
    view.setOperationsClickListener(operationsClickListener_Function0);
  }

  @Override
  public void bind(final FundButtonsItemView view, EpoxyModel previousModel) {
    // Epoxy passes the model previously bound to this view while diffing; a model of any other
    // class shares no state, so a full bind is done instead.
    if (!(previousModel instanceof FundButtonsItemViewModel_)) {
      bind(view);
      return;
    }
    FundButtonsItemViewModel_ that = (FundButtonsItemViewModel_) previousModel;
    super.bind(view);
    // Example: the previous model had no funds callback and this one has one, so it is set. If
    // both are non-null, nothing is written here, because presence is all that equals compares as
    // well.
    if ((fundsClickListener_Function0 == null) != (that.fundsClickListener_Function0 == null)) {
      view.setFundsClickListener(fundsClickListener_Function0);
    }
    if ((operationsClickListener_Function0 == null) != (that.operationsClickListener_Function0 == null)) {
      view.setOperationsClickListener(operationsClickListener_Function0);
    }
  }

  @Override
  public void handlePostBind(final FundButtonsItemView view, int position) {
    // The bound listener runs after bind, so it sees both callbacks on the view. The validation
    // that follows also catches a listener that mutated the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    view.useProp();
  }

  @Override
  public FundButtonsItemViewModel_ onBind(OnModelBoundListener<FundButtonsItemViewModel_, FundButtonsItemView> listener) {
    // onMutation is the guard against changing a model already in a controller; it runs before the
    // field is written.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FundButtonsItemView view) {
    super.unbind(view);
    // The unbound listener runs before the callbacks are cleared, so it still sees them on the
    // view.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
    // Clearing both callbacks stops a recycled view from invoking this model's callbacks while it
    // shows something else.
    view.setFundsClickListener(null);
    view.setOperationsClickListener(null);
  }

  @Override
  public FundButtonsItemViewModel_ onUnbind(OnModelUnboundListener<FundButtonsItemViewModel_, FundButtonsItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final FundButtonsItemView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public FundButtonsItemViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FundButtonsItemViewModel_, FundButtonsItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final FundButtonsItemView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public FundButtonsItemViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<FundButtonsItemViewModel_, FundButtonsItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FundButtonsItemViewModel_ fundsClickListener(Function0<Unit> fundsClickListener) {
    onMutation();
    this.fundsClickListener_Function0 = fundsClickListener;
    return this;
  }

  public Function0<Unit> fundsClickListener() {
    return fundsClickListener_Function0;
  }

  @Override
  public FundButtonsItemViewModel_ operationsClickListener(Function0<Unit> operationsClickListener) {
    onMutation();
    this.operationsClickListener_Function0 = operationsClickListener;
    return this;
  }

  public Function0<Unit> operationsClickListener() {
    return operationsClickListener_Function0;
  }

  @Override
  public FundButtonsItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FundButtonsItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FundButtonsItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FundButtonsItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FundButtonsItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FundButtonsItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FundButtonsItemViewModel_ layout(int layoutRes) {
    // The view is created in code by buildView, so a layout resource cannot apply; every call
    // throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public FundButtonsItemViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FundButtonsItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FundButtonsItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FundButtonsItemViewModel_ hide() {
    super.hide();
    return this;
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
  public FundButtonsItemViewModel_ reset() {
    // Every field this class adds is nulled before the base reset runs, so the model returns to
    // its defaults for reuse.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    fundsClickListener_Function0 = null;
    operationsClickListener_Function0 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FundButtonsItemViewModel_)) return false;
    if (!super.equals(o)) return false;
    FundButtonsItemViewModel_ that = (FundButtonsItemViewModel_) o;
    // Listeners count only as present or absent, so two models holding different non-null
    // callbacks are equal, and recreating lambdas on each build causes no rebind.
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
    if ((fundsClickListener_Function0 == null) != (that.fundsClickListener_Function0 == null)) {
      return false;
    }
    if ((operationsClickListener_Function0 == null) != (that.operationsClickListener_Function0 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals by adding 1 or 0 per field. With base hash h and only the funds callback set,
    // the four lifecycle fields give h·31^4, the funds step gives h·31^5+1, and the last step
    // gives h·31^6+31. That is 31 more than with nothing set.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (fundsClickListener_Function0 != null ? 1 : 0);
    result = 31 * result + (operationsClickListener_Function0 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // No fields of its own are printed, since all of them are callbacks; the base text follows.
    return "FundButtonsItemViewModel_{" +
        "}" + super.toString();
  }
}
