/*
 * Declares the chained setters for a divider row model: ids, bind, unbind and visibility
 * listeners, an int for each padding side, a visible flag and a span override. The see-tag points
 * to DividerItemViewModel_, the type named in its listener signatures. Parameters are named only
 * by position, so each one's meaning comes from its method name.
 */
package ru.alrevo.common.toolsFragments.fragments.contacts.epoxymodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * @see DividerItemViewModel_
 */
public interface DividerItemViewModelBuilder {

  /**
   * These id overloads mirror those of the other row builders; two longs or several values fold
   * into one id.
   */
  DividerItemViewModelBuilder id(long p0);

  DividerItemViewModelBuilder id(long p0, long p1);

  DividerItemViewModelBuilder id(CharSequence p0);

  DividerItemViewModelBuilder id(CharSequence p0, long p1);

  DividerItemViewModelBuilder id(CharSequence p0, CharSequence... p1);

  DividerItemViewModelBuilder id(Number... p0);

  DividerItemViewModelBuilder onBind(OnModelBoundListener<DividerItemViewModel_, DividerItemView> p0);

  DividerItemViewModelBuilder onUnbind(OnModelUnboundListener<DividerItemViewModel_, DividerItemView> p0);

  DividerItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DividerItemViewModel_, DividerItemView> p0);

  DividerItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DividerItemViewModel_, DividerItemView> p0);

  /**
   * One setter per side; each takes an int and returns the builder, so all four sides can be
   * chained.
   */
  DividerItemViewModelBuilder paddingTopDp(int p0);

  DividerItemViewModelBuilder paddingBottomDp(int p0);

  DividerItemViewModelBuilder paddingLeftDp(int p0);

  DividerItemViewModelBuilder paddingRightDp(int p0);

  DividerItemViewModelBuilder visible(boolean p0);

  DividerItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0);
}
