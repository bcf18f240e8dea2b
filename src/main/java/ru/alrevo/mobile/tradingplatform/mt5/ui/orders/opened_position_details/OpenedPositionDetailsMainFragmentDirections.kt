/*
 * Builds the NavDirections that the opened-position details screen gives to navigation to open the
 * indicator list, the order-parameter dialog or the close-position dialog. Two more actions are
 * passed on to OrdersMt5NavGraphDirections. Each private data class pairs a fixed action id with
 * an arguments getter that packs its fields into a new Bundle on every read, so changing a
 * returned Bundle never alters the directions object. The constructor and the action classes are
 * private, so the companion factories are the only way to create them.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.opened_position_details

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
 * The private constructor means this class only serves as a namespace for its companion factories.
 */
class OpenedPositionDetailsMainFragmentDirections private constructor() {
    private data class
            /**
             * As a data class, two instances with the same instrumentId are equal and have the
             * same hash.
             */
            ActionOpenedPositionDetailsMainFragmentToTechAnalisysIndicatorListFragment(
        val instrumentId: String
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_openedPositionDetailsMainFragment_to_TechAnalisysIndicatorListFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("instrumentId", this.instrumentId)
                return result
            }
    }

    private data class ActionOpenedPositionDetailsMainFragmentToOpenOrderParamsDialog(
        val symbol: String,
        val initFloatValue: Float,
        val scale: Int,
        val orderSide: OrderSide,
        val dialogType: OpenOrderDialogType,
        val stopLimitParams: StopLimitPriceParams? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_openedPositionDetailsMainFragment_to_openOrderParamsDialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("symbol", this.symbol)
                result.putFloat("initFloatValue", this.initFloatValue)
                result.putInt("scale", this.scale)
                // The check uses the declared class, not the runtime value, and tries Parcelable
                // first, so a type implementing both interfaces is stored with putParcelable. A
                // Kotlin enum is Serializable and takes the second branch.
                if (Parcelable::class.java.isAssignableFrom(OrderSide::class.java)) {
                    result.putParcelable("orderSide", this.orderSide as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OrderSide::class.java)) {
                    result.putSerializable("orderSide", this.orderSide as Serializable)
                } else {
                    // The error is thrown from the arguments getter, so it appears when navigation
                    // reads the arguments, not when the factory builds the object.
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
                // Unlike the two checks above, this has no else branch: if StopLimitPriceParams is
                // neither Parcelable nor Serializable, the key is left out. Because the casts are
                // to nullable types, a null stopLimitParams is written as a null entry under the
                // key.
                if (Parcelable::class.java.isAssignableFrom(StopLimitPriceParams::class.java)) {
                    result.putParcelable("stopLimitParams", this.stopLimitParams as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(StopLimitPriceParams::class.java)) {
                    result.putSerializable("stopLimitParams", this.stopLimitParams as Serializable?)
                }
                return result
            }
    }

    private data class ActionOpenedPositionDetailsMainFragmentToClosePositionDialog(
        val positionId: Long
    ) : NavDirections {
        override val actionId: Int = R.id.action_openedPositionDetailsMainFragment_to_closePositionDialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The id is stored with putLong, so the receiving side has to read it back as a
                // Long.
                result.putLong("positionId", this.positionId)
                return result
            }
    }

    companion object {
        fun actionOpenedPositionDetailsMainFragmentToTechAnalisysIndicatorListFragment(
            instrumentId: String
        ): NavDirections =
                ActionOpenedPositionDetailsMainFragmentToTechAnalisysIndicatorListFragment(instrumentId)

        /**
         * If stopLimitParams is left at its default of null, the arguments getter handles it as
         * described above.
         */
        fun actionOpenedPositionDetailsMainFragmentToOpenOrderParamsDialog(
            symbol: String,
            initFloatValue: Float,
            scale: Int,
            orderSide: OrderSide,
            dialogType: OpenOrderDialogType,
            stopLimitParams: StopLimitPriceParams? = null
        ): NavDirections = ActionOpenedPositionDetailsMainFragmentToOpenOrderParamsDialog(symbol,
                initFloatValue, scale, orderSide, dialogType, stopLimitParams)

        fun actionOpenedPositionDetailsMainFragmentToClosePositionDialog(positionId: Long):
                NavDirections = ActionOpenedPositionDetailsMainFragmentToClosePositionDialog(positionId)

        /**
         * These are global actions that forward to the graph-level directions, so their action id
         * and argument keys come from there, not from this class.
         */
        fun actionOpenClosedOrderDetails(
            closedId: String,
            accountNumber: String? = null
        ): NavDirections =
                OrdersMt5NavGraphDirections.actionOpenClosedOrderDetails(closedId, accountNumber)

        fun actionOpenDealHistoryDetails(dealId: Long, accountNumber: String? = null): NavDirections
                = OrdersMt5NavGraphDirections.actionOpenDealHistoryDetails(dealId, accountNumber)
    }
}
