package ru.alrevo.mobile.tradingplatform.ui.account.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate {@link ru.alrevo.mobile.tradingplatform.ui.account.view.AccountChangePanelViewModel_}.
 */
@EpoxyBuildScope
public interface AccountChangePanelViewModelBuilder {
  /**
   * Every id overload sets this model's id and returns the builder so calls can be chained. Ids
   * should differ between models in one controller, because models are matched by id across
   * rebuilds.
   */
  AccountChangePanelViewModelBuilder id(long id);

  /**
   * Both longs are combined into a single id, which keeps pairs such as a group and an item apart.
   */
  AccountChangePanelViewModelBuilder id(long id1, long id2);

  AccountChangePanelViewModelBuilder id(CharSequence id);

  AccountChangePanelViewModelBuilder id(CharSequence id1, long id2);

  AccountChangePanelViewModelBuilder id(CharSequence id1, CharSequence... id2);

  AccountChangePanelViewModelBuilder id(Number... ids);

  /**
   * Set an onBind listener on this model to be called when the model is bound to a view.
   *
   * @param listener The callback to be triggered when binding happens.
   */
  AccountChangePanelViewModelBuilder onBind(OnModelBoundListener<AccountChangePanelViewModel_,
      AccountChangePanelView> listener);

  /**
   * Set an onUnbind listener on this model to be called when the model is unbound from a view.
   *
   * @param listener The callback to be triggered when unbinding happens.
   */
  AccountChangePanelViewModelBuilder onUnbind(OnModelUnboundListener<AccountChangePanelViewModel_,
      AccountChangePanelView> listener);

  /**
   * A listener that is called when the visible part of a view changes.
   *
   * @param listener The callback to be triggered when visibility changes.
   */
  AccountChangePanelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AccountChangePanelViewModel_, AccountChangePanelView> listener);

  /**
   * A listener that is called when the visibility state of a view changes.
   *
   * @param listener The callback to be triggered when state changes.
   */
  AccountChangePanelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AccountChangePanelViewModel_, AccountChangePanelView> listener);

  /**
   * When a view is rebound, props are compared with equals, so only a changed value is pushed to
   * the view again.
   */
  AccountChangePanelViewModelBuilder props(AccountChangePanelView.Props props);

  /**
   * The callback takes the panel's Props. Only whether it is null counts toward model equality, so
   * swapping one non-null lambda for another is not seen as a change.
   */
  AccountChangePanelViewModelBuilder selectAccountClickListener(
      Function1<? super AccountChangePanelView.Props, Unit> lambda);

  /**
   * Set a callback to control how many spans this model occupies in a GridLayoutManager.
   *
   * @param spanSizeCallback The callback that will be used to calculate the number of spans this
   * model occupies.
   */
  AccountChangePanelViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
