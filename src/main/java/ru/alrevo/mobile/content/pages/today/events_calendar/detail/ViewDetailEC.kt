/*
 * View contract for the event detail screen.
 */
package ru.alrevo.mobile.content.pages.today.events_calendar.detail

import ru.alrevo.mobile.arch.mvp.view.MvpView

interface ViewDetailEC : MvpView
