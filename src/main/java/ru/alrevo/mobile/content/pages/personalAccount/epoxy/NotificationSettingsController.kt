/*
 * Lists notification types, each followed by a divider inset by 48dp, and reports check events
 * through onItemClickListener. A null list builds nothing.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy

import com.airbnb.epoxy.TypedEpoxyController
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.common.DividerItemViewModel_
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.view.NotificationTypeItemViewModel_
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.view.Props

private const val NOTIFICATION_SETTINGS_DIVIDER_ID = "notification_settings_divider_id"

class NotificationSettingsController : TypedEpoxyController<List<Props>?>() {

    var onItemClickListener: ((Props) -> Unit)? = null

    override fun buildModels(notifications: List<Props>?) {
        notifications?.forEach { notification ->
            NotificationTypeItemViewModel_()
                .id(notification.id)
                .props(notification)
                .onCheckNotificationType { onItemClickListener?.invoke(notification) }
                .addTo(this)

            DividerItemViewModel_()
                .id(NOTIFICATION_SETTINGS_DIVIDER_ID + notification.id)
                .paddingLeftDp(48)
                .addTo(this)
        }
    }

}
