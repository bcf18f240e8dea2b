/*
 * Declares the chainable setters for building a divider list model: six id overloads, bind and
 * unbind listeners, two visibility listeners, four padding values, a visible flag and a span-size
 * override. Every method returns the builder itself so calls can be chained in one expression. The
 * listener types are tied to the concrete DividerItemViewModel_ and DividerItemView classes, so
 * callbacks receive those types directly.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.common;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface DividerItemViewModelBuilder {

    DividerItemViewModelBuilder id(long id);

    DividerItemViewModelBuilder id(long id1, long id2);

    DividerItemViewModelBuilder id(CharSequence key);

    DividerItemViewModelBuilder id(CharSequence key, long id);

    DividerItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

    DividerItemViewModelBuilder id(Number... ids);

    DividerItemViewModelBuilder onBind(
            OnModelBoundListener<DividerItemViewModel_, DividerItemView> listener);

    DividerItemViewModelBuilder onUnbind(
            OnModelUnboundListener<DividerItemViewModel_, DividerItemView> listener);

    DividerItemViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<DividerItemViewModel_, DividerItemView> listener);

    DividerItemViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<DividerItemViewModel_, DividerItemView> listener);

    DividerItemViewModelBuilder paddingBottomDp(int paddingBottomDp);

    DividerItemViewModelBuilder paddingLeftDp(int paddingLeftDp);

    DividerItemViewModelBuilder paddingRightDp(int paddingRightDp);

    DividerItemViewModelBuilder paddingTopDp(int paddingTopDp);

    DividerItemViewModelBuilder visible(boolean visible);

    DividerItemViewModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
