/*
 * Fetches the user's payment methods and a registration flag from the service on the IO
 * dispatcher, running each call through the session-expiry handler with the app locale. The
 * fetched list is mapped to domain models and kept in memory, so getCachedPaymentMethods returns
 * null until getPaymentMethods has received a methods list.
 */
package ru.alrevo.new_compose_screens.payment_methods.domain

import extensions.appLocale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.alrevo.common.network.SessionExpiredHandler
import ru.alrevo.new_compose_screens.payment_methods.data.PaymentMethodsService
import ru.alrevo.new_compose_screens.payment_methods.data.models.PaymentMethodResponse
import ru.alrevo.new_compose_screens.payment_methods.domain.model.PaymentMethod
import ru.alrevo.new_compose_screens.payment_methods.domain.model.PaymentMethodStatus
import ru.alrevo.new_compose_screens.payment_methods.domain.model.PaymentMethodType

/**
 * Fourteen days in milliseconds (1,209,600,000), which still fits in Int.
 */
private const val DOCUMENT_EXPIRATION_THRESHOLD = 1000 * 60 * 60 * 24 * 14 // two weeks

class PaymentMethodsUseCaseImpl @Inject constructor(
    private val paymentMethodsService: PaymentMethodsService,
    private val sessionExpiredHandler: SessionExpiredHandler
) : PaymentMethodsUseCase {

    /**
     * Overwritten by every getPaymentMethods call that gets a response, and set to null when that
     * response has no methods.
     */
    private var cachedPaymentMethods: List<PaymentMethod>? = null

    override suspend fun getPaymentMethods(): List<PaymentMethod> {
        return withContext(Dispatchers.IO) {
            val response = sessionExpiredHandler
                .handle {
                    paymentMethodsService.getPaymentMethodsList(appLocale())
                }
            // Entries whose type matches no PaymentMethodType are dropped, so the list can be
            // shorter than the response.
            cachedPaymentMethods = response.methods
                ?.mapNotNull { it.toPaymentMethodModel() }
            // A null methods list becomes an IllegalStateException carrying the response error
            // text, or an empty message when error is null.
            return@withContext cachedPaymentMethods
                ?: error((response.error ?: "").toString())
        }
    }

    override fun getCachedPaymentMethods(): List<PaymentMethod>? {
        return cachedPaymentMethods
    }

    override suspend fun checkIsRegfull(): Boolean {
        return withContext(Dispatchers.IO) {
            sessionExpiredHandler.handle {
                paymentMethodsService.isClientRegfull(appLocale())
            }.isRegFull
        }
    }

    /**
     * Returns null only for an unknown type; a null or unparsable status falls back to UNKNOWN.
     */
    private fun PaymentMethodResponse.toPaymentMethodModel(): PaymentMethod? {
        return PaymentMethod(
            id = this.id,
            type = PaymentMethodType.values().firstOrNull { this.type == it.typeName } ?: return null,
            name = this.name,
            number = this.number?.takeIf { it.isNotBlank() },
            imageUri = this.image,
            uploadTs = this.dateUpload,
            expireTs = this.dateExpire,
            isExpiringSoon = this.dateExpire?.let {
                // dateExpire is in seconds and is scaled to ms, so the flag is true once expiry is
                // within fourteen days or already past.
                it * 1000L - DOCUMENT_EXPIRATION_THRESHOLD <= System.currentTimeMillis()
            } ?: false,
            status = this.status.run { runCatching { PaymentMethodStatus.valueOf(this!!) }.getOrDefault(PaymentMethodStatus.UNKNOWN) },
            comment = this.comment
        )
    }
}
