/*
 * Chainable builder for the title-row model InstrumentListTitleViewModel_. It exposes id
 * overloads, a props setter, bound, unbound and visibility listeners, and a span-size override,
 * and each setter returns the builder so calls can be chained.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrument.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface InstrumentListTitleViewModelBuilder {
    /**
     * The id overloads accept a number, several numbers, text keys, or a key with a number, and
     * each one sets the model's single id.
     */
    InstrumentListTitleViewModelBuilder id(long id);

    InstrumentListTitleViewModelBuilder id(Number... ids);

    InstrumentListTitleViewModelBuilder id(long id1, long id2);

    InstrumentListTitleViewModelBuilder id(CharSequence key);

    InstrumentListTitleViewModelBuilder id(CharSequence key1,
            CharSequence... otherKeys);

    InstrumentListTitleViewModelBuilder id(CharSequence key, long id);

    /**
     * Props is the only data the title row takes. The listener types are bound to the title model
     * and its view.
     */
    InstrumentListTitleViewModelBuilder props(InstrumentListTitleView.Props props);

    InstrumentListTitleViewModelBuilder onBind(
            OnModelBoundListener<InstrumentListTitleViewModel_, InstrumentListTitleView> listener);

    InstrumentListTitleViewModelBuilder onUnbind(
            OnModelUnboundListener<InstrumentListTitleViewModel_, InstrumentListTitleView> listener);

    InstrumentListTitleViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<InstrumentListTitleViewModel_, InstrumentListTitleView> listener);

    InstrumentListTitleViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<InstrumentListTitleViewModel_, InstrumentListTitleView> listener);

    InstrumentListTitleViewModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
