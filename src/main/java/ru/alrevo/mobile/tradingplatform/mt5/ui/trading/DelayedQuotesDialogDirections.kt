/*
 * Builds the navigation directions for DelayedQuotesDialog. The private constructor means callers
 * go through the companion factories. One factory wraps an optional TradingAccountSubscriptionData
 * in a NavDirections whose argument bundle is rebuilt on each read. The other is a plain action
 * with no arguments.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stock_subscriptions.TradingAccountSubscriptionData

class DelayedQuotesDialogDirections private constructor() {
  private data class ActionTradingAccountFragmentToStockSubscriptionsNavGraph(
    public val tradingAccountData: TradingAccountSubscriptionData? = null,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_tradingAccountFragment_to_stockSubscriptionsNavGraph

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type is tested at run time: Parcelable is preferred and Serializable is the
        // fallback. If the type is neither, the bundle comes back empty. A null value is still
        // stored under the key.
        if (Parcelable::class.java.isAssignableFrom(TradingAccountSubscriptionData::class.java)) {
          result.putParcelable("tradingAccountData", this.tradingAccountData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TradingAccountSubscriptionData::class.java))
            {
          result.putSerializable("tradingAccountData", this.tradingAccountData as
              Serializable?)
        }
        return result
      }
  }

  public companion object {
    public fun
        actionTradingAccountFragmentToStockSubscriptionsNavGraph(tradingAccountData: TradingAccountSubscriptionData? =
        null): NavDirections = ActionTradingAccountFragmentToStockSubscriptionsNavGraph(tradingAccountData)

    public fun actionDelayedQuotesDialogToCfdQuestionnareNavGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_delayedQuotesDialog_to_cfd_questionnare_nav_graph)
  }
}
