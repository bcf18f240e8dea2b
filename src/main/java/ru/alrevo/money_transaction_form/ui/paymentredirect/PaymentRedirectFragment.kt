/*
 * Shows a payment provider's redirect page in a WebView and watches where it navigates to decide
 * whether the transfer succeeded or failed. Each transfer info emission from the view model sets
 * the payment URL, method and fields, then loads the view model's redirect base URL with the
 * redirect data appended. Until the proxy and payment flags are both set, shouldInterceptRequest
 * replays WebView requests through OkHttp with a persistent cookie jar, copies the cookies into
 * the WebView's CookieManager, and turns refresh headers or refresh markers into new redirect
 * URLs. Navigations, and a page whose whole HTML equals a fixed success body, go through
 * checkTransactionCompleted, which opens the completed screen or pops back with a toast.
 */
package ru.alrevo.money_transaction_form.ui.paymentredirect

import ru.alrevo.ComponentHolder
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog
import androidx.core.net.toUri
import base.fragmentViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor

import java.io.IOException
import java.net.URLDecoder

import okhttp3.FormBody
import okhttp3.Request
import okhttp3.Response

import ru.alrevo.AppConfig
import ru.alrevo.accountComponent.R
import ru.alrevo.accountComponent.databinding.FgPaymentRedirectBinding
import ru.alrevo.common.extensions.navigateSafe
import ru.alrevo.common.injection.components.toast
import ru.alrevo.common.log.Log
import ru.alrevo.common.network.WebViewUrlHelper
import ru.alrevo.money_transaction_form.ui.webview.WebViewFragment
import ru.alrevo.money_transaction_form.ui.webview.WebViewFragmentArgs
import ru.alrevo.money_transaction_form.ui.webview.addParamsFromFields
import ru.alrevo.money_transaction_form.uicore.BaseFragment

import timber.log.Timber

class PaymentRedirectFragment : BaseFragment<FgPaymentRedirectBinding>() {

    /**
     * Typed as WebViewFragmentArgs; only its transferInfo is read, and it is handed to the view
     * model in onViewCreated.
     */
    private val args: WebViewFragmentArgs by navArgs()

    /**
     * Request URLs starting with this prefix count as the payment request. It is empty when
     * redirectUrl is null, and since every string starts with an empty string, every intercepted
     * request then counts as the payment request.
     */
    private var paymentUrl: String = ""

    /**
     * Second prefix for matching the payment request, compared only when non-empty. If decoding
     * throws, it keeps its previous value.
     */
    private var decodedPaymentUrl: String = ""

    /**
     * sendRequest builds a request only for GET and POST. Any other value gives no request, so the
     * WebView loads that URL itself.
     */
    private var paymentMethod: String = ""

    /**
     * Sent as the form body for POST, appended as query parameters for GET, and added to redirect
     * URLs. When null, a POST goes out with an empty form body.
     */
    private var fields: Map<String, String>? = null

    /**
     * Learned from the nested url query parameter in checkTransactionCompleted and then matched as
     * a URL prefix.
     */
    private var failureUrl: String? = null

    private var successUrl: String? = null

    private val viewModel by fragmentViewModels<PaymentRedirectViewModel> {
        ComponentHolder.moneyTransactionComponent.paymentRedirectViewModel().get()
    }

    /**
     * Derived from the app locale and computed once on first use. It is sent on payment requests
     * and also placed in the headers returned to the WebView.
     */
    private val originHeader: String by lazy { WebViewUrlHelper.getPriorityPayURL(viewModel.getAppLocale()) }

    override fun createConfig() = PaymentRedirectConfig()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Settings and clients are installed before the transfer info reaches the view model,
        // whose emissions trigger the loads in bindObservers.
        initWebView()
        viewModel.onViewCreated(args.transferInfo)

        binding.toolbar.setNavigationOnClickListener { exitWebView() }

        // This call is static and applies to every WebView in the process, not just this one.
        WebView.setWebContentsDebuggingEnabled(false)

        // Manual exit after a confirmation dialog: it opens the completed screen without the URL
        // checks and leaves isTransactionCompleted unchanged.
        binding.next.apply {
            setOnClickListener {
                AlertDialog.Builder(requireContext())
                    .setMessage(getString(R.string.transaction_next_button_confirmation))
                    .setCancelable(true)
                    .setPositiveButton(getString(R.string.account_continue)) { _, _ ->
                        findNavController().navigateSafe(PaymentRedirectFragmentDirections.actionOpenTransactionCompleted())
                    }
                    .setNegativeButton(getString(R.string.account_cancel)) { dialog, _ -> dialog.cancel() }
                    .show()
            }
        }
    }

    override fun bindObservers() {
        observe(viewModel.transferInfo) { transferInfo ->
            paymentUrl = transferInfo.redirectUrl.orEmpty()

            try {
                decodedPaymentUrl = URLDecoder.decode(paymentUrl, "UTF-8")
            } catch (e: Exception) {
                Timber.e(e, "payment url decode")
            }

            paymentMethod = transferInfo.redirectMethod.orEmpty()
            fields = transferInfo.fields

            binding.paymentRedirectWebView.loadUrl("${viewModel.getPaymentRedirectUrl()}${transferInfo.redirectData}")
        }

        // needToAddFields is false for URLs taken from a refresh header and true for a refresh
        // marker found in a response body; fields are appended only in the second case.
        observe(viewModel.redirectUrl) { (url, needToAddFields) ->
            val redirectUrl = if (needToAddFields) {
                url.addParamsFromFields(fields)
            } else {
                url
            }
            binding.paymentRedirectWebView.loadUrl(redirectUrl)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        binding.paymentRedirectWebView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.allowContentAccess = true
            settings.allowFileAccess = false
            settings.allowFileAccessFromFileURLs = false
            settings.allowUniversalAccessFromFileURLs = false
            settings.javaScriptCanOpenWindowsAutomatically = true
            // Wide viewport with overview mode and the smallest initial scale start the page
            // zoomed out to fit the width. Pinch zoom stays available, but the on-screen controls
            // are hidden.
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
            settings.userAgentString = viewModel.getUserAgent()
            setInitialScale(1)
            isClickable = true
        }
        val cookieManager = CookieManager.getInstance()
        cookieManager.acceptCookie()
        // Cookies set for other domains by framed content are kept for this WebView.
        cookieManager.setAcceptThirdPartyCookies(binding.paymentRedirectWebView, true);
        binding.paymentRedirectWebView.webChromeClient = object : WebChromeClient() {
            // The bar is hidden at 100 and otherwise shows the current percentage.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                with(binding.webViewProgressBar) {
                    if (newProgress == 100) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        progress = newProgress
                    }
                }
            }
        }
        binding.paymentRedirectWebView.webViewClient = object : WebViewClient() {
            // Called off the UI thread, so the blocking OkHttp call in sendRequest can run here.
            // While both flags are false, every request is proxied, with non-payment requests sent
            // as GET. Once the proxy flag is set, non-payment requests go straight to the WebView,
            // and a GET payment request is left to the WebView and marks payment done. After both
            // flags are set, nothing is intercepted.
            override fun shouldInterceptRequest(
                view: WebView?,
                url: String?
            ): WebResourceResponse? {
                if (url != null) {
                    if (!isProxyCalled || !isPaymentCalled) {
                        val isPaymentRequest =
                            url.startsWith(paymentUrl) || (decodedPaymentUrl.isNotEmpty() && url.startsWith(
                                decodedPaymentUrl
                            ))

                        if (isProxyCalled && isPaymentCalled.not()) {
                            if (isPaymentRequest.not()) {
                                return null
                            }

                            if (paymentMethod == METHOD_GET) {
                                isPaymentCalled = true
                                return null
                            }
                        }

                        try {
                            val response = sendRequest(
                                url = url,
                                method = if (isPaymentRequest) paymentMethod else METHOD_GET,
                                isPaymentRequest = isPaymentRequest,
                                cookieManager = cookieManager
                            ) ?: return null

                            Log.d("PaymentRedirectFragment", "shouldInterceptRequest: $url")

                            val headers = response.headers
                            // This toMap is the private extension below, which also scans the
                            // refresh header and may post a redirect URL.
                            val responseHeader: MutableMap<String, String> =
                                headers.toMultimap().toMap()

                            isProxyCalled = true
                            if (isPaymentRequest) {
                                isPaymentCalled = true
                            }

                            // peekBody copies at most 500 bytes without consuming the stream, so
                            // the full body is still passed to the WebView below.
                            val responseBody = response.peekBody(DEFAULT_META_DATA_BYTE_COUNT)
                            if (isNeedToRefreshContent(
                                    responseBody.string()
                                )
                            ) {
                                viewModel.onRedirectUrlReceived(response.request.url.toString(), true)
                            }

                            // The MIME type is fixed as text/html. The encoding is the response's
                            // content-encoding header, or "utf-8" when it is absent, and "OK" is
                            // the reason phrase for every status code.
                            return WebResourceResponse(
                                "text/html",
                                response.header("content-encoding", "utf-8"),
                                response.code,
                                "OK",
                                responseHeader,
                                response.body?.byteStream()
                            )
                        } catch (e: IOException) {
                            // The I/O failure is only printed, and control falls through to return
                            // null.
                            e.printStackTrace()
                        }
                    }
                }
                return null
            }

            @Suppress("OverridingDeprecatedMember")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // urlWithParams feeds only the completion check; returning false below lets the
                // WebView load the original url.
                val urlWithParams =
                    if (needAdditionalFieldsInRedirect(url)) {
                        url.addParamsFromFields(fields)
                    } else {
                        url
                    }

                checkTransactionCompleted(view, urlWithParams)
                Log.d("PaymentRedirectFragment", "shouldOverrideUrlLoading: $url")
                return false
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                var url = request.url.toString()
                // Fields are added unless this url is the stored redirect URL flagged not to take
                // fields.
                if (needAdditionalFieldsInRedirect(url)) {
                    url = url.addParamsFromFields(fields)
                }

                checkTransactionCompleted(view, url)
                Log.d("PaymentRedirectFragment", "shouldOverrideUrlLoading: $url")
                return false
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // Debug builds continue past certificate errors. Release builds use the default
                // handling, which cancels the load.
                if (AppConfig.isDebug) {
                    handler?.proceed()
                } else {
                    super.onReceivedSslError(view, handler, error)
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (view != null) {
                    try {
                        view.evaluateJavascript("document.documentElement.outerHTML") { html ->
                            val cleanHtml = html.replace(
                                "\\u003C",
                                "<"
                            ).replace("\"", "")

                            if (cleanHtml == SUCCESS_RETURN_PAGE_BODY) {
                                // Blanks the view, then passes a URL that always contains
                                // SUCCESS_RETURN_URL, forcing the success branch.
                                view.loadUrl(BLANK_PAGE_URL)
                                checkTransactionCompleted(view, SUCCESS_RETURN_URL)
                            }
                        }
                    } catch (e: Exception) {
                        Timber.e(e, "parse html content")
                    }
                }
            }
        }
    }

    private fun sendRequest(
        url: String,
        method: String,
        isPaymentRequest: Boolean,
        cookieManager: CookieManager,
    ): Response? {
        val sharedPreferences =
            context?.getSharedPreferences(WebViewFragment.WEBVIEW_COOKIES_PREFS, Context.MODE_PRIVATE) ?: return null
        val cookieCache = SetCookieCache()
        val cookieJar = PersistentCookieJar(cookieCache, SharedPrefsCookiePersistor(sharedPreferences))
        val client = viewModel.getOkHttpClient()
        val requestBuilder = Request.Builder().header("User-Agent", viewModel.getUserAgent())
        if (isPaymentRequest) {
            requestBuilder
                .addHeader(WebViewFragment.ORIGIN, originHeader)
                .addHeader(WebViewFragment.REFERER, "$originHeader/")
                .addHeader(WebViewFragment.PRAGMA, WebViewFragment.PRAGMA_HEADER)
                .addHeader(WebViewFragment.CONTENT_TYPE, WebViewFragment.CONTENT_TYPE_HEADER)
        }

        val request: Request?

        if (method == METHOD_POST) {
            val builder = FormBody.Builder()
            fields?.forEach { (key, value) ->
                builder.add(key, value)
            }
            val body = builder.build()
            request = requestBuilder.url(url).post(body).build()
        } else if (method == METHOD_GET) {
            request = requestBuilder.url(url.addParamsFromFields(fields)).get().build()
        } else {
            Timber.e("not supported method: $method")
            request = null
        }

        request ?: return null

        try {
            // Derives a client from the view model's client with only the cookie jar replaced, so
            // the jar receives the cookies this call sets.
            val httpClient = client.newBuilder().cookieJar(cookieJar).build()
            // Synchronous call. The response body is left open because its stream becomes the
            // WebView's content.
            val response = httpClient.newCall(request).execute()
            for (cookie in cookieCache) {
                var url = ""
                if (cookie.domain.contains("http").not()) {
                    url += "https://"
                }
                url += cookie.domain
                cookieManager.setCookie(url, cookie.toString())
            }

            return response
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * The REFRESH_CONTENT marker is looked for only in the peeked first 500 bytes.
     */
    private fun isNeedToRefreshContent(responseBody: String): Boolean {
        return responseBody.contains(WebViewFragment.REFRESH_CONTENT)
    }

    /**
     * Starts from the four fixed payment headers; response headers with the same key replace them.
     * The refresh header is parsed as a side effect.
     */
    private fun Map<String, List<String>>.toMap(): MutableMap<String, String> {
        val headers = mutableMapOf(
            WebViewFragment.ORIGIN to originHeader,
            WebViewFragment.REFERER to "$originHeader/",
            WebViewFragment.PRAGMA to WebViewFragment.PRAGMA_HEADER,
            WebViewFragment.CONTENT_TYPE to WebViewFragment.CONTENT_TYPE_HEADER
        )

        for ((key, values) in this) {
            // Only the last value of a repeated header is kept, so for two set-cookie values only
            // the second survives.
            val value = values.lastOrNull()

            var redirectUrl: String? = null
            //parse url for refreshing page
            if (key == "refresh" && value != null) {
                for (part in value.split(";")) {
                    if (part.contains("url=", ignoreCase = true)) {
                        val startIndex = part.indexOf("url=", ignoreCase = true) + 4
                        if (startIndex < part.length) {
                            redirectUrl = part.substring(startIndex, part.length)
                        }
                    }
                }
                if (!redirectUrl.isNullOrEmpty()){
                    // Posted with needToAddFields false, so the observer loads it exactly as
                    // written.
                    viewModel.onRedirectUrlReceived(redirectUrl, false)
                }
            }

            headers[key] = value.orEmpty()
        }
        return headers
    }

    private fun checkTransactionCompleted(view: WebView, url: String) {
        if (isTransactionCompleted) {
            return //do nothing if transaction is completed
        }

        // success and failure urls may come inside the nested "url" query parameter
        try {
            val queryParameters = Uri.parse(url)?.getQueryParameter("url")
            if (queryParameters.isNullOrEmpty().not()) {
                val uri = queryParameters?.toUri()
                val successReceivedUrl = uri?.getQueryParameter(SUCCESS_URL_PARAM)
                if (successReceivedUrl.isNullOrEmpty().not()) {
                    successUrl = successReceivedUrl
                    Timber.d("success url received: $successUrl")
                }

                val failReceivedUrl = uri?.getQueryParameter(FAILURE_URL_PARAM)
                if (failReceivedUrl.isNullOrEmpty().not()) {
                    failureUrl = failReceivedUrl
                    Timber.d("failure url received: $failureUrl")
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Parse redirect url")
        }

        // The landing paths are matched against the url without its query, for example
        // "h/landing/success?x=1" becomes "h/landing/success". Stored success and failure URLs are
        // matched as prefixes of the full url. Success is checked first, so a url matching both
        // counts as success.
        val urlWithoutParameters = url.substringBefore("?")

        val paymentFailureUrl: String? = failureUrl
        val paymentSuccessUrl: String? = successUrl

        when {
            urlWithoutParameters.contains(SUCCESS_RETURN_URL) ||
                (!paymentSuccessUrl.isNullOrEmpty() && url.startsWith(paymentSuccessUrl)) -> {
                if (isTransactionCompleted.not()) {
                    isTransactionCompleted = true
                    binding.paymentRedirectWebView.stopLoading()
                    // Navigation happens only while this fragment is the current destination, so a
                    // trigger arriving after leaving does not navigate again.
                    if (findNavController().currentDestination?.id == R.id.paymentRedirectFragment) {
                        findNavController().navigateSafe(
                            PaymentRedirectFragmentDirections.actionOpenTransactionCompleted()
                        )
                    }
                }
            }
            urlWithoutParameters.contains(FAILURE_RETURN_URL) ||
                (!paymentFailureUrl.isNullOrEmpty() && url.startsWith(paymentFailureUrl)) -> {
                if (isTransactionCompleted.not()) {
                    // The toast uses the WebView's context, which stays reachable after
                    // exitWebView destroys the view and pops the fragment.
                    exitWebView()
                    view.context.toast(R.string.transaction_failure)
                    isTransactionCompleted = true
                }
            }
        }
    }

    private fun exitWebView() {
        // The WebView is destroyed before the pop; onDestroyView destroys it again through
        // bindingSafe.
        binding.paymentRedirectWebView.destroy()
        findNavController().popBackStack()
    }

    private fun needAdditionalFieldsInRedirect(url: String): Boolean {
        // With no stored redirect URL, the first comparison is true, so fields are added. A url
        // equal to the stored one gets fields only when its stored flag is true.
        return viewModel.redirectUrlSync?.first != url || viewModel.redirectUrlSync?.second == true
    }

    override fun onDestroyView() {
        bindingSafe?.paymentRedirectWebView?.destroy()
        super.onDestroyView()
    }

    /**
     * The flags live in the companion object, so they are shared by all instances and persist
     * across view recreation. They are reset only when a fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        isProxyCalled = false
        isPaymentCalled = false
        isTransactionCompleted = false
    }

    companion object {
        const val FAILURE_URL_PARAM = "fail_url"
        private const val SUCCESS_RETURN_PAGE_BODY = "<html><head></head><body>true</body></html>"
        const val SUCCESS_RETURN_URL = "landing/success"
        const val FAILURE_RETURN_URL = "landing/failure"
        const val SUCCESS_URL_PARAM = "success_url"
        private const val METHOD_GET = "GET"
        private const val METHOD_POST = "POST"

        /**
         * Interception state read by shouldInterceptRequest on a background thread and written
         * there and in onDestroy.
         */
        var isProxyCalled = false
        var isPaymentCalled = false
        /**
         * Set on the first success or failure so checkTransactionCompleted returns early
         * afterwards.
         */
        var isTransactionCompleted = false
        /**
         * Upper bound, in bytes, on how much of a response body is peeked for the refresh marker.
         */
        private const val DEFAULT_META_DATA_BYTE_COUNT = 500L
        private const val BLANK_PAGE_URL = "about:blank"
    }
}
