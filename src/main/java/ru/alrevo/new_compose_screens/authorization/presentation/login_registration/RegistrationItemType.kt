/*
 * Lists the kinds of registration item that RegistrationItemData.type can name, split across four
 * lines of constants.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.login_registration

enum class RegistrationItemType {
    NAME, SURNAME, PHONE, EMAIL, COUNTRY, CITY,
    BROKER_NUMBER, PASSWORD,
    ACCEPT_AGREEMENT, AGREE_RECEIVE_NEWSLETTERS, CONTACT_ME, RISK_WARNING, CONFIRM_INFORMATION,
    EXTERNAL_LINK_RISC_DISCLAIMER, EXTERNAL_LINK_REPRODUCTION_OF_MATERIALS, EXTERNAL_LINK_AML_POLICY,
}
