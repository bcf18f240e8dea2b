/*
 * Scope annotation that makes each marked binding one shared instance per built component.
 */
package ru.alrevo.new_compose_screens.payment_methods.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PaymentMethodsScope
