package ru.alrevo.common.startupDataUpdater

import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Tells the server that no host of a domain answered from the user's country. Built without a
 * converter, so it sends form fields and takes the raw body.
 */
interface IDomainNotificationService {

    @FormUrlEncoded
    @POST("domain/unreachable")
    suspend fun notifyUnreachableDomain(
        @Field("domain") domain: String,
        @Field("country_code") countryCode: String
    ): ResponseBody
}
