/*
 * Declares the suspend Retrofit endpoints for the client's account: reading account info, reading
 * and submitting tin data, and reading verification steps.
 */
package ru.alrevo.mobile.data.remote

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import ru.alrevo.mobile.data.repository.features.repsonse.ClientVerificationStepsResponse
import ru.alrevo.mobile.domain.model.account.AccountInfoResponse
import ru.alrevo.mobile.domain.model.account.SubmitTinResponse
import ru.alrevo.mobile.domain.model.account.TinInfoResponse

interface AccountApi {

    @GET("accounts/client_info/")
    suspend fun getAccountInfo(): AccountInfoResponse

    @GET("client/tin/")
    suspend fun getTinInfo(): TinInfoResponse

    /**
     * Sends both values as a form-encoded body to the same path the GET reads. Retrofit leaves out
     * a field whose value is null.
     */
    @FormUrlEncoded
    @POST("client/tin/")
    suspend fun submitTinInfo(
        @Field("tin") tin: String?,
        @Field("tinCountryCode") tinCountryCode: String?
    ): SubmitTinResponse

    @GET("clients/privileges")
    suspend fun getClientVerificationSteps(): ClientVerificationStepsResponse
}
