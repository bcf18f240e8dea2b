/*
 * Builds the navigation requests that leave the trading main screen. Each one pairs an action id
 * from R.id with a Bundle of its arguments stored under fixed string keys. Each private data class
 * holds the values for one action. The companion functions are the only way to create them, and
 * they return them typed only as NavDirections. The Bundle is rebuilt each time arguments is read,
 * so a request is immutable apart from whatever its argument objects allow. Equality between two
 * requests follows the data class fields.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import org.decimal4j.immutable.Decimal0f
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.ui.components.ConfirmDialogView
import ru.alrevo.mobile.tradingplatform.ui.components.OrderPropertyInputView
import ru.alrevo.mobile.tradingplatform.ui.components.entity.OrderExecution
import ru.alrevo.mobile.tradingplatform.ui.core.entity.PricePosition

/**
 * The private constructor keeps this holder from being instantiated, so callers reach the actions
 * only through the companion object.
 */
class TradingMainFragmentDirections private constructor() {
    /**
     * Carries order-property input settings and a price position. The position is stored under the
     * key "mode", not "pricePosition" as in the pending-price action, so each destination must
     * read its own key.
     */
    private data class ActionChangeOrderPropertiesTrading(
        val props: OrderPropertyInputView.Props,
        val mode: PricePosition
    ) : NavDirections {
        /**
         * Nav graph action resolved by the navigation controller; the argument keys below must
         * match the names that action's destination declares.
         */
        override val actionId: Int = R.id.action_changeOrderPropertiesTrading

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A fresh Bundle on every read means a caller that mutates the returned Bundle
                // does not affect later reads.
                val result = Bundle()
                // The check tests the declared class, not the runtime object, so the same branch
                // is taken on every call. Parcelable is preferred when a type implements both
                // interfaces.
                if (Parcelable::class.java.isAssignableFrom(OrderPropertyInputView.Props::class.java)) {
                    result.putParcelable("props", this.props as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OrderPropertyInputView.Props::class.java)) {
                    result.putSerializable("props", this.props as Serializable)
                } else {
                    // Thrown only if Props implements neither interface, and then it fails on
                    // every read of arguments, before any navigation happens.
                    throw UnsupportedOperationException(OrderPropertyInputView.Props::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The same type-driven choice applies to PricePosition. A Kotlin enum is
                // Serializable through java.lang.Enum, so an enum without Parcelable falls into
                // the Serializable branch.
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

    /**
     * Deviation may be null, meaning no value was given; instrumentId is always present.
     */
    private data class ActionChangeOrderDeviationTrading(
        val instrumentId: String,
        val deviation: Decimal0f?
    ) : NavDirections {
        override val actionId: Int = R.id.action_changeOrderDeviationTrading

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Stored as a plain string, with no type dispatch needed.
                result.putString("instrumentId", this.instrumentId)
                if (Parcelable::class.java.isAssignableFrom(Decimal0f::class.java)) {
                    // A null deviation passes the nullable cast and is stored as a null entry. The
                    // key "deviation" is therefore always present, and a reader gets null back.
                    result.putParcelable("deviation", this.deviation as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Decimal0f::class.java)) {
                    result.putSerializable("deviation", this.deviation as Serializable?)
                } else {
                    throw UnsupportedOperationException(Decimal0f::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Single-argument action whose only value is the execution setting, packed with the same
     * Parcelable-then-Serializable rule.
     */
    private data class ActionChangeOrderExecutionTrading(
        val execution: OrderExecution
    ) : NavDirections {
        override val actionId: Int = R.id.action_changeOrderExecutionTrading

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(OrderExecution::class.java)) {
                    result.putParcelable("execution", this.execution as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OrderExecution::class.java)) {
                    result.putSerializable("execution", this.execution as Serializable)
                } else {
                    throw UnsupportedOperationException(OrderExecution::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Both arguments are primitives or strings, so no type dispatch or exception path is needed.
     */
    private data class ActionChangeVolumeTrading(
        val orderId: Long,
        val instrumentId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_changeVolumeTrading

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Uses putLong, so the destination must read "orderId" as a long. Reading it as a
                // string would not find this value.
                result.putLong("orderId", this.orderId)
                result.putString("instrumentId", this.instrumentId)
                return result
            }
    }

    /**
     * Same Bundle layout as ActionChangeOrderPropertiesTrading, except the position goes under
     * "pricePosition" and the action id differs.
     */
    private data class ActionChangePendingOrderPriceTrading(
        val props: OrderPropertyInputView.Props,
        val pricePosition: PricePosition
    ) : NavDirections {
        override val actionId: Int = R.id.action_changePendingOrderPriceTrading

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(OrderPropertyInputView.Props::class.java)) {
                    result.putParcelable("props", this.props as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OrderPropertyInputView.Props::class.java)) {
                    result.putSerializable("props", this.props as Serializable)
                } else {
                    throw UnsupportedOperationException(OrderPropertyInputView.Props::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(PricePosition::class.java)) {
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

    /**
     * Every filter is optional and defaults to null, so the instrument picker can be opened with
     * no filter at all.
     */
    private data class ActionOpenInstrumentSelect(
        val categoryId: String? = null,
        val sortId: String? = null,
        val accountId: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_openInstrumentSelect

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // putString accepts null, so all three keys are always written. For example,
                // actionOpenInstrumentSelect(categoryId = "a") yields categoryId = "a" and null
                // entries for sortId and accountId.
                result.putString("categoryId", this.categoryId)
                result.putString("sortId", this.sortId)
                result.putString("accountId", this.accountId)
                return result
            }
    }

    /**
     * The confirmation dialog gets its display Props plus the order id as a string. The Props use
     * the Parcelable-then-Serializable dispatch, while the id is stored directly.
     */
    private data class ActionOpenCancelPendingOrderConfirmation(
        val props: ConfirmDialogView.Props,
        val orderId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_openCancelPendingOrderConfirmation

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ConfirmDialogView.Props::class.java)) {
                    result.putParcelable("props", this.props as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ConfirmDialogView.Props::class.java)) {
                    result.putSerializable("props", this.props as Serializable)
                } else {
                    throw UnsupportedOperationException(ConfirmDialogView.Props::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Written after the props branch, so it is never reached when Props implements
                // neither interface, because that branch throws first.
                result.putString("orderId", this.orderId)
                return result
            }
    }

    /**
     * Opens the indicator list for one instrument; the key "instrumentId" is the only argument.
     */
    private data class ActionOpenTechAnalisysIndicatorList(
        val instrumentId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_openTechAnalisysIndicatorList

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("instrumentId", this.instrumentId)
                return result
            }
    }

    /**
     * Factory functions mirror the constructors parameter for parameter. Because they return
     * NavDirections, callers cannot see or depend on the concrete request classes.
     */
    companion object {
        fun actionChangeOrderPropertiesTrading(props: OrderPropertyInputView.Props, mode: PricePosition): NavDirections =
                ActionChangeOrderPropertiesTrading(props, mode)

        /**
         * Passing null for deviation is allowed and reaches the Bundle as a null entry.
         */
        fun actionChangeOrderDeviationTrading(instrumentId: String, deviation: Decimal0f?): NavDirections =
                ActionChangeOrderDeviationTrading(instrumentId, deviation)

        fun actionChangeOrderExecutionTrading(execution: OrderExecution): NavDirections =
                ActionChangeOrderExecutionTrading(execution)

        fun actionChangeVolumeTrading(orderId: Long, instrumentId: String): NavDirections =
                ActionChangeVolumeTrading(orderId, instrumentId)

        fun actionChangePendingOrderPriceTrading(props: OrderPropertyInputView.Props,
                pricePosition: PricePosition): NavDirections =
                ActionChangePendingOrderPriceTrading(props, pricePosition)

        /**
         * The same null defaults as the data class, so callers can name only the filters they
         * need.
         */
        fun actionOpenInstrumentSelect(
            categoryId: String? = null,
            sortId: String? = null,
            accountId: String? = null
        ): NavDirections =
                ActionOpenInstrumentSelect(categoryId, sortId, accountId)

        /**
         * This action takes no arguments, so ActionOnlyNavDirections supplies the action id with
         * an empty Bundle instead of a dedicated class.
         */
        fun actionOpenActiveAccountDetails(): NavDirections =
                ActionOnlyNavDirections(R.id.action_openActiveAccountDetails)

        fun actionOpenCancelPendingOrderConfirmation(props: ConfirmDialogView.Props, orderId: String): NavDirections =
                ActionOpenCancelPendingOrderConfirmation(props, orderId)

        /**
         * The function name, the action id and the class name all keep the spelling "Analisys",
         * and the three must stay in step with the nav graph.
         */
        fun actionOpenTechAnalisysIndicatorList(instrumentId: String): NavDirections =
                ActionOpenTechAnalisysIndicatorList(instrumentId)
    }
}
