/*
 * Gson model of the unread-count reply; both fields stay null when absent from the JSON.
 */
package ru.alrevo.mobile.content.pages.personalAccount.network.model.response.notification

import com.google.gson.annotations.SerializedName

data class NotificationCountResponse(
    @SerializedName("result")
    val result: Boolean?,
    @SerializedName("count")
    val count: Int?
)
