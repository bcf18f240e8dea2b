package ru.alrevo.mobile.tradingplatform.ui.core.error

/**
 * Describe parsed error to render on ui
 *
 * @param title String to display in big text
 * @param description String to display in brief text below title
 * @param error is the initial error with no information compression
 * that can be used for advanced error handling implementation
 */
data class UiError(val title: String, val description: String, val error: Throwable?)
