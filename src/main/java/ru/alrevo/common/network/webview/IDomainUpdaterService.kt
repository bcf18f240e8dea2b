/*
 * Retrofit suspend call that returns domain lists for a locale, sending the operator and phone
 * codes as headers.
 */
package ru.alrevo.common.network.webview

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import ru.alrevo.common.network.webview.model.response.PriorityDomainArray

interface IDomainUpdaterService {

    /**
     * The path is relative, so it resolves against the Retrofit base URL.
     */
    @GET("{locale}/domain")
    suspend fun getDomains(
        @Header("Client-Country-Operator") operatorCodeHeader: String,
        @Header("Client-Country-Phone") phoneCodeHeader: String,
        @Path("locale") locale: String
    ): PriorityDomainArray

}
