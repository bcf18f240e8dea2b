/*
 * Renders the registration continue button and decides from the current UI state whether it is
 * enabled. On each composition it checks registrationItemsData so that no required item is left
 * uncompleted. The set of required item types depends on isFxtmBuild. Clicks are forwarded to the
 * view model's onRegistrationContinueClicked.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.login_registration

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import compose.widgets.SecondarySmallButton
import extensions.isFxtmBuild
import ru.alrevo.accountComponent.R

internal class SecondaryContinueButton(
    private val uiState: State<LoginRegistrationUiState>,
    private val viewModel: LoginRegistrationViewModel
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        val buttonTitle = stringResource(R.string.payment_module_payment_method_selection_proceed_button_title)

        // Enabled only when every required field for the build flavour is completed
        val isEnabled = if (isFxtmBuild()) {
            // none returns true when nothing matches, so an empty list also enables the button.
            // Any listed item not in COMPLETED disables it: for example, a completed EMAIL with an
            // unfinished PASSWORD keeps the button off.
            uiState.value.registrationItemsData.none {
                it.type in listOf(
                    RegistrationItemType.NAME,
                    RegistrationItemType.SURNAME,
                    RegistrationItemType.PHONE,
                    RegistrationItemType.EMAIL,
                    RegistrationItemType.PASSWORD,
                    RegistrationItemType.COUNTRY,
                ) && it.state != RegistrationItemCompletionState.COMPLETED
            }
        } else {
            // This branch requires CITY and ACCEPT_AGREEMENT instead of PASSWORD. Items of
            // unlisted types never affect the result.
            uiState.value.registrationItemsData.none {
                it.type in listOf(
                    RegistrationItemType.NAME,
                    RegistrationItemType.SURNAME,
                    RegistrationItemType.PHONE,
                    RegistrationItemType.EMAIL,
                    RegistrationItemType.COUNTRY,
                    RegistrationItemType.CITY,
                    RegistrationItemType.ACCEPT_AGREEMENT,
                ) && it.state != RegistrationItemCompletionState.COMPLETED
            }
        }
        // Reading uiState.value during composition means a state change recomposes this and
        // recomputes isEnabled.
        SecondarySmallButton(
            text = buttonTitle,
            onClick = viewModel::onRegistrationContinueClicked,
            enabled = isEnabled
        )
    }

}
