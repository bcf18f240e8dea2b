/*
 * Models the result block of the check-version answer and maps a VersionResponse to an AppVersion
 * by its code. VERSION_UPDATE gives MayUpdate and VERSION_DEPRECATED gives ForceUpdate, both with
 * missing texts as empty strings and an empty url.
 */
package ru.alrevo.common.startupDataUpdater.model

import com.google.gson.annotations.SerializedName

/**
 * The result part of the check-version answer. An unknown code reads as null.
 */
data class Result(
    @SerializedName("code") var code: VersionCode?,
    @SerializedName("title") var title: String?,
    @SerializedName("description") var description: String?,
    @SerializedName("buttonTitle") var buttonTitle: String?
)

enum class VersionCode {
    VERSION_OK,
    VERSION_UPDATE,
    VERSION_DEPRECATED
}

/**
 * A null result, a null code or an unknown code all fall to the else branch and give PassUpdate.
 */
fun VersionResponse.toVersionDto(): AppVersion = when (result?.code) {
    VersionCode.VERSION_OK -> AppVersion.PassUpdate

    VersionCode.VERSION_UPDATE -> AppVersion.MayUpdate(
        title = result?.title ?: "",
        desc = result?.description ?: "",
        btnTitle = result?.buttonTitle ?: "",
        url = ""
    )

    VersionCode.VERSION_DEPRECATED -> AppVersion.ForceUpdate(
        title = result?.title ?: "",
        desc = result?.description ?: "",
        btnTitle = result?.buttonTitle ?: "",
        url = ""
    )

    else -> AppVersion.PassUpdate
}
