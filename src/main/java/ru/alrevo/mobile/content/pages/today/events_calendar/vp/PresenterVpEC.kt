/*
 * Presenter contract for the events calendar pager, bound to ViewVpEC.
 */
package ru.alrevo.mobile.content.pages.today.events_calendar.vp

import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter

interface PresenterVpEC : MvpPresenter<ViewVpEC>
