/*
 * Presenter contract for the rate-app prompt, with one action per button.
 */
package ru.alrevo.mobile.content.pages.today.sections.rate_app

import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter

interface PresenterSectionRateApp: MvpPresenter<ViewSectionRateApp> {
    fun close()
    fun dislike()
    fun like()
}
