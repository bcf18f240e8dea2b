/*
 * Gson model of the delete reply, holding a nullable result flag.
 */
package ru.alrevo.mobile.content.pages.personalAccount.network.model.response.notification

import com.google.gson.annotations.SerializedName

data class DeleteNotificationsResponse(
    @SerializedName("result")
    val result: Boolean?
)
