/*
 * Private no-argument callback with an empty body; calls do nothing.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

private val OnDestroyViewCallback: () -> Unit = {}
