/*
 * Supplies the navigation action from the notification list to notification settings; the private
 * constructor leaves only the companion factory.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.notification

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.alrevo.mobile.R

class NotificationListFragmentDirections private constructor() {
    companion object {
        fun actionToNotificationSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_notificationSettingsFragment)
    }
}
