/*
 * Retrofit interface that fetches client details for a locale; each field name is sent as a
 * repeated "fields" query parameter, and the reply maps keys to nullable strings.
 */
package ru.alrevo.data.remote

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ClientDetailsApi {
    @GET("{locale}/clients")
    suspend fun getClientDetails(
        @Path("locale") locale: String,
        @Query("fields") fields: List<String>
    ): Map<String, String?>
}
