/*
 * Holds the analytics category and event-name constants for the main screen's Today and profile
 * tabs.
 */
package ru.alrevo.mobile.content.a_main.analytics

object MainEvent {

    object Category {
        const val TODAY = "Today"
        const val PROFILE = "Cabinet"
    }

    object Name {
        const val APP_PROFILE_CLICKED = "app_cabinet_tab_clicked"
        const val APP_TODAY_CLICKED = "app_today_clicked"
    }
}
