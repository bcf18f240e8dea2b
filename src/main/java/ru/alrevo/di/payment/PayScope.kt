package ru.alrevo.di.payment

import javax.inject.Scope

/**
 * Bindings with this scope live exactly as long as one PaymentComponent instance.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PayScope
