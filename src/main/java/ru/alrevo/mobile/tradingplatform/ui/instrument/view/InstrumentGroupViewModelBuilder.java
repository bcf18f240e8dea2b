/*
 * Declares the chained setters a caller uses to set up an instrument group row in an Epoxy list.
 * They cover ids, span size, lifecycle listeners, the group's Props and Kotlin callbacks for user
 * actions. Each setter returns the builder so calls can be chained, and @EpoxyBuildScope marks the
 * interface as a scope for Epoxy's Kotlin builder DSL.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrument.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@EpoxyBuildScope
public interface InstrumentGroupViewModelBuilder {
  /**
   * These overloads let a caller identify the row by one number, several numbers, one or more
   * string keys, or a key together with a number.
   */
  InstrumentGroupViewModelBuilder id(long id);

  InstrumentGroupViewModelBuilder id(Number... ids);

  InstrumentGroupViewModelBuilder id(long id1, long id2);

  InstrumentGroupViewModelBuilder id(CharSequence key);

  InstrumentGroupViewModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  InstrumentGroupViewModelBuilder id(CharSequence key, long id);

  InstrumentGroupViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  InstrumentGroupViewModelBuilder onBind(
      OnModelBoundListener<InstrumentGroupViewModel_, InstrumentGroupView> listener);

  InstrumentGroupViewModelBuilder onUnbind(
      OnModelUnboundListener<InstrumentGroupViewModel_, InstrumentGroupView> listener);

  InstrumentGroupViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InstrumentGroupViewModel_, InstrumentGroupView> listener);

  InstrumentGroupViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<InstrumentGroupViewModel_, InstrumentGroupView> listener);

  /**
   * The item callbacks receive the Props of the list item that was acted on, not the group's
   * Props.
   */
  InstrumentGroupViewModelBuilder detailsClickListener(
      Function1<? super InstrumentListItemView.Props, Unit> detailsClickListener);

  InstrumentGroupViewModelBuilder selectListener(
      Function1<? super InstrumentListItemView.Props, Unit> selectListener);

  InstrumentGroupViewModelBuilder markAsFavouriteListener(
      Function1<? super InstrumentListItemView.Props, Unit> markAsFavouriteListener);

  /**
   * The two stock-trading callbacks take no argument and only signal that the action happened.
   */
  InstrumentGroupViewModelBuilder unlockStockTradingClickListener(
      Function0<Unit> listener);

  InstrumentGroupViewModelBuilder stockSubscriptionNeededClickListener(
      Function0<Unit> listener);

  InstrumentGroupViewModelBuilder itemLongClickListener(
      Function1<? super InstrumentListItemView.Props, Unit> itemLongClickListener);

  /**
   * Unlike the other callbacks, this one receives two String values instead of item Props.
   */
  InstrumentGroupViewModelBuilder sortOptionClickListener(
      Function2<? super String, ? super String, Unit> sortOptionClickListener);

  /**
   * Sets the Props that describe the group itself, separate from the Props of the items the
   * callbacks receive.
   */
  InstrumentGroupViewModelBuilder props(InstrumentGroupView.Props props);
}
