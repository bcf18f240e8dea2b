/*
 * Scope annotation; bindings marked with it live once per RatesComponent.
 */
package ru.alrevo.mobile.di.application.sub.rates

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class RatesScope()
