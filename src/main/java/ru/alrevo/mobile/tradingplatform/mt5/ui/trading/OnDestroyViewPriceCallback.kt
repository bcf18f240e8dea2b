/*
 * Private callback ignoring its two Decimal arguments and Boolean flag.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import org.decimal4j.api.Decimal

private val OnDestroyViewPriceCallback: (Decimal<*>, Decimal<*>, Boolean) -> Unit = { _, _, _ -> }
