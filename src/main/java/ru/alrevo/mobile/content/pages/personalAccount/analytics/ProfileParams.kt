/*
 * Parameter keys, plus the On and Off values, for analytics events about trade accounts,
 * notification settings and opening a new account.
 */
package ru.alrevo.mobile.content.pages.personalAccount.analytics

object ProfileParams {
    const val TRADE_ACCOUNT_TYPE = "trade_account_type"
    const val TRADE_ACCOUNT_CURRENCY = "trade_account_currency"

    const val VALUE = "Value"
    const val TYPE = "Type"
    const val ON = "On"
    const val OFF = "Off"
    const val PUSH_NOTIFICATION = "push_notification"

    // Open new trading account
    const val CURRENCY = "Currency"
    const val KIND = "Kind"
}
