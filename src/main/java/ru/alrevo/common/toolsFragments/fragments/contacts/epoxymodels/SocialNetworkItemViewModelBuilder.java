/*
 * Lists the chained setters a controller uses to fill a SocialNetworkItemViewModel_: id overloads
 * for a stable id, a span override, the icon and click callback props, and the bind, unbind and
 * visibility listeners. SocialNetworkItemViewModel_ implements each of them by returning itself.
 */
package ru.alrevo.common.toolsFragments.fragments.contacts.epoxymodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Chained builder for SocialNetworkItemViewModel_; every call returns the builder.
 */
public interface SocialNetworkItemViewModelBuilder {
  SocialNetworkItemViewModelBuilder id(long id);

  SocialNetworkItemViewModelBuilder id(long id1, long id2);

  SocialNetworkItemViewModelBuilder id(CharSequence key);

  SocialNetworkItemViewModelBuilder id(CharSequence key, long id);

  SocialNetworkItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  SocialNetworkItemViewModelBuilder id(Number... ids);

  SocialNetworkItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Compared by value in the model's equals, so a different icon counts as a change.
   */
  SocialNetworkItemViewModelBuilder icon(Integer icon);

  /**
   * Compared only by presence, so replacing one non-null callback with another is not seen as a
   * change.
   */
  SocialNetworkItemViewModelBuilder clickListener(Function0<Unit> clickListener);

  SocialNetworkItemViewModelBuilder onBind(OnModelBoundListener<SocialNetworkItemViewModel_, SocialNetworkItemView> listener);

  SocialNetworkItemViewModelBuilder onUnbind(OnModelUnboundListener<SocialNetworkItemViewModel_, SocialNetworkItemView> listener);

  SocialNetworkItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SocialNetworkItemViewModel_, SocialNetworkItemView> listener);

  SocialNetworkItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SocialNetworkItemViewModel_, SocialNetworkItemView> listener);
}
