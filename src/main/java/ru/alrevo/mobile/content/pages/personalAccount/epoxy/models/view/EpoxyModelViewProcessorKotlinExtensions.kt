/*
 * DSL helper: it builds a NotificationTypeItemViewModel_, applies the caller's initializer, then
 * adds it to the collector.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.view

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.notificationTypeItemView(
  modelInitializer: NotificationTypeItemViewModelBuilder.() -> Unit
) {
  add(
    NotificationTypeItemViewModel_()
      .apply(modelInitializer)
  )
}
