/*
 * Shows a questionnaire web page inside the app. The view model comes from the trading flow
 * component. setupViews configures the WebView and the toolbar's back arrow, and bindObservers
 * loads each URL the view model emits into the WebView. initScreen hands control to the view
 * model's onInitScreen, and the WebViewClient shows the progress bar for the length of each page
 * load.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.cfdquestionnare

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import base.EventObserver
import ru.alrevo.mobile.tradingplatform.databinding.FragmentCfdQuestionnareBinding
import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent

/**
 * The CFD questionnaire, a web page opened with the client's authorization in its URL.
 */
class CfdQuestionnareFragment : BaseFragment<FragmentCfdQuestionnareBinding>() {

    override val viewModel: CfdQuestionnareViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The factory ignores modelClass and returns the component's view model, so the
                // cast is unchecked.
                return getTradingFlowComponent().cfdQuestionnareViewModel().get() as T
            }
        }
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentCfdQuestionnareBinding.inflate(inflater, container, false)

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupViews() {
        binding.toolbar.setNavigationOnClickListener {
            // Steps back inside the questionnaire first, then leaves the screen.
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                findNavController().popBackStack()
            }
        }
        binding.webView.settings.apply {
            // Script and DOM storage are enabled so the page can run; overview mode together with
            // a wide viewport fits the page to the screen width.
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            // The user agent comes from the view model instead of the WebView's default.
            userAgentString = viewModel.getUserAgent()
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The bar appears when any page starts loading and hides when it finishes,
                // including each step inside the questionnaire.
                binding.webViewProgressBar.isVisible = true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.webViewProgressBar.isVisible = false
            }
        }
    }

    override fun bindObservers() {
        viewModel.cfdQuestionnareUrl.observe(viewLifecycleOwner, EventObserver { url ->
            binding.webView.loadUrl(url)
        })
    }

    override fun initScreen() {
        viewModel.onInitScreen()
    }
}
