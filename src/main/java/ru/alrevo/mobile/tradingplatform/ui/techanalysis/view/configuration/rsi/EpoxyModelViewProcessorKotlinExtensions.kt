package ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.rsi

import com.airbnb.epoxy.ModelCollector

/**
 * Adds a new [RsiLevelInputViewModel_] configured by [modelInitializer] to this collector.
 */
public inline fun ModelCollector.rsiLevelInputView(modelInitializer:
        RsiLevelInputViewModelBuilder.() -> Unit): Unit {
  // The initializer runs on the new model before it is added, so its id and props are already set.
  add(RsiLevelInputViewModel_().apply { modelInitializer() })
}
