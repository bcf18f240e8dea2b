/*
 * Gives Compose previews four screen states in order: loading, failed, loaded with an empty list,
 * and loaded with three wallet types. The empty-list case sets only the default value, so it
 * equals EWalletsListUiState() and shows what the screen draws when nothing comes back.
 */
package ru.alrevo.new_compose_screens.payment_methods.presentation.e_wallets_list

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import ru.alrevo.new_compose_screens.payment_methods.data.models.EWalletsTypeResponse

class EWalletsListUiStatePreview: PreviewParameterProvider<EWalletsListUiState> {
    /**
     * The getter builds a fresh sequence and fresh state objects on every read, and the entries
     * use ids 1 to 3 with null as the third constructor argument.
     */
    override val values: Sequence<EWalletsListUiState>
        get() = sequenceOf(
            EWalletsListUiState(
                isLoading = true
            ),
            EWalletsListUiState(
                isFailedToRetrieveData = true
            ),
            EWalletsListUiState(
                eWalletTypes = emptyList()
            ),
            EWalletsListUiState(
                eWalletTypes = listOf(
                    EWalletsTypeResponse(
                        1,
                        "Bin2PAy",
                        null,
                        "Blah blah bah"
                    ),
                    EWalletsTypeResponse(
                        2,
                        "CoraPAy",
                        null,
                        "Blah blah bah"
                    ),
                    EWalletsTypeResponse(
                        3,
                        "Yopta pay",
                        null,
                        "Blah blah bah"
                    ),
                )
            ),
        )
}
