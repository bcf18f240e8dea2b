/*
 * A custom view for editing a pending order. Assigning props fills the child boxes with formatted
 * values, chooses which price boxes are visible, and enables or disables the editable controls
 * according to the trading session. Clicks on the boxes and buttons pass the current props to
 * listener lambdas. Most listeners are set through setter methods, but changePendingOrderListener
 * is a public property. Every click handler dereferences props with !!, so props must be set
 * before the user can interact.
 */
package ru.alrevo.mobile.tradingplatform.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import org.decimal4j.api.Decimal
import ru.alrevo.mobile.tradingplatform.databinding.EditPendingOrderViewBinding
import ru.alrevo.mobile.tradingplatform.domain.entity.Order
import ru.alrevo.mobile.tradingplatform.ui.core.extension.layoutInflater
import ru.alrevo.mobile.tradingplatform.ui.core.extension.setOnSingleClickListener
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.formatToString

class EditPendingOrderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the layout with this view as its parent, so the children belong to this
     * ConstraintLayout.
     */
    private val binding = EditPendingOrderViewBinding.inflate(context.layoutInflater, this)

    var props: Props? = null
        set(value) {
            // Stores the value first, so code further down that reads props already sees the new
            // value.
            field = value
            // copy() runs only when the child box already has props. If the box's props are null
            // they stay null, and the value is dropped. A null value gives a null string, which
            // clears the box.
            binding.takeProfitBox.props = binding.takeProfitBox.props?.copy(
                value = value?.takeProfitValue?.formatToString()
            )
            binding.stopLossBox.props = binding.stopLossBox.props?.copy(
                value = value?.stopLossValue?.formatToString()
            )
            binding.pendingOrderBox.props = binding.pendingOrderBox.props?.copy(
                value = value?.price?.formatToString()
            )
            // The icon view is accessed with a safe call, so a layout without it is skipped. Null
            // props pass resource 0.
            binding.positionIcon?.setImageResource(props?.positionIcon ?: 0)
            binding.orderPrice.text = value?.price?.formatToString()
            binding.orderVolume.setText(value?.lotValue)
            // For example, with triggerPrice = 105 the single pendingOrderBox is hidden and the
            // separate price and trigger-price boxes are shown. With no trigger price it is the
            // reverse.
            val hasTriggerPrice = value?.triggerPrice != null
            binding.pendingOrderBox.isVisible = !hasTriggerPrice
            binding.pendingOrderPriceBox.isVisible = hasTriggerPrice
            binding.pendingOrderTriggerPriceBox.isVisible = hasTriggerPrice
            binding.pendingOrderPriceBox.props = binding.pendingOrderPriceBox.props?.copy(
                value = value?.price?.formatToString()
            )
            binding.pendingOrderTriggerPriceBox.props =
                binding.pendingOrderTriggerPriceBox.props?.copy(
                    value = value?.triggerPrice?.formatToString()
                )
            // Null props disable all editable controls.
            updateTradingSession(value?.isTradingSessionOpened ?: false)
        }

    init {
        // props is read when the click happens, not when the listener is registered.
        binding.stopLossBox.setOnSingleClickListener { changeStopLossListener?.invoke(props!!) }
        binding.takeProfitBox.setOnSingleClickListener { changeTakeProfitListener?.invoke(props!!) }
        binding.pendingOrderBox.setOnSingleClickListener {
            changePendingOrderListener?.invoke(props!!)
        }
        binding.pendingOrderPriceBox.setOnSingleClickListener {
            changePendingOrderListener?.invoke(props!!)
        }
        binding.pendingOrderTriggerPriceBox.setOnSingleClickListener {
            changePendingOrderListener?.invoke(props!!)
        }
        binding.primaryButton.setOnSingleClickListener { primaryActionListener?.invoke(props!!) }
        binding.secondaryButton.setOnSingleClickListener { secondaryActionListener?.invoke(props!!) }
        // Runs the setter once, so a fresh view starts empty with its controls disabled.
        props = null
    }

    /**
     * The default of true is never used here, because the setter always passes an explicit value.
     */
    private fun updateTradingSession(isTradingSessionOpened: Boolean = true) {
        // The secondary button is not included, so it stays enabled while the session is closed.
        binding.primaryButton.isEnabled = isTradingSessionOpened
        binding.stopLossBox.isEnabled = isTradingSessionOpened
        binding.takeProfitBox.isEnabled = isTradingSessionOpened
        binding.pendingOrderBox.isEnabled = isTradingSessionOpened
        binding.pendingOrderPriceBox.isEnabled = isTradingSessionOpened
        binding.pendingOrderTriggerPriceBox.isEnabled = isTradingSessionOpened
    }

    /**
     * Immutable snapshot of the order shown by the view. Whether triggerPrice is null decides
     * which price-box layout appears.
     */
    data class Props(
        val instrumentId: String,
        val orderId: Long,
        val instrumentName: String,
        val takeProfitValue: Decimal<*>?,
        val stopLossValue: Decimal<*>?,
        val price: Decimal<*>,
        val lotValue: CharSequence,
        val position: Order.Position,
        @DrawableRes val positionIcon: Int,
        val triggerPrice: Decimal<*>? = null,
        val isTradingSessionOpened: Boolean = true,
    )

    /**
     * These fields are initialized after the init block. That is harmless, because the lambdas
     * registered there only read these fields later, on click.
     */
    private var changeStopLossListener: ((props: Props) -> Unit)? = null

    private var changeTakeProfitListener: ((props: Props) -> Unit)? = null

    /**
     * Public, unlike the other listeners. All three pending-order boxes share it.
     */
    var changePendingOrderListener: ((props: Props) -> Unit)? = null

    private var primaryActionListener: ((props: Props) -> Unit)? = null
    private var secondaryActionListener: ((props: Props) -> Unit)? = null

    fun setChangeStopLossListener(changeStopLossListener: ((props: Props) -> Unit)?) {
        this.changeStopLossListener = changeStopLossListener
    }

    fun setChangeTakeProfitListener(changeTakeProfitListener: ((props: Props) -> Unit)?) {
        this.changeTakeProfitListener = changeTakeProfitListener
    }

    fun setPrimaryActionListener(primaryActionListener: ((props: Props) -> Unit)?) {
        this.primaryActionListener = primaryActionListener
    }

    fun setSecondaryActionListener(secondaryActionListener: ((props: Props) -> Unit)?) {
        this.secondaryActionListener = secondaryActionListener
    }

}
