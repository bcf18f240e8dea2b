package ru.alrevo.mobile.content.pages.today.events_calendar.vp.filter

import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter
import ru.alrevo.mobile.commons.ui.segmented_seek_bar.OnSegmentChangeListener

/**
 * It also listens for segment changes, so the view can hand it directly to the seek bar.
 */
interface PresenterFilterEC : MvpPresenter<ViewFilterEC>, OnSegmentChangeListener {
    fun getFilters()

    fun selectAll()

    fun unselectAll()

    fun selectRecommended()

    /**
     * Only applies changes, view close must be called manually
     */
    fun applyFilters()
}
