package ru.alrevo.mobile.tradingplatform.di

import android.content.Context

/** Extension for getting trading component */
val Context.tradingComponent: TradingComponent
    get() = checkNotNull(TradingComponentsHolder.tradingComponent) {
        "trading component is not initialized"
    }
