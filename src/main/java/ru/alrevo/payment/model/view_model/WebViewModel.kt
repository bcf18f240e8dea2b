/*
 * Carries a web view type and coordinates, plus four optional strings that default to empty.
 */
package ru.alrevo.payment.model.view_model

import kotlin.Pair
import ru.alrevo.payment.activity.webview.WebViewActivity

data class WebViewModel(
    val type: WebViewActivity.WebViewType,
    val coordinate: Pair<Int,Int>,
    val accountId: String = "",
    val paymentSystem: String = "",
    var webViewURLPath: String = "",
    val amount: String = ""
)
