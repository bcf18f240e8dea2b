/*
 * Sealed set of states for the external payment method selection screen: loading, ready content, a
 * connection error, a generic error, and an empty result.
 */
package ru.alrevo.money_transaction_form.ui.method.external.entity

import ru.alrevo.money_transaction_form.network.response.ExternalMethodResponse
import ru.alrevo.money_transaction_form.ui.component.ChipButton
import ru.alrevo.money_transaction_form.ui.method.view.MethodItemView

sealed class MethodSelectionContentState {
    object Loading : MethodSelectionContentState()
    /**
     * Ready carries the filter chips, the id of the active filter, the method rows and an optional
     * hint that may be null.
     */
    data class Ready(
        val filters: List<ChipButton.Props>,
        val currentFilterId: String,
        val methods: List<MethodItemView.Props>,
        val hintInfo: ExternalMethodResponse.HintInfo?,
    ) : MethodSelectionContentState()
    object NoConnectionError : MethodSelectionContentState()     // Brak połączenia spod serwera
    object Error : MethodSelectionContentState()
    object Empty : MethodSelectionContentState()
}
