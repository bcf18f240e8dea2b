/*
 * Enumerates the six navigation pages, from trading through notifications, in declaration order.
 */
package ru.alrevo.mobile.tradingplatform.ui

enum class NavigationPage {
    TRADING,
    ORDERS,
    PROFILE,
    TODAY,
    INVEST,
    NOTIFICATIONS
}
