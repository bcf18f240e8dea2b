/*
 * Loads an HTML fragment into an MWebView, wrapped in a page with fixed styles and white text, and
 * provides helpers that pause, resume and tear the view down. Both showContent variants go through
 * show, which first applies configureWebViewClient and then loads the page against a base URL
 * chosen by locale. destroyIn pauses, detaches and destroys the view; after that, MWebView ignores
 * further pause calls.
 */
package ru.alrevo.mobile.commons.ui.web_view

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import java.lang.ref.WeakReference
import ru.alrevo.common.log.Log
import ru.alrevo.common.network.WebViewUrlHelper
import ru.alrevo.mobile.R
import ru.alrevo.mobile.app.localeManager
import ru.alrevo.mobile.commons.extenstions.isRtl
import ru.alrevo.mobile.commons.ui.LoadingLayout
import ru.alrevo.mobile.commons.ui.MWebViewClient
import ru.alrevo.mobile.tradingplatform.ui.core.extension.color

@SuppressLint("SetJavaScriptEnabled")
private fun show(data: String?, webView: MWebView, viewClient: WebViewClient? = null) {
    webView.configureWebViewClient(viewClient)
    webView.setBackgroundColor(webView.color(R.color.colorWindowBackground))
    val style = "<style>iframe{display: inline;height: auto;width: 100%;}${"a {color:#309498;}\n"}${"table {color:#FFFFFF;}\n"}</style>"
    val fontData = "<font color=\"#FFFFFF\">${data}</font>"
    // In a right-to-left layout the html element gets dir=rtl. Both variants cap image width at
    // the view width and follow it with the shared style and the white fontData.
    val textContent = if (webView.isRtl()) "<html dir=\"rtl\" lang=\"\"><body><style>img{display: inline;height: auto;max-width: 100%;}</style>${style}${fontData}</body></html>"
    else "<html><body><style>img{display: inline;height: auto;max-width: 100%;}</style>${style}${fontData}</body></html>"
    webView.loadDataWithBaseURL(WebViewUrlHelper.getUrlByLocale(localeManager.langForWebService), textContent, MWebView.mimeType, MWebView.mimeType, null)
}

fun MWebView.showContent(data: String?, client: WebViewClient? = null) {
    show(data, this,client)
}

fun MWebView.showContent(data: String?, loadingLayout: LoadingLayout) {
    // Held weakly so the client, which the WebView keeps, does not keep the loading layout alive;
    // if the layout has been collected, a finished page changes nothing.
    val reference = WeakReference(loadingLayout)
    val webViewClient = object : MWebViewClient(this.context) {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            reference.get()?.setState(LoadingLayout.State.DONE)
        }
    }
    show(data, this, webViewClient)
}

@SuppressLint("SetJavaScriptEnabled")
fun MWebView.configureWebViewClient(viewClient: WebViewClient? = null) {
    this.isFocusable = false
    // A null client leaves the current client in place, while the chrome client and all settings
    // are applied on every call.
    if (viewClient != null) {
        webViewClient = viewClient
    }
    webChromeClient = WebChromeClient()
    settings.javaScriptEnabled = true
    settings.javaScriptCanOpenWindowsAutomatically = false
    settings.saveFormData = false
    settings.savePassword = false
    settings.domStorageEnabled = true
    settings.blockNetworkImage = false
    settings.loadsImagesAutomatically = true
    settings.allowContentAccess = true
    settings.loadWithOverviewMode = true
    settings.useWideViewPort = true
}

fun MWebView.resume() {
    onResume()
    resumeTimers()
}

fun MWebView.pause() {
    try {
        pauseTimers()
        onPause()
    } catch (e: Exception) {
        Log.e(this, e)
    }
}

fun MWebView.destroyIn(webViewPlaceHolder: ViewGroup) {
    try {
        // Loading stops and the view is paused before it is removed from its placeholder and
        // emptied, so destroy runs on a detached, idle view; any exception is only logged.
        this.stopLoading()
        pauseTimers()
        onPause()
        webViewPlaceHolder.removeView(this)
        removeAllViews()
        destroyDrawingCache()
        destroy()
    } catch (e: Exception) {
        Log.e(this, e)
    }
}
