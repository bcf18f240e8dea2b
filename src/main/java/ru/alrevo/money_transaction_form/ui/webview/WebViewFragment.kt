/*
 * Shows a transfer's payment page in a WebView and watches the URLs it navigates to, to decide
 * whether the transaction succeeded or failed. The view model emits the transfer info (redirect
 * URL, HTTP method, form fields). The observer stores these and loads the URL, and the first
 * matching WebView request is replayed through OkHttp with the fields attached, its cookies copied
 * into the CookieManager. Refresh URLs found in response headers, and a refresh marker in the
 * body, go back to the view model, whose redirect URL is then loaded. Link navigations go through
 * checkTransactionCompleted, and two companion flags shared by every instance are reset only in
 * onDestroy.
 */
package ru.alrevo.money_transaction_form.ui.webview

import ru.alrevo.ComponentHolder
import android.annotation.SuppressLint
import android.content.Context
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import java.io.IOException

import okhttp3.FormBody
import okhttp3.Request
import okhttp3.Response

import ru.alrevo.AppConfig
import ru.alrevo.accountComponent.R
import ru.alrevo.accountComponent.databinding.FgWebviewBinding
import ru.alrevo.common.extensions.navigateSafe
import base.fragmentViewModels
import ru.alrevo.common.injection.components.toast
import ru.alrevo.common.log.Log
import ru.alrevo.common.network.WebViewUrlHelper
import ru.alrevo.money_transaction_form.uicore.BaseFragment

class WebViewFragment : BaseFragment<FgWebviewBinding>() {

    override fun createConfig() = object : Config<FgWebviewBinding> {
        override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FgWebviewBinding = FgWebviewBinding::inflate
    }

    private val args: WebViewFragmentArgs by navArgs()
    private val viewModel: WebViewViewModel by fragmentViewModels {
        ComponentHolder.moneyTransactionComponent.webViewViewModel().get()
    }

    /**
     * Computed once, on first use, from the app locale; it is sent as Origin and, with a trailing
     * slash, as Referer, and seeds the headers handed back to the WebView.
     */
    private val originHeader by lazy {
        WebViewUrlHelper.getPriorityMyURL(viewModel.getAppLocale())
    }

    /**
     * These three are filled by the transferInfo observer and read by the WebView client on
     * whichever thread the WebView calls it.
     */
    private var paymentUrl = ""
    private var redirectMethod = ""
    /**
     * When null, neither the POST body nor the GET query gets extra fields.
     */
    private var fields: Map<String, String>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The client is installed before the view model is started, so it is in place when the
        // first URL is loaded.
        initWebView()
        viewModel.onViewCreated(args.transferInfo)

        binding.toolbar.setNavigationOnClickListener {
            exitWebView()
        }

        WebView.setWebContentsDebuggingEnabled(false)

        // Goes to the completed screen after confirmation, whatever state the page is in.
        binding.next.setOnClickListener {
            AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.transaction_next_button_confirmation))
                .setCancelable(true)
                .setPositiveButton(getString(R.string.account_continue)) { _, _ ->
                    findNavController().navigateSafe(WebViewFragmentDirections.actionOpenTransactionCompleted())
                }
                .setNegativeButton(getString(R.string.account_cancel)) { dialog, id ->
                    dialog.cancel()
                }
                .show()
        }

    }


    override fun bindObservers() {
        // The method and fields are stored before loadUrl, so the interception of that same URL
        // already sees them.
        observe(viewModel.transferInfo) { transfer ->
            paymentUrl = transfer.redirectUrl.orEmpty()
            redirectMethod = transfer.redirectMethod.orEmpty()
            fields = transfer.fields
            binding.webView.loadUrl(paymentUrl)
        }
        // The pair is (url, refresh flag); only the URL is used here, and the flag is read back
        // through redirectUrlSync in needAdditionalFieldsInRedirect.
        observe(viewModel.redirectUrl) { (url, _) ->
            binding.webView.loadUrl(url)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        binding.webView.apply {
            with(settings) {
                javaScriptEnabled = true
                domStorageEnabled = true
                allowContentAccess = true
                allowFileAccess = false
                allowFileAccessFromFileURLs = false
                allowUniversalAccessFromFileURLs = false
                javaScriptCanOpenWindowsAutomatically = true
                userAgentString = viewModel.getUserAgent()
            }
            isClickable = true
            // Cookies from the replayed OkHttp call are copied into this manager so the WebView
            // sends them on later loads.
            val cookieManager = CookieManager.getInstance()
            cookieManager.acceptCookie()
            cookieManager.setAcceptThirdPartyCookies(binding.webView, true)
            webChromeClient = WebChromeClient()
            webViewClient = object : WebViewClient() {

                // Returning null lets the WebView load the resource itself; a non-null response
                // replaces what it would have fetched.
                override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
                    // Once one request has been replayed, every later one loads normally, in this
                    // and any other instance, until onDestroy clears the flag.
                    if (isCalled) return null
                    // A substring match, so the stored URL also matches the same URL with a query
                    // string appended.
                    if (url?.contains(paymentUrl) == true) {

                        val okHttpClient = viewModel.getOkHttpClient()

                        val requestBuilder = Request.Builder()
                            .header(ORIGIN, originHeader)
                            .header(REFERER, "$originHeader/")
                            .header(PRAGMA, PRAGMA_HEADER)
                            .header(CONTENT_TYPE, CONTENT_TYPE_HEADER)

                        // Only the exact strings "POST" and "GET" are handled; any other method
                        // leaves the request to the WebView.
                        val request = when (redirectMethod) {
                            "POST" -> {
                                val postBodyBuilder = FormBody.Builder()
                                fields?.forEach { (key, value) ->
                                    postBodyBuilder.add(key, value)
                                }
                                val postBody = postBodyBuilder.build()
                                requestBuilder.url(url)
                                    .post(postBody)
                                    .build()
                            }
                            "GET" -> requestBuilder.url(url.addParamsFromFields(fields))
                                .get()
                                .build()
                            else -> return null
                        }

                        try {
                            val response: Response
                            // Without an attached context there are no preferences to back the
                            // jar, so the WebView loads the request itself.
                            val cookiePreferences = this@WebViewFragment.context
                                ?.getSharedPreferences(WEBVIEW_COOKIES_PREFS, Context.MODE_PRIVATE)
                                ?: return null
                            // A fresh cache is used for each call; after execute it holds the
                            // jar's cookies, which are then pushed to the CookieManager.
                            val cookieCache: SetCookieCache = SetCookieCache()
                            val cookieJar: PersistentCookieJar = PersistentCookieJar(cookieCache, SharedPrefsCookiePersistor(cookiePreferences))
                            response = FirebasePerfOkHttpClient.execute(
                                okHttpClient.newBuilder()
                                    .cookieJar(cookieJar)
                                    .build()
                                    .newCall(request)
                            )
                            cookieCache.forEach {
                                val domainAddition = if (!it.domain.contains("http")) {
                                    "https://"
                                } else {
                                    ""
                                }
                                cookieManager.setCookie(domainAddition + it.domain, it.toString())
                            }

                            Log.d("WebViewFragment ", "shouldInterceptRequest: $url")

                            // The toMap below also reports any refresh header URL to the view
                            // model.
                            val headers = response.headers.toMultimap().toMap()
                            // Set only after a successful call, so an IOException leaves it false
                            // and the next matching request is tried again.
                            isCalled = true

                            // peekBody reads at most 500 bytes without consuming the body, so the
                            // full stream is still handed to the WebView below.
                            if (isNeedToRefreshContent(response.peekBody(500).string())) {
                                viewModel.onRedirectUrlReceived(response.request.url.toString(), true)
                            }

                            // The WebView takes ownership of the body stream and reads the page
                            // from it.
                            return WebResourceResponse(
                                "text/html",
                                response.header("content-encoding", "utf-8"),
                                response.code,
                                "OK",
                                headers,
                                response.body?.byteStream()
                            )
                        } catch (e: IOException) {
                            // Falls through to return null, so the WebView fetches the page
                            // itself.
                            e.printStackTrace()
                        }
                    }
                    return null
                }

                // Both overloads return true so the WebView never navigates on its own;
                // checkTransactionCompleted loads the URL unless it is a success or failure
                // landing.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // Fields are appended except when the URL is the last received redirect and
                    // that redirect had no refresh flag.
                    val urlWithFields = if (needAdditionalFieldsInRedirect(url)) {
                        url.addParamsFromFields(fields)
                    } else url
                    checkTransactionCompleted(view, urlWithFields)

                    Log.d("WebViewFragment ", "shouldOverrideUrlLoading: $urlWithFields")

                    return true
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    // Same handling as the string overload, fed from the request's URL.
                    val url = request.getUrl().toString()
                    val urlWithFields = if (needAdditionalFieldsInRedirect(url)) {
                        url.addParamsFromFields(fields)
                    } else url
                    checkTransactionCompleted(view, urlWithFields)

                    Log.d("WebViewFragment ", "shouldOverrideUrlLoading: $urlWithFields")
                    return true
                }

                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    if (AppConfig.isDebug) {
                        handler?.proceed()
                    } else {
                        super.onReceivedSslError(view, handler, error)
                    }
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    Log.d("WebViewFragment ", "onPageFinished: $url")
                    super.onPageFinished(view, url)
                }

            }
        }

    }

    /**
     * Only the first 500 bytes are searched, because that is all the caller peeks.
     */
    private fun isNeedToRefreshContent(responseBody: String): Boolean {
        return responseBody.contains(REFRESH_CONTENT)
    }

    /**
     * Keeps the last value of each header, after seeding the four request headers. A response key
     * equal to a seeded key overwrites it, since it is written later.
     */
    private fun Map<String, List<String>>.toMap(): Map<String, String> {
        val mutableMap = mutableMapOf(
            ORIGIN to originHeader,
            REFERER to "$originHeader/",
            PRAGMA to PRAGMA_HEADER,
            CONTENT_TYPE to CONTENT_TYPE_HEADER,
        )
        for (entry in this) {
            var header = entry.value.lastOrNull()
            // The lowercase comparison works because OkHttp's toMultimap lowercases header names.
            if (entry.key == "refresh" && header != null) {
                var url: String? = null
                // For "5;URL=/next", the segment "URL=/next" gives index 0, plus 4 (the length of
                // REFRESH_URL) is 4, giving "/next". If several segments match, the last one wins.
                header.split(";").forEach {
                    if (it.contains(REFRESH_URL, ignoreCase = true)) {
                        val startIndex = it.indexOf(REFRESH_URL, 0, true) + 4
                        if (startIndex < it.length) {
                            url = it.substring(startIndex, it.length)
                        }
                    }
                }
                // It is reported with the flag false, so when it is loaded back,
                // needAdditionalFieldsInRedirect adds no fields to it.
                if (url?.isNotEmpty() == true) {
                    viewModel.onRedirectUrlReceived(url!!, false)
                }
            }
            // Headers with no value are stored as an empty string.
            if (header == null) header = ""
            mutableMap[entry.key] = header
        }
        return mutableMap
    }

    private fun checkTransactionCompleted(view: WebView, url: String) {
        // After a success or failure landing, further URLs are neither checked nor loaded.
        if (isTransactionCompleted) return
        // The query is dropped first, so "…/landing/success?id=1" matches while a marker inside
        // query parameters does not.
        val urlTaskResult = url.substringBefore("?")
        when {
            urlTaskResult.contains(SUCCESS_RETURN_URL) -> {
                if (!isTransactionCompleted) {
                    isTransactionCompleted = true
                    binding.webView.stopLoading()
                    // Navigates only if the current destination is still the webView screen, so a
                    // second trigger cannot navigate twice.
                    val currentDestination = findNavController().currentDestination
                    if (currentDestination != null &&
                        currentDestination.id == R.id.webView) {
                        findNavController().navigateSafe(WebViewFragmentDirections.actionOpenTransactionCompleted())
                    }
                }
            }
            urlTaskResult.contains(FAILURE_RETURN_URL) -> {
                if (!isTransactionCompleted) {
                    // The WebView is destroyed and popped before the toast, and the flag is then
                    // set so a repeated failure URL is ignored.
                    exitWebView()
                    view.context.toast(R.string.transaction_failure)
                    isTransactionCompleted = true
                }
            }
            else -> view.loadUrl(url)
        }
    }

    /**
     * Destroys the WebView before leaving, so no further client callbacks load pages.
     */
    private fun exitWebView() {
        binding.webView.destroy()
        findNavController().popBackStack()
    }

    // данные из fields не добавляются только к уже полученному редиректу без флага обновления
    private fun needAdditionalFieldsInRedirect(url: String): Boolean {
        // Returns false only for a URL equal to the stored redirect whose flag is false. A stored
        // (u, false) with url u gives false, (u, true) gives true, and no stored redirect gives
        // true.
        return viewModel.redirectUrlSync?.first != url || viewModel.redirectUrlSync?.second != false
    }

    override fun onDestroyView() {
        // bindingSafe is used because the binding may already be gone here.
        bindingSafe?.webView?.destroy()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The flags live in the companion, so they are reset here to let the next instance
        // intercept and check completion again.
        isCalled = false
        isTransactionCompleted = false
    }

    companion object {
        const val WEBVIEW_COOKIES_PREFS = "WebViewCookies"
        /**
         * Shared by all instances: it limits the replay to one request and stops checks once
         * completed.
         */
        var isCalled = false
        var isTransactionCompleted = false

        const val SUCCESS_RETURN_URL = "landing/success"
        const val FAILURE_RETURN_URL = "landing/failure"

        const val REFRESH_CONTENT = "refresh content"
        const val REFRESH_URL = "url="

        const val ORIGIN = "Origin"
        const val REFERER = "Referer"
        const val PRAGMA = "Pragma"
        const val PRAGMA_HEADER = "no-cache"
        const val CONTENT_TYPE = "Content-Type"
        const val CONTENT_TYPE_HEADER = "application/x-www-form-urlencoded"

    }

}
