/*
 * Builds a signed-in bonus page URL and hands it to the web view each time the presenter resumes.
 * On resume it shows progress and requests the auth token from the repository. It turns the token
 * into the URL and switches to the main thread. Then it hides progress and either loads the URL or
 * goes back on failure.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.main.webView

import io.reactivex.android.schedulers.AndroidSchedulers

import ru.alrevo.AppConfig
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.components.toolbar.ToolbarBuilder
import ru.alrevo.mobile.arch.mvp.presenter.MvpToolbarPresenter
import ru.alrevo.mobile.commons.network.UrlFactory
import ru.alrevo.mobile.content.pages.personalAccount.repository.main.IMainRepo

class WebViewPresenterImpl(
    private val repository: IMainRepo,
    private val urlFactory: UrlFactory,
    private val appConfig: AppConfig
): MvpToolbarPresenter<IWebView>(), IWebViewPresenter
{
    // The back arrow only forwards to the view, so nothing happens while no view is attached.
    override fun getToolbarBuilder() = ToolbarBuilder().apply {
        setToolbarId(R.id.toolbar_webview)
        setTitleId(R.string.my_alrevo_main_bonus)
        setShowNavigationBackArrow(true)
        setOnNavigationBackClickListener {
            view?.navigateBack()
        }
    }

    override fun resumed()
    {
        super.resumed()
        // Running on every resume requests a fresh token each time the screen comes back.
        showWebView()
    }

    private fun showWebView()
    {
        view?.showIndeterminateProgress()
        // getBonusUrl runs in map before observeOn, so it runs on whatever thread emits the token.
        val disposable = repository.getAuthToken()
                .map { getBonusUrl(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ url ->
                    view?.hideIndeterminateProgress()
                    view?.loadUrl(url)
                }, {
                    view?.hideIndeterminateProgress()
                    // A token or URL error leaves the screen instead of showing an empty page.
                    onBackPressed()
                })
        // The subscription is kept in pauseDisposable rather than left unreferenced.
        pauseDisposable.add(disposable)
    }

    private fun getBonusUrl(token: String): String
    {
        val siteUrl = urlFactory.siteUrlLocalized
        val successUrl = urlFactory.personalAccountUrlLocalized
        val appInstalledId = appConfig.appInstallationId
        // Parts are joined directly, so siteUrl and successUrl must end with "/". With token abc
        // and a null installation id, the result ends
        // "authToken=abc&successUrl=...alrevo_cashback/&appinstallationid=".
        return siteUrl +
                "token_login/?authToken=$token" +
                "&successUrl=${successUrl}alrevo_cashback/&appinstallationid=${appInstalledId.orEmpty()}"
    }
}
