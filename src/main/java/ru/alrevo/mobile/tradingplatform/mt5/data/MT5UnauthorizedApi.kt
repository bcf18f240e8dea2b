/*
 * Retrofit endpoints called without a session: an auth token request, instrument groups and
 * instrument info. Each takes the locale as its first path segment.
 */
package ru.alrevo.mobile.tradingplatform.mt5.data

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import ru.alrevo.mobile.tradingplatform.mt5.data.response.AuthTokenResponse
import ru.alrevo.mobile.tradingplatform.mt5.data.response.UserAgent
import ru.alrevo.mobile.tradingplatform.network.response.InstrumentGroupsResponse
import ru.alrevo.mobile.tradingplatform.network.response.InstrumentInfoResponse

interface MT5UnauthorizedApi {
    @POST("{locale}/private/auth_token/")
    suspend fun geAuthorizationToken(@Path("locale") locale: String, @Body body: UserAgent): AuthTokenResponse

    @GET("{locale}/instruments/groups")
    suspend fun getInstrumentsGroups(@Path("locale") locale: String): InstrumentGroupsResponse

    /**
     * The instruments value goes out as a single form-encoded field, and the response is a list of
     * info entries.
     */
    @FormUrlEncoded
    @POST("{locale}/instruments/info")
    suspend fun getInstrumentsInfo(
        @Path("locale") locale: String,
        @Field("instruments") instruments: String
    ): List<InstrumentInfoResponse>
}
