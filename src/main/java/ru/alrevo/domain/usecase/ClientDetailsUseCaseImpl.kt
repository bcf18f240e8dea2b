/*
 * Asks the API for client details using the app's configured locale and a field list holding only
 * the verification status field name. The response is then converted with
 * ClientDetails.fromNetworkResponse.
 */
package ru.alrevo.domain.usecase

import ru.alrevo.AppConfig
import ru.alrevo.data.remote.ClientDetailsApi
import ru.alrevo.domain.model.ClientDetails

class ClientDetailsUseCaseImpl(
    private val clientDetailsApi: ClientDetailsApi,
    private val appConfig: AppConfig,
) : ClientDetailsUseCase {

    override suspend fun getClientDetails(): ClientDetails =
        clientDetailsApi.getClientDetails(
            appConfig.localeApp,
            listOf(ClientDetails.VERIFICATION_STATUS_FIELD_NAME),
        )
            .let(ClientDetails::fromNetworkResponse)
}
