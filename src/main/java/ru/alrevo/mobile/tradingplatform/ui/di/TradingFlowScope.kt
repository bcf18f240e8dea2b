/*
 * Declares a runtime-retained Dagger scope annotation for trading-flow components and bindings.
 */
package ru.alrevo.mobile.tradingplatform.ui.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class TradingFlowScope
