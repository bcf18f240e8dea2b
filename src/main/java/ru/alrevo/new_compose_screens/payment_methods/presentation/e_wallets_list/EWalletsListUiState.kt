/*
 * Holds one snapshot of the wallets list screen, and its defaults describe a finished, non-failed
 * state with no wallet types.
 */
package ru.alrevo.new_compose_screens.payment_methods.presentation.e_wallets_list

import ru.alrevo.new_compose_screens.payment_methods.data.models.EWalletsTypeResponse

data class EWalletsListUiState(
    val isLoading: Boolean = false,
    val isFailedToRetrieveData: Boolean = false,
    val eWalletTypes: List<EWalletsTypeResponse> = emptyList()
)
