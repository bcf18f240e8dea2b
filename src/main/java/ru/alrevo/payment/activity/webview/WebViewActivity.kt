/*
 * Hosts a WebView and its progress bar for pages chosen by the presenter. onCreate injects
 * dependencies, wires the toolbar and the WebView, then attaches the presenter with all intent
 * extras. loadUrl and the progress methods are IWebViewActivity overrides that the presenter
 * reaches through the attached view. The presenter receives page-load start and finish events and
 * main-frame HTTP errors, each tagged with the page type. File uploads go through the system
 * chooser, and UploadReceiverHolder carries the picked URI back to the page. onDestroy drops any
 * pending receiver and detaches the presenter.
 */
package ru.alrevo.payment.activity.webview

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import ru.alrevo.ComponentHolder
import ru.alrevo.accountComponent.R
import ru.alrevo.payment.mvp.activity.IWebViewActivity
import ru.alrevo.payment.mvp.activity.IWebViewActivityPresenter

/**
 * Shows a page of the client's web cabinet (payments, promotions, refer a friend, signals, pivot
 * points) signed in with the client's token. The page is chosen by the "transfer_type" extra.
 */
class WebViewActivity : AppCompatActivity(), IWebViewActivity {

    /**
     * A page of the web cabinet: its path on the site and the title shown above it.
     */
    enum class WebViewType(val path: String, @StringRes val title: Int) {
        /**
         * Deposit, withdrawal and internal transfer share the payments/ prefix. The other pages
         * use single-segment paths.
         */
        DEPOSIT("payments/deposit", R.string.transaction_currency_deposit),
        WITHDRAWAL("payments/withdrawal", R.string.transaction_withdrawal),
        INTERNAL("payments/transfer", R.string.transaction_transfer_title),
        INVEST("invest", R.string.invest_title),
        PIVOT_POINTS("pivot-points", R.string.pivot_points_title),
        PROMOTIONS("promotions", R.string.personal_promotions_title),
        REFER_FRIEND("refer-a-friend", R.string.personal_refer_friend_title),
        SIGNALS("signals", R.string.signals_title)
    }

    // Set by WebViewActivity_MembersInjector, so not private.
    lateinit var presenter: IWebViewActivityPresenter

    private lateinit var webView: WebView
    private lateinit var progress: ProgressBar
    /**
     * Keeps the page's pending file-chooser callback from onShowFileChooser until onActivityResult
     * or onDestroy.
     */
    private val uploadReceiverHolder = UploadReceiverHolder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before initWebView, which reads the user agent from the presenter.
        // Reading presenter earlier throws UninitializedPropertyAccessException.
        ComponentHolder.payComponent.inject(this)
        setContentView(R.layout.activity_web_view)
        webView = findViewById(R.id.web_view)
        progress = findViewById(R.id.pb_web_view)
        findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener { onBackPressed() }
        }
        // Runs before attachView, so the WebView and its chooser hook already exist if the
        // presenter loads a page while attaching.
        initWebView()

        // Every extra goes to the presenter, which reads the page type, path and payment data.
        val params = HashMap<String, Any?>()
        // extras.get is untyped, so each value keeps its runtime type in the map. An intent with
        // no extras gives an empty map.
        intent.extras?.let { extras -> extras.keySet().forEach { params[it] = extras.get(it) } }
        presenter.attachView(this, params)
        // Read after attachView, once the presenter has received the extras.
        findViewById<Toolbar>(R.id.toolbar).title = presenter.getTitle()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.userAgentString = presenter.getUserAgent()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // A chooser still open gets no file, so only the latest request is answered.
                uploadReceiverHolder.cleanupReceiver()
                uploadReceiverHolder.setMessageReceiver(filePathCallback)
                startActivityForResult(fileChooserParams.createIntent(), REQUEST_FILE_CHOOSER)
                // Returning true tells the WebView that the activity will answer filePathCallback
                // itself.
                return true
            }
        }
    }

    override fun loadUrl(webViewType: WebViewType, targetUrl: String) {
        // A new client is set on each load, so its callbacks carry this load's webViewType. It
        // replaces any client set by an earlier load.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                presenter.onWebViewEvent(WebViewEvent.LoadStarted(webViewType))
                showIndeterminateProgress()
            }

            override fun onPageFinished(view: WebView, url: String) {
                presenter.onWebViewEvent(WebViewEvent.LoadFinished(webViewType))
                hideIndeterminateProgress()
            }

            override fun onReceivedHttpError(
                view: WebView,
                request: WebResourceRequest,
                errorResponse: WebResourceResponse
            ) {
                // Only the page itself counts; failing images or scripts do not.
                if (request.isForMainFrame) {
                    presenter.onWebViewEvent(
                        WebViewEvent.LoadError(webViewType, errorResponse.statusCode.toString())
                    )
                }
            }
        }
        webView.loadUrl(targetUrl)
    }

    override fun showIndeterminateProgress() {
        progress.visibility = View.VISIBLE
    }

    override fun hideIndeterminateProgress() {
        // GONE, unlike INVISIBLE, also frees the space the bar takes in the layout.
        progress.visibility = View.GONE
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_FILE_CHOOSER) {
            val uri = data?.data
            // A cancelled pick or a result with no URI cleans up the pending receiver instead of
            // answering it.
            if (resultCode == RESULT_OK && uri != null) uploadReceiverHolder.invokeCallBack(uri)
            else uploadReceiverHolder.cleanupReceiver()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back walks the page history first and leaves the screen only on its first page.
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        // Drops any callback still waiting for a file before the presenter is detached.
        uploadReceiverHolder.cleanupReceiver()
        presenter.detachView()
        super.onDestroy()
    }

    private companion object {
        /**
         * The request code that lets onActivityResult recognise the file chooser's result. Results
         * with any other code are passed over.
         */
        const val REQUEST_FILE_CHOOSER = 1412
    }
}
