/*
 * Fetches a screen's feature toggles for a locale as an Observable of the raw body, which callers
 * parse and close.
 */
package ru.alrevo.mobile.data.remote

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ScreenParamsApi {

    @GET("{locale}/feature-toggles")
    fun getScreenToggles(
        @Path("locale") locale: String,
        @Query("screen") screen: String
    ): Observable<ResponseBody>

}
