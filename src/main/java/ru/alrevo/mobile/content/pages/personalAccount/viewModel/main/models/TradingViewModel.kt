/*
 * Tells whether trading accounts exist and the section's display state, which starts at LOADING.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models

data class TradingViewModel(
    val hasTradingAccounts: Boolean,
    var state: MainViewState = MainViewState.LOADING,
)
