/*
 * Pairs a minimum deposit amount with its currency for account activation.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models

data class AccountActivationVModel(
    val minDeposit: Double,
    val currency: String,
)
