/*
 * Contract for the analytics section presenter, combining the analytics presenter with section
 * behaviour for posts.
 */
package ru.alrevo.mobile.content.pages.today.sections.analytics

import ru.alrevo.mobile.commons.model.analytics.AnalyticPost
import ru.alrevo.mobile.content.pages.today.analytics.commons.PresenterAnalytics
import ru.alrevo.mobile.content.pages.today.sections.SectionPresenter

interface PresenterSectionAnalytics :
    PresenterAnalytics<ViewSectionAnalytics>,
    SectionPresenter<AnalyticPost> {

    /**
     * Asks for the posts that the section will show.
     */
    fun getSectionPosts()
}
