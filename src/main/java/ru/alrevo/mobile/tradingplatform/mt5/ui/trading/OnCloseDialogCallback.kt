/*
 * No-op callback taking no arguments; invoking it has no effect.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

val OnCloseDialogCallback: () -> Unit = {}
