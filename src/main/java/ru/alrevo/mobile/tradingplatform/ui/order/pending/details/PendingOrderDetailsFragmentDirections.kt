/*
 * Builds the navigation actions that leave the pending-order details screen. Each action is a
 * NavDirections value that pairs a navigation action id with a Bundle of arguments. Callers use
 * only the companion factory functions. The private data classes hold the arguments and pack them
 * into a new Bundle each time `arguments` is read. Object arguments go in as Parcelable if their
 * type implements it, otherwise as Serializable, and otherwise an UnsupportedOperationException is
 * thrown. Two factories forward to OrdersNavGraphDirections instead of defining their own classes.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.pending.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.alrevo.mobile.tradingplatform.OrdersNavGraphDirections
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.ui.components.ConfirmDialogView
import ru.alrevo.mobile.tradingplatform.ui.components.OrderPropertyInputView
import ru.alrevo.mobile.tradingplatform.ui.core.entity.PricePosition

/**
 * The private constructor blocks instances, so the class serves only as a namespace for its
 * companion.
 */
class PendingOrderDetailsFragmentDirections private constructor() {
  /**
   * As a data class, two actions with equal props and orderId compare equal.
   */
  private data class ActionOpenCancelPendingOrderConfirmation(
    val props: ConfirmDialogView.Props,
    val orderId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_openCancelPendingOrderConfirmation

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared class, not on the runtime object, so the branch is the
        // same for every call. Parcelable is tried first, so a type that implements both
        // interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ConfirmDialogView.Props::class.java)) {
          result.putParcelable("props", this.props as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConfirmDialogView.Props::class.java)) {
          result.putSerializable("props", this.props as Serializable)
        } else {
          // This is thrown lazily, when `arguments` is read by navigation, not when the action is
          // created.
          throw UnsupportedOperationException(ConfirmDialogView.Props::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The keys "props" and "orderId" must match the argument names that the destination reads
        // back.
        result.putString("orderId", this.orderId)
        return result
      }
  }

  private data class ActionChangeOrderPropertiesOrders(
    val props: OrderPropertyInputView.Props,
    val mode: PricePosition
  ) : NavDirections {
    override val actionId: Int = R.id.action_changeOrderPropertiesOrders

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OrderPropertyInputView.Props::class.java)) {
          result.putParcelable("props", this.props as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderPropertyInputView.Props::class.java)) {
          result.putSerializable("props", this.props as Serializable)
        } else {
          throw UnsupportedOperationException(OrderPropertyInputView.Props::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Any Java or Kotlin enum implements Serializable, so an enum PricePosition that is not
        // Parcelable goes through the second branch.
        if (Parcelable::class.java.isAssignableFrom(PricePosition::class.java)) {
          // This action stores PricePosition under the key "mode". The price action below uses the
          // key "pricePosition" for the same type.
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
    val instrumentId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_openTechAnalisysIndicatorList

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A plain String needs no type check and is stored directly.
        result.putString("instrumentId", this.instrumentId)
        return result
      }
  }

  private data class ActionChangePendingOrderPriceOrders(
    val props: OrderPropertyInputView.Props,
    val pricePosition: PricePosition
  ) : NavDirections {
    override val actionId: Int = R.id.action_changePendingOrderPriceOrders

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OrderPropertyInputView.Props::class.java)) {
          result.putParcelable("props", this.props as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderPropertyInputView.Props::class.java)) {
          result.putSerializable("props", this.props as Serializable)
        } else {
          throw UnsupportedOperationException(OrderPropertyInputView.Props::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(PricePosition::class.java)) {
          // The key differs from "mode" above, so the two destinations must each read their own
          // key.
          result.putParcelable("pricePosition", this.pricePosition as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PricePosition::class.java)) {
          result.putSerializable("pricePosition", this.pricePosition as Serializable)
        } else {
          throw UnsupportedOperationException(PricePosition::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * The factories return the NavDirections interface, which keeps the private data classes
     * hidden from callers.
     */
    fun actionOpenCancelPendingOrderConfirmation(props: ConfirmDialogView.Props, orderId: String):
        NavDirections = ActionOpenCancelPendingOrderConfirmation(props, orderId)

    fun actionChangeOrderPropertiesOrders(props: OrderPropertyInputView.Props, mode: PricePosition):
        NavDirections = ActionChangeOrderPropertiesOrders(props, mode)

    fun actionOpenTechAnalisysIndicatorList(instrumentId: String): NavDirections =
        ActionOpenTechAnalisysIndicatorList(instrumentId)

    fun actionChangePendingOrderPriceOrders(props: OrderPropertyInputView.Props,
        pricePosition: PricePosition): NavDirections =
        ActionChangePendingOrderPriceOrders(props, pricePosition)

    /**
     * Both optional arguments default to null and pass unchanged to the shared graph-level action.
     */
    fun actionOpenClosedOrderDetails(
      closedId: String,
      accountId: String? = null,
      closedTimestamp: String? = null
    ): NavDirections = OrdersNavGraphDirections.actionOpenClosedOrderDetails(closedId, accountId, closedTimestamp)

    /**
     * This action is also delegated to the graph level, so it resolves to the same action id as
     * any other screen in that graph that uses it.
     */
    fun actionOpenOpenOrderDetails(orderId: String): NavDirections =
        OrdersNavGraphDirections.actionOpenOpenOrderDetails(orderId)
  }
}
