/*
 * View contract that lets the presenter open the filter screen.
 */
package ru.alrevo.mobile.content.pages.today.events_calendar.vp

import ru.alrevo.mobile.arch.mvp.view.MvpView

interface ViewVpEC : MvpView {

  fun navigateToFilters()
}
