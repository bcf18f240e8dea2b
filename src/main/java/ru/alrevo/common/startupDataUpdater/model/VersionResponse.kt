/*
 * Holds the Gson-mapped check-version answer: a nullable result block and success flag.
 */
package ru.alrevo.common.startupDataUpdater.model

import com.google.gson.annotations.SerializedName

data class VersionResponse(
    @SerializedName("result") var result: Result?,
    @SerializedName("success") var success: Boolean?
)
