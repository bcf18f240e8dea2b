package ru.alrevo.new_compose_screens.authorization.presentation.login_registration

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import compose.AppColors
import compose.AppTextStyles
import compose.icons.close

/**
 * Registration progress in the top bar: answered questions out of all of them, e.g. "3/9".
 */
@Composable
internal fun LoginRegistrationTabContent(
    uiState: State<LoginRegistrationUiState>,
    viewModel: LoginRegistrationViewModel
) {
    val items = uiState.value.registrationItemsData
    Text(
        text = "${items.count { it.state == RegistrationItemCompletionState.COMPLETED }}/${items.size}",
        color = AppColors.contentSecondary,
        style = AppTextStyles.body02
    )
}

@Composable
internal fun LoginRegistrationBackIcon() {
    Icon(
        imageVector = close,
        contentDescription = "",
        tint = AppColors.contentSecondary
    )
}
