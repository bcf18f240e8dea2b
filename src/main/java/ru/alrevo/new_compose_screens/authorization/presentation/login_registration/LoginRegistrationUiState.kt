/*
 * Immutable snapshot of the screen. Its defaults form the initial state: first tab, empty login
 * fields, disabled button, no countries, not loading, and the first question selected.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.login_registration

data class LoginRegistrationUiState(
    val selectedTabId: Int = 0,
    val loginUsername: String = "",
    val loginPassword: String = "",
    val loginButtonEnabled: Boolean = false,
    val registrationCountryOptions: List<String> = emptyList(),
    val isLoading: Boolean = false,
    val registrationItemsData: List<RegistrationItemData> = LoginRegistrationViewModel.getRegistrationItemsData(),
    val selectedRegistrationQuestionIndex: Int = 0
)
