package ru.alrevo.mobile.tradingplatform.ui.main.entity

/**  Data class to represent short description of financial instrument */
data class InstrumentShortDescription(
    val name: String,
    val formattedQuotation: CharSequence?,
    val spread: Int
)
