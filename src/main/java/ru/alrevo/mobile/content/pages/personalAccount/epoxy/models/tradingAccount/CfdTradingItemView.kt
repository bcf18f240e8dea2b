/*
 * Shows the CFD trading row of a trading account and decides whether tapping it does anything.
 * Each prop counts only when it is true, so null behaves like false. useProp dims the row for demo
 * accounts and then picks one of three states, checking isDemoAccount before isTradingEnabled.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.tradingAccount

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

import ru.alrevo.mobile.R
import ru.alrevo.mobile.databinding.ItemCfdTradingActionBinding
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledDrawable

@ModelView(
    autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT,
    fullSpan = false, saveViewState = true
)
class CfdTradingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    @ModelProp(options = [ModelProp.Option.IgnoreRequireHashCode, ModelProp.Option.DoNotHash])
    var isNativeSubscriptionsEnabled: Boolean? = null

    @ModelProp(options = [ModelProp.Option.IgnoreRequireHashCode, ModelProp.Option.DoNotHash])
    var isDemoAccount: Boolean? = null

    @ModelProp(options = [ModelProp.Option.IgnoreRequireHashCode, ModelProp.Option.DoNotHash])
    var isTradingEnabled: Boolean? = null

    /**
     * Receives whether native subscriptions are enabled and whether trading is enabled; useProp
     * always passes a definite true or false as the second argument.
     */
    var clickListener: ((isNativeTradingEnabled: Boolean, isTradingEnabled: Boolean?) -> Unit)? = null

    private val binding: ItemCfdTradingActionBinding

    init {
        binding = ItemCfdTradingActionBinding.inflate(LayoutInflater.from(context), this)
    }

    @AfterPropsSet
    fun useProp() {
        binding.root.alpha =
            if (isDemoAccount == true) UNAVAILABLE_VIEW_ALPHA else NORMAL_VIEW_ALPHA

        val isNativeTradingAllowed = isNativeSubscriptionsEnabled == true

        // Demo takes priority: with isDemoAccount true and isTradingEnabled true, the row still
        // shows the disabled message and ignores clicks.
        if (isDemoAccount == true) {
            binding.tvActionValue.setText(R.string.cfd_trading_disabled_message)
            background = null
            setOnClickListener(null)
        } else if (isTradingEnabled == true) {
            binding.tvActionValue.setText(R.string.cfd_trading_enabled_message)
            background = null

            // With trading already enabled, the row can be tapped only when native subscriptions
            // are on, and a tap then reports (true, true).
            if (isNativeTradingAllowed) {
                setOnClickListener {
                    clickListener?.invoke(isNativeTradingAllowed, true)
                }
            } else {
                setOnClickListener(null)
            }
        } else {
            // Reached when trading is not enabled, null included. For example, isDemoAccount null,
            // isTradingEnabled false and native true give a ripple background and a click that
            // reports (true, false).
            binding.tvActionValue.setText(R.string.cfd_trading_disabled_message)
            background = styledDrawable(R.attr.selectableItemBackground)
            setOnClickListener {
                clickListener?.invoke(isNativeTradingAllowed, false)
            }
        }
    }

    companion object {
        /**
         * Alpha for the whole row of a demo account; every other case uses full opacity.
         */
        private const val UNAVAILABLE_VIEW_ALPHA = 0.4F
        private const val NORMAL_VIEW_ALPHA = 1.0F
    }
}
