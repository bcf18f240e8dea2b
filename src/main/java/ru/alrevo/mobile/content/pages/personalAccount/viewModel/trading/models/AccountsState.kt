/*
 * Lists the load states a trading accounts tab model can be in.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.trading.models

enum class AccountsState { LOADING, COMPLETE, ERROR, NO_ACCOUNTS_CREATED }
