/*
 * Bundles the view props for an account's funds: the total view plus detail rows for profit,
 * in-trade, available and margin level.
 */
package ru.alrevo.mobile.tradingplatform.ui.account.entity

import ru.alrevo.mobile.tradingplatform.ui.account.view.AccountFundsDetailsItemView
import ru.alrevo.mobile.tradingplatform.ui.account.view.AccountFundsView

data class AccountFunds(
  val total: AccountFundsView.Props,
  val profit: AccountFundsDetailsItemView.Props,
  val inTrade: AccountFundsDetailsItemView.Props,
  val available: AccountFundsDetailsItemView.Props,
  val marginLevel: AccountFundsDetailsItemView.Props
)
