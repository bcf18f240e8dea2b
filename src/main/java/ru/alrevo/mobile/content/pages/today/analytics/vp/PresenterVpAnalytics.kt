/*
 * Presenter contract for the category pager. getCategories starts a load that ends in the view's
 * setCategories.
 */
package ru.alrevo.mobile.content.pages.today.analytics.vp

import ru.alrevo.mobile.content.pages.today.analytics.commons.PresenterAnalytics

interface PresenterVpAnalytics : PresenterAnalytics<ViewVpAnalytics> {
  fun getCategories()
}
