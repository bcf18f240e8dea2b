/*
 * Hosts an injected MWebView inside this fragment's layout and forwards the presenter's view calls
 * to it. onViewCreated adds the WebView to llWebViewRoot, onResume and onPause pass the lifecycle
 * on to it, and onDestroyView detaches it again so the next view can take it. The presenter drives
 * the screen only through loadUrl and the progress show and hide methods.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.main.webView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import javax.inject.Inject
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter
import ru.alrevo.mobile.arch.mvp.view.MvpToolbarFragment
import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.commons.ui.web_view.MWebView
import ru.alrevo.mobile.commons.ui.web_view.pause
import ru.alrevo.mobile.commons.ui.web_view.resume
import ru.alrevo.mobile.databinding.FgPersonalWebviewBinding
import ru.alrevo.mobile.di.ComponentsHolder

/**
 * Shows a personal account page in the app's one WebView. The WebView outlives this screen, so it
 * is only taken out of the layout when the view goes, never destroyed.
 */
class WebViewFragment : MvpToolbarFragment<FgPersonalWebviewBinding>(), IWebView {

    @Inject
    lateinit var webView: MWebView

    @Inject
    lateinit var presenterImpl: IWebViewPresenter

    override fun getLayoutId(): Int = R.layout.fg_personal_webview

    /**
     * Must run before webView or presenterImpl is read, because both are lateinit and throw until
     * something assigns them.
     */
    override fun initComponent() = ComponentsHolder.personalAccComponent.inject(this)

    @Suppress("UNCHECKED_CAST")
    override fun getMvpPresenter(): MvpPresenter<in MvpView> = presenterImpl as MvpPresenter<in MvpView>

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FgPersonalWebviewBinding.inflate(inflater, container, false)

    /**
     * An Android view can have only one parent, so the WebView is first detached from whatever
     * still holds it, such as an earlier layout of this screen; without that step, addView would
     * throw.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (webView.parent as? ViewGroup)?.removeView(webView)
        binding.llWebViewRoot.addView(
            webView,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        webView.resume()
    }

    override fun onPause() {
        webView.pause()
        super.onPause()
    }

    override fun onDestroyView() {
        binding.llWebViewRoot.removeView(webView)
        super.onDestroyView()
    }

    override fun showIndeterminateProgress() {
        binding.pbWebView.isVisible = true
    }

    override fun hideIndeterminateProgress() {
        binding.pbWebView.isVisible = false
    }

    override fun loadUrl(url: String) {
        webView.loadUrl(url)
    }
}
