package ru.alrevo.mobile.tradingplatform.domain.entity

/**
 * Defines the logic for switching trading accounts.
 */
sealed class AccountSwitchOption {

    /**
     * The account to switch to is chosen automatically.
     */
    object Auto : AccountSwitchOption()

    /**
     * The system will attempt to switch to a specific account.
     */
    data class SpecificAccount(val id: String) : AccountSwitchOption()
}
