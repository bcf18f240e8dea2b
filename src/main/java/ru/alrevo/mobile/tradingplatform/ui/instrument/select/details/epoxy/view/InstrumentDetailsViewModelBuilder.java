package ru.alrevo.mobile.tradingplatform.ui.instrument.select.details.epoxy.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Chainable setters for one instrument details row; each call returns the builder, so a row is
 * described by a single chain of calls. Props and expanded state drive what the row shows, while
 * the click listener only reacts to taps and does not count toward the row's content.
 */
@EpoxyBuildScope
public interface InstrumentDetailsViewModelBuilder {

    /**
     * sets id
     */
    InstrumentDetailsViewModelBuilder id(CharSequence key);

    /**
     * sets expanded
     *
     * @param nullable true = expanded, false = not expanded
     */
    InstrumentDetailsViewModelBuilder expanded(Boolean nullable);

    /**
     * sets props
     *
     * @param props props for setup view
     */
    InstrumentDetailsViewModelBuilder props(InstrumentDetailsView.Props props);

    /**
     * sets onExpandClickListener
     *
     * @param onExpandClickListener on expanded click listener
     */
    InstrumentDetailsViewModelBuilder onExpandClickListener(Function1<? super String, Unit> onExpandClickListener);

    /**
     * sets id
     */
    InstrumentDetailsViewModelBuilder id(long key);

    /**
     * sets id
     */
    InstrumentDetailsViewModelBuilder id(long key, long dup);

    /**
     * sets id
     */
    InstrumentDetailsViewModelBuilder id(CharSequence key, CharSequence... others);

    /**
     * sets id
     */
    InstrumentDetailsViewModelBuilder id(CharSequence key, long dup);

    /**
     * sets id
     */
    InstrumentDetailsViewModelBuilder id(Number... key);

    /**
     * sets spanSizeOverride
     */
    InstrumentDetailsViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * sets onBind
     */
    InstrumentDetailsViewModelBuilder onBind(OnModelBoundListener<InstrumentDetailsViewModel_, InstrumentDetailsView> onBind);

    /**
     * sets onUnbind
     */
    InstrumentDetailsViewModelBuilder onUnbind(OnModelUnboundListener<InstrumentDetailsViewModel_, InstrumentDetailsView> onUnbind);

    /**
     * sets onVisibilityStateChanged
     */
    InstrumentDetailsViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<InstrumentDetailsViewModel_, InstrumentDetailsView> onVisibilityStateChanged);

    /**
     * sets onVisibilityChanged
     */
    InstrumentDetailsViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<InstrumentDetailsViewModel_, InstrumentDetailsView> onVisibilityChanged);

}
