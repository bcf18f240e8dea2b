/*
 * Sets up the events calendar toolbar: its title, a back arrow, and a menu whose filter item asks
 * the attached view to open the filters.
 */
package ru.alrevo.mobile.content.pages.today.events_calendar.vp

import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.components.toolbar.ToolbarBuilder
import ru.alrevo.mobile.arch.mvp.presenter.MvpToolbarPresenter

class ECVpPresenter : MvpToolbarPresenter<ViewVpEC>(), PresenterVpEC {

    override fun getToolbarBuilder(): ToolbarBuilder = ToolbarBuilder().apply {
        setToolbarId(R.id.tb_main)
        setTitleId(R.string.economic_calendar_main_page_title)
        setShowNavigationBackArrow(true)
        setOnNavigationBackClickListener { onBackPressed() }

        setMenuId(R.menu.menu_events_calendar)
        // view is null when no view is attached, and then the click does nothing.
        withMenuItems(R.id.action_to_events_calendar_filters, { view?.navigateToFilters() })
    }
}
