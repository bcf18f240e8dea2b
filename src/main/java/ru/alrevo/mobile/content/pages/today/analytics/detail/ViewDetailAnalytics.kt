package ru.alrevo.mobile.content.pages.today.analytics.detail

import ru.alrevo.mobile.content.pages.today.analytics.commons.ViewAnalytics

/**
 * Detailed mode of analytics views.
 */
interface ViewDetailAnalytics : ViewAnalytics
