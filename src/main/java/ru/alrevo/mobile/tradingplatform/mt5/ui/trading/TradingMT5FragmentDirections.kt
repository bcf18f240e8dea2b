/*
 * Builds the navigation requests that the MT5 trading screen hands to a NavController to reach its
 * dialogs and sibling screens. Callers use only the companion functions, each returning a
 * NavDirections that pairs an action id from R.id with a Bundle of arguments. Each private data
 * class holds one action's typed values and turns them into Bundle entries on demand. The two
 * actions that take no arguments use ActionOnlyNavDirections and get an empty Bundle.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stock_subscriptions.TradingAccountSubscriptionData

/**
 * The private constructor blocks instances, so the companion object is the only way in.
 */
class TradingMT5FragmentDirections private constructor() {
  /**
   * Data class equality compares orderId, instrumentId and price, so two directions built from the
   * same values are equal.
   */
  private data class ActionTradingMT5FragmentToCancelPendingOrderDialog(
    public val orderId: Long,
    public val instrumentId: String,
    public val price: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_TradingMT5Fragment_to_cancelPendingOrderDialog

    /**
     * Every read builds a fresh Bundle from the current fields, so callers never share or change
     * one instance. The key strings must match the argument names the destination reads, or it
     * will not find its values.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("orderId", this.orderId)
        result.putString("instrumentId", this.instrumentId)
        result.putString("price", this.price)
        return result
      }
  }

  /**
   * For example, a positionId of 42 yields a Bundle holding the Long 42 under "positionId".
   */
  private data class ActionTradingMT5FragmentToClosePositionDialog(
    public val positionId: Long
  ) : NavDirections {
    public override val actionId: Int = R.id.action_TradingMT5Fragment_to_closePositionDialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("positionId", this.positionId)
        return result
      }
  }

  private data class ActionTradingMT5FragmentToDeviationParamsDialog(
    public val initValue: Long
  ) : NavDirections {
    public override val actionId: Int = R.id.action_TradingMT5Fragment_to_deviationParamsDialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("initValue", this.initValue)
        return result
      }
  }

  /**
   * tradingAccountData defaults to null so callers can leave it out.
   */
  private data class ActionTradingMT5FragmentToInstrumentListFragment(
    public val isStockTradingEnabledForCountry: Boolean,
    public val isStockTradingEnabled: Boolean,
    public val tradingAccountData: TradingAccountSubscriptionData? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_TradingMT5Fragment_to_InstrumentListFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared class, not on the value. A null value still gets stored
        // under the key when the class is Parcelable or Serializable. If the class is neither,
        // "tradingAccountData" is left out of the Bundle and no error is raised.
        if (Parcelable::class.java.isAssignableFrom(TradingAccountSubscriptionData::class.java)) {
          result.putParcelable("tradingAccountData", this.tradingAccountData as
              Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TradingAccountSubscriptionData::class.java)
            ) {
          result.putSerializable("tradingAccountData", this.tradingAccountData as
              Serializable?)
        }
        // Both Boolean flags are always written, whatever happened in the branch above.
        result.putBoolean("isStockTradingEnabledForCountry", this.isStockTradingEnabledForCountry)
        result.putBoolean("isStockTradingEnabled", this.isStockTradingEnabled)
        return result
      }
  }

  /**
   * Every parameter has a default, so this action can be built with no arguments: null account
   * data and both flags false.
   */
  private data class ActionTradingMT5FragmentToMT5InstrumentSelectFragment(
    public val tradingAccountData: TradingAccountSubscriptionData? = null,
    public val isQuestionnaireCompleted: Boolean = false,
    public val isStockTradingEnabled: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_TradingMT5Fragment_to_MT5InstrumentSelectFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TradingAccountSubscriptionData::class.java)) {
          result.putParcelable("tradingAccountData", this.tradingAccountData as
              Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TradingAccountSubscriptionData::class.java)
            ) {
          result.putSerializable("tradingAccountData", this.tradingAccountData as
              Serializable?)
        }
        result.putBoolean("isQuestionnaireCompleted", this.isQuestionnaireCompleted)
        result.putBoolean("isStockTradingEnabled", this.isStockTradingEnabled)
        return result
      }
  }

  /**
   * Mixes primitive arguments with OrderSide, OpenOrderDialogType and the nullable
   * StopLimitPriceParams, which go through Parcelable or Serializable checks when the Bundle is
   * built.
   */
  private data class ActionTradingMT5FragmentToOpenOrderParamsDialog(
    public val symbol: String,
    public val initFloatValue: Float,
    public val scale: Int,
    public val orderSide: OrderSide,
    public val dialogType: OpenOrderDialogType,
    public val stopLimitParams: StopLimitPriceParams? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_TradingMT5Fragment_to_openOrderParamsDialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("symbol", this.symbol)
        result.putFloat("initFloatValue", this.initFloatValue)
        result.putInt("scale", this.scale)
        // Any Java enum is Serializable, so an enum class passes the second check.
        if (Parcelable::class.java.isAssignableFrom(OrderSide::class.java)) {
          result.putParcelable("orderSide", this.orderSide as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderSide::class.java)) {
          result.putSerializable("orderSide", this.orderSide as Serializable)
        } else {
          // This throw happens only when arguments is read, not when the object is built, so a
          // type that is neither Parcelable nor Serializable fails at navigation time.
          throw UnsupportedOperationException(OrderSide::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(OpenOrderDialogType::class.java)) {
          result.putParcelable("dialogType", this.dialogType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OpenOrderDialogType::class.java)) {
          result.putSerializable("dialogType", this.dialogType as Serializable)
        } else {
          throw UnsupportedOperationException(OpenOrderDialogType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike the two checks above, there is no else branch here. If StopLimitPriceParams is
        // neither kind, "stopLimitParams" is silently left out.
        if (Parcelable::class.java.isAssignableFrom(StopLimitPriceParams::class.java)) {
          result.putParcelable("stopLimitParams", this.stopLimitParams as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(StopLimitPriceParams::class.java)) {
          result.putSerializable("stopLimitParams", this.stopLimitParams as Serializable?)
        }
        return result
      }
  }

  /**
   * The class name keeps the spelling of the R.id action it targets.
   */
  private data class ActionTradingMT5FragmentToTechAnalisysIndicatorListFragment(
    public val instrumentId: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_TradingMT5Fragment_to_TechAnalisysIndicatorListFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("instrumentId", this.instrumentId)
        return result
      }
  }

  /**
   * Each function here only forwards its parameters, in the same order, to the matching private
   * class. The public type is NavDirections, so callers cannot reach the fields.
   */
  public companion object {
    /**
     * No arguments are sent, so the destination gets an empty Bundle.
     */
    public fun actionTradingMT5FragmentToActiveAccountDetailsMT5Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_TradingMT5Fragment_to_activeAccountDetailsMT5Fragment)

    /**
     * These defaults repeat the ones on the private class, so leaving a parameter out here gives
     * the same Bundle as leaving it out there.
     */
    public fun actionTradingMT5FragmentToMT5InstrumentSelectFragment(
      tradingAccountData: TradingAccountSubscriptionData? = null,
      isQuestionnaireCompleted: Boolean = false,
      isStockTradingEnabled: Boolean = false
    ): NavDirections = ActionTradingMT5FragmentToMT5InstrumentSelectFragment(tradingAccountData,
        isQuestionnaireCompleted, isStockTradingEnabled)

    /**
     * The two Boolean flags are required and only the account data may be left out.
     */
    public fun actionTradingMT5FragmentToInstrumentListFragment(
      isStockTradingEnabledForCountry: Boolean,
      isStockTradingEnabled: Boolean,
      tradingAccountData: TradingAccountSubscriptionData? = null
    ): NavDirections = ActionTradingMT5FragmentToInstrumentListFragment(isStockTradingEnabledForCountry,
        isStockTradingEnabled, tradingAccountData)

    public fun actionTradingMT5FragmentToTechAnalisysIndicatorListFragment(instrumentId: String):
        NavDirections = ActionTradingMT5FragmentToTechAnalisysIndicatorListFragment(instrumentId)

    /**
     * The Bundle is built later, so an unsupported orderSide or dialogType type is not found here.
     * It throws only when the arguments are read.
     */
    public fun actionTradingMT5FragmentToOpenOrderParamsDialog(
      symbol: String,
      initFloatValue: Float,
      scale: Int,
      orderSide: OrderSide,
      dialogType: OpenOrderDialogType,
      stopLimitParams: StopLimitPriceParams? = null
    ): NavDirections = ActionTradingMT5FragmentToOpenOrderParamsDialog(symbol, initFloatValue,
        scale, orderSide, dialogType, stopLimitParams)

    /**
     * price is passed as a String, not a number, and goes into the Bundle as is.
     */
    public fun actionTradingMT5FragmentToCancelPendingOrderDialog(
      orderId: Long,
      instrumentId: String,
      price: String
    ): NavDirections = ActionTradingMT5FragmentToCancelPendingOrderDialog(orderId, instrumentId,
        price)

    /**
     * initValue is stored under "initValue" as a Long.
     */
    public fun actionTradingMT5FragmentToDeviationParamsDialog(initValue: Long): NavDirections =
        ActionTradingMT5FragmentToDeviationParamsDialog(initValue)

    public fun actionTradingMT5FragmentToClosePositionDialog(positionId: Long): NavDirections =
        ActionTradingMT5FragmentToClosePositionDialog(positionId)

    /**
     * This action has only its id, like the account-details action above.
     */
    public fun actionTradingMT5FragmentToDelayedQuotesDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_TradingMT5Fragment_to_delayedQuotesDialog)
  }
}
