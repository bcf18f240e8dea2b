/*
 * Sealed set of notification content load states: not started, loading, ready, or failed carrying
 * a UiError.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.notification.entity

import ru.alrevo.mobile.tradingplatform.ui.core.error.UiError

sealed class ContentLoadState {
    object None : ContentLoadState()
    object Loading : ContentLoadState()
    object Ready : ContentLoadState()
    data class Error(val error: UiError) : ContentLoadState()
}
