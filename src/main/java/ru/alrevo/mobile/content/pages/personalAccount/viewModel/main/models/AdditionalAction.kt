/*
 * Names fourteen personal-account actions as plain enum constants that carry no data or behavior.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models

enum class AdditionalAction {
    ACCOUNTS,
    DOCUMENTS,
    PROMOTIONS,
    REFER_FRIEND,
    SUPPORT,
    SETTINGS,
    NOTIFICATIONS,
    ABOUT_COMPANY,
    FEATURE_TOGGLES,
    ENVIRONMENTS,
    DOCUMENT_CENTER,
    PAYMENT_METHODS,
    PROFILE,
    PROFILE_VERIFICATION,
}
