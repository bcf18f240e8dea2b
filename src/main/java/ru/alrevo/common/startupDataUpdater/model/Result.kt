package ru.alrevo.common.startupDataUpdater.model

/**
 * A missing result or an unknown code both map to PassUpdate, so a malformed response never blocks
 * the app. Missing text fields become "" and url is always "".
 */
fun VersionResponse.toVersionDto(): AppVersion = when (result?.code) {
    VersionCode.VERSION_OK -> AppVersion.PassUpdate

    VersionCode.VERSION_UPDATE -> AppVersion.MayUpdate(
        body = result?.title ?: "",
        message = result?.description ?: "",
        postText = result?.buttonTitle ?: "",
        url = ""
    )

    VersionCode.VERSION_DEPRECATED -> AppVersion.ForceUpdate(
        body = result?.title ?: "",
        message = result?.description ?: "",
        postText = result?.buttonTitle ?: "",
        url = ""
    )

    else -> AppVersion.PassUpdate
}
