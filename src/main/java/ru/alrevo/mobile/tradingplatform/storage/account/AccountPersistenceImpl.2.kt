package ru.alrevo.mobile.tradingplatform.storage.account

/**
 * The string values, not the constant names, are the keys the data is saved under. Changing a
 * value leaves anything saved under the old key unread.
 */
private const val PREF_KEY_LAST_SWITCH_ACCOUNT_ID = "key_last_switch_account_id"
/**
 * Several values are shorter than their names, such as key_last_account_id. Keep them as they are
 * so they still match what was already written.
 */
private const val PREF_KEY_LAST_SUCCESSFULLY_AUTH_ACCOUNT_ID = "key_last_account_id"
private const val PREF_KEY_LAST_SUCCESSFULLY_AUTH_ACCOUNT_NUMBER = "key_last_account_number"
private const val PREF_KEY_LAST_SUCCESSFULLY_AUTH_ACCOUNT_LEVERAGE = "key_last_account_leverage"
private const val PREF_KEY_LAST_SUCCESSFULLY_AUTH_ACCOUNT_EQUITY = "key_last_account_equity"
private const val PREF_KEY_LAST_SUCCESSFULLY_AUTH_ACCOUNT_BALANCE = "key_last_account_balance"
private const val PREF_KEY_LAST_SUCCESSFULLY_AUTH_ACCOUNT_CURRENCY = "key_last_account_currency"
private const val PREF_KEY_LAST_SUCCESSFULLY_AUTH_ACCOUNT_DEMO = "key_last_account_demo"
private const val PREF_KEY_ACCOUNT_TYPE_DISPLAY_NAME = "key_account_type_display_name"
private const val PREF_KEY_LAST_SUCCESSFULLY_AUTH_ACCOUNT_PLATFORM = "key_last_account_platform"
private const val PREF_KEY_LAST_SUCCESSFULLY_AUTH_ACCOUNT_SERVER_NAME = "key_last_account_server_name"
private const val PREF_KEY_LAST_SUCCESSFULLY_AUTH_ACCOUNT_TRADING_IS_ENABLED = "key_last_account_trading_is_enabled"
private const val PREF_KEY_LAST_SUCCESSFULLY_AUTH_ACCOUNT_FAVORITE = "key_last_account_favorite"
private const val PREF_KEY_LAST_SUCCESSFULLY_AUTH_ACCOUNT_AVAILABLE_LEVERAGES =
    "key_last_account_available_leverages"
