/*
 * Joins the analytics presenter contract with the click listener the list adapter needs, so one
 * presenter serves both.
 */
package ru.alrevo.mobile.content.pages.today.analytics.vp.item

import ru.alrevo.common.OnItemClickListener
import ru.alrevo.mobile.commons.model.analytics.AnalyticPost
import ru.alrevo.mobile.content.pages.today.analytics.commons.PresenterAnalytics

interface PresenterVpItemAnalytics : PresenterAnalytics<ViewVpItemAnalytics>, OnItemClickListener<AnalyticPost>
