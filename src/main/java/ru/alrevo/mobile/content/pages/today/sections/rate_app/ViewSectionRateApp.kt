/*
 * Actions the rate-app presenter asks of its card: hide, or open the store.
 */
package ru.alrevo.mobile.content.pages.today.sections.rate_app

import ru.alrevo.mobile.arch.mvp.view.MvpView

interface ViewSectionRateApp : MvpView {
    fun hide()
    fun rateInPlayMarket()
}
