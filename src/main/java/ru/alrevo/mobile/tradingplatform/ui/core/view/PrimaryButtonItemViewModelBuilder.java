package ru.alrevo.mobile.tradingplatform.ui.core.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface to generate a model of type {@link
 * PrimaryButtonItemViewModel_}
 */
@EpoxyBuildScope
public interface PrimaryButtonItemViewModelBuilder {
  /**
   * @param id The ID for the model.
   */
  PrimaryButtonItemViewModelBuilder id(long id);

  /**
   * The two longs are combined into one model id. A stable, unique id lets list diffing match this
   * button row across updates instead of recreating it.
   */
  PrimaryButtonItemViewModelBuilder id(long id1, long id2);

  /**
   * The id is derived from the key, so equal keys give equal ids. Two button rows in one
   * controller need different keys.
   */
  PrimaryButtonItemViewModelBuilder id(CharSequence key);

  /**
   * Pairs a shared string key with a number, for several button rows of the same kind in one list.
   */
  PrimaryButtonItemViewModelBuilder id(CharSequence key, long id);

  /**
   * All keys together form a single id; passing the same keys again yields the same id.
   */
  PrimaryButtonItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * All numbers together form a single id. Use this when a row is identified by several numeric
   * values at once.
   */
  PrimaryButtonItemViewModelBuilder id(Number... ids);

  /**
   * Sets the listener invoked when the button is clicked.
   */
  PrimaryButtonItemViewModelBuilder clickListener(Function0<Unit> clickListener);

  /**
   * Sets the button text.
   */
  PrimaryButtonItemViewModelBuilder buttonText(CharSequence buttonText);

  /**
   * Sets the button text from a string resource.
   */
  PrimaryButtonItemViewModelBuilder buttonTextResource(Integer buttonTextResource);

  /**
   * Sets the button gravity.
   */
  PrimaryButtonItemViewModelBuilder gravity(int gravity);

  /**
   * Add a {@link OnModelBoundListener} that will be called when the model's underlying view is bound.
   */
  PrimaryButtonItemViewModelBuilder onBind(
      OnModelBoundListener<PrimaryButtonItemViewModel_, PrimaryButtonItemView> listener
  );

  /**
   * Add a {@link OnModelUnboundListener} that will be called when this model's underlying view is unbound.
   */
  PrimaryButtonItemViewModelBuilder onUnbind(
      OnModelUnboundListener<PrimaryButtonItemViewModel_, PrimaryButtonItemView> listener
  );

  /**
   * Add a {@link OnModelVisibilityStateChangedListener} that will be called when the model's underlying view's visibility state is changed.
   */
  PrimaryButtonItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PrimaryButtonItemViewModel_, PrimaryButtonItemView> listener
  );

  /**
   * Add a {@link OnModelVisibilityChangedListener} that will be called when the model's underlying view is scrolled on/off screen
   */
  PrimaryButtonItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PrimaryButtonItemViewModel_, PrimaryButtonItemView> listener
  );

  /**
   * Add a {@link EpoxyModel.SpanSizeOverrideCallback} that will be called to determine the `spanSize` of the controller's grid
   * when binding the model to the recycler view.
   */
  PrimaryButtonItemViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback
  );

}
