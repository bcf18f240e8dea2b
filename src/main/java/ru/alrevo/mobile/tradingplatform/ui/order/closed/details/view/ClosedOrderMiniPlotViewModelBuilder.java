/*
 * Declares the chained setters used to configure a mini-plot item in an Epoxy list: its id,
 * lifecycle and visibility listeners, the view's Props, and a grid span override. Every setter
 * returns the builder, so calls can be strung together in one expression.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.closed.details.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link ClosedOrderMiniPlotViewModel_} objects.
 */
@EpoxyBuildScope
public interface ClosedOrderMiniPlotViewModelBuilder {
  /**
   * Overloads let the id come from longs, text or mixed parts. Epoxy turns them into one model id,
   * which it uses to tell items apart across list updates.
   */
  ClosedOrderMiniPlotViewModelBuilder id(long id);

  ClosedOrderMiniPlotViewModelBuilder id(long id1, long id2);

  ClosedOrderMiniPlotViewModelBuilder id(CharSequence id);

  ClosedOrderMiniPlotViewModelBuilder id(CharSequence id1, long id2);

  ClosedOrderMiniPlotViewModelBuilder id(CharSequence id1, CharSequence... ids);

  ClosedOrderMiniPlotViewModelBuilder id(Number... ids);

  ClosedOrderMiniPlotViewModelBuilder onBind(
      OnModelBoundListener<ClosedOrderMiniPlotViewModel_, ClosedOrderMiniPlotView> listener);

  ClosedOrderMiniPlotViewModelBuilder onUnbind(
      OnModelUnboundListener<ClosedOrderMiniPlotViewModel_, ClosedOrderMiniPlotView> listener);

  ClosedOrderMiniPlotViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ClosedOrderMiniPlotViewModel_, ClosedOrderMiniPlotView> listener);

  ClosedOrderMiniPlotViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ClosedOrderMiniPlotViewModel_, ClosedOrderMiniPlotView> listener);

  /**
   * Props carries the data the mini-plot view displays.
   */
  ClosedOrderMiniPlotViewModelBuilder props(ClosedOrderMiniPlotView.Props props);

  ClosedOrderMiniPlotViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
