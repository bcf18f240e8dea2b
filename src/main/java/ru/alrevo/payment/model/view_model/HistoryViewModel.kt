/*
 * Wraps an ArrayList of history items; its contents can change, but the reference cannot.
 */
package ru.alrevo.payment.model.view_model

data class HistoryViewModel(
    val items: ArrayList<HistoryItem>
)
