/*
 * MVP presenter contract for the become-client section, adding a callback for its button click.
 */
package ru.alrevo.mobile.content.pages.today.sections.become_client

import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter

interface PresenterSectionBecomeClient : MvpPresenter<ViewSectionBecomeClient> {
    fun onBecomeClientClicked()
}
