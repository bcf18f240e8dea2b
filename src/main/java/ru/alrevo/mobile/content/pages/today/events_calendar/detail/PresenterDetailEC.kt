/*
 * Presenter contract for the event detail screen, bound to ViewDetailEC.
 */
package ru.alrevo.mobile.content.pages.today.events_calendar.detail

import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter

interface PresenterDetailEC : MvpPresenter<ViewDetailEC>
