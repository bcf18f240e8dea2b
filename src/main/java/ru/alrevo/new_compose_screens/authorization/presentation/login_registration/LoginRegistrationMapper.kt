/*
 * Turns each RegistrationItemType into its on-screen title by looking up a string resource. The
 * lookup goes through stringResource, which reads resources from the current composition, so the
 * result follows the active locale and configuration.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.login_registration

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ru.alrevo.accountComponent.R

/**
 * Must be called from composable code, because stringResource needs the composition. For example,
 * NAME returns the localized text of auth_module_registration_name.
 */
@Composable
fun RegistrationItemType.toTitleString() : String{
    // Because this when is an expression with no else branch, it must cover every
    // RegistrationItemType constant, so adding a constant will not compile until it gets a branch
    // here.
    return when(this){
        RegistrationItemType.NAME -> stringResource(R.string.auth_module_registration_name)
        RegistrationItemType.SURNAME -> stringResource(R.string.auth_module_registration_last_name)
        RegistrationItemType.PHONE -> stringResource(R.string.auth_module_registration_phone)
        RegistrationItemType.EMAIL -> stringResource(R.string.auth_module_registration_email)
        // PASSWORD and RISK_WARNING take their text from keys outside the
        // auth_module_registration_ group.
        RegistrationItemType.PASSWORD ->stringResource(R.string.auth_module_login_view_password)
        RegistrationItemType.COUNTRY -> stringResource(R.string.auth_module_registration_country)
        RegistrationItemType.CITY -> stringResource(R.string.auth_module_registration_city)
        RegistrationItemType.ACCEPT_AGREEMENT -> stringResource(R.string.auth_module_registration_i_accept_the_terms_of_client_agreements)
        RegistrationItemType.AGREE_RECEIVE_NEWSLETTERS -> stringResource(R.string.auth_module_registration_i_agree_to_receive_newsletters)
        RegistrationItemType.BROKER_NUMBER  -> stringResource(R.string.auth_module_registration_introducing_broker_number)
        RegistrationItemType.CONFIRM_INFORMATION -> stringResource(R.string.auth_module_registration_by_pressing_continue)
        RegistrationItemType.CONTACT_ME -> stringResource(R.string.auth_module_registration_by_clicking)
        RegistrationItemType.RISK_WARNING -> stringResource(R.string.account_risk_warning_button)
        RegistrationItemType.EXTERNAL_LINK_RISC_DISCLAIMER -> stringResource(R.string.auth_module_registration_risk_disclaimer)
        RegistrationItemType.EXTERNAL_LINK_REPRODUCTION_OF_MATERIALS -> stringResource(R.string.auth_module_registration_copyrights)
        RegistrationItemType.EXTERNAL_LINK_AML_POLICY -> stringResource(R.string.auth_module_registration_money_laundering)

    }
}
