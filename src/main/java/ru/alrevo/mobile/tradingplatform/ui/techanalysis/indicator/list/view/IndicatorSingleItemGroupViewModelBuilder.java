/*
 * Declares the chainable setters for configuring an IndicatorSingleItemGroupView row model; every
 * method returns the builder so calls can be chained. The row takes the same props, checked flag
 * and checked-click callback as the list item model but has no general click listener. The
 * @EpoxyBuildScope annotation marks the interface for Epoxy's Kotlin building DSL.
 */
package ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.view.IndicatorListItemView.Props;

/**
 * Epoxy models interface for [IndicatorSingleItemGroupView]
 */
@EpoxyBuildScope
public interface IndicatorSingleItemGroupViewModelBuilder {
    /**
     * Props is the nested type of IndicatorListItemView, so both row kinds take the same data.
     */
    IndicatorSingleItemGroupViewModelBuilder props(Props props);
    IndicatorSingleItemGroupViewModelBuilder checked(boolean checked);
    IndicatorSingleItemGroupViewModelBuilder checkedClickListener(Function1<? super Props, Unit> checkedClickListener);
    /**
     * The id overloads give the row a stable identity, from a string key, numbers or a mix of
     * both.
     */
    IndicatorSingleItemGroupViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);
    IndicatorSingleItemGroupViewModelBuilder id(long id);

    IndicatorSingleItemGroupViewModelBuilder id(Number... ids);

    IndicatorSingleItemGroupViewModelBuilder id(long id1, long id2);
    IndicatorSingleItemGroupViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1, long id2);
    IndicatorSingleItemGroupViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1,  CharSequence... key);
    /**
     * A null callback is accepted here.
     */
    IndicatorSingleItemGroupViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
    /**
     * The listener setters take callbacks typed to IndicatorSingleItemGroupViewModel_ and its
     * view, so a callback receives the concrete model and view.
     */
    IndicatorSingleItemGroupViewModelBuilder onBind(OnModelBoundListener<IndicatorSingleItemGroupViewModel_, IndicatorSingleItemGroupView> listener);
    IndicatorSingleItemGroupViewModelBuilder onUnbind(OnModelUnboundListener<IndicatorSingleItemGroupViewModel_, IndicatorSingleItemGroupView> listener);
    IndicatorSingleItemGroupViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<IndicatorSingleItemGroupViewModel_, IndicatorSingleItemGroupView> listener);
    IndicatorSingleItemGroupViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<IndicatorSingleItemGroupViewModel_, IndicatorSingleItemGroupView> listener);
}
