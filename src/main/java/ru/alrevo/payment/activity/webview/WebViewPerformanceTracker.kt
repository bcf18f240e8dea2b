/*
 * Times how long deposit, withdrawal and internal web views take to load and reports whether each
 * load succeeded. onWebViewEvent routes every event: start and error events are stored per
 * web-view type, and a start for one of those three types also opens the shared trace. A later
 * finish event takes that type's stored list out of the map and stops the trace. The trace is
 * marked failed with the first error's HTTP code, or successful when no error was stored.
 */
package ru.alrevo.payment.activity.webview

import ru.alrevo.analytics.app_performance.BaseAppPerformance
import ru.alrevo.analytics.app_performance.CLIENT_OPEN_DEPOSIT_WITHDRAW_INTERNAL_WEBVIEW

class WebViewPerformanceTracker(
    private val appPerformance: BaseAppPerformance,
) {
    /**
     * Holds the start and error events seen since the last finish, keyed by web-view type; every
     * type is recorded, even those that are never traced.
     */
    private val webViewEvents: MutableMap<WebViewActivity.WebViewType, MutableList<WebViewEvent>> =
        mutableMapOf()

    fun onWebViewEvent(event: WebViewEvent) {
        when (event) {
            is WebViewEvent.LoadStarted -> onPageLoadStart(event)
            is WebViewEvent.LoadError -> onPageLoadError(event)
            is WebViewEvent.LoadFinished -> onPageLoadFinished(event)
        }
    }

    private fun onPageLoadStart(event: WebViewEvent.LoadStarted) {
        addEvent(event)
        // All three types report under one trace name; other types are recorded but not timed.
        when (event.type) {
            WebViewActivity.WebViewType.DEPOSIT,
            WebViewActivity.WebViewType.WITHDRAWAL,
            WebViewActivity.WebViewType.INTERNAL,
            -> appPerformance.startTrace(CLIENT_OPEN_DEPOSIT_WITHDRAW_INTERNAL_WEBVIEW)

            else -> Unit
        }
    }

    private fun onPageLoadError(event: WebViewEvent.LoadError) {
        addEvent(event)
    }

    private fun onPageLoadFinished(event: WebViewEvent.LoadFinished) {
        // Removing rather than reading the list clears the type's state, so the next start begins
        // a fresh list and a repeated finish finds nothing.
        val events = webViewEvents.remove(event.type)
        // момент, когда все события уже обработаны
        events ?: return

        // Only the first stored error is reported; e.g. errors with codes 404 then 500 before one
        // finish send 404.
        val errorEvent = events.filterIsInstance<WebViewEvent.LoadError>().firstOrNull()

        // если нет ошибок; все ок, отправляем трейс об успехе
        if (errorEvent == null) {
            finalizeSuccess(event)
        } /* если была ошибка; ловим ее и отправляем ошибку вместе с неуспехом трейса */
        else {
            finalizeFail(errorEvent)
        }
    }

    private fun finalizeFail(event: WebViewEvent.LoadError) {
        when (event.type) {
            WebViewActivity.WebViewType.DEPOSIT,
            WebViewActivity.WebViewType.WITHDRAWAL,
            WebViewActivity.WebViewType.INTERNAL,
            -> {
                // Both attributes are set before stopTrace so they belong to this run of the
                // trace.
                appPerformance.setAttribute(
                    CLIENT_OPEN_DEPOSIT_WITHDRAW_INTERNAL_WEBVIEW,
                    IS_URL_OPENED_SUCCESS,
                    "false"
                )
                appPerformance.setAttribute(
                    CLIENT_OPEN_DEPOSIT_WITHDRAW_INTERNAL_WEBVIEW,
                    ERROR_CODE,
                    event.httpErrorCode
                )
                appPerformance.stopTrace(CLIENT_OPEN_DEPOSIT_WITHDRAW_INTERNAL_WEBVIEW)
            }

            else -> Unit
        }
    }

    private fun finalizeSuccess(event: WebViewEvent.LoadFinished) {
        when (event.type) {
            WebViewActivity.WebViewType.DEPOSIT,
            WebViewActivity.WebViewType.WITHDRAWAL,
            WebViewActivity.WebViewType.INTERNAL,
            -> {
                // Success only sets the flag to true; no error-code attribute is sent.
                appPerformance.setAttribute(
                    CLIENT_OPEN_DEPOSIT_WITHDRAW_INTERNAL_WEBVIEW,
                    IS_URL_OPENED_SUCCESS,
                    "true"
                )
                appPerformance.stopTrace(CLIENT_OPEN_DEPOSIT_WITHDRAW_INTERNAL_WEBVIEW)
            }

            else -> Unit
        }
    }

    private fun addEvent(event: WebViewEvent) {
        // getOrPut creates the list on the type's first event after a finish, then appends events
        // in arrival order.
        webViewEvents.getOrPut(event.type) { mutableListOf() }
            .add(event)
    }

    companion object {
        /**
         * Attribute keys sent with the trace for the three timed web-view types.
         */
        val IS_URL_OPENED_SUCCESS = "is_url_opened_success"
        val ERROR_CODE = "error_code"
    }
}
