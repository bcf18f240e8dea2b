/*
 * Declares the view callbacks through which an analytics presenter hands over a post list or a
 * single post detail.
 */
package ru.alrevo.mobile.content.pages.today.analytics.commons

import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.commons.model.analytics.AnalyticPost
import ru.alrevo.mobile.commons.model.analytics.detail.AnalyticPostDetail

interface ViewAnalytics : MvpView {
    fun setPosts(posts: List<AnalyticPost>)
    fun setPostDetail(detail: AnalyticPostDetail)
}
