/*
 * Immutable data for one notification-type checkbox row.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.view

data class Props(
  val id: String,
  val title: String,
  val isChecked: Boolean
)
