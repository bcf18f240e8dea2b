/*
 * Load events from the web view, each tagged with its WebViewType, with LoadError also carrying
 * the HTTP error code as text, for the performance tracker.
 */
package ru.alrevo.payment.activity.webview

import ru.alrevo.payment.activity.webview.WebViewActivity.WebViewType

/*
* Model represents web view events for tracking its behaviour
* */
sealed class WebViewEvent {
    abstract val type: WebViewType

    data class LoadStarted(override val type: WebViewType) : WebViewEvent()

    data class LoadFinished(override val type: WebViewType) : WebViewEvent()

    data class LoadError(override val type: WebViewType, val httpErrorCode: String) : WebViewEvent()
}
