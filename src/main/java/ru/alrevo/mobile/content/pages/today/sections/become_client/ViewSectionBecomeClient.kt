/*
 * View contract for the become-client section; the presenter calls hide once the user is
 * authorized.
 */
package ru.alrevo.mobile.content.pages.today.sections.become_client

import ru.alrevo.mobile.arch.mvp.view.MvpView

interface ViewSectionBecomeClient : MvpView {
    fun hide()
}
