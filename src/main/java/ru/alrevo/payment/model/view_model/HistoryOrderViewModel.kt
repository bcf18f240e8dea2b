/*
 * Holds one history item together with an integer coordinate pair; both fields can be reassigned.
 */
package ru.alrevo.payment.model.view_model

import kotlin.Pair

data class HistoryOrderViewModel(
    var item: HistoryItem,
    var coordinate: Pair<Int,Int>
)
