package ru.alrevo.mobile.tradingplatform.domain.entity

/** Paginated orders */
data class OrderPage(
    // current page number
    val number: Int,
    val size: Int,
    val total: Int,
    val pageCount: Int
)
