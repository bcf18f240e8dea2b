/*
 * Draws the stocks questionnaire screen inside the padding it is given and picks exactly one body
 * from the UI state. The state flags are tested in a fixed order: loading outranks submit
 * completion, which outranks fetch errors, which outrank the main and detail views. The bodies
 * come from fragment extension composables and from RefreshClickAction, so the fragment passed in
 * does both the drawing and the navigation.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stocks_questionnaire

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection

class StocksQuestionnaireScreenContent(
    private val state: StocksQuestionnaireUiState,
    private val fragment: StocksQuestionnaireFragment,
    private val question: StockUiQuestion,
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(
        paddingValues: PaddingValues
    ) {
        val modifier = Modifier.fillMaxSize()
        // Start/end paddings are always resolved for left-to-right layout
        val layoutDirection = LayoutDirection.Ltr
        val paddingTop = paddingValues.calculateTopPadding()
        val paddingBottom = paddingValues.calculateBottomPadding()
        // Each side of the given padding is applied to a full-size column, so content stays inside
        // the area the caller reserved.
        val modifierWithPadding = modifier.padding(
            start = paddingValues.calculateStartPadding(layoutDirection),
            top = paddingTop,
            end = paddingValues.calculateEndPadding(layoutDirection),
            bottom = paddingBottom
        )

        Column(
            modifier = modifierWithPadding,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Example: with isLoading and isSubmitCompleted both true, only LoadingContent shows,
            // and going back waits until loading ends.
            if (state.isLoading) {
                LoadingContent()
            } else if (state.isSubmitCompleted) {
                // Nothing is drawn here; the fragment is asked to go back once, from an effect.
                LaunchedEffect(Unit) {
                    // Keyed on Unit, the effect starts once while this branch stays in
                    // composition, not on every recomposition.
                    fragment.navigateBack()
                }
            } else if (state.isSuccessFetching.not() && state.isRefreshEnable) {
                ErrorRefreshContent(
                    state.errorMessage,
                    RefreshClickAction(fragment),
                )
            } else if (state.isSuccessFetching.not()) {
                // Failed fetch without refresh: only the error text, with no retry from this
                // screen.
                ErrorMessageContent(state.errorMessage)
            } else if (state.isDetailMode.not()) {
                // Reached only after a successful fetch; the list view receives the two question
                // groups separately.
                fragment.MainStockQuestionnaireContent(
                    cfdQuestions = state.cfdQuestions,
                    w8benQuestions = state.w8benQuestions
                )
            } else if (state.isDetailMode) {
                // The detail view pairs the question given to the constructor with every
                // non-hidden question, cfd ones first.
                fragment.DetailQuestionContent(
                    detailQuestion = question,
                    questionList = state.getVisibleQuestionList()
                )
            }
        }
    }
}
