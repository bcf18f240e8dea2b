/*
 * Gson model of the status-change reply, holding a nullable result flag.
 */
package ru.alrevo.mobile.content.pages.personalAccount.network.model.response.notification

import com.google.gson.annotations.SerializedName

data class ChangeNotificationStatusResponse(
    @SerializedName("result")
    val result: Boolean?
)
