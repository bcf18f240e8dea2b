/*
 * Pairs a nullable demo balance change payload with a currency string.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models

import ru.alrevo.mobile.content.pages.personalAccount.network.model.response.trading.DataBalanceDemoChanged

data class DemoBalanceViewModel(
    val data: DataBalanceDemoChanged?,
    val currency: String,
)
