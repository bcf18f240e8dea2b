/*
 * Builds the navigation actions that leave the pending-order details screen, each pairing a
 * destination action id with the argument Bundle it needs. Callers use only the companion factory
 * functions, which return a private data class typed as NavDirections. The navigation library
 * reads actionId and arguments from that object when navigating. The last two factories hand off
 * to OrdersMt5NavGraphDirections, so those actions come from the enclosing graph rather than from
 * this screen.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.pending_order_details

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.alrevo.mobile.tradingplatform.OrdersMt5NavGraphDirections
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.OpenOrderDialogType
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.OrderSide
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.StopLimitPriceParams

/**
 * The private constructor keeps this class from being instantiated, so the companion factories are
 * the only way in.
 */
class PendingOrderDetailsFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same instrumentId compare equal, so equality depends
   * on arguments, not identity.
   */
  private data class ActionPendingOrderDetailsFragmentToTechAnalisysIndicatorListFragment(
    public val instrumentId: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_pendingOrderDetailsFragment_to_TechAnalisysIndicatorListFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // The Bundle key must match the argument name the destination reads, so renaming a key
        // here breaks delivery.
        result.putString("instrumentId", this.instrumentId)
        return result
      }
  }

  private data class ActionPendingOrderDetailsFragmentToCancelPendingOrderDialog(
    public val orderId: Long,
    public val instrumentId: String,
    public val price: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_pendingOrderDetailsFragment_to_cancelPendingOrderDialog

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // orderId is stored as a long under its own key, while instrumentId and price travel as
        // strings.
        result.putLong("orderId", this.orderId)
        result.putString("instrumentId", this.instrumentId)
        result.putString("price", this.price)
        return result
      }
  }

  /**
   * orderSide and dialogType are non-null and must be Parcelable or Serializable, while
   * stopLimitParams is optional.
   */
  private data class ActionPendingOrderDetailsFragmentToOpenOrderParamsDialog(
    public val symbol: String,
    public val initFloatValue: Float,
    public val scale: Int,
    public val orderSide: OrderSide,
    public val dialogType: OpenOrderDialogType,
    public val stopLimitParams: StopLimitPriceParams? = null
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_pendingOrderDetailsFragment_to_openOrderParamsDialog

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("symbol", this.symbol)
        result.putFloat("initFloatValue", this.initFloatValue)
        result.putInt("scale", this.scale)
        // The Parcelable check comes first, so a type implementing both interfaces is stored as
        // Parcelable. A Kotlin enum is Serializable through java.lang.Enum and so takes the second
        // branch.
        if (Parcelable::class.java.isAssignableFrom(OrderSide::class.java)) {
          result.putParcelable("orderSide", this.orderSide as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderSide::class.java)) {
          result.putSerializable("orderSide", this.orderSide as Serializable)
        } else {
          // Building the Bundle fails with this exception if OrderSide is neither Parcelable nor
          // Serializable.
          throw UnsupportedOperationException(OrderSide::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(OpenOrderDialogType::class.java)) {
          result.putParcelable("dialogType", this.dialogType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OpenOrderDialogType::class.java)) {
          result.putSerializable("dialogType", this.dialogType as Serializable)
        } else {
          throw UnsupportedOperationException(
              OpenOrderDialogType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null stopLimitParams is still written under its key as null. Because there is no else
        // branch, a type that is neither Parcelable nor Serializable leaves the key out instead of
        // throwing.
        if (Parcelable::class.java.isAssignableFrom(StopLimitPriceParams::class.java)) {
          result.putParcelable("stopLimitParams", this.stopLimitParams as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(StopLimitPriceParams::class.java)) {
          result.putSerializable("stopLimitParams", this.stopLimitParams as Serializable?)
        }
        return result
      }
  }

  /**
   * Each factory wraps its arguments unchanged, with no validation, and returns them as
   * NavDirections.
   */
  public companion object {
    public fun actionPendingOrderDetailsFragmentToTechAnalisysIndicatorListFragment(instrumentId: String):
        NavDirections = ActionPendingOrderDetailsFragmentToTechAnalisysIndicatorListFragment(instrumentId)

    public
        fun actionPendingOrderDetailsFragmentToCancelPendingOrderDialog(
        orderId: Long,
        instrumentId: String,
        price: String
    ): NavDirections = ActionPendingOrderDetailsFragmentToCancelPendingOrderDialog(orderId,
        instrumentId, price)

    /**
     * Leaving out stopLimitParams passes null, which ends up stored as a null entry in the Bundle.
     */
    public fun actionPendingOrderDetailsFragmentToOpenOrderParamsDialog(
      symbol: String,
      initFloatValue: Float,
      scale: Int,
      orderSide: OrderSide,
      dialogType: OpenOrderDialogType,
      stopLimitParams: StopLimitPriceParams? = null
    ): NavDirections =
        ActionPendingOrderDetailsFragmentToOpenOrderParamsDialog(symbol, initFloatValue, scale,
        orderSide, dialogType, stopLimitParams)

    /**
     * This action is not defined on this screen, so the call is delegated to the graph-level
     * directions with the same arguments.
     */
    public
        fun actionOpenClosedOrderDetails(closedId: String, accountNumber: String? =
        null): NavDirections = OrdersMt5NavGraphDirections.actionOpenClosedOrderDetails(closedId,
        accountNumber)

    public
        /**
         * Like the closed-order action, this delegates to the graph and passes accountNumber
         * through, defaulting to null.
         */
        fun actionOpenDealHistoryDetails(positionId: Long, accountNumber: String? =
        null): NavDirections = OrdersMt5NavGraphDirections.actionOpenDealHistoryDetails(positionId,
        accountNumber)
  }
}
