/*
 * Holds the analytics category, event names, parameter keys and parameter values that the accounts
 * screens pass to the tracker.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts

object AccountsEvent {
    /**
     * This is the only public constant; every other one is internal to the module.
     */
    const val CATEGORY = "Accounts"
    internal const val MY_ACCOUNTS = "my_accounts"
    internal const val PERSONAL_FIRST = "personal (First +) "
    internal const val MY_ACCOUNTS_FIRST = "my_accounts (First +)"
    internal const val PERSONAL = "personal"
    internal const val TRADING = "trading"
    internal const val LIVE = "live"
    internal const val DEMO = "demo"
    internal const val OFFER_TYPE = "offer_type"
    internal const val TRADE_ACCOUNT_CURRENCY = "trade_account_currency"
    internal const val TRADE_ACCOUNT_TYPE = "trade_account_type"
    internal const val TRADING_ENV = "trading_env"
    internal const val ACCOUNT_TYPE = "account_type"
    internal const val SCREEN = "Screen"
    internal const val FIRST_ACCOUNT = "First account"
    /**
     * The root fragment's pager sends this key with TRADING for tab 0 and PERSONAL for any other
     * tab.
     */
    internal const val SELECTOR_TYPE = "selector_type"
    internal const val OPEN_ACCOUNT_TYPE_SELECTED = "app_open_account_type_selected"
    internal const val OPEN_ACC_TYPE_SELECTED = "app_open_account_acc_type_selected"
    /**
     * The presenter's add menu item sends this event with SCREEN set to MY_ACCOUNTS and
     * FIRST_ACCOUNT set to false.
     */
    internal const val NEW_ACCOUNT_CLICKED = "app_my_accounts_new_account_clicked"
    internal const val SELECTOR_TYPE_CLICKED = "app_my_accounts_selector_type_clicked"
    internal const val ACCOUNT_DETAIL_CLICKED = "app_cabinet_view_account_details_clicked"
}
