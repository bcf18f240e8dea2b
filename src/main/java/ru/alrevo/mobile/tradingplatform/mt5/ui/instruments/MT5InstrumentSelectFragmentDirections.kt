/*
 * Builds the NavDirections for the three routes out of the instrument selection screen, each
 * pairing a destination action id with a Bundle of its arguments. Callers reach the routes only
 * through the companion factories, since both argument-carrying classes are private and the outer
 * constructor is private too. The questionnaire route carries no arguments.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.instruments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stock_subscriptions.TradingAccountSubscriptionData

public class MT5InstrumentSelectFragmentDirections private constructor() {
  /**
   * As a data class, two directions with equal id and name compare equal.
   */
  private data class ActionMT5InstrumentSelectFragmentToMT5InstrumentDetailsFragment(
    public val instrumentId: String,
    public val instrumentName: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_MT5InstrumentSelectFragment_to_MT5InstrumentDetailsFragment

    /**
     * The Bundle is built fresh on each read, so every call returns a new Bundle holding both
     * strings.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("instrumentId", this.instrumentId)
        result.putString("instrumentName", this.instrumentName)
        return result
      }
  }

  private data class ActionMT5InstrumentSelectFragmentToStockSubscriptionsNavGraph(
    public val tradingAccountData: TradingAccountSubscriptionData? = null
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_MT5InstrumentSelectFragment_to_stockSubscriptionsNavGraph

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The branch depends on the declared class, so a null account is still stored under the
        // key, and a class of neither kind leaves the Bundle empty.
        if (Parcelable::class.java.isAssignableFrom(TradingAccountSubscriptionData::class.java)) {
          result.putParcelable("tradingAccountData", this.tradingAccountData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TradingAccountSubscriptionData::class.java)) {
          result.putSerializable("tradingAccountData", this.tradingAccountData as Serializable?)
        }
        return result
      }
  }

  public companion object {
    public
        fun actionMT5InstrumentSelectFragmentToMT5InstrumentDetailsFragment(instrumentId: String, instrumentName: String):
        NavDirections = ActionMT5InstrumentSelectFragmentToMT5InstrumentDetailsFragment(instrumentId, instrumentName)

    public fun actionMT5InstrumentSelectFragmentToStockSubscriptionsNavGraph(tradingAccountData:
        TradingAccountSubscriptionData? = null): NavDirections =
        ActionMT5InstrumentSelectFragmentToStockSubscriptionsNavGraph(tradingAccountData)

    /**
     * ActionOnlyNavDirections is used because this route passes no arguments, so its Bundle is
     * empty.
     */
    public fun actionMT5InstrumentSelectFragmentToCfdQuestionnareNavGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_MT5InstrumentSelectFragment_to_cfd_questionnare_nav_graph)
  }
}
