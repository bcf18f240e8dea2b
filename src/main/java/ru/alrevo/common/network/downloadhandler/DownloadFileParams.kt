/*
 * Inputs for one download request: source, type, saved name, cookie.
 */
package ru.alrevo.common.network.downloadhandler

data class DownloadFileParams(
    val url: String,
    val mimeType: DownloadHandler.MIME_TYPE,
    val fileName: String,
    val cookie: String,
)
