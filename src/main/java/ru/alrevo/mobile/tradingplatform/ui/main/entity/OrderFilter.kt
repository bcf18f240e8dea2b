/*
 * Enumerates the time spans offered as order filters, from Week to AllTime.
 */
package ru.alrevo.mobile.tradingplatform.ui.main.entity

enum class OrderFilter {
    Week, Month, Quarter, Year, AllTime
}
