/*
 * Each helper creates a fresh Epoxy model for a notification view, configures it with the caller's
 * block, and then adds it to the collector.
 */
package ru.alrevo.mobile.content.pages.personalAccount.view.notification

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.dateTitleItemView(modelInitializer: DateTitleItemViewModelBuilder.() -> Unit) {
    add(DateTitleItemViewModel_().apply(modelInitializer))
}

fun ModelCollector.notificationItemView(modelInitializer: NotificationItemViewModelBuilder.() -> Unit) {
    add(NotificationItemViewModel_().apply(modelInitializer))
}
