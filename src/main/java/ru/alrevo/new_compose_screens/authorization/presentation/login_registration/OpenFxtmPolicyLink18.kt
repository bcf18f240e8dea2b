/*
 * Wraps opening the view model's policy link in a browser as a no-argument function object that
 * can be passed as a click callback.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.login_registration

import androidx.navigation.NavHostController
import ru.alrevo.common.injection.components.openInBrowser

internal class OpenFxtmPolicyLink18(
    private val navController: NavHostController?,
    private val viewModel: LoginRegistrationViewModel?
) :
    () -> Unit {
    override fun invoke() {
        // With no controller there is no context, so no browser is opened.
        val context = navController?.context
        context?.openInBrowser(
            viewModel?.getFxtmPolicyLink() ?: ""
        )
    }
}
