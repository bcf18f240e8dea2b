/*
 * Adds control of the refresh indicator and navigation to the analytics view contract. The pager
 * item fragment implements both.
 */
package ru.alrevo.mobile.content.pages.today.analytics.vp.item

import androidx.navigation.NavDirections
import ru.alrevo.mobile.commons.RefreshView
import ru.alrevo.mobile.content.pages.today.analytics.commons.ViewAnalytics

interface ViewVpItemAnalytics : ViewAnalytics, RefreshView {

    fun navigateTo(directions: NavDirections)

}
