package ru.alrevo.payment.model.view_model

/**
 * Status of a payment in the history; the server sends the name in any case.
 */
enum class HistoryStatus {
    CREATED,
    PLACED,
    IN_PROCESSING,
    DECLINED,
    ACHIEVED
}
