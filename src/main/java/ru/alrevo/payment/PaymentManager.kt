/*
 * Opens the payment, history-dialog and web-view screens by building explicit Intents and
 * launching them through safeStartActivity. Each public method forwards to a private builder. The
 * Bundle-taking variants copy the caller's extras after the fixed ones, so a caller key with the
 * same name replaces the fixed value. Every Intent carries FLAG_ACTIVITY_NEW_TASK, which Android
 * requires when the context passed in is not an Activity. Creating an instance with isDebug true
 * also initializes Stetho.
 */
package ru.alrevo.payment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.facebook.stetho.Stetho
import ru.alrevo.common.injection.components.safeStartActivity
import ru.alrevo.payment.activity.dialog.DialogHistoryActivity
import ru.alrevo.payment.activity.main.PayActivity
import ru.alrevo.payment.activity.webview.WebViewActivity

class PaymentManager(
    val context: Context,
    isDebug: Boolean
) {

    companion object {
        private const val START_NEW_PAYMENT = "start_new_payment"
        private const val TRANSFER_TYPE = "transfer_type"

        private const val SCREEN_NAME = "screen_name"
        private const val DETAILS_SCREEN = "personal"
        private const val ACCOUNT_SCREEN = "accounts"
    }

    /**
     * This runs on every construction, so creating several debug instances calls Stetho.initialize
     * each time.
     */
    init {
        if (isDebug) {
            val builder = Stetho.newInitializerBuilder(context)
            builder.enableWebKitInspector(Stetho.defaultInspectorModulesProvider(context))
            builder.enableDumpapp(Stetho.defaultDumperPluginsProvider(context))
            Stetho.initialize(builder.build())
        }
    }

    fun showPayment() {
        startNewPayment()
    }

    fun showPaymentWithParams(param: Bundle) {
        startNewPayment(param)
    }

    fun showHistoryDialog() {
        showDialogHistory()
    }

    fun showHistoryDialogWithParams(param: Bundle) {
        showDialogHistory(param)
    }

    fun showTradingSignals() {
        // The enum constant's name string, for example "SIGNALS", travels as the transfer_type
        // extra.
        showWebViewActivity(WebViewActivity.WebViewType.SIGNALS.name)
    }

    fun showPromotions() {
        showWebViewActivity(WebViewActivity.WebViewType.PROMOTIONS.name)
    }

    fun showReferFriend() {
        showWebViewActivity(WebViewActivity.WebViewType.REFER_FRIEND.name)
    }

    fun showPivotPoints() {
        showWebViewActivity(WebViewActivity.WebViewType.PIVOT_POINTS.name)
    }

    private fun startNewPayment(param: Bundle) {
        val intent = Intent(context, PayActivity::class.java)
        // Kotlin's Pair is Serializable, so this is stored as a Serializable extra. putExtras runs
        // after it, so a start_new_payment key in param would overwrite it.
        intent.putExtra(START_NEW_PAYMENT, Pair(0, 0))
        intent.putExtras(param)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.safeStartActivity(intent)
    }

    private fun startNewPayment() {
        val intent = Intent(context, PayActivity::class.java)
        intent.putExtra(START_NEW_PAYMENT, Pair(0, 0))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.safeStartActivity(intent)
    }

    private fun showDialogHistory(param: Bundle) {
        val intent = Intent(context, DialogHistoryActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Without params the dialog gets DETAILS_SCREEN. With params it gets ACCOUNT_SCREEN,
        // unless param itself holds a screen_name, because putExtras runs afterward.
        intent.putExtra(SCREEN_NAME, ACCOUNT_SCREEN)
        intent.putExtras(param)
        context.safeStartActivity(intent)
    }

    private fun showDialogHistory() {
        val intent = Intent(context, DialogHistoryActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra(SCREEN_NAME, DETAILS_SCREEN)
        context.safeStartActivity(intent)
    }

    private fun showWebViewActivity(type: String) {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra(TRANSFER_TYPE, type)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.safeStartActivity(intent)
    }
}
