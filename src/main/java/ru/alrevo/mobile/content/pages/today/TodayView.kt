/*
 * Empty view contract for the today screen, adding nothing to MvpView.
 */
package ru.alrevo.mobile.content.pages.today

import ru.alrevo.mobile.arch.mvp.view.MvpView

interface TodayView : MvpView {

}
