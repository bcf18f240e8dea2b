/*
 * Holds the string constants for analytics under the Multiform category. It has event names for
 * deposit, withdrawal and transfer actions, the words screen, currency, method, personal and
 * accounts, and a group of names for deposits through an external system.
 */
package ru.alrevo.money_transaction_form.analytics

object MultiformEvent {

    const val CATEGORY = "Multiform"

    const val DEPOSIT_CLICKED = "app_make_deposit_clicked"
    const val DEPOSIT_FROM_MY_ACCOUNT_CLICKED = "app_deposit_from_my account_clicked"

    /**
     * SCREEN through ACCOUNTS are plain words without the app_ prefix, which every constant here
     * has except these and CATEGORY.
     */
    const val SCREEN = "screen"
    const val CURRENCY = "currency"
    const val METHOD = "method"
    const val PERSONAL = "personal"
    const val ACCOUNTS = "accounts"

    const val WITHDRAW_FUNDS_CLICKED = "app_withdraw_funds_clicked"
    const val TRANSFER_UPLOAD_DOC_CLICKED = "app_transfer_upload_doc_clicked"

    // deposit EXT SYS
    const val DEPOSIT_EXT_SYS_CLICKED = "app_deposit_ext_sys_clicked"
    const val DEPOSIT_EXT_SYS_CURRENCY_SELECTED = "app_deposit_ext_sys_currency_selected"
    const val DEPOSIT_EXT_SYS_METHOD_CLICKED = "app_deposit_ext_sys_method_selected"
    const val DEPOSIT_EXT_SYS_VALIDATION_SCREEN = "app_deposit_ext_sys_validation_screen"
    const val DEPOSIT_EXT_SYS_CONFIRMATION_CODE_SCREEN = "app_deposit_ext_sys_confirmation_code "
    const val DEPOSIT_EXT_SYS_CONFIRMATION_SCREEN = "app_deposit_ext_sys_validation_confirm"
    const val DEPOSIT_EXT_SYS_ERROR_SCREEN = "app_deposit_ext_sys_error_screen"
    const val DEPOSIT_EXT_SYS_SUCCESS_SCREEN = "app_deposit_ext_sys_success_screen"
}
