/*
 * Lists the follow-up screens a finished registration can request.
 */
package ru.alrevo.personal_account.components.registration.reg_complete

enum class RegCompleteAction {
    OPEN_LIVE_ACCOUNTS,
    OPEN_DEMO_ACCOUNTS,
    OPEN_REG_FULL,
    OPEN_TRADING
}
