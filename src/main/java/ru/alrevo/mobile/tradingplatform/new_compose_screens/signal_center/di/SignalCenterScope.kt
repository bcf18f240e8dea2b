/*
 * Scope annotation marking bindings kept once per SignalCenterComponent instance.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention.RUNTIME

@Scope
@Retention(RUNTIME)
annotation class SignalCenterScope
