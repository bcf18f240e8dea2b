/*
 * Web view screen contract: toggle indeterminate progress and load a target URL for a WebViewType.
 */
package ru.alrevo.payment.mvp.activity

import ru.alrevo.common.mvpir.IView
import ru.alrevo.payment.activity.webview.WebViewActivity

interface IWebViewActivity : IView {
	fun showIndeterminateProgress()
	fun hideIndeterminateProgress()
	fun loadUrl(webViewType: WebViewActivity.WebViewType, targetUrl: String)
}
