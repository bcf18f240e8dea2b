/*
 * Holds a Gson-parsed reply whose nullable result flag reads null when the key is absent.
 */
package ru.alrevo.mobile.content.pages.personalAccount.network.model.response.notification.settings

import com.google.gson.annotations.SerializedName

data class ChangeNotificationSettingsResponse(
  @SerializedName("result")
  val result: Boolean?
)
