/*
 * Contract for loading payment methods, reading a cached copy that may be null, and a suspending
 * checkIsRegfull query.
 */
package ru.alrevo.new_compose_screens.payment_methods.domain

import ru.alrevo.new_compose_screens.payment_methods.domain.model.PaymentMethod

interface PaymentMethodsUseCase {
    suspend fun getPaymentMethods(): List<PaymentMethod>
    fun getCachedPaymentMethods(): List<PaymentMethod>?
    suspend fun checkIsRegfull(): Boolean
}
