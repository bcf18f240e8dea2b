/*
 * Packs opening the view model's policy link in a browser into a no-argument function object that
 * can serve as a click callback.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.login_registration

import androidx.navigation.NavHostController
import ru.alrevo.common.injection.components.openInBrowser

internal class OpenFxtmPolicyLink21_3(
    private val navController: NavHostController?,
    private val viewModel: LoginRegistrationViewModel?
) :
    () -> Unit {
    override fun invoke() {
        // If the controller is null, the context is null and nothing opens.
        val context = navController?.context
        context?.openInBrowser(
            viewModel?.getFxtmPolicyLink() ?: ""
        )
    }
}
