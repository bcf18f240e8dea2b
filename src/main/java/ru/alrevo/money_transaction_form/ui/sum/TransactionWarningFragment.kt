/*
 * Shows a warning text as HTML in a WebView, taken from the "importantInfo" argument. The text's
 * placeholders are filled with client data from the view model, and the result is wrapped in a
 * dark-themed page that respects RTL before loading. Links are handed to other apps through
 * ACTION_VIEW intents rather than opened inside the WebView. The view model is created lazily, so
 * its first access happens in fillWithClientData during onViewCreated.
 */
package ru.alrevo.money_transaction_form.ui.sum

import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import ru.alrevo.AppConfig
import ru.alrevo.ComponentHolder
import ru.alrevo.accountComponent.R
import ru.alrevo.accountComponent.databinding.FgTransactionWarningBinding
import ru.alrevo.common.injection.components.safeStartActivity
import ru.alrevo.common.injection.views.isRtl
import ru.alrevo.common.network.WebViewUrlHelper
import ru.alrevo.money_transaction_form.uicore.BaseFragment
import ru.alrevo.uicore.color

class TransactionWarningFragment : BaseFragment<FgTransactionWarningBinding>() {

    /**
     * The factory ignores modelClass and returns the component's transactionWarningViewModel, so
     * the unchecked cast holds only because this lazy requests TransactionWarningViewModel.
     */
    private val viewModel by createViewModelLazy(TransactionWarningViewModel::class, { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    val component = ComponentHolder.moneyTransactionComponent
                    @Suppress("UNCHECKED_CAST")
                    return component.transactionWarningViewModel().get() as T
                }
            }
        }
    )

    override fun createConfig(): BaseFragment.Config<FgTransactionWarningBinding> = TransactionWarningFragmentConfig()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            // The toolbar's navigation button leaves this screen by popping it off the navigation
            // back stack.
            findNavController().popBackStack()
        }
        binding.webView.webChromeClient = WebChromeClient()
        // Both shouldOverrideUrlLoading overloads, the String one and the WebResourceRequest one,
        // return true, so the WebView itself never navigates away from the loaded warning page.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                requireActivity().safeStartActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                return true
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
                requireActivity().safeStartActivity(Intent(Intent.ACTION_VIEW, request?.url))
                return true
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, error: SslError?) {
                // Certificate errors are ignored in debug builds only
                if (AppConfig.isDebug) {
                    handler?.proceed()
                } else {
                    // The default WebViewClient handling cancels the load, so pages with
                    // certificate errors stay blocked outside debug builds.
                    super.onReceivedSslError(view, handler, error)
                }
            }
        }
        binding.webView.setBackgroundColor(color(requireContext(), R.color.cold_gray_1000))
        // Without the argument nothing is loaded and only the background colour shows. The base
        // URL lets relative links in the content resolve against the app's web address.
        arguments?.getString("importantInfo")?.let { content ->
            binding.webView.loadDataWithBaseURL(
                WebViewUrlHelper.getMyBaseUrl(),
                buildHtmlData(fillWithClientData(content), binding.webView.isRtl),
                "text/html",
                "utf-8",
                null
            )
        }
    }

    override fun bindObservers() {
    }

    /**
     * Each placeholder occurrence is replaced literally, not as a regex. For example "ID {{id}}"
     * with clientId "42" becomes "ID 42", and becomes "ID " when there is no client data.
     */
    private fun fillWithClientData(text: String): String = text
        .replace(ID, viewModel.getClientData()?.clientId ?: "")
        .replace(DATE_REG, viewModel.getDateReg())

    // Wraps the content into a styled page, dropping spans and inline colours that clash with the dark theme
    private fun buildHtmlData(text: String, isRtl: Boolean): String =
        "<html><head><style type=\"text/css\">" +
                "body{color: #bdbec1;}" +
                " a {color:#9BD024; text-decoration:none}" +
                "</style>" +
                (
                    "</head>" +
                            "<body${if (isRtl) " dir=\"rtl\"" else ""}>" +
                            text.replace(
                                Regex("</?span(?:(?<!>).)+?style=\"color:\\S+\"(?:(?<!>).)+?>"),
                                ""
                            ) +
                            "</body></html>"
                )
                    .replace("style=\"color:black", "")
                    .replace("style=\"color:blue", "")

    /**
     * Placeholder tokens that the warning text may contain, substituted by fillWithClientData.
     */
    companion object {
        private const val ID = "{{id}}"
        private const val DATE_REG = "{{dateReg}}"
    }
}
