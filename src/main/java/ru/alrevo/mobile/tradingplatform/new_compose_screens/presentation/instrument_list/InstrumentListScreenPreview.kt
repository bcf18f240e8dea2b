package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import compose.AppColors

/**
 * Provides preview states for the instrument list screen.
 */
class InstrumentListScreenPreview : PreviewParameterProvider<InstrumentListUiState> {
    /**
     * States
     */
    override val values: Sequence<InstrumentListUiState> = sequenceOf(
            // Loading
            InstrumentListUiState(
                isPlaceholder = true,
                groups = instrumentGroups,
                instruments = emptyList(),
            ),
            // Regular List
            InstrumentListUiState(
                groups = instrumentGroups,
                instruments = instruments,
                isEmptyState = true,
                isError = false,
            ),
            // Filtered List
            InstrumentListUiState(
                groups = instrumentGroups,
                instruments = instruments.filter {
                    // This matches "AUDCAD" and "China AUD JPY" but not "EUR USD", so this state
                    // shows two rows. The list is filtered here by hand to agree with searchQuery
                    // below, so change both together.
                    it.name.contains("AUD")
                },
                searchQuery = "AUD",
                selectedGroup = "Forex",
            ),
            // With Multiselection Options
            InstrumentListUiState(
                groups = instrumentGroups,
                instruments = instruments,
                isFiltered = false,
                isEmptyState = true,
                isError = true,
                selectedCount = "1",
                menuOptions = InstrumentListUiState.MenuOptions(
                    hasData = true,
                ),
            ),
            // With Applied Filter
            InstrumentListUiState(
                instruments = emptyList(),
                groups = instrumentGroups.map { instrumentGroup ->
                    instrumentGroup.copy(isSelected = instrumentGroup.name == "Favorites")
                },
                isFiltered = true,
            ),
            // Empty group
            InstrumentListUiState(
                groups = instrumentGroups,
                instruments = emptyList(),
                isEmptyGroup = true,
            ),
        )

    /** Data */
    companion object {

        /** Instruments */
        private val instruments = listOf(
            InstrumentListUiState.Instrument(
                id = "EURUSD",
                name = "EUR USD",
                null,
                null,
                null,
                price = buildAnnotatedString {
                    // The price is built in two runs so that only the trailing digits are
                    // coloured. The full text reads "1.07053", with "53" in the negative colour.
                    append("1.070")
                    withStyle(SpanStyle(color = AppColors.contentNegative)) {
                        append("53")
                    }
                },
                dailyChange = "+0.08%",
                hasAlert = true,
                isFavorite = false,
            ),
            InstrumentListUiState.Instrument(
                id = "AUDCAD",
                name = "AUDCAD",
                null,
                null,
                null,
                price = AnnotatedString("0.88869"),
                dailyChange = "+0.17%",
                hasAlert = true,
                isFavorite = true,
            ),
            InstrumentListUiState.Instrument(
                id = "AUDJPY",
                name = "China AUD JPY",
                null,
                null,
                null,
                price = buildAnnotatedString {
                    // This uses the same split: the full text is "91.837", with only the last
                    // digit "7" in the positive colour. AUDCAD above uses a plain AnnotatedString,
                    // which shows a price with no coloured part.
                    append("91.83")
                    withStyle(SpanStyle(color = AppColors.contentPositive)) {
                        append("7")
                    }
                },
                dailyChange = "-0.06%",
                hasAlert = false,
                isFavorite = false,
            ),
        )

        /** Groups */
        private val instrumentGroups = listOf(
            InstrumentListUiState.InstrumentGroup(
                name = "Favorites",
                isSelected = false,
            ),
            InstrumentListUiState.InstrumentGroup(
                name = "Forex",
                isSelected = true,
            ),
            InstrumentListUiState.InstrumentGroup(
                name = "Indicatives",
                isSelected = false,
            ),
            InstrumentListUiState.InstrumentGroup(
                name = "Spot Metals",
                isSelected = false,
            ),
        )
    }
}
