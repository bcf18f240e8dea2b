/*
 * Drives the rate-app prompt. Each button reports the choice to RateAppHelper and then hides the
 * view, and like also opens the store page before hiding.
 */
package ru.alrevo.mobile.content.pages.today.sections.rate_app

import ru.alrevo.mobile.arch.mvp.presenter.BaseMvpPresenter
import ru.alrevo.mobile.commons.RateAppHelper

class SectionRateAppPresenter(private val rateAppHelper: RateAppHelper) :
    BaseMvpPresenter<ViewSectionRateApp>(), PresenterSectionRateApp {

    override fun viewCreated() {
        super.viewCreated()
        // Hides the card as soon as it is created unless the helper says the prompt is due.
        if (!rateAppHelper.isReadyForAction())
            view?.hide()
    }

    override fun close() {
        rateAppHelper.canceled()
        view?.hide()
    }

    override fun dislike() {
        rateAppHelper.dislike()
        view?.hide()
    }

    override fun like() {
        rateAppHelper.like()
        view?.rateInPlayMarket()
        view?.hide()
    }
}
