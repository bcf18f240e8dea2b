package ru.alrevo.uicomponents;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate a model of type {@link DividerViewModel_}
 */
@EpoxyBuildScope
public interface DividerViewModelBuilder {
  /**
   * @param id The ID for the model.
   */
  DividerViewModelBuilder id(long id);

  /**
   * The two longs are combined into one model id. Ids must stay unique within a controller and
   * stable across rebuilds so diffing can match rows.
   */
  DividerViewModelBuilder id(long id1, long id2);

  DividerViewModelBuilder id(CharSequence key);

  /**
   * A string key paired with a number lets rows of the same kind share a key prefix but still get
   * distinct ids.
   */
  DividerViewModelBuilder id(CharSequence key, long id);

  /**
   * All keys feed into a single id; passing the same keys yields the same id.
   */
  DividerViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  DividerViewModelBuilder id(Number... ids);

  /**
   * Sets the props bound to the view.
   */
  DividerViewModelBuilder props(DividerView.Props props);

  /**
   * Add a {@link OnModelBoundListener} that will be called when the model's underlying view is bound.
   */
  DividerViewModelBuilder onBind(
      OnModelBoundListener<DividerViewModel_, DividerView> listener
  );

  /**
   * Add a {@link OnModelUnboundListener} that will be called when this model's underlying view is unbound.
   */
  DividerViewModelBuilder onUnbind(
      OnModelUnboundListener<DividerViewModel_, DividerView> listener
  );

  /**
   * Add a {@link OnModelVisibilityStateChangedListener} that will be called when the model's underlying view's visibility state is changed.
   */
  DividerViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DividerViewModel_, DividerView> listener
  );

  /**
   * Add a {@link OnModelVisibilityChangedListener} that will be called when the model's underlying view is scrolled on/off screen
   */
  DividerViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DividerViewModel_, DividerView> listener
  );

  /**
   * Add a {@link EpoxyModel.SpanSizeOverrideCallback} that will be called to determine the `spanSize` of the controller's grid
   * when binding the model to the recycler view.
   */
  DividerViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback
  );

}
