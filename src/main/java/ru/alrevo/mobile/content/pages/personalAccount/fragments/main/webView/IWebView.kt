/*
 * Contract for the screen that shows a page in a web view with progress and back navigation.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.main.webView

import ru.alrevo.mobile.arch.mvp.view.MvpView

interface IWebView: MvpView
{
    fun showIndeterminateProgress()

    fun hideIndeterminateProgress()

    fun loadUrl(url: String)

    override fun navigateBack()
}
