/*
 * Declares the Retrofit call that fetches one page of an account's deal history for a locale,
 * optionally narrowed by date range, deal type, entry and position, parsed into DealsResponse.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.response.DealsResponse

interface DealsHistoryService {
    /**
     * Retrofit leaves any filter passed as null out of the query string, so the defaults send only
     * the locale, account and paging values.
     */
    @GET("{locale}/accounts/{accountNumber}/deals")
    suspend fun getDeals(
        @Path("locale") locale: String,
        @Path("accountNumber") accountNumber: String,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("dateFrom") dateFrom: Long? = null,
        @Query("dateTo") dateTo: Long? = null,
        @Query("type") type: DealType? = null,
        @Query("entry") entry: Entry? = null,
        @Query("positionId") positionId: Long? = null
    ): DealsResponse
}
