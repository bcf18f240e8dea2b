/*
 * Declares the presenter contract for the analytics screens. It joins MVP presenter, pagination
 * callbacks and Paginable with loading posts by category, loading one detail post by id, a
 * nullable post lookup by id, and refresh.
 */
package ru.alrevo.mobile.content.pages.today.analytics.commons

import com.paginate.Paginate
import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter
import ru.alrevo.mobile.commons.model.Paginable
import ru.alrevo.mobile.commons.model.analytics.AnalyticPost
import ru.alrevo.mobile.commons.model.analytics.Category

/**
 * Common interface for all analytics presenters.
 */
interface PresenterAnalytics<V : ViewAnalytics> : MvpPresenter<V>, Paginate.Callbacks, Paginable {
    fun getAnalyticPosts(category: Category)
    fun getDetailPost(id: Int)
    fun getPost(id: Int): AnalyticPost?
    fun refresh()
}
