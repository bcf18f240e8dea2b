/*
 * A chainable builder contract for a model of FillProgressView. It covers id overloads, four bind
 * and visibility listeners, the view's Props and a span-size override. Each method returns the
 * builder, so calls can be chained in one expression.
 */
package ru.alrevo.money_transaction_form.ui.field.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface FillProgressViewModelBuilder {
  FillProgressViewModelBuilder id(long id);

  FillProgressViewModelBuilder id(long id1, long id2);

  FillProgressViewModelBuilder id(CharSequence key);

  FillProgressViewModelBuilder id(CharSequence key1, long id2);

  FillProgressViewModelBuilder id(CharSequence key1, CharSequence... key2);

  FillProgressViewModelBuilder id(Number... keys);

  FillProgressViewModelBuilder onBind(
      OnModelBoundListener<FillProgressViewModel_, FillProgressView> listener);

  FillProgressViewModelBuilder onUnbind(
      OnModelUnboundListener<FillProgressViewModel_, FillProgressView> listener);

  FillProgressViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FillProgressViewModel_, FillProgressView> listener);

  FillProgressViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<FillProgressViewModel_, FillProgressView> listener);

  /**
   * Sets the FillProgressView.Props the model will carry.
   */
  FillProgressViewModelBuilder props(FillProgressView.Props props);

  FillProgressViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
