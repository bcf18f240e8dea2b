/*
 * Fetches the e-wallet types for the current app locale through PaymentMethodsService, passes the
 * request through the session expiry handler, and turns a response that has no methods list into
 * an exception.
 */
package ru.alrevo.new_compose_screens.payment_methods.domain

import extensions.appLocale
import javax.inject.Inject
import ru.alrevo.common.network.SessionExpiredHandler
import ru.alrevo.new_compose_screens.payment_methods.data.PaymentMethodsService
import ru.alrevo.new_compose_screens.payment_methods.data.models.EWalletsTypeResponse

class EWalletsTypesUseCaseImpl @Inject constructor(
    private val paymentMethodsService: PaymentMethodsService,
    private val sessionExpiredHandler: SessionExpiredHandler
) : EWalletsTypesUseCase {
    override suspend fun getEWalletsTypes(): List<EWalletsTypeResponse> {
        val response = sessionExpiredHandler.handle {
            paymentMethodsService.getEWalletsTypesList(appLocale())
        }
        // A null methods list throws IllegalStateException with the response's error text, or with
        // an empty message when that is null too. An empty list is returned as it is.
        return response.methods ?: error(response.error.orEmpty())
    }
}
