/*
 * State of one account list: a mutable list of trading accounts and a perPage count defaulting to
 * -1.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.share

import ru.alrevo.mobile.content.pages.personalAccount.network.model.response.trading.TradingAcc

data class AccountListState(
    var pages      : MutableList<TradingAcc> = mutableListOf(),
    var perPage                              : Int              = -1,

)
