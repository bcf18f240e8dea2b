/*
 * Supplies Compose preview states for the registration tab, built from a fixed list of five
 * countries.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.login_registration

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class QuestionDetailsPreview : PreviewParameterProvider<LoginRegistrationUiState> {
    val countries: List<String> = listOf(
        "Vietnam",
        "Yemen",
        "Zambia",
        "Russia",
        "Democratic republic of congo"
    )

    /**
     * Yields one state per registration item, selecting that item's index. For example, three
     * items give indices 0, 1 and 2, so three previews. The list is built eagerly and then wrapped
     * as a sequence.
     */
    override val values: Sequence<LoginRegistrationUiState> = LoginRegistrationViewModel
        .getRegistrationItemsData()
        .indices
        .map { selectedQuestionIndex: Int ->
            LoginRegistrationUiState(
                selectedTabId = 1,
                registrationCountryOptions = countries,
                registrationItemsData = LoginRegistrationViewModel.getRegistrationItemsData(),
                selectedRegistrationQuestionIndex = selectedQuestionIndex,
            )
        }.asSequence()
}
