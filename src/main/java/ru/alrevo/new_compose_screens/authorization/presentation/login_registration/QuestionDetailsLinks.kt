package ru.alrevo.new_compose_screens.authorization.presentation.login_registration

import androidx.navigation.NavHostController
import ru.alrevo.common.injection.components.openInBrowser

// The registration documents the question screen links to, opened in the browser as
// OpenFxtmPolicyLink18 opens the marketing policy; nothing opens without a navController.

internal fun openRegistrationPolicy(navController: NavHostController?, viewModel: LoginRegistrationViewModel?) {
    navController?.context?.openInBrowser(viewModel?.getAlrevoPolicyLink() ?: "")
}

internal fun openClientAgreement(navController: NavHostController?, viewModel: LoginRegistrationViewModel?) {
    navController?.context?.openInBrowser(viewModel?.getClientAgreementLink() ?: "")
}

internal fun openPrivacyPolicy(navController: NavHostController?, viewModel: LoginRegistrationViewModel?) {
    navController?.context?.openInBrowser(viewModel?.getPrivacyPolicyLink() ?: "")
}

internal fun openDataTransferPolicy(navController: NavHostController?, viewModel: LoginRegistrationViewModel?) {
    navController?.context?.openInBrowser(viewModel?.getRuPersonalDataProcessingLink() ?: "")
}
