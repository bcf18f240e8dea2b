/*
 * Contract for finishing onboarding and going to a page, with an optional destinationPage that
 * defaults to null.
 */
package ru.alrevo.mobile.content.a_onboarding

import ru.alrevo.mobile.tradingplatform.ui.DestinationPage
import ru.alrevo.mobile.tradingplatform.ui.NavigationPage

interface OnboardingFlowInteractor {
    fun complete(requestedPage: NavigationPage, destinationPage: DestinationPage? = null)
}
