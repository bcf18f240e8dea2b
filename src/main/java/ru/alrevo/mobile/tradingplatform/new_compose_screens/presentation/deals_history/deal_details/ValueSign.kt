/*
 * Sign of a monetary value, set alongside its formatted amount string.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.deal_details

enum class ValueSign {
    POSITIVE, ZERO, NEGATIVE
}
