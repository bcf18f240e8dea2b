/*
 * Declares the chained setters used to configure an ActiveAccountItemViewModel_: id overloads, a
 * span size override, bind, unbind and visibility listeners, the account data object and three tap
 * callbacks. Every method returns the builder, so one statement can set several attributes in
 * turn. ActiveAccountItemViewModel_ implements it and calls onMutation in each setter it defines
 * itself.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.accountList;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.alrevo.mobile.content.pages.personalAccount.viewModel.trading.models.ActiveAccountVModel;

/**
 * A Builder interface to set attributes on a ActiveAccountItemViewModel_ instance.
 *
 */
@EpoxyBuildScope
public interface ActiveAccountItemViewModelBuilder {
  /**
   * Each id overload sets the identity used to match this row with its counterpart across list
   * updates.
   */
  ActiveAccountItemViewModelBuilder id(long id);

  ActiveAccountItemViewModelBuilder id(long id1, long id2);

  ActiveAccountItemViewModelBuilder id(CharSequence id);

  ActiveAccountItemViewModelBuilder id(CharSequence id1, long id2);

  ActiveAccountItemViewModelBuilder id(CharSequence id1, CharSequence... idN);

  ActiveAccountItemViewModelBuilder id(Number... ids);

  ActiveAccountItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  ActiveAccountItemViewModelBuilder onBind(OnModelBoundListener<ActiveAccountItemViewModel_, ActiveAccountItemView> onModelBoundListener);

  ActiveAccountItemViewModelBuilder onUnbind(OnModelUnboundListener<ActiveAccountItemViewModel_, ActiveAccountItemView> onModelUnboundListener);

  ActiveAccountItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ActiveAccountItemViewModel_, ActiveAccountItemView> onModelVisibilityStateChangedListener);

  ActiveAccountItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ActiveAccountItemViewModel_, ActiveAccountItemView> onModelVisibilityChangedListener);

  /**
   * vModel is the one attribute compared by value when rows are diffed. Setting a new but equal
   * object does not touch the bound view.
   */
  ActiveAccountItemViewModelBuilder vModel(ActiveAccountVModel vModel);

  /**
   * The three callbacks are compared only by whether they are set, so swapping one non-null lambda
   * for another is not seen as a change. Passing null makes the view receive null for that action.
   */
  ActiveAccountItemViewModelBuilder depositDemoClickListener(Function0<Unit> depositDemoClickListener);

  ActiveAccountItemViewModelBuilder depositClickListener(Function0<Unit> depositClickListener);

  ActiveAccountItemViewModelBuilder tradeClickListener(Function0<Unit> tradeClickListener);
}
