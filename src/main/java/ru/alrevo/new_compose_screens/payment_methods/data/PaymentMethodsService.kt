/*
 * Declares Retrofit suspend calls for payment methods; each call puts a locale string into the
 * first path segment and returns the parsed response.
 */
package ru.alrevo.new_compose_screens.payment_methods.data

import retrofit2.http.GET
import retrofit2.http.Path

import ru.alrevo.new_compose_screens.document_center.data.models.QuestionnaireResponse
import ru.alrevo.new_compose_screens.payment_methods.data.models.EWalletsTypesListResponse
import ru.alrevo.new_compose_screens.payment_methods.data.models.PaymentMethodsListResponse

interface PaymentMethodsService {

    @GET("{locale}/payment-methods")
    suspend fun getPaymentMethodsList(
        @Path("locale") locale: String
    ): PaymentMethodsListResponse

    /**
     * The placeholder here is named use_locale, so the annotation and the path template must
     * change together; the trailing slash is part of the request path.
     */
    @GET("{use_locale}/questionnaire/")
    suspend fun isClientRegfull(
        @Path("use_locale") use_locale: String,
    ): QuestionnaireResponse


    @GET("{locale}/payment-methods/external")
    suspend fun getEWalletsTypesList(
        @Path("locale") locale: String
    ): EWalletsTypesListResponse

}
