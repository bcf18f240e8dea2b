/*
 * Declares internal string constants that serve as lookup keys for remote flags and values. Most
 * keys carry an ft_ prefix, but release_new_trader, show_history, backend_urls, change_password
 * and change_leverage do not, so a key cannot be inferred from its constant name.
 */
package ru.alrevo.mobile.remoteconfig

internal const val RELEASE_NEW_TRADER_GROUP = "release_new_trader"

internal const val ABOUT_COMPANY_SCREEN_IS_ENABLED = "ft_about_company_section"

internal const val MULTIFORM_IS_ENABLED = "ft_multiform"
internal const val MULTIFORM_DEPOSIT_IS_ENABLED = "ft_multiform_deposit"
internal const val MULTIFORM_TRANSFER_IS_ENABLED = "ft_multiform_transfer"
internal const val MULTIFORM_WITHDRAWAL_IS_ENABLED = "ft_multiform_withdrawal"
internal const val CONTENT_CARD_SECTION = "ft_contentcard_section"
internal const val DOCUMENTS_IS_ENABLED = "ft_documents_section"
/**
 * Authorized and unauthorized users get separate keys, so the two can be switched independently of
 * each other.
 */
internal const val NOTIFICATION_FOR_UNAUTHORIZED_IS_ENABLED =
    "ft_notification_section_for_not_authorized_user"
internal const val NOTIFICATION_FOR_AUTHORIZED_IS_ENABLED =
    "ft_notification_section_for_authorized_user"

internal const val INTRO_SCREENS_CONTENT = "ft_intro_screens_content"


internal const val STORIES_IS_ENABLED = "ft_stories"


internal const val TRANSACTION_HISTORY = "show_history"
internal const val BACKEND_URLS = "backend_urls"

internal const val ALLOWS_MT5_TRADING = "ft_allows_mt5_trading"

//section today
internal const val TODAY_SECTION = "ft_today_section"

//Смена пароля в форме
internal const val CHANGE_PASSWORD_FT = "change_password"

internal const val CHANGE_LEVERAGE_FT = "change_leverage"

//Смена пароля по ссылке
internal const val CHANGE_PASSWORD_LINK = "ft_change_password_link"

/**
 * Distinct from MULTIFORM_DEPOSIT_IS_ENABLED: the two keys differ only by the payment_systems
 * suffix.
 */
internal const val MULTIFORM_DEPOSIT_PAYMENT_SYSTEMS = "ft_multiform_deposit_payment_systems"
