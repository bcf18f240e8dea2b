/*
 * Retrofit call for the signal report: locale becomes the first path segment, accountType a query
 * parameter, and the body a SignalsResponse.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.data

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SignalCenterService {
    @GET("{locale}/signal-center/report")
    suspend fun getSignals(
        @Path("locale") locale: String,
        @Query("accountType") accountType: String
    ): SignalsResponse
}
