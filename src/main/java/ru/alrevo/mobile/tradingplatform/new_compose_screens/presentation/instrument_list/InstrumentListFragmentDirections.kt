/*
 * Builds NavDirections values for the navigation actions that start from the instrument list
 * screen. Callers use the companion functions, which wrap their arguments in a private data class
 * or an ActionOnlyNavDirections. Navigation then reads actionId and arguments from the returned
 * object, and each read of arguments builds a fresh Bundle from the stored values.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stock_subscriptions.TradingAccountSubscriptionData

/**
 * The private constructor leaves the companion functions as the only way to get these directions.
 */
class InstrumentListFragmentDirections private constructor() {
  private data class ActionMT5InstrumentSelectFragmentToMT5InstrumentDetailsFragment(
    public val instrumentId: String,
    public val instrumentName: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_MT5InstrumentSelectFragment_to_MT5InstrumentDetailsFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The destination must look up these same string keys to read the values back.
        result.putString("instrumentId", this.instrumentId)
        result.putString("instrumentName", this.instrumentName)
        return result
      }
  }

  private data class ActionMT5InstrumentSelectFragmentToStockSubscriptionsNavGraph(
    public val tradingAccountData: TradingAccountSubscriptionData? = null,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_MT5InstrumentSelectFragment_to_stockSubscriptionsNavGraph

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The branch is chosen by the declared class, not by the value, so a null
        // tradingAccountData is still written as a null entry. If the class were neither
        // Parcelable nor Serializable, the key would be left out of the Bundle.
        if (Parcelable::class.java.isAssignableFrom(TradingAccountSubscriptionData::class.java)) {
          result.putParcelable("tradingAccountData", this.tradingAccountData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TradingAccountSubscriptionData::class.java)) {
          result.putSerializable("tradingAccountData", this.tradingAccountData as
              Serializable?)
        }
        return result
      }
  }

  public companion object {
    public fun actionMT5InstrumentSelectFragmentToMT5InstrumentDetailsFragment(
      instrumentId: String,
      instrumentName: String,
    ): NavDirections =
        ActionMT5InstrumentSelectFragmentToMT5InstrumentDetailsFragment(instrumentId, instrumentName)

    public fun actionMT5InstrumentSelectFragmentToStockSubscriptionsNavGraph(
      tradingAccountData: TradingAccountSubscriptionData? = null,
    ): NavDirections =
        ActionMT5InstrumentSelectFragmentToStockSubscriptionsNavGraph(tradingAccountData)

    /**
     * Carries only the action id, with no arguments.
     */
    public fun actionInstrumentListFragmentToCfdQuestionnareNavGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_InstrumentListFragment_to_cfd_questionnare_nav_graph)
  }
}
