package ru.alrevo.common.startupDataUpdater.model

import com.google.gson.annotations.SerializedName

/**
 * The result part of the version check answer: its code and the texts of the update dialog.
 */
data class Result(
    @SerializedName("code") var code: VersionCode?,
    @SerializedName("title") var title: String?,
    @SerializedName("description") var description: String?,
    @SerializedName("buttonTitle") var buttonTitle: String?
)
