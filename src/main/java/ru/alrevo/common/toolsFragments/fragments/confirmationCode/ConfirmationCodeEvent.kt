/*
 * Holds string constants: one category name and three event names for confirmation-code outcomes
 * on trading account leverage, phone password and password.
 */
package ru.alrevo.common.toolsFragments.fragments.confirmationCode

object ConfirmationCodeEvent {

    const val CATEGORY = "confirmation_code"

    const val TRADING_LEVERAGE_ACCOUNT_LEVERAGE_CHANGED = "app_trading_account_leverage_changed"
    const val TRADING_ACCOUNT_PHONE_PASSWORD_CHANGED = "app_trading_account_phone_password_changed"
    const val TRADING_ACCOUNT_PASSWORD_CHANGED = "app_trading_account_password_changed"
}
