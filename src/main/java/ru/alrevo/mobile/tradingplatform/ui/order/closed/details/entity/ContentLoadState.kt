/*
 * Models the details content as none, loading, ready with display props, or failed with an
 * optional cause.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.closed.details.entity

sealed class ContentLoadState {

    object None : ContentLoadState()

    object Loading : ContentLoadState()

    data class Ready(val content: OrderInformationProps) : ContentLoadState()

    data class Error(val cause: Throwable? = null) : ContentLoadState()

}
