/*
 * Builder helpers for an Epoxy ModelCollector. Each one creates a new model instance, runs the
 * caller's block on it, and adds it to the collector, so a controller can write accountTypeView {
 * ... } instead of building and adding models by hand.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrument.select.details.epoxy.view

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.accountTypeView(
    modelInitializer: AccountTypeViewModelBuilder.() -> Unit,
) = add(AccountTypeViewModel_().apply { modelInitializer() })

inline fun ModelCollector.headerItemView(
    modelInitializer: HeaderItemViewModelBuilder.() -> Unit,
) = add(HeaderItemViewModel_().apply { modelInitializer() })

inline fun ModelCollector.instrumentDetailsView(
    modelInitializer: InstrumentDetailsViewModelBuilder.() -> Unit,
) = add(InstrumentDetailsViewModel_().apply { modelInitializer() })

inline fun ModelCollector.sessionItemView(
    modelInitializer: SessionItemViewModelBuilder.() -> Unit,
) = add(SessionItemViewModel_().apply { modelInitializer() })
