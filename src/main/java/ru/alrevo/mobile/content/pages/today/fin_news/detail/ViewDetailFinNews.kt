package ru.alrevo.mobile.content.pages.today.fin_news.detail

import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.commons.model.fin_news.FinancialNewsDetail

/**
 * Receives a loaded news detail to render the title and body, or the error that stopped its loading.
 */
interface ViewDetailFinNews : MvpView {
    fun setFinancialNewsDetail(financialNewsDetail: FinancialNewsDetail)
    fun showError(throwable: Throwable)
}
