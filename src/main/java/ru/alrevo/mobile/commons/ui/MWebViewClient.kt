/*
 * Routes links clicked inside a WebView to an external ACTION_VIEW activity instead of loading
 * them in place. Both URL-loading callbacks build the intent and pass it to one helper, which
 * launches it through a weakly held context. The Boolean returned tells the WebView whether the
 * load was handled; false lets it load the page itself.
 */
package ru.alrevo.mobile.commons.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import java.lang.ref.WeakReference
import ru.alrevo.mobile.commons.extenstions.safeStartActivity

/**
 * WebViewClient that starts new activity to open links
 */
open class MWebViewClient(context: Context) : WebViewClient() {

    /**
     * A weak reference lets the context be collected while the client is still attached to a
     * WebView.
     */
    private val weakContext = WeakReference(context)

    /**
     * String-based overload for older platform versions; it behaves the same as the request-based
     * one.
     */
    @Suppress("OverridingDeprecatedMember")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return startActivity(weakContext.get(), Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return startActivity(weakContext.get(), Intent(Intent.ACTION_VIEW, request.url))
    }

    private fun startActivity(context: Context?, intent: Intent?): Boolean {
        // If the context has been collected, false is returned and the WebView loads the URL
        // itself; otherwise the result of safeStartActivity decides.
        return if (context != null && intent != null) {
            context.safeStartActivity(intent)
        } else {
            false
        }
    }

}
