/*
 * Gson-mapped chat payload: a nullable token plus optional free-form metadata.
 */
package ru.alrevo.domain.model

import com.google.gson.annotations.SerializedName

data class ChatData(
    @SerializedName("token")
    val token: String?,
    @SerializedName("metadata")
    val metadata: Map<String, Any>? = null
)
