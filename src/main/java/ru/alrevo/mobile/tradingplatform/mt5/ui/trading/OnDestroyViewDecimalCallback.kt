/*
 * Callback accepting one Decimal value and ignoring it; does nothing.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import org.decimal4j.api.Decimal

val OnDestroyViewDecimalCallback: (Decimal<*>) -> Unit = {}
