/*
 * View contract that receives the loaded categories. The list is mutable because the fragment
 * inserts an extra leading tab.
 */
package ru.alrevo.mobile.content.pages.today.analytics.vp

import ru.alrevo.mobile.commons.model.analytics.Category
import ru.alrevo.mobile.content.pages.today.analytics.commons.ViewAnalytics

interface ViewVpAnalytics : ViewAnalytics {
  fun setCategories(categories: MutableList<Category>)

}
