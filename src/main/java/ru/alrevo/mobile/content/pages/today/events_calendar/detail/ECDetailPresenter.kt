/*
 * Presenter for the event detail screen, whose only behaviour is a toolbar on tb_main with the
 * calendar title and a back arrow that calls the presenter's onBackPressed.
 */
package ru.alrevo.mobile.content.pages.today.events_calendar.detail

import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.components.toolbar.ToolbarBuilder
import ru.alrevo.mobile.arch.mvp.presenter.MvpToolbarPresenter

class ECDetailPresenter : MvpToolbarPresenter<ViewDetailEC>(), PresenterDetailEC {

    override fun getToolbarBuilder(): ToolbarBuilder {
        return ToolbarBuilder().apply {
            toolbarId = R.id.tb_main
            titleId = R.string.economic_calendar_main_page_title
            showNavigationBackArrow = true
            onNavigationBackClickListener = { onBackPressed() }
        }
    }
}
