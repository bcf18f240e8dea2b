package ru.alrevo.mobile.commons.ui.web_view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * WebView that ignores pause calls after it has been destroyed
 * and repeated pause calls.
 */
class MWebView : WebView {

    companion object {
        /**
         * The charset is part of the MIME type string so it can be passed straight to
         * loadDataWithBaseURL.
         */
        const val mimeType = "text/html; charset=utf-8"
        const val encoding = "UTF-8"
    }

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {}

    /**
     * Pause flags are set on pause and cleared on resume. Each pause call reaches WebView at most once per
     * resume, and never after destroy.
     */
    private var hasPaused = false
    private var hasTimersPaused = false
    private var hasDestroyed = false

    override fun destroy() {
        hasDestroyed = true
        super.destroy()
    }

    override fun onPause() {
        if (!hasDestroyed && !hasPaused) {
            hasPaused = true
            super.onPause()
        }
    }

    override fun pauseTimers() {
        if (!hasDestroyed && !hasTimersPaused) {
            hasTimersPaused = true
            super.pauseTimers()
        }
    }

    override fun onResume() {
        hasPaused = false
        super.onResume()
    }

    override fun resumeTimers() {
        hasTimersPaused = false
        super.resumeTimers()
    }

}
