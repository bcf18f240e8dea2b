/*
 * Paging metadata as four plain integers, with no check that they agree.
 */
package ru.alrevo.mobile.content.pages.personalAccount.storage.notification.entity

data class NotificationPage(
    val number: Int,
    val size: Int,
    val total: Int,
    val pageCount: Int
)
