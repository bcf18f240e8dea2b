/*
 * Shared string constants naming the onboarding category, screen, page-click event and skip value.
 */
package ru.alrevo.mobile.commons.ui.onboarding.view

object OnBoardingEvent {
    const val CATEGORY = "OnBoarding"
    const val SCREEN = "Screen"
    const val PAGE_CLICKED = "app_onb_page_clicked"
    const val SKIP = "skip"
}
