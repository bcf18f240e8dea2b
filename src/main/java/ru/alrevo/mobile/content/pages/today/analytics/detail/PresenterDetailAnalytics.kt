package ru.alrevo.mobile.content.pages.today.analytics.detail

import ru.alrevo.mobile.content.pages.today.analytics.commons.PresenterAnalytics

/**
 * Interface of presenter for detailed mode.
 */
interface PresenterDetailAnalytics : PresenterAnalytics<ViewDetailAnalytics>
