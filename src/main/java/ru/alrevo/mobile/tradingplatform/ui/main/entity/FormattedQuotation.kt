/*
 * Pairs a quotation's display text with its numeric decimal value.
 */
package ru.alrevo.mobile.tradingplatform.ui.main.entity

import org.decimal4j.api.Decimal

data class FormattedQuotation(
    val formattedValue: CharSequence,
    val value: Decimal<*>
)
