/*
 * Declares Retrofit endpoints for notifications and their settings: listing, counting unread
 * items, changing status, deleting and reading or writing settings. Each method returns an
 * Observable of a parsed response model, so the Retrofit instance needs a converter for those
 * models. All paths are relative to its base URL.
 */
package ru.alrevo.mobile.content.pages.personalAccount.network

import io.reactivex.Observable
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.alrevo.mobile.content.pages.personalAccount.network.model.response.notification.ChangeNotificationStatusResponse
import ru.alrevo.mobile.content.pages.personalAccount.network.model.response.notification.DeleteNotificationsResponse
import ru.alrevo.mobile.content.pages.personalAccount.network.model.response.notification.NotificationCountResponse
import ru.alrevo.mobile.content.pages.personalAccount.network.model.response.notification.NotificationsResponse
import ru.alrevo.mobile.content.pages.personalAccount.network.model.response.notification.settings.ChangeNotificationSettingsResponse
import ru.alrevo.mobile.content.pages.personalAccount.network.model.response.notification.settings.NotificationSettingsResponse

interface NotificationNetworkService {
    /**
     * Each map entry becomes one form field. Retrofit rejects a null key or value in the map.
     */
    @FormUrlEncoded
    @POST("settings/")
    fun changeSettings(@FieldMap settings: Map<String, Int>): Observable<ChangeNotificationSettingsResponse>

    @FormUrlEncoded
    @PATCH("notification/{uuid}/")
    fun changeStatus(@Path("uuid") uuid: String, @Field("status") status: Int): Observable<ChangeNotificationStatusResponse>

    @GET("settings/")
    fun getSettings(): Observable<NotificationSettingsResponse>

    /**
     * A null limit or page is left out of the query.
     */
    @GET("notifications/")
    fun getNotifications(@Query("limit") limit: Int?, @Query("page") page: Int?): Observable<NotificationsResponse>

    @GET("notifications/count/")
    fun getUnreadNotificationCount(@Query("code") code: String): Observable<NotificationCountResponse>

    /**
     * With encoded = true, the uuids string goes into the query as given, without
     * percent-encoding. The caller must therefore encode any unsafe characters itself.
     */
    @DELETE("notifications/")
    fun deleteNotificationsById(@Query(value = "uuids", encoded = true) uuids: String): Observable<DeleteNotificationsResponse>
}
