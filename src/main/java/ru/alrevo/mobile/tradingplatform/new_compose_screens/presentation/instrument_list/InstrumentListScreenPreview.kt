/*
 * Supplies fixed InstrumentListUiState samples for Compose previews of the instrument list screen.
 * The values sequence builds six states in order: loading, full list, filtered by search text,
 * multi-select with an error, favorites group selected with an empty list, and empty group. All
 * six are drawn from the shared instruments and instrumentGroups lists in the companion object.
 * Those lists are built once and reused by every state, so editing a sample there changes each
 * preview that uses it. Only the filtered and favorites states derive their data from the shared
 * lists, by filter and by map; the others pass the lists through as they are.
 */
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
                isLoading = true,
                instrumentGroups = instrumentGroups,
                instrumentList = emptyList(),
            ),
            // Regular List
            InstrumentListUiState(
                instrumentGroups = instrumentGroups,
                instrumentList = instruments,
                hasError = false,
            ),
            // Filtered List
            InstrumentListUiState(
                instrumentGroups = instrumentGroups,
                instrumentList = instruments.filter {
                    // Matches against the name field, not localizedName, so with the three samples
                    // this keeps AUDCAD and AUDJPY and drops EURUSD. The searchText "AUD" below is
                    // set separately and does not drive this filter.
                    it.name.contains("AUD")
                },
                searchText = "AUD",
                selectedGroupName = "Forex",
            ),
            // With Multiselection Options
            InstrumentListUiState(
                instrumentGroups = instrumentGroups,
                instrumentList = instruments,
                isFavoritesGroupSelected = false,
                hasError = true,
                selectedInstrumentsCount = "1",
                menuOptions = InstrumentListUiState.MenuOptions(
                    isMultiSelectEnabled = true,
                ),
            ),
            // With Applied Filter
            InstrumentListUiState(
                instrumentList = emptyList(),
                instrumentGroups = instrumentGroups.map { instrumentGroup ->
                    instrumentGroup.copy(isSelected = instrumentGroup.name == "Favorites")
                },
                isFavoritesGroupSelected = true,
            ),
            // Empty group
            InstrumentListUiState(
                instrumentGroups = instrumentGroups,
                instrumentList = emptyList(),
            ),
        )

    /** Data */
    companion object {

        /** Instruments */
        private val instruments = listOf(
            InstrumentListUiState.Instrument(
                name = "EURUSD",
                localizedName = "EUR USD",
                null,
                null,
                null,
                quotation = buildAnnotatedString {
                    // The quote is one string with a coloured tail: "1.070" in the default style
                    // followed by "53" in AppColors.contentNegative, so the displayed text reads
                    // "1.07053".
                    append("1.070")
                    // withStyle applies the span only to the text appended inside its block.
                    withStyle(SpanStyle(color = AppColors.contentNegative)) {
                        append("53")
                    }
                },
                dayDifference = "+0.08%",
                isDayDifferencePositive = true,
                isSelected = false,
            ),
            InstrumentListUiState.Instrument(
                name = "AUDCAD",
                localizedName = "AUDCAD",
                null,
                null,
                null,
                quotation = AnnotatedString("0.88869"),
                dayDifference = "+0.17%",
                isDayDifferencePositive = true,
                isSelected = true,
            ),
            InstrumentListUiState.Instrument(
                name = "AUDJPY",
                localizedName = "China AUD JPY",
                null,
                null,
                null,
                quotation = buildAnnotatedString {
                    // Same split as the first sample: "91.83" plain plus "7" in
                    // AppColors.contentPositive, so the text reads "91.837". The tail colour is
                    // set apart from isDayDifferencePositive, which is false for this instrument.
                    append("91.83")
                    withStyle(SpanStyle(color = AppColors.contentPositive)) {
                        append("7")
                    }
                },
                dayDifference = "-0.06%",
                isDayDifferencePositive = false,
                isSelected = false,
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
