/*
 * Builds the navigation actions that leave the open-order details screen, each as a NavDirections
 * holding a destination action id and an argument Bundle. The companion object is the only way to
 * create them, since the classes and constructor are private. Three actions are built here by
 * private data classes that write their own arguments. The two order-details actions are handed to
 * OrdersNavGraphDirections and reuse its graph-wide actions.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.active.details.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.alrevo.mobile.tradingplatform.OrdersNavGraphDirections
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.ui.components.OrderPropertyInputView
import ru.alrevo.mobile.tradingplatform.ui.core.entity.PricePosition

public class OpenOrderDetailsMainFragmentDirections private constructor() {
  /**
   * The Bundle keys "orderId" and "instrumentId" must match the argument names the destination
   * reads, or it will not find its arguments.
   */
  private data class ActionChangeVolumeOrders(
    public val orderId: Long,
    public val instrumentId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_changeVolumeOrders

    /**
     * A new Bundle is built on each read, so changes to a returned Bundle do not carry over to the
     * next read.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("orderId", this.orderId)
        result.putString("instrumentId", this.instrumentId)
        return result
      }
  }

  private data class ActionChangeOrderPropertiesOrders(
    public val props: OrderPropertyInputView.Props,
    public val mode: PricePosition
  ) : NavDirections {
    public override val actionId: Int = R.id.action_changeOrderPropertiesOrders

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type is checked at run time, with Parcelable tried before Serializable, so a Props
        // that implements both is stored as a Parcelable. One that implements neither throws when
        // the arguments are read, not when the action is created.
        if (Parcelable::class.java.isAssignableFrom(OrderPropertyInputView.Props::class.java)) {
          result.putParcelable("props", this.props as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderPropertyInputView.Props::class.java)) {
          result.putSerializable("props", this.props as Serializable)
        } else {
          throw UnsupportedOperationException(OrderPropertyInputView.Props::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // PricePosition goes through the same check; if it is an enum that implements neither
        // interface, this branch throws.
        if (Parcelable::class.java.isAssignableFrom(PricePosition::class.java)) {
          result.putParcelable("mode", this.mode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PricePosition::class.java)) {
          result.putSerializable("mode", this.mode as Serializable)
        } else {
          throw UnsupportedOperationException(PricePosition::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionOpenTechAnalisysIndicatorList(
    public val instrumentId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_openTechAnalisysIndicatorList

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("instrumentId", this.instrumentId)
        return result
      }
  }

  public companion object {
    public fun actionChangeVolumeOrders(orderId: Long, instrumentId: String): NavDirections =
        ActionChangeVolumeOrders(orderId, instrumentId)

    /**
     * accountId and closedTimestamp default to null, so callers that only know the closed id can
     * pass it alone.
     */
    public fun actionOpenClosedOrderDetails(
      closedId: String,
      accountId: String? = null,
      closedTimestamp: String? = null
    ): NavDirections =
        OrdersNavGraphDirections.actionOpenClosedOrderDetails(closedId, accountId, closedTimestamp)

    public fun actionOpenOpenOrderDetails(orderId: String): NavDirections =
        OrdersNavGraphDirections.actionOpenOpenOrderDetails(orderId)

    public fun actionChangeOrderPropertiesOrders(props: OrderPropertyInputView.Props,
        mode: PricePosition): NavDirections = ActionChangeOrderPropertiesOrders(props, mode)

    public fun actionOpenTechAnalisysIndicatorList(instrumentId: String): NavDirections =
        ActionOpenTechAnalisysIndicatorList(instrumentId)
  }
}
