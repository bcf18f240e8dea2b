/*
 * Describes one history entry; dateModified is kept as text while amount is a Double.
 */
package ru.alrevo.payment.model.view_model

import ru.alrevo.common.widget.CurrencyTextView

/**
 * Every property is var and can be reassigned after creation.
 */
data class HistoryItem(var accType: String,
                       var status : HistoryStatus,
                       var dateModified : String,
                       var amount : Double,
                       var currencyLabel: CurrencyTextView.CurrencyLabel,
                       var orderNumber : String,
                       var transferType : String)
