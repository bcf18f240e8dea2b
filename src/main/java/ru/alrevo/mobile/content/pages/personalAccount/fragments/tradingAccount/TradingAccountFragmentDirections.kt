/*
 * Builds the navigation actions that lead from the trading account screen to the leverage,
 * password change, stock subscription and CFD questionnaire destinations. Callers use only the
 * companion factory functions, which return private data classes typed as NavDirections. Each
 * class pairs a fixed action id with a fresh Bundle built on every read of arguments. The Bundle
 * keys must match the argument names the destination reads.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.tradingAccount

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.alrevo.mobile.R
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stock_subscriptions.TradingAccountSubscriptionData

/**
 * The private constructor means the class is never instantiated; it serves only as a namespace for
 * the companion functions.
 */
class TradingAccountFragmentDirections private constructor() {
  private data class ActionTradingAccountFragmentToLeverageNavGraph(
    val accountId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_tradingAccountFragment_to_leverage_nav_graph

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("accountId", this.accountId)
        return result
      }
  }

  private data class ActionTradingAccountFragmentToPassChangeFragment(
    val typeName: String,
    val accNumber: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_tradingAccountFragment_to_passChangeFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The keys are snake_case ("type_name", "acc_number") although the properties are
        // camelCase, so the destination must read these exact strings.
        result.putString("type_name", this.typeName)
        result.putString("acc_number", this.accNumber)
        return result
      }
  }

  private data class ActionTradingAccountFragmentToStockSubscriptionsNavGraph(
    public val isStockTradingEnabled: Boolean,
    public val tradingAccountData: TradingAccountSubscriptionData? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_tradingAccountFragment_to_stockSubscriptionsNavGraph

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isStockTradingEnabled", this.isStockTradingEnabled)
        // A runtime check picks the Bundle method from the interface the class implements, and
        // Parcelable wins if both apply. If neither applies, no tradingAccountData key is written
        // at all.
        if (Parcelable::class.java.isAssignableFrom(TradingAccountSubscriptionData::class.java)) {
          // A null tradingAccountData is still stored, as null under the key.
          result.putParcelable("tradingAccountData",
              this.tradingAccountData as Parcelable?)
        } else if(Serializable::class.java.isAssignableFrom(TradingAccountSubscriptionData::class.java)) {
          result.putSerializable("tradingAccountData", this.tradingAccountData as
              Serializable?)
        }
        return result
      }
  }

  companion object {
    public fun actionTradingAccountFragmentToLeverageNavGraph(accountId: String): NavDirections =
        ActionTradingAccountFragmentToLeverageNavGraph(accountId)

    public fun actionTradingAccountFragmentToPassChangeFragment(typeName: String, accNumber: String):
        NavDirections = ActionTradingAccountFragmentToPassChangeFragment(typeName, accNumber)

    /**
     * Omitting tradingAccountData passes the null default through to the Bundle.
     */
    public fun actionTradingAccountFragmentToStockSubscriptionsNavGraph(isStockTradingEnabled:
        Boolean, tradingAccountData: TradingAccountSubscriptionData? = null): NavDirections =
        ActionTradingAccountFragmentToStockSubscriptionsNavGraph(isStockTradingEnabled,
        tradingAccountData)

    /**
     * This destination takes no arguments, so only the action id is needed.
     */
    public fun actionTradingAccountFragmentToCfdQuestionnareNavGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_tradingAccountFragment_to_cfd_questionnare_nav_graph)
  }
}
