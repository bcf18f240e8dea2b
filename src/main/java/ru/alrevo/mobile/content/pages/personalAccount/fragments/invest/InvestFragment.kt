/*
 * Shows an investing web page in a WebView, loading the URL that the view model publishes.
 * onViewCreated sets up the toolbar, the WebView, the login prompt and the URL observer, then
 * records an analytics event. Each onResume asks the view model for the URL again, and the
 * observer switches between a progress bar, the WebView and the not-authorized prompt according to
 * Loading, Success or Failure. The toolbar starts hidden and, after each page finishes loading, is
 * shown only while the WebView has back history.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.invest

import android.annotation.SuppressLint
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle

import base.EventObserver

import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.common.log.Log
import ru.alrevo.common.utils.post
import ru.alrevo.data.Data
import ru.alrevo.mobile.commons.ui.web_view.configureWebViewClient
import ru.alrevo.mobile.content.pages.personalAccount.analytics.ProfileEvent
import ru.alrevo.mobile.databinding.FragmentInvestBinding
import ru.alrevo.money_transaction_form.uicore.BaseFragment

class InvestFragment : BaseFragment<FragmentInvestBinding>() {

    /**
     * Created lazily on first access through viewModel, kept in this fragment's own ViewModelStore
     * and built by the factory that fetches InvestViewModel from the dependency component.
     */
    private val viewModelDelegate = createViewModelLazy(
        InvestViewModel::class,
        FragmentViewModelStoreProvider(this),
        factoryProducer = InvestViewModelFactoryProvider()
    )

    private val viewModel get() = viewModelDelegate.value

    override fun createConfig(): BaseFragment.Config<FragmentInvestBinding> =
        object : BaseFragment.Config<FragmentInvestBinding> {
            override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentInvestBinding
                get() = FragmentInvestBinding::inflate
        }

    override fun bindObservers() {
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The WebView is configured before the URL observer is subscribed, so any URL the observer
        // loads uses these settings and this client.
        initAppBar()
        initWebView()
        initWelcomeItem()
        subscribeOnInvestUrl()

        // Recorded once per view creation, not on every resume.
        val event = TrackerEvent(
            "trading",
            ProfileEvent.APP_INVEST_CLICKED,
            EPriority.HIGH
        )
        ATrack.track(event)
    }

    override fun onResume() {
        super.onResume()
        // Requested on every resume, so coming back to this screen fetches the URL again.
        viewModel.getInvestUrl()
    }

    private fun initAppBar() {
        // Hidden until a finished page reports back history; the navigation button steps the
        // WebView back one page and does nothing when there is no history.
        binding.toolbarInvest.visibility = View.GONE
        binding.toolbarInvest.setNavigationOnClickListener {
            if (binding.investWebView.canGoBack()) {
                binding.investWebView.goBack()
            }
        }
    }

    private fun initWelcomeItem() {
        binding.notAuthorizedError.loginClickListener = {
            viewModel.showLoginScreen()
        }
        binding.notAuthorizedError.useProp()
    }

    private fun initWebView() {
        val webViewClient = object : WebViewClient() {
            @SuppressLint("WebViewClientOnReceivedSslError")
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                super.onReceivedSslError(view, handler, error)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // Delayed so the page title and back history are up to date
                post(300) {
                    // The fragment may have been paused during the 300 ms delay; in that case the
                    // toolbar is left untouched.
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                        if (view?.title?.startsWith("https://") == false) {
                            binding.toolbarInvest.title = view?.title
                        }
                        if (view != null) {
                            // The toolbar, and with it the back button, appears only while there
                            // is a page to go back to.
                            binding.toolbarInvest.visibility = if (view.canGoBack()) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        }
                    }
                }
            }
        }

        binding.investWebView.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            saveFormData = false
            savePassword = false
            domStorageEnabled = true
            blockNetworkImage = false
            loadsImagesAutomatically = true
            allowContentAccess = true
            loadWithOverviewMode = true
            useWideViewPort = true
            // Set together with the other settings before any URL is loaded, so every request from
            // the page carries this user agent.
            userAgentString = viewModel.getUserAgent()
        }
        binding.investWebView.configureWebViewClient(webViewClient)
    }

    private fun subscribeOnInvestUrl() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding is not touched afterwards.
        viewModel.investUrlLiveData.observe(viewLifecycleOwner, EventObserver { investUrlData ->
            when (investUrlData) {
                is Data.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.investWebView.visibility = View.GONE
                    binding.notAuthorizedError.visibility = View.GONE
                }

                is Data.Success -> {
                    binding.progressBar.visibility = View.GONE
                    binding.investWebView.visibility = View.VISIBLE
                    binding.notAuthorizedError.visibility = View.GONE

                    // A Success with null data still shows the WebView but loads nothing into it.
                    investUrlData.data?.let { url ->
                        binding.investWebView.loadUrl(url)
                        Log.d(TAG, "Invest url is $url")
                    }
                }

                is Data.Failure -> {
                    // UnauthorizedException shows the login prompt; any other failure only hides
                    // the progress bar, and the next resume requests the URL again.
                    when (investUrlData.exception) {
                        is UnauthorizedException -> {
                            binding.progressBar.visibility = View.GONE
                            binding.investWebView.visibility = View.GONE
                            binding.notAuthorizedError.visibility = View.VISIBLE
                        }
                        else -> {
                            binding.progressBar.visibility = View.GONE
                        }
                    }
                }
            }
        })
    }

    companion object {

        private val TAG = "InvestFragment"
    }

}
