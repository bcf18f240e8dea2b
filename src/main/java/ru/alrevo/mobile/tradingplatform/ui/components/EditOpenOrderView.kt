/*
 * A form view for an open order that shows its profit, price, volume and take-profit and stop-loss
 * values from one Props object, and reports taps back to callers. Setting props fills every child
 * view and enables or disables the editing controls. Each of the four tap handlers passes the
 * current props to its own optional callback. If props is null, it logs an error instead.
 */
package ru.alrevo.mobile.tradingplatform.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import org.decimal4j.api.Decimal
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.EditOpenOrderViewBinding
import ru.alrevo.mobile.tradingplatform.domain.entity.Order
import ru.alrevo.mobile.tradingplatform.ui.core.extension.layoutInflater
import ru.alrevo.mobile.tradingplatform.ui.core.extension.setOnSingleClickListener
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.formatToString
import ru.alrevo.mobile.tradingplatform.ui.core.view.TextValueBoxView
import timber.log.Timber

class EditOpenOrderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Property initializers run before the init block, so the child views already exist when init
     * wires up the click handlers.
     */
    private val binding = EditOpenOrderViewBinding.inflate(context.layoutInflater, this)

    /**
     * Each callback is null until set, and a tap with a null callback does nothing, even when
     * props is present.
     */
    private var changeStopLossListener: ((props: Props) -> Unit)? = null
    private var changeTakeProfitListener: ((props: Props) -> Unit)? = null
    private var primaryActionListener: ((props: Props) -> Unit)? = null
    private var secondaryActionListener: ((props: Props) -> Unit)? = null

    /**
     * Assigning null clears every text and disables the controls, because the session flag falls
     * back to false.
     */
    var props: Props? = null
        set(value) {
            field = value
            // The box props are copied only if the box already has props, so a box without them
            // keeps null and ignores the new value.
            binding.takeProfitBox.props = binding.takeProfitBox.props?.copy(value = value?.takeProfitValue?.formatToString())
            binding.stopLossBox.props = binding.stopLossBox.props?.copy(value = value?.stopLossValue?.formatToString())
            binding.orderProfit.text = value?.profit
            // The title depends only on the side of the order: Buy shows the purchase-price text,
            // Sell shows the selling-price text, and null props leaves no title.
            binding.orderPriceTitle.text =
                when (value?.position) {
                    Order.Position.Buy -> resources.getString(R.string.edit_order_purchase_price)
                    Order.Position.Sell -> resources.getString(R.string.edit_order_selling_price)
                    else -> null
                }
            binding.orderPrice.text = value?.price?.formatToString()
            binding.orderVolume.text = value?.formattedLotValue
            updateTradingSession(value?.isTradingSessionOpened ?: false)
        }

    init {
        binding.stopLossBox.setOnSingleClickListener {
            // Props is read again at tap time, so a callback always gets the latest value set, not
            // the one present when the handler was registered.
            if (props != null) {
                changeStopLossListener?.invoke(props!!)
            } else {
                handleNullablePropsError()
            }
        }

        binding.takeProfitBox.setOnSingleClickListener {
            if (props != null) {
                changeTakeProfitListener?.invoke(props!!)
            } else {
                handleNullablePropsError()
            }
        }

        binding.primaryButton.setOnSingleClickListener {
            if (props != null) {
                primaryActionListener?.invoke(props!!)
            } else {
                handleNullablePropsError()
            }
        }

        binding.secondaryButton.setOnSingleClickListener {
            if (props != null) {
                secondaryActionListener?.invoke(props!!)
            } else {
                handleNullablePropsError()
            }
        }

        // The field is already null, but the assignment runs the setter, so the view starts with
        // empty texts and the controls disabled.
        props = null
    }

    fun getChangeStopLossListener(): ((props: Props) -> Unit)? = changeStopLossListener

    fun setChangeStopLossListener(changeStopLossListener: ((props: Props) -> Unit)?) {
        this.changeStopLossListener = changeStopLossListener
    }

    fun getChangeTakeProfitListener(): ((props: Props) -> Unit)? = changeTakeProfitListener

    fun setChangeTakeProfitListener(changeTakeProfitListener: ((props: Props) -> Unit)?) {
        this.changeTakeProfitListener = changeTakeProfitListener
    }

    fun getPrimaryActionListener(): ((props: Props) -> Unit)? = primaryActionListener

    fun setPrimaryActionListener(primaryActionListener: ((props: Props) -> Unit)?) {
        this.primaryActionListener = primaryActionListener
    }

    fun getSecondaryActionListener(): ((props: Props) -> Unit)? = secondaryActionListener

    fun setSecondaryActionListener(secondaryActionListener: ((props: Props) -> Unit)?) {
        this.secondaryActionListener = secondaryActionListener
    }

    private fun updateTradingSession(isTradingEnabled: Boolean = true) {
        // The secondary button is not touched here, so it stays enabled whatever the session
        // state.
        binding.primaryButton.isEnabled = isTradingEnabled
        binding.stopLossBox.isEnabled = isTradingEnabled
        binding.takeProfitBox.isEnabled = isTradingEnabled
    }

    private fun handleNullablePropsError() {
        // Only logs the error, so a tap before props is set fails silently for the user.
        Timber.e(Throwable("props == null"))
    }

    /**
     * The view displays only some of these fields; all of them are passed back through the
     * callbacks. isTradingSessionOpened defaults to true, which enables editing.
     */
    data class Props(
        val instrumentId: String,
        val orderId: Long,
        val instrumentName: String,
        val takeProfitValue: Decimal<*>?,
        val stopLossValue: Decimal<*>?,
        val price: Decimal<*>,
        val lotValue: Decimal<*>,
        val formattedLotValue: CharSequence,
        val profit: CharSequence,
        val position: Order.Position,
        val isTradingSessionOpened: Boolean = true
    )
}
