/*
 * Notification settings screen states: loading, ready, or error with an optional cause.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.notificationsettings

sealed class ContentState {
    data class Error(val error: Throwable? = null) : ContentState()
    object Ready : ContentState()
    object Loading : ContentState()
}
