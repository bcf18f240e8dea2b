/*
 * Scope annotation: bindings that carry it live as long as their TradingComponent.
 */
package ru.alrevo.mobile.tradingplatform.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class TradingScope
