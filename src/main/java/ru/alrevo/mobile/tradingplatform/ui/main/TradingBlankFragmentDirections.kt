/*
 * Navigation directions for the blank trading screen. Each factory returns an argument-free,
 * action-only NavDirections, one leading to the main trading fragment and the other into the
 * trading navigation graph. The private constructor leaves the companion as the only way in.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.alrevo.mobile.tradingplatform.R

class TradingBlankFragmentDirections private constructor() {
  companion object {
    fun actionTradingBlankFragmentToTradingMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_TradingBlankFragment_to_TradingMainFragment)

    fun actionTradingBlankFragmentToTradingNavGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_TradingBlankFragment_to_trading_nav_graph)
  }
}
