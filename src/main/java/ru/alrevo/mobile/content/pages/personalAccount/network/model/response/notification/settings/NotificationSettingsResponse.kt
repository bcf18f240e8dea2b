/*
 * Gson fills a result flag and two nullable lists, data and wer, that share one nested entry type.
 */
package ru.alrevo.mobile.content.pages.personalAccount.network.model.response.notification.settings

import com.google.gson.annotations.SerializedName

data class NotificationSettingsResponse(
  @SerializedName("result")
  val result: Boolean?,
  @SerializedName("data")
  val data: List<Type>?,
  @SerializedName("wer")
  val wer: List<Type>?
) {
  /**
   * Every field is nullable, so enabled may be null rather than false.
   */
  data class Type(
    @SerializedName("code")
    val code: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("enabled")
    val enabled: Boolean?,
    @SerializedName("icon")
    val icon: String?
  )
}
