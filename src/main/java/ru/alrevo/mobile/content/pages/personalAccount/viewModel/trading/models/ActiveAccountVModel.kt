/*
 * Holds display data for one active trading account: name, number, balance with currency, and
 * platform flags.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.trading.models

data class ActiveAccountVModel(
    val accName: String,
    val accNumber: String,
    val funds: Double,
    val currency: String,
    val isDemo: Boolean,
    val platformType: String?,
    val accountTypeDisplayName: String?,
    val isActiveMt5: Boolean
)
