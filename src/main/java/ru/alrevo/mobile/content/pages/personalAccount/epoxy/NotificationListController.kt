/*
 * Builds the notification feed. Each date group gets a spacer and a date heading, followed by its
 * notifications, and each notification is preceded by a 16dp spacer. The content's multi-select
 * flag and selected ids set each item's selector and checked state, and the four listener
 * properties are handed to every item model. An optional page loader and a closing spacer end the
 * list.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy

import com.airbnb.epoxy.Typed2EpoxyController
import ru.alrevo.mobile.content.pages.personalAccount.entity.NotificationsListContent
import ru.alrevo.mobile.content.pages.personalAccount.view.notification.DateTitleItemViewModel_
import ru.alrevo.mobile.content.pages.personalAccount.view.notification.NotificationItemView
import ru.alrevo.mobile.content.pages.personalAccount.view.notification.NotificationItemViewModel_
import ru.alrevo.mobile.tradingplatform.ui.core.view.ProgressBarItemViewModel_
import ru.alrevo.mobile.tradingplatform.ui.core.view.SpacerViewModel_

class NotificationListController : Typed2EpoxyController<NotificationsListContent, Boolean>() {

    var notificationActionClickListener: ((NotificationItemView.Props) -> Unit)? = null
    var notificationWindowVisibilityChangeListener: ((NotificationItemView.Props, Boolean) -> Unit)? = null

    var itemClickListener: ((NotificationItemView.Props) -> Unit)? = null
    var itemLongClickListener: ((NotificationItemView.Props) -> Unit)? = null

    override fun buildModels(content: NotificationsListContent, showPageLoader: Boolean) {

        content.notificationGroups.forEachIndexed { index, item ->

            SpacerViewModel_()
                .id("top_space_$index")
                .sizeDp(16)
                .addTo(this)

            DateTitleItemViewModel_()
                .id("date_title_$index")
                .value(item.date)
                .addTo(this)

            item.notifications.forEach {

                SpacerViewModel_()
                    .id("spaces_${it.id}")
                    .sizeDp(16)
                    .addTo(this)

                NotificationItemViewModel_()
                    .id("notification_${it.id}")
                    .props(it)
                    .selectorVisible(content.multiSelectEnabled)
                    .checked(it.id in content.selectedIds)
                    .itemClickListener(itemClickListener)
                    .itemLongClickListener(itemLongClickListener)
                    .actionClickListener(notificationActionClickListener)
                    .windowVisibilityChangeListener(notificationWindowVisibilityChangeListener)
                    .addTo(this)

            }

        }

        if (showPageLoader) {

            // The loader comes after all groups and before the bottom spacer. For example, two
            // groups holding three notifications and one notification, plus the loader, make 15
            // models.
            SpacerViewModel_()
                .id("progress_bar_spacer")
                .sizeDp(24)
                .addTo(this)

            ProgressBarItemViewModel_()
                .id("page_loader")
                .addTo(this)
        }


        // An empty feed gets no bottom spacer, even when the loader is shown.
        if (content.notificationGroups.isNotEmpty()) {
            SpacerViewModel_()
                .id("bottom_vertical_spacer")
                .sizeDp(16)
                .addTo(this)
        }

    }

}
