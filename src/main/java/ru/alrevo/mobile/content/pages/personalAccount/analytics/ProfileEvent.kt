/*
 * String constants for analytics event names, with a few parameter keys and values mixed in,
 * grouped by the screen named in the comment above each block.
 */
package ru.alrevo.mobile.content.pages.personalAccount.analytics

object ProfileEvent {

    /**
     * A parameter key rather than an event name, like STORY_NAME and USER_STATE further down.
     */
    const val APP_PARAM_SCREEN = "screen"

    const val APP_SCREEN_VIEWED = "app_onb_page_viewed"
    const val APP_REGISTER_CLICKED = "app_onb_register_clicked"
    const val APP_LOGIN_CLICKED = "app_onb_login_clicked"
    const val APP_INVEST_CLICKED = "app_invest_clicked"
    const val STORIES_CLICKED = "app_stories_clicked"
    const val STORY_NAME = "story_name"

    // Authorization screen
    const val LOGIN_CLICKED = "app_sign_in_clicked"

    // Notifications screen
    const val MAIN_NOTIFICATION = "app_cabinet_notifications_clicked"
    const val MAIN_NOTIFICATION_SETTINGS_PAGE = "app_cabinet_notifications_settings_changed"
    const val MAIN_NOTIFICATION_DELETE = "app_cabinet_notifications_delete_clicked"
    const val NOTIFICATIONS_SETTINGS_CLICKED = "app_cabinet_notifications_settings_clicked"

    // Profile screen
    const val USER_STATE = "user_state"
    const val AUTHORIZED = "authorized"
    const val UNAUTHORIZED = "unauthorized"
    const val MAIN_SUPPORT = "app_cabinet_support_clicked"
    const val MAIN_DOWNLOAD_DOCUMENT = "app_cabinet_upload_doc_clicked"
    const val MAIN_PROMOTIONS = "app_promo_clicked"
    const val MAIN_REFER_FRIEND = "app_referal_clicked"
    const val MAIN_VIEW_MORE_TRADE_ACC_IS_PRESSED = "app_cabinet_my_accounts_clicked"
    /**
     * These two use an af_ prefix instead of app_, so they form a separate naming set from the
     * rest.
     */
    const val OPEN_NEW_ACCOUNT1 = "af_open_account1"
    const val OPEN_NEW_ACCOUNT_PLUS = "af_open_account_plus"

    // Investments
    const val MAIN_ABOUT_COMPANY = "app_cabinet_about_company_clicked"
    /**
     * Capitalised values, not event names, unlike the snake_case events around them.
     */
    const val COMPANY = "Company"
    const val PERSONAL = "Personal"

    // Trading account details screen
    const val ACC_TRADE_BTN_IS_CLICKED = "app_my_accounts_trade_clicked"
    const val MY_ACCOUNTS_OPERATIONS_CLICKED = "app_my_accounts_operations_clicked"

    // Open new trading account
    const val OPEN_NEW_ACC_COMPLETED = "Open new account / Completed"

    // Profile Settings
    const val UPLOAD_DOCUMENT_CLICKED = "app_documents_upload_doc_clicked"
    const val MY_ACCOUNTS_ADD_BALANCE_CLICKED = "app_my_accounts_add_balance_clicked"

    // Cabinet main Screen
    const val MAIN_CASHBACK_BTN_PRESSED = "app_cabinet_bonus_points_exhange_clicked"

    const val MAIN_ABOUT_COMPANY_CLICK_TO_LINK = "app_cabinet_about_company_invest_link_clicked"

    // Trading Forex/CFD
    const val OPEN_NEW_ACC_CURRENCY_IS_CHANGED = "app_open_account_currency_selected"

    // Funds
    const val FIRST_DEPOSIT_CLICKED = "app_make_first_deposit_clicked"
}
