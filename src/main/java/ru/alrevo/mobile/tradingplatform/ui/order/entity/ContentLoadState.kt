/*
 * Gives the content-loading states. Only Error carries data, the UiError that caused it.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.entity

import ru.alrevo.mobile.tradingplatform.ui.core.error.UiError

sealed class ContentLoadState {
    object None : ContentLoadState()
    object Loading : ContentLoadState()
    data class Error(val error: UiError) : ContentLoadState()
    object Ready : ContentLoadState()
}
