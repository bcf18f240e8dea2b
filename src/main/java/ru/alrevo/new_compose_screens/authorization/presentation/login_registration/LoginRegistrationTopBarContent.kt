/*
 * Two top-bar pieces for the login and registration screen: a progress counter with a continue
 * button, drawn inside an animated-visibility scope, and a close icon.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.login_registration

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import compose.AppColors
import compose.AppTextStyles
import compose.icons.close

/**
 * The registration tab's part of the top bar: answered questions out of all of them, e.g. "3/9",
 * and the button that goes on once they are answered.
 */
@Composable
internal fun AnimatedVisibilityScope.LoginRegistrationTabContent(
    uiState: State<LoginRegistrationUiState>,
    viewModel: LoginRegistrationViewModel
) {
    // Only COMPLETED items count toward the first number, so items in any other state show as
    // unanswered. An empty list gives "0/0".
    val items = uiState.value.registrationItemsData
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = "${items.count { it.state == RegistrationItemCompletionState.COMPLETED }}/${items.size}",
            color = AppColors.contentSecondary,
            style = AppTextStyles.body02
        )
        Spacer(modifier = Modifier.width(8.dp))
        // A new SecondaryContinueButton is built on each recomposition, and with makes it the
        // receiver so its invoke draws the button inside this Row.
        with(SecondaryContinueButton(uiState, viewModel)) { invoke() }
    }
}

@Composable
internal fun LoginRegistrationBackIcon() {
    // Draws the close glyph tinted with the secondary content colour. Click handling belongs to
    // whoever places the icon.
    Icon(
        imageVector = close,
        contentDescription = "",
        tint = AppColors.contentSecondary
    )
}
