/*
 * Web view presenter contract: handles WebViewEvent callbacks and supplies the screen title and
 * user agent.
 */
package ru.alrevo.payment.mvp.activity

import ru.alrevo.common.mvpir.IPresenter
import ru.alrevo.payment.activity.webview.WebViewEvent

interface IWebViewActivityPresenter : IPresenter<IWebViewActivity> {
	fun onWebViewEvent(event: WebViewEvent)
	fun getTitle(): String
	fun getUserAgent(): String
}
