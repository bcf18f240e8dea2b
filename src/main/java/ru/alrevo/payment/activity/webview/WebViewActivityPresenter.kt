/*
 * Presenter for the payment web view: attachView stores the launch parameters in a WebViewModel,
 * then fetches an auth token and hands the view a URL to load. The build flavor picks the path:
 * the FXTM path sets an sid session cookie and builds the URL itself, the other asks the model
 * manager for a token-based URL. Both paths read the stored model, so attachView must run first.
 * Web view events go only to a performance tracker.
 */
package ru.alrevo.payment.activity.webview

import android.content.Context
import android.webkit.CookieManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import ru.alrevo.AlrevoSdk
import ru.alrevo.AppConfig
import ru.alrevo.BuildConfig
import ru.alrevo.analytics.app_performance.BaseAppPerformance
import ru.alrevo.common.log.Log
import ru.alrevo.common.network.WebViewUrlHelper
import ru.alrevo.common.utils.isFXTM
import ru.alrevo.payment.activity.main.PayActivity
import ru.alrevo.payment.activity.webview.WebViewActivity.WebViewType
import ru.alrevo.payment.activity.webview.WebViewActivity.WebViewType.DEPOSIT
import ru.alrevo.payment.model.IPayModelManager
import ru.alrevo.payment.model.view_model.WebViewModel
import ru.alrevo.payment.mvp.activity.IPayActivityPresenter
import ru.alrevo.payment.mvp.activity.IWebViewActivity
import ru.alrevo.payment.mvp.activity.IWebViewActivityPresenter
import ru.alrevo.payment.network.manager.IPaymentNetworkManager
import ru.alrevo.personal_account.components.authorization.common.network.response.ClientData

class WebViewActivityPresenter(
    val context: Context,
    val appConfig: AppConfig,
    val networkManager: IPaymentNetworkManager,
    val payModelManager: IPayModelManager,
    val payActivityPresenter: IPayActivityPresenter,
    val appPerformance: BaseAppPerformance
) : IWebViewActivityPresenter {

    /**
     * Set only in attachView; any other call before it throws.
     */
    private lateinit var view: IWebViewActivity
    /**
     * Starts disposed so detachView is harmless before any request; each request replaces it.
     */
    private var tokenDisposable: Disposable = Disposables.disposed()
    private val webViewPerformanceTracker: WebViewPerformanceTracker =
        WebViewPerformanceTracker(appPerformance)

    override fun attachView(view: IWebViewActivity, params: Map<String, Any?>) {
        this.view = view
        val transferType = params[PayActivity.TRANSFER_TYPE] as? String
        // A missing or non-String transfer type also yields DEPOSIT.
        val webViewType = transferType?.toWebViewType() ?: DEPOSIT
        // Both ids are fixed at 1, so the order of the pair passed below makes no difference.
        val (toTransferId, fromTransferId) = 1 to 1
        // Missing or non-String parameters become empty strings rather than null.
        val destinationAccountName = params[PayActivity.DESTINATION_ACCOUNT_NAME] as? String ?: ""
        val paySystem = params[PayActivity.PAYMENT_SYSTEM] as? String ?: ""
        val webViewUrlPath = params[PayActivity.WEB_VIEW_URL_PATH] as? String ?: ""
        val queryParam = params[PayActivity.AMOUNT] as? String ?: ""
        //Init WebView model with data we received at start
        val webViewModel =
            WebViewModel(
                webViewType,
                fromTransferId to toTransferId,
                destinationAccountName,
                paySystem,
                webViewUrlPath,
                queryParam
            )
        // Must precede the token request: both URL paths and getTitle read this stored model.
        payModelManager.initWebViewModel(webViewModel)

        // FXTM builds authenticate through a cookie; other flavors put the token into the URL.
        if (isFXTM(BuildConfig.FLAVOR)) requestAuthTokenAndOpenWebView(webViewType)
        else getWebViewUrl(webViewType)
    }

    override fun detachView() {
        // Stops pending token callbacks from reaching the view after it is gone.
        tokenDisposable.dispose()
    }

    /**
     * Forms URL to the web page
     * @param webViewType define a type of page which should be shown
     */
    private fun getWebViewUrl(webViewType: WebViewType) {
        // The spinner is hidden on both outcomes; a response with success false loads nothing.
        view.showIndeterminateProgress()
        tokenDisposable = networkManager.getAuthToken()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    view.hideIndeterminateProgress()
                    if (it.success) buildUrlString(webViewType, it.token)
                },
                {
                    view.hideIndeterminateProgress()
                    Log.d(this, it.message)
                }
            )
    }

    private fun requestAuthTokenAndOpenWebView(webViewType: WebViewType) {
        // This path shows no progress indicator, and a failed token leaves the page unloaded.
        tokenDisposable = networkManager.getAuthTokenWithUserAgent()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (it.success) {
                        val sdk = AlrevoSdk.getInstance()
                        with (this) {
                            val siteUrl =
                                WebViewUrlHelper.getMyUrl(sdk.appConfig.localeApp)
                            val cookieManager = CookieManager.getInstance()
                            cookieManager.acceptCookie()
                            // The token goes in a session cookie on the site URL before loading,
                            // so the page opens signed in.
                            val cookieStr = "sid=${it.token}"
                            cookieManager.setCookie(siteUrl, cookieStr)

                            val localeUrlKey = sdk.accountNetConfig.localeForWebUrl

                            val clientData: ClientData? = sdk.accountManager
                                .provideClientData()
                            // With no client data, the query below carries the text null as
                            // clientId.
                            val clientId = clientData?.clientId

                            val url = with(webViewType) {
                                val webViewURLPath = payModelManager.webViewModel.webViewURLPath
                                // For example, DEPOSIT with path pay/card gives
                                // siteUrl/localeKey/pay/card; any other case uses the type's own
                                // path plus clientId.
                                if (this == DEPOSIT && webViewURLPath.isNotEmpty()) {
                                    "$siteUrl/$localeUrlKey/" + webViewURLPath
                                } else {
                                    "$siteUrl/$localeUrlKey/${path}?clientId=$clientId"
                                }
                            }
                            view.loadUrl(webViewType, url)
                            Log.d(sdk, "WebView target url is $url")
                        }
                    }
                },
                {
                    // Errors are only logged; the view is left as it is.
                    Log.d(this, it.message)
                }
            )
    }

    override fun onWebViewEvent(event: WebViewEvent) {
        webViewPerformanceTracker.onWebViewEvent(event)
    }

    private fun buildUrlString(webViewType: WebViewType, token: String) {
        // The model manager builds the URL from the token and the stored WebViewModel.
        val url = payModelManager.getWebViewUrl(token)
        Log.d(this, "URL :: $url")
        view.loadUrl(webViewType, url)
    }

    /**
     * The title resource comes from the type stored in attachView.
     */
    override fun getTitle(): String = context.resources.getString(payModelManager.webViewModel.type.title)

    override fun getUserAgent(): String = appConfig.userAgent
}
