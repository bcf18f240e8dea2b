/*
 * View contract for the analytics section, adding navigation that the host performs.
 */
package ru.alrevo.mobile.content.pages.today.sections.analytics

import androidx.navigation.NavDirections
import ru.alrevo.mobile.content.pages.today.analytics.commons.ViewAnalytics

interface ViewSectionAnalytics : ViewAnalytics {

    fun navigateTo(directions: NavDirections)
}
