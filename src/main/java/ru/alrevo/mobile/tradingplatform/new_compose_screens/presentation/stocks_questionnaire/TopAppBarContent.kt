/*
 * Renders the questionnaire's top app bar only when not in detail mode, with a back button that
 * pops the navigation back stack and a submit button that calls the view model's
 * submitQuestionnaire. Submit is enabled only when required data is filled and no load is running.
 * In detail mode nothing is drawn.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stocks_questionnaire

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController

import compose.AppColors

internal class TopAppBarContent(
    private val questionnaireUiState: StocksQuestionnaireUiState,
    private val fragment: StocksQuestionnaireFragment
) {
    /**
     * TopAppBar requires opting in to ExperimentalMaterial3Api.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // The state comes from the constructor, so changed UI state reaches this bar only through
        // a new TopAppBarContent instance.
        if (!questionnaireUiState.isDetailMode) {
            TopAppBar(
                title = `ComposableSingletons$StocksQuestionnaireFragmentKt`.`lambda-1`,
                navigationIcon = {
                    IconButton(
                        onClick = { fragment.findNavController().popBackStack() },
                        content = `ComposableSingletons$StocksQuestionnaireFragmentKt`.`lambda-2`
                    )

                },
                actions = {
                    val isSubmitEnabled =
                        questionnaireUiState.isRequiredDataFilled() && !questionnaireUiState.isLoading
                    IconButton(
                        onClick = { fragment.viewModel.submitQuestionnaire() },
                        enabled = isSubmitEnabled,
                        content = `ComposableSingletons$StocksQuestionnaireFragmentKt`.`lambda-3`,
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .clip(CircleShape)
                            .size(40.dp)
                            .background(
                                color = if (isSubmitEnabled) {
                                    // The fill follows isSubmitEnabled and switches to
                                    // buttonPrimary40 whenever clicks are disabled; clip comes
                                    // before background, so the fill is cut to the circle.
                                    AppColors.buttonPrimary
                                } else {
                                    AppColors.buttonPrimary40
                                }
                            )
                    )
                })
        }
    }
}
