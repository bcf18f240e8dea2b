/*
 * Returns the trading flow subcomponent from TradingComponentsHolder, and throws
 * IllegalStateException with a message while it is still null.
 */
package ru.alrevo.mobile.tradingplatform.ui.di

import androidx.fragment.app.Fragment
import ru.alrevo.mobile.tradingplatform.di.TradingComponentsHolder

fun Fragment.getTradingFlowComponent(): TradingFlowComponent =
    checkNotNull(TradingComponentsHolder.tradingFlowComponent) {
        "trading flow component is not initialized"
    }
